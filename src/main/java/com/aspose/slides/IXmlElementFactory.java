/*
 * Builds an XmlElement for the given XmlDocument from a prefix, a local name and a displayable
 * name.
 */
package com.aspose.slides;

public interface IXmlElementFactory
{
    com.aspose.slides.ms.System.Xml.XmlElement createElement(String prefix, String localName, String displayableName,
        com.aspose.slides.ms.System.Xml.XmlDocument xamlDocument);
}
