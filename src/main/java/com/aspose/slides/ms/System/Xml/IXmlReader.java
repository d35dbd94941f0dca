package com.aspose.slides.ms.System.Xml;

/**
 * The reading calls of an XML reader that these callers use; XmlReader implements them.
 */
public interface IXmlReader
{
    int getNodeType();

    String getLocalName();

    String getName();

    String getPrefix();

    String getNamespaceURI();

    String getValue();

    String getAttributeValue();

    boolean isEmptyElement();

    boolean read();

    void skip();

    boolean moveToNextAttribute();

    boolean moveToElement();

    boolean shouldRead();

    boolean isEndElement();
}
