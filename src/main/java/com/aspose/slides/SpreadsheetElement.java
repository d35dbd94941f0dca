/*
 * Defines a markup element type and a factory that builds it for any namespace, local name and
 * prefix. XML loading code that goes through IXmlElementFactory can therefore produce instances of
 * this class.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class SpreadsheetElement extends MarkupElement
{
    public SpreadsheetElement(String namespaceUri, String localName, String prefix, XmlDocument doc)
    {
        super(namespaceUri, localName, prefix, doc);
    }

    /**
     * Each call returns a new Factory instance.
     */
    static IXmlElementFactory createFactory()
    {
        return new Factory();
    }

    public static class Factory implements IXmlElementFactory
    {
        Factory()
        {
        }

        @Override
        public final XmlElement createElement(String namespaceUri, String localName, String prefix, XmlDocument doc)
        {
            return new SpreadsheetElement(namespaceUri, localName, prefix, doc);
        }
    }
}
