package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;

/**
 * A node of an XML document tree: children in order, a parent, the document that owns it.
 * Node types as XmlReader's (1 element, 2 attribute, 3 text, 4 CDATA, 8 comment, 9 document,
 * 11 fragment, 17 declaration).
 */
public abstract class XmlNode implements Iterable<XmlNode>
{
    private XmlDocument ownerDocument;
    private XmlNode parent;
    final ArrayList<XmlNode> children = new ArrayList<XmlNode>();

    protected XmlNode(XmlDocument ownerDocument)
    {
        this.ownerDocument = ownerDocument;
    }

    public abstract int getNodeType();

    /**
     * A copy of this node; deep copies the children too.
     */
    public abstract XmlNode cloneNode(boolean deep);

    public String getName()
    {
        return getLocalName();
    }

    public String getLocalName()
    {
        return "";
    }

    public String getPrefix()
    {
        return "";
    }

    public String getNamespaceURI()
    {
        return "";
    }

    /**
     * The text of a text, comment or attribute node; null for elements and documents.
     */
    public String getValue()
    {
        return null;
    }

    public void setValue(String value)
    {
        throw new InvalidOperationException("Cannot set a value on node type '" + getNodeType() + "'.");
    }

    public XmlDocument getOwnerDocument()
    {
        return ownerDocument;
    }

    void setOwnerDocument(XmlDocument document)
    {
        ownerDocument = document;
    }

    public XmlNode getParentNode()
    {
        return parent;
    }

    public XmlNodeList getChildNodes()
    {
        return new XmlNodeList(new ArrayList<XmlNode>(children));
    }

    public boolean hasChildNodes()
    {
        return !children.isEmpty();
    }

    public XmlNode getFirstChild()
    {
        return children.isEmpty() ? null : children.get(0);
    }

    public XmlNode getLastChild()
    {
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    /**
     * The attributes of an element; null for other nodes.
     */
    public XmlAttributeCollection getAttributes()
    {
        return null;
    }

    /**
     * The first child element with this qualified name, or null.
     */
    public XmlElement get_Item(String name)
    {
        for (XmlNode child : children)
        {
            if (child.getNodeType() == 1 && child.getName().equals(name))
                return (XmlElement) child;
        }
        return null;
    }

    private void adopt(XmlNode node)
    {
        if (node == null)
            throw new ArgumentException("The node to insert is null.");
        if (node == this)
            throw new InvalidOperationException("Cannot insert a node into itself.");
        if (node.parent != null)
            node.parent.removeChild(node);
    }

    /**
     * Adds node as the last child; a fragment adds its children.
     */
    public XmlNode appendChild(XmlNode node)
    {
        return insertAt(children.size(), node);
    }

    public XmlNode insertBefore(XmlNode node, XmlNode refChild)
    {
        if (refChild == null)
            return appendChild(node);
        int i = children.indexOf(refChild);
        if (i < 0)
            throw new ArgumentException("The reference node is not a child of this node.");
        return insertAt(i, node);
    }

    public XmlNode insertAfter(XmlNode node, XmlNode refChild)
    {
        if (refChild == null)
            return insertAt(0, node);
        int i = children.indexOf(refChild);
        if (i < 0)
            throw new ArgumentException("The reference node is not a child of this node.");
        return insertAt(i + 1, node);
    }

    private XmlNode insertAt(int index, XmlNode node)
    {
        if (node instanceof XmlDocumentFragment)
        {
            ArrayList<XmlNode> moved = new ArrayList<XmlNode>(node.children);
            for (XmlNode n : moved)
                insertAt(index++, n);
            return node;
        }
        if (node.parent == this && children.indexOf(node) < index)
            index--;
        adopt(node);
        if (index > children.size())
            index = children.size();
        children.add(index, node);
        node.parent = this;
        return node;
    }

    public XmlNode removeChild(XmlNode node)
    {
        if (!children.remove(node))
            throw new ArgumentException("The node to be removed is not a child of this node.");
        node.parent = null;
        return node;
    }

    /**
     * Puts node where oldChild was and returns oldChild.
     */
    public XmlNode replaceChild(XmlNode node, XmlNode oldChild)
    {
        XmlNode next = null;
        int i = children.indexOf(oldChild);
        if (i < 0)
            throw new ArgumentException("The node to be replaced is not a child of this node.");
        if (i + 1 < children.size())
            next = children.get(i + 1);
        removeChild(oldChild);
        insertBefore(node, next);
        return oldChild;
    }

    /**
     * Copies the children of source (deep copies when deep) into this node.
     */
    public void copyChildren(XmlDocument document, XmlNode source, boolean deep)
    {
        for (XmlNode child : source.children)
            appendChild(document.importNode(child, deep));
    }

    /**
     * The text of this node and all its descendants, joined.
     */
    public String getInnerText()
    {
        if (getValue() != null && children.isEmpty())
            return getValue();
        StringBuilder sb = new StringBuilder();
        for (XmlNode child : children)
            sb.append(child.getInnerText());
        return sb.toString();
    }

    /**
     * Replaces the children by one text node.
     */
    public void setInnerText(String text)
    {
        while (!children.isEmpty())
            removeChild(children.get(0));
        appendChild(getOwnerDocument().createTextNode(text));
    }

    public String getOuterXml()
    {
        StringBuilder sb = new StringBuilder();
        XmlSerializer.write(this, sb);
        return sb.toString();
    }

    /**
     * Writes this node and its descendants to writer as XML.
     */
    public void writeTo(XmlWriter writer)
    {
        writer.writeRaw(getOuterXml());
    }

    public String getInnerXml()
    {
        StringBuilder sb = new StringBuilder();
        for (XmlNode child : children)
            XmlSerializer.write(child, sb);
        return sb.toString();
    }

    /**
     * The nodes the XPath expression selects from this node, in document order; prefixes in it
     * are looked up in namespaces.
     */
    public XmlNodeList selectNodes(String xpath, XmlNamespaceManager namespaces)
    {
        return new XmlNodeList(XPathSelector.select(this, xpath, namespaces));
    }

    /**
     * The first node the XPath expression selects from this node, or null.
     */
    public XmlNode selectSingleNode(String xpath, XmlNamespaceManager namespaces)
    {
        java.util.ArrayList<XmlNode> found = XPathSelector.select(this, xpath, namespaces);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public java.util.Iterator<XmlNode> iterator()
    {
        return new ArrayList<XmlNode>(children).iterator();
    }
}
