package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * XmlNodeReader's cursor over a DOM tree. It stands on a node, on an attribute of an element, or
 * on the text of an attribute's value. Depth and node type belong to the reader: the methods that
 * change the depth take it in a one-slot array. logMove records where the cursor is (and the
 * reader's depth) so that rollBackMove can undo a move that failed.
 */
public class XmlNavigator
{
    private final XmlNode start;
    private final boolean createdOnAttribute;
    private XmlNode node;
    /** On the text of the attribute node stands on. */
    private boolean onAttributeValue;

    private XmlNode loggedNode;
    private boolean loggedOnAttributeValue;
    private int loggedDepth;

    public XmlNavigator(XmlNode node)
    {
        this.start = node;
        this.node = node;
        this.createdOnAttribute = node.getNodeType() == 2;
        logMove(0);
    }

    // ------------------------------------------------------------------ the current node

    public int getNodeType()
    {
        return onAttributeValue ? 3 : node.getNodeType();
    }

    /**
     * Elements, attributes, entity references, processing instructions, document types and
     * declarations have a name; a reader gives "" for the others (text, comments, documents).
     */
    private boolean hasName()
    {
        switch (getNodeType())
        {
            case 1:
            case 2:
            case 5:
            case 7:
            case 10:
            case 17:
                return true;
            default:
                return false;
        }
    }

    public String getName()
    {
        return hasName() ? node.getName() : "";
    }

    public String getLocalName()
    {
        return hasName() ? node.getLocalName() : "";
    }

    public String getNamespaceURI()
    {
        return onAttributeValue ? "" : node.getNamespaceURI();
    }

    public String getPrefix()
    {
        return onAttributeValue ? "" : node.getPrefix();
    }

    /**
     * The text of the node, or of the attribute whose value the cursor stands on; "" for elements
     * and documents.
     */
    public String getValue()
    {
        String value = node.getValue();
        return value == null ? "" : value;
    }

    /**
     * Attributes, text-like nodes, comments, processing instructions, document types and XML
     * declarations have a value.
     */
    public boolean hasValue()
    {
        switch (getNodeType())
        {
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 10:
            case 13:
            case 14:
            case 17:
                return true;
            default:
                return false;
        }
    }

    /**
     * A DOM tree keeps no document location: "".
     */
    public String getBaseURI()
    {
        return "";
    }

    /**
     * The nearest xml:space in scope: 1 default, 2 preserve, 0 when none is given.
     */
    public int getXmlSpace()
    {
        for (XmlNode n = contextElement(); n instanceof XmlElement; n = n.getParentNode())
        {
            XmlAttribute space = ((XmlElement) n).getAttributes().getNamedItem("space", NamespaceManager.XML_NS);
            if (space != null)
            {
                if ("preserve".equals(space.getValue()))
                    return 2;
                if ("default".equals(space.getValue()))
                    return 1;
            }
        }
        return 0;
    }

    /**
     * On an attribute: whether it comes from a default rather than the document.
     */
    public boolean isDefault()
    {
        return !onAttributeValue && node instanceof XmlAttribute && !((XmlAttribute) node).isSpecified();
    }

    /**
     * An element with no child nodes (the DOM does not tell &lt;a/&gt; from &lt;a&gt;&lt;/a&gt;).
     */
    public boolean isEmptyElement()
    {
        return !onAttributeValue && node.getNodeType() == 1 && !node.hasChildNodes();
    }

    public boolean isCreatedOnAttribute()
    {
        return createdOnAttribute;
    }

    public NameTable getNameTable()
    {
        return getDocument().getNameTable();
    }

    public XmlDocument getDocument()
    {
        return node instanceof XmlDocument ? (XmlDocument) node : node.getOwnerDocument();
    }

    // ------------------------------------------------------------------ namespaces

    /**
     * The element the cursor is in: the current element, the owner of the current attribute, or
     * the parent of another node.
     */
    private XmlElement contextElement()
    {
        XmlNode n = node instanceof XmlAttribute ? ((XmlAttribute) node).getOwnerElement() : node;
        while (n != null && !(n instanceof XmlElement))
            n = n.getParentNode();
        return (XmlElement) n;
    }

    public String lookupPrefix(String namespaceName)
    {
        XmlElement e = contextElement();
        return e == null ? null : e.lookupPrefix(namespaceName);
    }

    /**
     * The namespace of a prefix in scope ("" for the default namespace); xml and xmlns are bound
     * to their own namespaces; null when the prefix is not declared.
     */
    public String lookupNamespace(String prefix)
    {
        if ("xml".equals(prefix))
            return NamespaceManager.XML_NS;
        if ("xmlns".equals(prefix))
            return NamespaceManager.XMLNS_NS;
        XmlElement e = contextElement();
        return e == null ? null : e.lookupNamespace(prefix == null ? "" : prefix);
    }

    /**
     * Prefix to namespace of the declarations in scope, nearer ones first. Scope 0 (all) adds the
     * xml prefix, 1 leaves it out, 2 takes the current element's own declarations only.
     */
    public IGenericDictionary<String, String> getNamespacesInScope(int scope)
    {
        Dictionary<String, String> result = new Dictionary<String, String>();
        for (XmlNode n = contextElement(); n instanceof XmlElement; n = n.getParentNode())
        {
            for (XmlAttribute a : ((XmlElement) n).getAttributes())
            {
                String prefix = "xmlns".equals(a.getName()) ? "" : ("xmlns".equals(a.getPrefix()) ? a.getLocalName() : null);
                if (prefix != null && !result.containsKey(prefix))
                    result.set_Item(prefix, a.getValue());
            }
            if (scope == 2)
                break;
        }
        if (result.containsKey("") && result.get_Item("").length() == 0)
            result.removeItemByKey("");
        if (scope == 0)
            result.set_Item("xml", NamespaceManager.XML_NS);
        return result;
    }

    // ------------------------------------------------------------------ attributes

    private XmlElement attributeOwner()
    {
        if (node instanceof XmlAttribute)
            return ((XmlAttribute) node).getOwnerElement();
        return node instanceof XmlElement ? (XmlElement) node : null;
    }

    /**
     * The attributes of the current element (of the owner element on an attribute).
     */
    public int getAttributeCount()
    {
        XmlElement e = attributeOwner();
        return e == null ? 0 : e.getAttributes().getCount();
    }

    public String getAttribute(String name)
    {
        XmlElement e = attributeOwner();
        XmlAttribute a = e == null ? null : e.getAttributes().getNamedItem(name);
        return a == null ? null : a.getValue();
    }

    public String getAttribute(int i)
    {
        return attributeAt(i).getValue();
    }

    private XmlAttribute attributeAt(int i)
    {
        if (i < 0 || i >= getAttributeCount())
            throw new ArgumentOutOfRangeException("attributeIndex");
        return attributeOwner().getAttributes().itemAt(i);
    }

    private int attributeIndex()
    {
        return node instanceof XmlAttribute ? attributeOwner().getAttributes().items.indexOf(node) : -1;
    }

    public boolean moveToAttribute(String name)
    {
        XmlElement e = attributeOwner();
        XmlAttribute a = e == null ? null : e.getAttributes().getNamedItem(name);
        if (a == null)
            return false;
        node = a;
        onAttributeValue = false;
        return true;
    }

    public void moveToAttribute(int i)
    {
        node = attributeAt(i);
        onAttributeValue = false;
    }

    /**
     * From an element to its first attribute (one level down), from an attribute to the next one
     * (same level).
     */
    public boolean moveToNextAttribute(int[] depth)
    {
        if (onAttributeValue)
            return false;
        if (node.getNodeType() == 1)
        {
            if (getAttributeCount() == 0)
                return false;
            moveToAttribute(0);
            depth[0]++;
            return true;
        }
        if (node.getNodeType() == 2 && !createdOnAttribute)
        {
            int next = attributeIndex() + 1;
            if (next >= getAttributeCount())
                return false;
            moveToAttribute(next);
            return true;
        }
        return false;
    }

    /**
     * From an attribute (or its value) back to the element that holds it.
     */
    public boolean moveToElement()
    {
        if (!(node instanceof XmlAttribute) || createdOnAttribute)
            return false;
        node = ((XmlAttribute) node).getOwnerElement();
        onAttributeValue = false;
        return true;
    }

    /**
     * Onto the text of the current attribute's value (one level down); false off an attribute or
     * when already there.
     */
    public boolean readAttributeValue(int[] depth, boolean[] inEntityReference, int[] nodeType)
    {
        if (node.getNodeType() != 2 || onAttributeValue)
            return false;
        onAttributeValue = true;
        depth[0]++;
        inEntityReference[0] = false;
        nodeType[0] = 3;
        return true;
    }

    // ------------------------------------------------------------------ move log

    public void logMove(int depth)
    {
        loggedNode = node;
        loggedOnAttributeValue = onAttributeValue;
        loggedDepth = depth;
    }

    /**
     * Back to where the last logMove (or resetMove) found the cursor, with that depth.
     */
    public void rollBackMove(int[] depth)
    {
        node = loggedNode;
        onAttributeValue = loggedOnAttributeValue;
        depth[0] = loggedDepth;
    }

    /**
     * Logs the position, then leaves an attribute (or its value) for the element that holds it:
     * the depth drops by the levels left and the node type becomes the element's. Elsewhere
     * nothing changes.
     */
    public void resetMove(int[] depth, int[] nodeType)
    {
        logMove(depth[0]);
        if (createdOnAttribute)
            return;
        resetToAttribute(depth);
        if (node instanceof XmlAttribute)
        {
            node = ((XmlAttribute) node).getOwnerElement();
            depth[0]--;
            nodeType[0] = node.getNodeType();
        }
    }

    /**
     * From the text of an attribute's value back to the attribute, one level up.
     */
    public void resetToAttribute(int[] depth)
    {
        if (onAttributeValue)
        {
            onAttributeValue = false;
            depth[0]--;
        }
    }

    /**
     * Back to the node the reader was created on.
     */
    public void reset()
    {
        node = start;
        onAttributeValue = false;
        logMove(0);
    }

    // ------------------------------------------------------------------ tree moves

    public boolean moveToFirstChild()
    {
        if (onAttributeValue || node instanceof XmlAttribute || !node.hasChildNodes())
            return false;
        node = node.getFirstChild();
        return true;
    }

    /**
     * To the next sibling; never past the node the reader was created on.
     */
    public boolean moveToNext()
    {
        XmlNode parent = node.getParentNode();
        if (node == start || onAttributeValue || node instanceof XmlAttribute || parent == null)
            return false;
        int i = parent.children.indexOf(node);
        if (i < 0 || i + 1 >= parent.children.size())
            return false;
        node = parent.children.get(i + 1);
        return true;
    }

    /**
     * To the parent node; never above the node the reader was created on.
     */
    public boolean moveToParent()
    {
        if (node == start || onAttributeValue || node instanceof XmlAttribute || node.getParentNode() == null)
            return false;
        node = node.getParentNode();
        return true;
    }
}
