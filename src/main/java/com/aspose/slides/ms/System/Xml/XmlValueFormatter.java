package com.aspose.slides.ms.System.Xml;

/**
 * The XML value conversions (NameValidator) under the name some callers use.
 */
public class XmlValueFormatter extends NameValidator
{
    protected XmlValueFormatter()
    {
    }
}
