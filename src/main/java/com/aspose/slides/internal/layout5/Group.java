/*
 * Group collects child layout nodes and folds each added child's index, max size and min size into
 * its own running state. It also keeps the group's length equal to the total length of its
 * children after each update. The order of calls matters: the first add decides whether the group
 * is "fixed", meaning it had zero length at that moment. While fixed, every later add copies the
 * child's origin onto the group. collectEntries walks getChildren(), so a subclass that overrides
 * getChildren changes which entries are produced, but update always walks the stored children
 * list.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class Group extends LayoutNode
{
    /**
     * Keeps the smallest non-negative index reported by a child.
     */
    private void insertAt(int index)
    {
		// A group index below zero counts as unset, so the first non-negative child index is
		// always taken; for child indexes 5, -1, 3 the group index goes 5, stays 5, then becomes
		// 3.
		if (index >= 0)
		{
            int explicitUndefinedStiffness = this.getIndex();
			if (explicitUndefinedStiffness < 0 || index < explicitUndefinedStiffness)
			{
				this.setIndex(index);
			}
        }
	}

    private int sum;

    protected boolean fixed;

    protected int offset;

	public List<LayoutNode> children = new List<LayoutNode>();

	
    @Override
    public void add(com.aspose.slides.internal.model.Node node)
    {
		// This is decided only on the first child, from the group's length at that moment, and is
		// never recomputed later.
		if (children.size() == 0)
			fixed = (this.getLength() == 0);

        LayoutNode child = (LayoutNode) node;
        children.addItem(child);
		child.attach(this);

		if (fixed)
		{
            // Each add overwrites the origin, so a fixed group ends up with the origin of its most
            // recently added child.
            this.setOrigin(child.getOrigin());

		}
        insertAt(child.getIndex());
		int maxSize = child.getMaxSize();
        offset = MathUtil.min(offset, maxSize);
		// For children (max 4, min 2) then (max -3, min 10), offset goes 0 then -3, and sum goes 6
		// then 7, since 4+2=6 and -3+10=7.
		sum = MathUtil.max(sum, maxSize + child.getMinSize());
	}

    @Override
    public boolean update(double timeStep, int width, int height)
	{
		int z = 0;
        boolean repeat = false;

		for (int i = 0, size = children.size(); i < size; i++)
		{
			LayoutNode Child = children.get_Item(i);
			// The |= keeps the loop going after a child returns true, so every child is updated
			// and a repeat request from any child is reported.
			repeat |= Child.update(timeStep, width, height);
			z += Child.getLength();
		}

		this.setLength(z);	

		return repeat;
	}

	
    @Override
    public List<com.aspose.slides.internal.entries.Entry> collectEntries(List<com.aspose.slides.internal.entries.Entry> list)
    {
		List.Enumerator<LayoutNode> enumerator = getChildren().iterator();
		try
		{
			while (enumerator.hasNext())
				list = enumerator.next().collectEntries(list);
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}

        return list;
    }

	
    public List<LayoutNode> getChildren()
    {
        return children;
    }

    @Override
    public int getMaxSize()
    {
        return getPosition() + offset;
    }

    @Override
    public int getMinSize()
    {
        // With the numbers above, this gives 7 - (-3) = 10, while getMaxSize gives the position
        // minus 3.
        return sum - offset;
	}


}
