package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of an element, in document order.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute>
{
    private final XmlElement owner;
    final ArrayList<XmlAttribute> items = new ArrayList<XmlAttribute>();

    XmlAttributeCollection(XmlElement owner)
    {
        this.owner = owner;
    }

    public int getCount()
    {
        return items.size();
    }

    public XmlAttribute itemAt(int index)
    {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * The attribute with this qualified name, or null.
     */
    public XmlAttribute getNamedItem(String name)
    {
        for (XmlAttribute a : items)
        {
            if (a.getName().equals(name))
                return a;
        }
        return null;
    }

    /**
     * The attribute with this local name and namespace, or null.
     */
    public XmlAttribute getNamedItem(String localName, String namespaceUri)
    {
        for (XmlAttribute a : items)
        {
            if (a.getLocalName().equals(localName) && a.getNamespaceURI().equals(namespaceUri == null ? "" : namespaceUri))
                return a;
        }
        return null;
    }

    /**
     * Adds the attribute, replacing one of the same local name and namespace; returns the one
     * replaced, or null.
     */
    public XmlAttribute setNamedItem(XmlAttribute attribute)
    {
        XmlAttribute old = getNamedItem(attribute.getLocalName(), attribute.getNamespaceURI());
        if (old != null)
        {
            items.set(items.indexOf(old), attribute);
            old.ownerElement = null;
        }
        else
        {
            items.add(attribute);
        }
        attribute.ownerElement = owner;
        return old;
    }

    boolean remove(XmlAttribute attribute)
    {
        if (attribute == null || !items.remove(attribute))
            return false;
        attribute.ownerElement = null;
        return true;
    }

    @Override
    public Iterator<XmlAttribute> iterator()
    {
        return new ArrayList<XmlAttribute>(items).iterator();
    }
}
