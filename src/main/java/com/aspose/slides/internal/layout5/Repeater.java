/*
 * Repeater is a group whose visible children are its stored children repeated, once for each time
 * count fits into the group's length. update grows the length by the scaled time step and never
 * asks for a repeat. The depth is the largest depth among the repeated children.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class Repeater extends Group
{
	private int count;


    /**
     * count must be non-zero before getChildren is called, because the integer division there
     * throws ArithmeticException on zero.
     */
    public final void insertAt(int count)
    {
		this.count = count;
	}

	
    @Override
    public boolean update(double timeStep, int width, int height)
	{
		this.setLength((getLength() + (scaler.scale(timeStep))));

		return false;
	}

    public final int getCount()
    {
        return count;
    }

	
    @Override
    public int getDepth()
    {
		// This reads the repeated list, so when the length is shorter than count the list is empty
		// and the depth is 0.
		List.Enumerator<LayoutNode> enumerator = getChildren().iterator();
		int depth = 0;

		try
		{
			while (enumerator.hasNext())
			{
				LayoutNode item = enumerator.next();
				// Children with negative depth never lower the result below the starting 0.
				if (depth < item.getDepth())
					depth = item.getDepth();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		return depth;
	}

    // The children are repeated as many times as the count fits into the length.
    @Override
    public List<LayoutNode> getChildren()
    {
		// With length 10 and count 3, n is 3, so the result holds the stored children three times
		// in a row. Group.collectEntries uses this list and so produces repeated entries.
		int n = getLength() / count;

        List<LayoutNode> allChildren = new List<LayoutNode>();

		for (int i = 0; i < n; i++)
			allChildren.addRange(children);

        return allChildren;
	}
	
}
