/*
 * Attributes keep their value as child nodes: reading the value joins the children's text, and
 * writing it replaces them. Prefix and namespace are never null. The owner element is set and
 * cleared by XmlAttributeCollection when the attribute is added, replaced or removed.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * An attribute; its value is the text of its children.
 */
public class XmlAttribute extends XmlNode
{
    private final String prefix;
    private final String localName;
    private final String namespaceURI;
    /**
     * Package-private so the collection can set it in setNamedItem and clear it in remove.
     */
    XmlElement ownerElement;

    public XmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc)
    {
        super(doc);
        // Null becomes empty, so getName and the collection's lookups compare against "".
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    }

    @Override
    public int getNodeType()
    {
        return 2;
    }

    @Override
    public String getName()
    {
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    @Override
    public String getLocalName()
    {
        return localName;
    }

    @Override
    public String getPrefix()
    {
        return prefix;
    }

    @Override
    public String getNamespaceURI()
    {
        return namespaceURI;
    }

    @Override
    public String getValue()
    {
        // Children with texts "a" and "b" give "ab"; with no children the value is empty.
        StringBuilder sb = new StringBuilder();
        for (XmlNode child : children)
            sb.append(child.getInnerText());
        return sb.toString();
    }

    @Override
    public void setValue(String value)
    {
        // Null clears the value to the empty string.
        setInnerText(value == null ? "" : value);
    }

    @Override
    public String getInnerText()
    {
        return getValue();
    }

    public XmlElement getOwnerElement()
    {
        return ownerElement;
    }

    /**
     * True when the attribute was given in the document (not a schema default).
     */
    public boolean isSpecified()
    {
        return true;
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        // The deep flag is not read: the children are always copied, since the value lives in
        // them.
        XmlAttribute copy = getOwnerDocument().createAttribute(prefix, localName, namespaceURI);
        copy.copyChildren(getOwnerDocument(), this, true);
        return copy;
    }
}
