/*
 * Base node of a layout tree for chart elements. Each node stores a position relative to its
 * parent, a size held as X and Y offsets, a visibility flag, and reset and dirty flags. Absolute
 * positions are summed up the parent chain. performLayout runs the overridable hooks in a fixed
 * order. layoutAll and notifyLayoutDone walk the whole subtree sorted by effective level, then by
 * depth-first position. They call onLayoutDone on nodes that are visible up the chain, or
 * refreshLayout on every node.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public abstract class LayoutNode2 implements Comparable
{
    private float offsetX;
    private float offsetY;
    private float relativeX;
    private float relativeY;
    private LayoutNode2 parent;
    private final List<LayoutNode2> children = new List<LayoutNode2>();
    /**
     * Cleared when performLayout starts and set when it ends. markDirty, which AxisLayoutNode
     * calls on its children, sets only dirty.
     */
    private boolean reset;
    private boolean visible = true;
    /**
     * Depth-first index, rewritten by collectSortedNodes on each walk; compareOrder uses it to
     * break ties between equal levels.
     */
    private int order;
    private boolean dirty;

    protected LayoutNode2()
    {
    }

    /**
     * The base level is 0, which getMaxLevel treats as a level to take from an ancestor.
     */
    public int getLevel()
    {
        return 0;
    }

    public final void layoutAll()
    {
        List<LayoutNode2> sorted = collectSortedNodes();
        List.Enumerator<LayoutNode2> enumerator = sorted.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                LayoutNode2 layoutNode = enumerator.next();
                if (layoutNode.isChainVisible())
                    layoutNode.onLayoutDone();
            }
        } finally
        {
            // The enumerator is disposed in finally, and only when it implements IDisposable; this
            // also runs when a hook throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    protected void refreshLayout()
    {
    }

    /**
     * Recurses to the root; for example, a root at relative X 10 with a child at 5 gives the child
     * an absolute X of 15.
     */
    public final float getAbsoluteX()
    {
        return (parent != null)
                ? parent.getAbsoluteX() + relativeX
                : relativeX;
    }

    @Override
    public int compareTo(Object obj)
    {
        // The cast throws ClassCastException for an argument that is not a LayoutNode2.
        return compareOrder((LayoutNode2) obj);
    }

    public final void notifyLayoutDone()
    {
        List<LayoutNode2> sorted = collectSortedNodes();
        List.Enumerator<LayoutNode2> enumerator = sorted.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().refreshLayout();
            }
        } finally
        {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    public final float getAbsoluteY()
    {
        return (parent != null)
                ? parent.getAbsoluteY() + relativeY
                : relativeY;
    }

    /**
     * The walk starts at the parent, so the node itself never matches; it stops at the first
     * ancestor for which castTo gives a non-null result.
     */
    protected final <T extends LayoutNode2> T findAncestor(Class<T> model)
    {
        T result = null;
        LayoutNode2 ancestor = parent;
        while (ancestor != null && result == null)
        {
            result = TypeHelper.castTo(ancestor, model);
            ancestor = ancestor.parent;
        }
        return result;
    }

    /**
     * Only sets the parent and appends the node, so adding the same node twice lists it twice.
     */
    public final void addChild(LayoutNode2 node)
    {
        node.parent = this;
        children.addItem(node);
    }

    protected void resetLayout(ChartBounds bounds)
    {
    }

    public final Span getCenter()
    {
        // Example: absolute position (10, 20) with offsets (40, 6) gives a center of (30, 23).
        return new Span(
                getAbsoluteX() + (getOffsetX() / 2f),
                getAbsoluteY() + (getOffsetY() / 2f));
    }

    public final GeometryMath getRect()
    {
        return new GeometryMath(
                getAbsoluteX(),
                getAbsoluteY(),
                getOffsetX(),
                getOffsetY());
    }

    /**
     * Effective level decides first, then depth-first order; for example, nodes at levels 1 and 2
     * sort the level-1 node first whatever their order.
     */
    public final int compareOrder(LayoutNode2 other)
    {
        int level = getMaxLevel();
        int otherLevel = other.getMaxLevel();
        if (level == otherLevel)
        {
            if (this.order == other.order) return 0;
            if (this.order > other.order) return 1;
            return -1;
        }
        if (level > otherLevel) return 1;
        return -1;
    }

    void onStructureChanged()
    {
    }

    public final void setOffsetX(float offsetX)
    {
        this.offsetX = offsetX;
    }

    public final void performLayout(ChartBounds bounds)
    {
        // The order matters: resetLayout sees cleared flags, onLayout runs before onLayoutChanged
        // sizes the node, and the reset flag is set last.
        resetState(bounds);
        applyLayout(bounds);
        applyLayoutChanged(bounds);
        markReset();
    }

    protected void onLayoutDone()
    {
    }

    public final void removeChild(LayoutNode2 node)
    {
        node.parent = null;
        children.removeItem(node);
    }

    protected void onLayout(ChartBounds bounds)
    {
    }

    public boolean isVisible2()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public final void setOffsetY(float offsetY)
    {
        this.offsetY = offsetY;
    }

    /**
     * By default the node is sized to the bounds passed to performLayout.
     */
    protected void onLayoutChanged(ChartBounds bounds)
    {
        setOffsetX(bounds.getWidth());
        setOffsetY(bounds.getHeight());
    }

    public final void setRelativeX(float placementX)
    {
        this.relativeX = placementX;
    }

    public final float getRelativeX()
    {
        return relativeX;
    }

    public final float getRelativeY()
    {
        return relativeY;
    }

    public final AbstractChartView findAxisInfo()
    {
        return findAncestor(AbstractChartView.class);
    }

    /**
     * Numbering happens before sorting, so order follows tree position. A root with children A and
     * C, where A has child B, is numbered root 0, A 1, B 2, C 3.
     */
    private List<LayoutNode2> collectSortedNodes()
    {
        List<LayoutNode2> nodes = new List<LayoutNode2>();
        nodes.addItem(this);
        collectDescendants(nodes);
        for (int i = 0; i < nodes.size(); i++)
        {
            nodes.get_Item(i).order = i;
        }
        nodes.sort();
        return nodes;
    }

    /**
     * A single hidden ancestor hides the node, even when the node's own flag is true.
     */
    private boolean isChainVisible()
    {
        boolean visible = this.isVisible2();
        LayoutNode2 current = this.getParent();
        while (visible && current != null)
        {
            visible = current.isVisible2();
            current = current.getParent();
        }
        return visible;
    }

    /**
     * A nonzero own level is kept, while a level of 0 is replaced by the nearest ancestor level
     * above 0. Example: own 0, parent 0 and grandparent 2 give 2.
     */
    private int getMaxLevel()
    {
        int level = getLevel();
        LayoutNode2 current = this.getParent();
        while (current != null)
        {
            if (current.getLevel() > level && level == 0)
                level = current.getLevel();
            current = current.getParent();
        }
        return level;
    }

    public final LayoutNode2 getParent()
    {
        return parent;
    }

    /**
     * Pre-order: each child is added before its own descendants.
     */
    private void collectDescendants(List<LayoutNode2> result)
    {
        List.Enumerator<LayoutNode2> enumerator = children.iterator();

        try
        {
            while (enumerator.hasNext())
            {
                LayoutNode2 child = enumerator.next();
                result.addItem(child);
                child.collectDescendants(result);
            }
        } finally
        {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    private void resetState(ChartBounds bounds)
    {
        dirty = false;
        reset = false;
        resetLayout(bounds);
    }

    private void markReset()
    {
        reset = true;
        dirty = false;
    }

    private void applyLayout(ChartBounds bounds)
    {
        onLayout(bounds);
    }

    private void applyLayoutChanged(ChartBounds bounds)
    {
        onLayoutChanged(bounds);
    }

    public final LayoutNode2[] toChildArray()
    {
        return children.toArray(new LayoutNode2[0]);
    }

    /**
     * Unlike removeChild, this leaves each former child's parent reference unchanged.
     */
    public final void clearChildren()
    {
        children.clear();
    }

    public final float getOffsetX()
    {
        return offsetX;
    }

    public final float getOffsetY()
    {
        return offsetY;
    }

    public final void setRelativeY(float relativeY)
    {
        this.relativeY = relativeY;
    }

    public final void markDirty()
    {
        dirty = true;
    }
}
