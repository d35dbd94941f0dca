package com.aspose.slides.ms.System.Xml;

/**
 * XML Schema text conversions under the name these callers use; NameValidator holds them.
 */
public final class XmlValueConverter extends NameValidator
{
    private XmlValueConverter()
    {
    }
}
