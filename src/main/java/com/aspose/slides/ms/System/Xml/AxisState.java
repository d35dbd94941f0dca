package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The nodes an axis walk gives, read from the walk only as far as they are asked for
 * (NodeEnumerator reads one more each step).
 */
public class AxisState
{
    private final Iterator<? extends XmlNode> walk;
    private final ArrayList<XmlNode> read = new ArrayList<XmlNode>();

    public AxisState(Iterator<? extends XmlNode> walk)
    {
        this.walk = walk;
    }

    /**
     * Reads on until count nodes are held or the walk ends; gives how many are held.
     */
    public int readUntil(int count)
    {
        while (read.size() < count && walk.hasNext())
            read.add(walk.next());
        return read.size();
    }

    /**
     * The node at index among those read so far, or null.
     */
    public XmlNode getItem(int index)
    {
        return index >= 0 && index < read.size() ? read.get(index) : null;
    }
}
