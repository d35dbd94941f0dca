/*
 * Gives subclasses a cloneT that returns copy(), so each subclass implements copying once.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public abstract class CopyableGeometry implements IGenericCloneable {
    @Override
    public Object cloneT() {
        return copy();
    }

    public abstract CopyableGeometry copy();
}
