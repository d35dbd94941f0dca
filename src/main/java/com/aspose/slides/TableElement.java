/*
 * Root element of a table part, giving typed access to its id, ref, name and displayName
 * attributes, all without a namespace. Factory lets a registry create this type when a table
 * element is parsed.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class TableElement extends MarkupElement
{
    public TableElement(String prefix, String ns, String localName, XmlDocument document)
    {
        super(prefix, ns, localName, document);
    }

    static IXmlElementFactory createFactory()
    {
        return new Factory();
    }

    final void setId(long value)
    {
        // The int cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE is written as
        // a wrapped, possibly negative number.
        setIntAttribute("id", "", (int) value);
    }

    final void setRef(String value)
    {
        setAttribute("ref", "", value);
    }

    final String getRef()
    {
        return getAttribute("ref", "");
    }

    final void setName(String value)
    {
        setAttribute("name", "", value);
    }

    final void setDisplayName(String value)
    {
        setAttribute("displayName", "", value);
    }

    public static class Factory implements IXmlElementFactory
    {
        Factory()
        {
        }

        @Override
        public final XmlElement createElement(String prefix, String ns, String localName, XmlDocument document)
        {
            return new TableElement(prefix, ns, localName, document);
        }
    }
}
