/*
 * Models a tree of nodes, each holding its parent and a FormatResult, with children supplied by
 * subclasses through getChildren. Depth, 1-based position and siblings come from walking parent
 * links and scanning the parent's child list by reference identity. accept walks the tree in
 * pre-order, and createConnectors turns qualifying children of type 1 or 2 into MathLayoutEntry
 * records added to a shared list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

public abstract class SmartArtNode
{
    
    private final SmartArtNode parent;
    private final FormatResult info;
    
    protected SmartArtNode(SmartArtNode parent, FormatResult info)
    {
        this.parent = parent;
        this.info = info;
    }
    
    public final String getText()
    {
        return info.getText();
    }
    
    /**
     * Counts parent links up to the root: a root gives 0, its child 1, a grandchild 2, since count
     * starts at 1 for the direct parent and the loop adds one per further ancestor.
     */
    public final int getLevel()
    {
        if (parent == null) return 0;
        
        SmartArtNode parentNode = parent;
        int count = 1;
        while (parentNode.parent != null)
        {
            parentNode = parentNode.getParent();
            count++;
        }
        
        return count;
    }
    
    public final int getPosition()
    {
        // A root counts as first; otherwise the index is found by reference identity in the
        // parent's list and made 1-based, so the third child gives 3.
        if (parent == null) return 1;
        
        List list = parent.getChildren();
        for (int i = 0; i < list.size(); ++i)
        {
            if (list.get_Item(i) == this) return i + 1;
        }
        throw new InvalidOperationException("Invalid state of node. Node are not attached to parent");
    }
    
    public final SmartArtNode getPreviousSibling()
    {
        if (getParent() != null)
        {
            List list = parent.getChildren();
            for (int i = 0; i < list.size(); ++i)
            {
                // Index 0 is skipped, so the first child and a node absent from the list both fall
                // through to null.
                if (i != 0 && list.get_Item(i) == this)
                {
                    return (SmartArtNode)list.get_Item(i - 1);
                }
            }
        }
        return null;
    }
    
    public void createConnectors(MathLayoutEntryList entries)
    {
        List connectors = getChildren();
        for (int i = 0; i < connectors.size(); ++i)
        {
            SmartArtNode connect = (SmartArtNode)connectors.get_Item(i);
            // Connector children link the siblings placed before and after them
            if ((connect.getType() == 1 || connect.getType() == 2) && i > 0 && i < connectors.size() - 1)
            {
                SmartArtNode startNode = (SmartArtNode)connectors.get_Item(i - 1);
                SmartArtNode endNode = (SmartArtNode)connectors.get_Item(i + 1);
                MathLayoutEntry node = new MathLayoutEntry(1);
                // The source is this node's info, the destination the connector's own.
                node.setSource(info, entries);
                node.setDestination(connect.info, entries);
                node.setParTrans(startNode.info);
                node.setSibTrans(endNode.info);
                entries.addNodeEntry(node);
                
                // Recursion descends only into qualifying connectors, so children of other nodes
                // are not processed here.
                if (connect.getChildren().size() > 0)
                {
                    connect.createConnectors(entries);
                }
            }
        }
    }
    
    public final void accept(NodeVisitor2 visitor)
    {
        visitor.visit(info);
        List.Enumerator<SmartArtNode> enumerator = getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().accept(visitor);
            }
        }
        finally
        {
            // The enumerator is released in finally even if a visitor throws.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }
    
    public final SmartArtNode getNextSibling()
    {
        if (getParent() != null)
        {
            List list = parent.getChildren();
            for (int i = 0; i < list.size(); ++i)
            {
                // Mirrors getPreviousSibling: the last child is excluded, so it and an unattached
                // node yield null.
                if (i != list.size() - 1 && list.get_Item(i) == this)
                {
                    return (SmartArtNode)list.get_Item(i + 1);
                }
            }
        }
        return null;
    }
    
    protected abstract List<SmartArtNode> getChildren();
    
    public SmartArtNode getParent()
    {
        return parent;
    }
    
    public final FormatResult getInfo()
    {
        return info;
    }
    
    public final int getType()
    {
        return info.getType();
    }
}
