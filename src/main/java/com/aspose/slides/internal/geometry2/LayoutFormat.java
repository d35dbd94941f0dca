/*
 * Abstract base whose cloneT forwards to the subclass's copy, so subclasses only supply copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public abstract class LayoutFormat implements IGenericCloneable
{
    @Override
    public Object cloneT()
    {
        return copy();
    }

    public abstract LayoutFormat copy();
}
