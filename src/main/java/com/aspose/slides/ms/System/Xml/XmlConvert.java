package com.aspose.slides.ms.System.Xml;

/**
 * XML Schema text conversions under the name these callers use; NameValidator holds them.
 */
public final class XmlConvert extends NameValidator
{
    private XmlConvert()
    {
    }
}
