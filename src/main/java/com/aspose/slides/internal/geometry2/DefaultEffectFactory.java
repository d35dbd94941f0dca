/*
 * Holds no state, so cloneT and copy each just return a new instance.
 */
package com.aspose.slides.internal.geometry2;

public final class DefaultEffectFactory extends CopyableGeometry {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public CopyableGeometry copy() {
        return new DefaultEffectFactory();
    }
}
