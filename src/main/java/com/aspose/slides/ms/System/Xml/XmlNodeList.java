/*
 * Wraps the list it is given, not a copy, and answers index and count queries over it; XmlNode
 * hands it a fresh copy of its children.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.Iterator;
import java.util.List;

/**
 * Nodes in document order.
 */
public class XmlNodeList implements Iterable<XmlNode>
{
    private final List<XmlNode> nodes;

    XmlNodeList(List<XmlNode> nodes)
    {
        this.nodes = nodes;
    }

    /**
     * The node at index, or null past the end.
     */
    public XmlNode item(int index)
    {
        // Negative and too-large indexes both give null instead of throwing.
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public XmlNode get(int index) { return item(index); }

    public int getCount()
    {
        return nodes.size();
    }

    public int getLength() { return getCount(); }

    @Override
    public Iterator<XmlNode> iterator()
    {
        return nodes.iterator();
    }
}
