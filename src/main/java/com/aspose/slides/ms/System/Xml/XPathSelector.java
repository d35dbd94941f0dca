/*
 * Each call to select builds a fresh selector. The selector climbs from the context node to the
 * root and copies that whole tree into an empty namespace-aware W3C document, recording every node
 * pair in two identity maps. The JDK engine then evaluates the expression from the context node's
 * counterpart. The nodes it returns are translated back through the reverse map. No state outlives
 * the call, so a later change to the tree is seen only by the next selection.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XPathException;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Evaluates an XPath expression from a node: the node's tree is mirrored into a W3C DOM, the
 * JDK's XPath engine selects there, and the selected nodes are mapped back. Prefixes in the
 * expression are looked up in the namespace manager.
 */
final class XPathSelector
{
    /**
     * Keyed by identity, so two distinct nodes with equal content keep separate entries; it turns
     * engine results back into XmlNodes.
     */
    private final IdentityHashMap<Node, XmlNode> back = new IdentityHashMap<Node, XmlNode>();
    /**
     * Supplies the W3C counterpart of the context node that evaluation starts from.
     */
    private final IdentityHashMap<XmlNode, Node> mirror = new IdentityHashMap<XmlNode, Node>();

    /**
     * Instances come only from select, one per call.
     */
    private XPathSelector()
    {
    }

    static ArrayList<XmlNode> select(XmlNode context, String xpath, final NamespaceManager namespaces)
    {
        // Fails before any copying is done.
        if (xpath == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("xpath");
        XPathSelector s = new XPathSelector();
        // Climbing to the root mirrors the whole tree, so steps such as "/" or ".." can leave the
        // context node.
        XmlNode top = context;
        while (top.getParentNode() != null)
            top = top.getParentNode();
        Document doc;
        try
        {
            // Namespace awareness lets createElementNS and createAttributeNS keep URIs, so
            // prefixed name tests match by namespace.
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            doc = f.newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new XPathException(e.getMessage());
        }
        // a document maps onto the W3C document; a node outside one hangs under it
        if (top instanceof XmlDocument)
        {
            // The document itself maps onto the W3C document rather than being copied as a child
            // of it.
            s.map(top, doc);
            s.copyChildren(doc, top, doc);
        }
        else
        {
            // Any other root, such as a detached element, becomes a child of the new document.
            s.copy(doc, top, doc);
        }
        XPath path = XPathFactory.newInstance().newXPath();
        path.setNamespaceContext(new NamespaceContext()
        {
            @Override
            public String getNamespaceURI(String prefix)
            {
                // An empty prefix with no mapping resolves to no namespace; an undeclared prefix
                // such as "x" in "x:a" throws rather than matching nothing.
                String uri = namespaces == null ? null : namespaces.lookupNamespace(prefix);
                if (uri == null && prefix != null && prefix.length() > 0)
                    throw new XPathException("Namespace prefix '" + prefix + "' is not defined.");
                return uri == null ? XMLConstants.NULL_NS_URI : uri;
            }

            @Override
            public String getPrefix(String namespaceURI)
            {
                // Without a manager, no prefix is known for any URI.
                return namespaces == null ? null : namespaces.lookupPrefix(namespaceURI);
            }

            @Override
            public Iterator<String> getPrefixes(String namespaceURI)
            {
                // At most one prefix is reported, the one getPrefix finds.
                ArrayList<String> prefixes = new ArrayList<String>();
                String p = getPrefix(namespaceURI);
                if (p != null)
                    prefixes.add(p);
                return prefixes.iterator();
            }
        });
        NodeList found;
        try
        {
            // The context lies inside the mirrored tree, so its counterpart is in mirror.
            found = (NodeList) path.evaluate(xpath, s.mirror.get(context), XPathConstants.NODESET);
        }
        catch (XPathExpressionException e)
        {
            // The engine's message is kept when it gives one.
            throw new XPathException(e.getMessage() == null ? "'" + xpath + "' is not a valid node set expression." : e.getMessage());
        }
        ArrayList<XmlNode> result = new ArrayList<XmlNode>();
        for (int i = 0; i < found.getLength(); i++)
        {
            // A returned node with no entry in back has no XmlNode and is left out.
            XmlNode n = s.back.get(found.item(i));
            if (n != null)
                result.add(n);
        }
        return result;
    }

    /**
     * Records the pair both ways, so lookups work from either side.
     */
    private void map(XmlNode node, Node w3c)
    {
        back.put(w3c, node);
        mirror.put(node, w3c);
    }

    /**
     * Children are copied in order, so the mirror keeps document order, and results follow it.
     */
    private void copyChildren(Document doc, XmlNode node, Node parent)
    {
        for (XmlNode child : node.children)
            copy(doc, child, parent);
    }

    /**
     * Creates the counterpart for one node by its type, maps it, attaches it, then copies its
     * children beneath it.
     */
    private void copy(Document doc, XmlNode node, Node parent)
    {
        Node w3c;
        switch (node.getNodeType())
        {
            case 1:
            {
                String ns = node.getNamespaceURI();
                // An empty namespace becomes null, so the element is in no namespace; the
                // qualified name keeps the prefix.
                org.w3c.dom.Element e = doc.createElementNS(ns.length() == 0 ? null : ns, node.getName());
                // Attributes are mapped too, so an expression selecting them can map its results
                // back.
                for (XmlAttribute a : node.getAttributes())
                {
                    String ans = a.getNamespaceURI();
                    org.w3c.dom.Attr attr = doc.createAttributeNS(ans == null || ans.length() == 0 ? null : ans, a.getName());
                    attr.setValue(a.getValue());
                    e.setAttributeNodeNS(attr);
                    map(a, attr);
                }
                w3c = e;
                break;
            }
            // Types 3, 13 and 14 all become text nodes.
            case 3:
            case 13:
            case 14:
                w3c = doc.createTextNode(node.getValue());
                break;
            case 4:
                w3c = doc.createCDATASection(node.getValue());
                break;
            case 7:
                w3c = doc.createProcessingInstruction(node.getName(), node.getValue());
                break;
            case 8:
                w3c = doc.createComment(node.getValue());
                break;
            // A lone attribute is mapped but never attached, and its children are not mirrored.
            case 2:
            {
                String ans = node.getNamespaceURI();
                org.w3c.dom.Attr attr = doc.createAttributeNS(ans == null || ans.length() == 0 ? null : ans, node.getName());
                attr.setValue(node.getValue());
                map(node, attr);
                return;
            }
            case 11:
                w3c = doc.createDocumentFragment();
                break;
            default:
                // the XML declaration and document type have no place in the XPath data model
                return;
        }
        map(node, w3c);
        // A W3C document cannot hold text, so text at document level is mapped but stays detached.
        // A fragment is not appended there either; its children are copied under the detached
        // fragment instead.
        if (parent.getNodeType() != Node.DOCUMENT_NODE || w3c.getNodeType() != Node.TEXT_NODE)
        {
            if (parent.getNodeType() != Node.DOCUMENT_NODE || w3c.getNodeType() != Node.DOCUMENT_FRAGMENT_NODE)
                parent.appendChild(w3c);
        }
        // Children are copied only after the parent is attached, in their own order.
        copyChildren(doc, node, w3c);
    }
}
