/*
 * A Geometry with no state of its own; copy and cloneT each return a new instance.
 */
package com.aspose.slides.internal.geometry2;

public final class EmptyLineFormat extends Geometry
{
    @Override
    public Object cloneT()
    {
        return copy();
    }

    @Override
    public Geometry copy() { return new EmptyLineFormat(); }
}
