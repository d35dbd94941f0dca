/*
 * Models an element with a changeable prefix, a fixed local name and namespace, and an attribute
 * collection bound to it. Attributes are found either by qualified name or by local name and
 * namespace. Namespace lookups walk up through ancestor elements, treating both element names and
 * xmlns attributes as declarations, and stop at the first node that is not an element. setInnerXml
 * clears the children and lets the owner document parse new ones in this element's namespace
 * scope.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * An element: a qualified name, attributes and children. A missing attribute reads as "".
 */
public class XmlElement extends XmlNode
{
    private String prefix;
    private final String localName;
    private final String namespaceURI;
    /**
     * Created with this element as owner; the field is final, so the element keeps one collection
     * for life.
     */
    private final XmlAttributeCollection attributes = new XmlAttributeCollection(this);

    protected XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
    {
        super(doc);
        // Prefix and namespace never hold null; the local name is stored as given.
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    }

    @Override
    public int getNodeType()
    {
        return 1;
    }

    @Override
    public String getName()
    {
        // Example: prefix "a" and local "b" give "a:b"; an empty prefix gives just "b".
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

    public void setPrefix(String value)
    {
        prefix = value == null ? "" : value;
    }

    @Override
    public String getNamespaceURI()
    {
        return namespaceURI;
    }

    @Override
    public XmlAttributeCollection getAttributes()
    {
        return attributes;
    }

    public String getAttribute(String name)
    {
        XmlAttribute a = attributes.getNamedItem(name);
        // A missing attribute and an empty value both give "", so hasAttribute is needed to tell
        // them apart.
        return a == null ? "" : a.getValue();
    }

    public String getAttribute(String localName, String namespaceUri)
    {
        XmlAttribute a = attributes.getNamedItem(localName, namespaceUri);
        return a == null ? "" : a.getValue();
    }

    public boolean hasAttribute(String name)
    {
        return attributes.getNamedItem(name) != null;
    }

    public boolean hasAttribute(String localName, String namespaceUri)
    {
        return attributes.getNamedItem(localName, namespaceUri) != null;
    }

    /**
     * Sets the attribute with this qualified name, adding it when missing. "xmlns" and
     * "xmlns:p" names are namespace declarations.
     */
    public void setAttribute(String name, String value)
    {
        XmlAttribute a = attributes.getNamedItem(name);
        if (a == null)
        {
            int colon = name.indexOf(':');
            String p = colon < 0 ? "" : name.substring(0, colon);
            String local = colon < 0 ? name : name.substring(colon + 1);
            // New attributes: "xmlns" and "xmlns:p" go in the xmlns namespace; any other name gets
            // namespace "", so "a:b" becomes prefix "a", local "b" with no namespace.
            String ns = "xmlns".equals(p) || "xmlns".equals(name) ? "http://www.w3.org/2000/xmlns/" : "";
            a = getOwnerDocument().createAttribute(p, local, ns);
            attributes.setNamedItem(a);
        }
        // An existing attribute keeps its name and namespace; only its value changes.
        a.setValue(value);
    }

    public String setAttribute(String localName, String namespaceUri, String value)
    {
        XmlAttribute a = attributes.getNamedItem(localName, namespaceUri);
        if (a == null)
        {
            // The prefix comes from a declaration in scope; with none, the attribute gets no
            // prefix but keeps its namespace.
            String p = namespaceUri == null || namespaceUri.length() == 0 ? "" : lookupPrefix(namespaceUri);
            a = getOwnerDocument().createAttribute(p == null ? "" : p, localName, namespaceUri);
            attributes.setNamedItem(a);
        }
        a.setValue(value);
        // Returns the value that was passed in.
        return value;
    }

    public void removeAttribute(String name)
    {
        attributes.remove(attributes.getNamedItem(name));
    }

    public void removeAttribute(String localName, String namespaceUri)
    {
        attributes.remove(attributes.getNamedItem(localName, namespaceUri));
    }

    /**
     * The prefix declared for a namespace on this element or its ancestors, or null.
     */
    public String lookupPrefix(String namespaceUri)
    {
        for (XmlNode n = this; n instanceof XmlElement; n = n.getParentNode())
        {
            XmlElement e = (XmlElement) n;
            // Each element's own name binding is checked before its xmlns attributes, and nearer
            // elements before ancestors.
            if (namespaceUri.equals(e.namespaceURI) && e.prefix.length() > 0)
                return e.prefix;
            for (XmlAttribute a : e.attributes.items)
            {
                // Only prefixed xmlns:p declarations count; a default declaration binds no prefix,
                // so a namespace declared only as default gives null.
                if ("xmlns".equals(a.getPrefix()) && namespaceUri.equals(a.getValue()))
                    return a.getLocalName();
            }
        }
        return null;
    }

    /**
     * The namespace prefix stands for here; xml and xmlns are bound to their own namespaces, and
     * an unknown prefix gives "".
     */
    public String getNamespaceOfPrefix(String prefix)
    {
        // Unlike lookupNamespace, a null prefix is refused and the result is never null.
        if (prefix == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("prefix");
        if ("xml".equals(prefix))
            return NamespaceManager.XML_NS;
        if ("xmlns".equals(prefix))
            return NamespaceManager.XMLNS_NS;
        String uri = lookupNamespace(prefix);
        return uri == null ? "" : uri;
    }

    /**
     * The elements below this one with this qualified name ("*" for all), in document order.
     */
    public XmlNodeList getElementsByTagName(String name)
    {
        java.util.ArrayList<XmlNode> found = new java.util.ArrayList<XmlNode>();
        XmlDocument.collect(this, name, found);
        return new XmlNodeList(found);
    }

    /**
     * The namespace a prefix stands for on this element or its ancestors, or null.
     */
    String lookupNamespace(String prefix)
    {
        for (XmlNode n = this; n instanceof XmlElement; n = n.getParentNode())
        {
            XmlElement e = (XmlElement) n;
            // For prefix "", this matches an unprefixed element in a namespace; an unprefixed
            // element with no namespace binds nothing.
            if (prefix.equals(e.prefix) && e.namespaceURI.length() > 0)
                return e.namespaceURI;
            for (XmlAttribute a : e.attributes.items)
            {
                // Prefix "" matches an xmlns attribute, any other prefix an xmlns:prefix one;
                // xmlns="" returns "" and ends the walk, so in <a xmlns="u"><b xmlns=""/></a> it
                // gives "" at b.
                if (prefix.length() == 0 ? "xmlns".equals(a.getName()) : ("xmlns".equals(a.getPrefix()) && prefix.equals(a.getLocalName())))
                    return a.getValue();
            }
        }
        return null;
    }

    /**
     * Replaces the children by the nodes of the XML text; prefixes in it may use the namespaces
     * declared here and above.
     */
    public void setInnerXml(String xml)
    {
        // Children go before parsing; parseInto then appends the parsed nodes.
        while (hasChildNodes())
            removeChild(getFirstChild());
        getOwnerDocument().parseInto(this, xml);
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        // Created through the owner document, so the copy shares its name table and owner but has
        // no parent.
        XmlElement copy = getOwnerDocument().createElement(prefix, localName, namespaceURI);
        // Attributes are copied even for a shallow clone.
        for (XmlAttribute a : attributes.items)
            copy.attributes.setNamedItem((XmlAttribute) a.cloneNode(true));
        if (deep)
            copy.copyChildren(getOwnerDocument(), this, true);
        return copy;
    }
}
