/*
 * Reference is a layout node that gets its measure from a separately assigned node, the one held
 * in its parent field. It falls back on its own measure only when it has a positive span. It also
 * keeps a GeometryMath collection that registerIn adds into another one, plus a boolean flag that
 * callers can set and read.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Measure;

public class Reference extends LayoutNode
{
	private boolean flag = false;

    private GeometryMath holder = new GeometryMath();
    private com.aspose.slides.internal.model.Node parent;
	

    public Reference(com.aspose.slides.internal.model.Node parent)
    {
		// When no break type is given, -1 is passed, with 0 as the first base argument.
		this(parent, -1);
	}
    public Reference(com.aspose.slides.internal.model.Node parent, int breakType)
    {
		super(0, breakType);
		this.parent = parent;
	}

	
    @Override
    public Measure resolve(boolean flag)
    {
		com.aspose.slides.internal.model.Node parent = getParent();

        if (parent != null)
        {
            // The measure is copied before it is checked and returned.
            Measure square = parent.resolve(flag).copy();
            if (!square.isEmpty())
                return square;
        }
		// This point is reached when there is no referenced node or its measure is empty, so a
		// reference with zero span then gives Measure.EMPTY.
		return (this.getSpan() > 0) ? super.resolve(flag) : Measure.EMPTY;
	}


    public final void registerIn(GeometryMath formulas)
    {
		// Every formula in this reference's holder is added to the given collection.
		formulas.addAll(holder);
	}


    public final boolean isFlag()
    {
        return flag;
    }

    public final void setParent(com.aspose.slides.internal.model.Node value)
    {
		parent = value;
	}

    public final void setFlag(boolean value)
    {
		this.flag = value;
	}

    public final GeometryMath getHolder()
    {
        return holder;
    }

    public final com.aspose.slides.internal.model.Node getParent()
    {
        return parent;
	}

	
}
