/*
 * Holds an XML tree as the root node (type 9) that owns its nodes; elements and attributes made by
 * its create methods take their local names through a NameTable of this document. Loading clears
 * the children, then build turns the reader's stream of nodes into a tree with a stack of open
 * nodes. parseInto reuses loading on a scratch document to parse text in the namespace scope of an
 * existing node and imports the result. The create methods split qualified names at the first
 * colon, importNode rebuilds nodes of other documents with those methods, and save writes the
 * outer XML as UTF-8.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * An XML document held as a tree of nodes. Loading keeps elements, attributes (namespace
 * declarations too), text, CDATA, comments and significant white space; white space between
 * elements is dropped.
 */
public class XmlDocument extends XmlNode
{
    /**
     * One table per document; a cloned document gets a fresh one.
     */
    private final NameTable nameTable = new NameTable();
    /**
     * Load and the other methods here never read it; it is only stored and returned.
     */
    private XmlResolver resolver;

    public XmlDocument()
    {
        super(null);
        // super(null) cannot pass this, so ownership is set after construction; the document is
        // its own owner.
        setOwnerDocument(this);
    }

    @Override
    public int getNodeType()
    {
        return 9;
    }

    @Override
    public String getName()
    {
        return "#document";
    }

    public NameTable getNameTable()
    {
        return nameTable;
    }

    /**
     * What the document's DTD declares: load keeps no document type, so a loaded document has
     * none (null).
     */
    public INamespaceManager getDtdSchemaInfo()
    {
        return null;
    }

    /**
     * The resolver for external resources named in documents (none is needed to load one).
     */
    public void setXmlResolver(XmlResolver value)
    {
        resolver = value;
    }

    public XmlResolver getXmlResolver()
    {
        return resolver;
    }

    public XmlElement getDocumentElement()
    {
        // Gives the first element child; comments or other nodes before it are skipped, and null
        // comes back on a new or empty document.
        for (XmlNode child : children)
        {
            if (child.getNodeType() == 1)
                return (XmlElement) child;
        }
        return null;
    }

    // ------------------------------------------------------------------ loading

    public void load(ByteSource stream)
    {
        // Byte input goes through XmlReader.open and text input through XmlReader.create; both end
        // in load(XmlReader).
        load(XmlReader.open(stream));
    }

    public void load(TextReader reader)
    {
        load(XmlReader.create(reader));
    }

    public void loadXml(String xml)
    {
        // The string is encoded as UTF-8 bytes and then read like any byte stream.
        load(XmlReader.open(new com.aspose.slides.internal.io.MemoryStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * Replaces the document's content with what reader reads.
     */
    public void load(XmlReader reader)
    {
        // Old content goes first, so loading replaces rather than appends.
        while (hasChildNodes())
            removeChild(getFirstChild());
        build(this, reader);
    }

    private void build(XmlNode root, XmlReader reader)
    {
        // Stack of nodes that can still receive children: the root at the bottom, the innermost
        // unclosed element on top.
        ArrayDeque<XmlNode> open = new ArrayDeque<XmlNode>();
        open.push(root);
        while (reader.read())
        {
            // Each node read is attached to whatever is on top of the stack.
            XmlNode parent = open.peek();
            switch (reader.getNodeType())
            {
                case 1:
                {
                    XmlElement e = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                    // Attributes are read off the start tag before the reader moves on; namespace
                    // declarations arrive here as attributes too.
                    while (reader.moveToNextAttribute())
                    {
                        XmlAttribute a = createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                        a.setValue(reader.getValue());
                        e.getAttributes().setNamedItem(a);
                    }
                    // Moving back onto the element makes isEmptyElement below describe the element
                    // rather than its last attribute.
                    reader.moveToElement();
                    parent.appendChild(e);
                    // An empty element gets no end-tag node (15), so pushing it would leave it
                    // open and later nodes would land inside it.
                    if (!reader.isEmptyElement())
                        open.push(e);
                    break;
                }
                case 15:
                    // An end tag closes the innermost open element.
                    open.pop();
                    break;
                // Text and significant white space keep the reader's type; plain white space (13)
                // reaches the default and is dropped.
                case 3:
                case 14:
                    parent.appendChild(new XmlCharacterData(reader.getNodeType(), reader.getValue(), this));
                    break;
                case 4:
                    parent.appendChild(new XmlCharacterData(4, reader.getValue(), this));
                    break;
                case 8:
                    parent.appendChild(createComment(reader.getValue()));
                    break;
                // Other node types, such as declarations and processing instructions, are skipped.
                default:
                    break;
            }
        }
    }

    /**
     * Parses xml as the content of parent, with the namespaces declared at parent in scope.
     */
    void parseInto(XmlNode parent, String xml)
    {
        // The text is parsed inside a temporary wrapper element that redeclares each namespace
        // binding in scope at parent, so prefixes used in xml resolve as they would in place.
        // Example: a parent <p:c> in namespace "u" gives <wrapper xmlns:p="u">xml</wrapper>.
        StringBuilder wrapper = new StringBuilder("<wrapper");
        ArrayList<String> seen = new ArrayList<String>();
        // Walks from parent up through element ancestors, nearest first; a fragment or document
        // parent adds nothing.
        for (XmlNode n = parent; n instanceof XmlElement; n = n.getParentNode())
        {
            XmlElement e = (XmlElement) n;
            // An element's own prefixed or default namespace counts as a declaration even without
            // an xmlns attribute.
            if (e.getNamespaceURI().length() > 0 && !seen.contains(e.getPrefix()))
            {
                seen.add(e.getPrefix());
                wrapper.append(e.getPrefix().length() == 0 ? " xmlns" : " xmlns:" + e.getPrefix()).append("=\"").append(e.getNamespaceURI()).append('"');
            }
            for (XmlAttribute a : e.getAttributes().items)
            {
                // p is "" for a default declaration, the local name for xmlns:x, and null for any
                // other attribute.
                String p = "xmlns".equals(a.getName()) ? "" : ("xmlns".equals(a.getPrefix()) ? a.getLocalName() : null);
                // seen keeps the nearest binding of each prefix: a prefix declared again further
                // up is skipped, as is one already taken from an element name.
                if (p != null && !seen.contains(p))
                {
                    seen.add(p);
                    wrapper.append(' ').append(a.getName()).append("=\"").append(a.getValue()).append('"');
                }
            }
        }
        wrapper.append('>').append(xml).append("</wrapper>");
        // A separate document does the parsing, so any failure while loading happens before parent
        // gets a node.
        XmlDocument scratch = new XmlDocument();
        scratch.loadXml(wrapper.toString());
        XmlElement holder = scratch.getDocumentElement();
        // holder is null only when the scratch document holds no element.
        if (holder == null)
            throw new XmlException("The XML text has no content.");
        // Each child of the wrapper is copied into this document with importNode and appended in
        // order; the wrapper itself is not kept.
        for (XmlNode child : new ArrayList<XmlNode>(holder.children))
            parent.appendChild(importNode(child, true));
    }

    // ------------------------------------------------------------------ creating

    public XmlElement createElement(String name)
    {
        // Splits at the first colon: "a:b" gives prefix "a" and local name "b"; the namespace is
        // "" either way.
        int colon = name.indexOf(':');
        if (colon < 0)
            return createElement("", name, "");
        return createElement(name.substring(0, colon), name.substring(colon + 1), "");
    }

    public XmlElement createElement(String qualifiedName, String namespaceUri)
    {
        // Same split as above, with the given namespace.
        int colon = qualifiedName.indexOf(':');
        if (colon < 0)
            return createElement("", qualifiedName, namespaceUri);
        return createElement(qualifiedName.substring(0, colon), qualifiedName.substring(colon + 1), namespaceUri);
    }

    public XmlElement createElement(String prefix, String localName, String namespaceUri)
    {
        // The other element overloads end here, where the local name goes through the name table.
        return new XmlElement(prefix, nameTable.add(localName), namespaceUri, this);
    }

    public XmlAttribute createAttribute(String name)
    {
        // Same split as createElement, with namespace ""; so "xmlns:p" gets prefix "xmlns" but no
        // namespace.
        int colon = name.indexOf(':');
        if (colon < 0)
            return createAttribute("", name, "");
        return createAttribute(name.substring(0, colon), name.substring(colon + 1), "");
    }

    /**
     * An attribute in a namespace by its qualified name; without a prefix, one in the xmlns
     * namespace is a declaration and takes the prefix "xmlns" (but "xmlns" itself keeps none).
     */
    public XmlAttribute createAttribute(String qualifiedName, String namespaceUri)
    {
        int colon = qualifiedName.indexOf(':');
        if (colon >= 0)
            return createAttribute(qualifiedName.substring(0, colon), qualifiedName.substring(colon + 1), namespaceUri);
        // Example: ("p", xmlns namespace) gives prefix "xmlns" and local "p"; ("xmlns", same
        // namespace) keeps prefix "" and local "xmlns".
        String prefix = "http://www.w3.org/2000/xmlns/".equals(namespaceUri) && !"xmlns".equals(qualifiedName) ? "xmlns" : "";
        return createAttribute(prefix, qualifiedName, namespaceUri);
    }

    public XmlAttribute createAttribute(String prefix, String localName, String namespaceUri)
    {
        return new XmlAttribute(prefix, nameTable.add(localName), namespaceUri, this);
    }

    /**
     * An attribute that counts as specified only once its value is changed (a default value
     * the document did not write).
     */
    public XmlAttribute createDefaultAttribute(String prefix, String localName, String namespaceUri)
    {
        // Same name handling as createAttribute, but the node is a ChangeTrackingXmlAttribute.
        return new ChangeTrackingXmlAttribute(prefix, nameTable.add(localName), namespaceUri, this);
    }

    public XmlNode createTextNode(String text)
    {
        return new XmlCharacterData(3, text, this);
    }

    public XmlNode createComment(String text)
    {
        return new XmlCharacterData(8, text, this);
    }

    public XmlNode createCDataSection(String text)
    {
        return new XmlCharacterData(4, text, this);
    }

    public XmlDocumentFragment createDocumentFragment()
    {
        return new XmlDocumentFragment(this);
    }

    public XmlDeclaration createXmlDeclaration(String version, String encoding, String standalone)
    {
        return new XmlDeclaration(version, encoding, standalone, this);
    }

    /**
     * A copy of node (from any document) owned by this document; deep copies its children too.
     */
    public XmlNode importNode(XmlNode node, boolean deep)
    {
        // Nodes are rebuilt with this document's create methods rather than moved.
        switch (node.getNodeType())
        {
            case 1:
            {
                XmlElement source = (XmlElement) node;
                XmlElement copy = createElement(source.getPrefix(), source.getLocalName(), source.getNamespaceURI());
                // Attributes are copied whether or not deep is set; each goes through the
                // attribute case below, so the copy is a plain attribute from createAttribute with
                // only name, namespace and value.
                for (XmlAttribute a : source.getAttributes().items)
                    copy.getAttributes().setNamedItem((XmlAttribute) importNode(a, true));
                if (deep)
                    copy.copyChildren(this, source, true);
                return copy;
            }
            case 2:
            {
                XmlAttribute copy = createAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
                copy.setValue(node.getValue());
                return copy;
            }
            // Text-like and comment nodes keep their type and text.
            case 3:
            case 4:
            case 8:
            case 13:
            case 14:
                return new XmlCharacterData(node.getNodeType(), node.getValue(), this);
            case 11:
            {
                XmlDocumentFragment copy = createDocumentFragment();
                if (deep)
                    copy.copyChildren(this, node, true);
                return copy;
            }
            case 17:
            {
                // A declaration is cloned from its own fields, then given this document as owner.
                XmlNode copy = node.cloneNode(false);
                copy.setOwnerDocument(this);
                return copy;
            }
            // Documents (9) and every type not listed above throw InvalidOperationException.
            default:
                throw new com.aspose.slides.exceptions.InvalidOperationException("Cannot import nodes of type " + node.getNodeType() + ".");
        }
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        // The copy starts with its own name table and no resolver; with deep, copyChildren is
        // given the new document rather than this one.
        XmlDocument copy = new XmlDocument();
        if (deep)
            copy.copyChildren(copy, this, true);
        return copy;
    }

    /**
     * The elements below this document with this qualified name ("*" for all), in document order.
     */
    public XmlNodeList getElementsByTagName(String name)
    {
        ArrayList<XmlNode> found = new ArrayList<XmlNode>();
        collect(this, name, found);
        return new XmlNodeList(found);
    }

    static void collect(XmlNode node, String name, ArrayList<XmlNode> found)
    {
        // Depth-first, each element before its descendants, so results follow document order;
        // non-element children are neither matched nor searched.
        for (XmlNode child : node.children)
        {
            if (child.getNodeType() == 1)
            {
                // Matching uses the qualified name, so "a:b" finds only elements written with
                // prefix a, whatever namespace a is bound to.
                if ("*".equals(name) || child.getName().equals(name))
                    found.add(child);
                collect(child, name, found);
            }
        }
    }

    // ------------------------------------------------------------------ saving

    /**
     * Writes the document as UTF-8 XML text to stream.
     */
    public void save(ByteSource stream)
    {
        // The whole document is built as one string and encoded at once; flush follows the single
        // write.
        byte[] bytes = getOuterXml().getBytes(StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
        stream.flush();
    }
}
