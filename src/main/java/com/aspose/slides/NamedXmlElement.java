/*
 * Provides an XML element type with an accessor for its name attribute, and a factory whose
 * createElement returns that type for any element name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class NamedXmlElement
        extends MarkupElement {
    public NamedXmlElement(String namespaceURI, String name, String prefix,
                           com.aspose.slides.ms.System.Xml.XmlDocument document) {
        super(namespaceURI, name, prefix, document);
    }

    final String getNameAttribute() {
        return getAttribute("name");
    }

    static IXmlElementFactory createFactory() {
        return new NamedXmlElementFactory();
    }

    public static class NamedXmlElementFactory
            implements IXmlElementFactory {
        NamedXmlElementFactory() {
        }

        @Override
        public final XmlElement createElement(String namespaceURI, String qualifiedName, String prefix,
                                              XmlDocument document) {
            // The qualified name is passed on as the element's name. createFactory returns a new
            // factory on each call.
            return new NamedXmlElement(namespaceURI, qualifiedName, prefix, document);
        }
    }
}
