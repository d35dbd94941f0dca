/*
 * A stateless Effect subtype: copy and cloneT each return a new DefaultShapeGeometry with nothing
 * carried over.
 */
package com.aspose.slides.internal.geometry2;

public final class DefaultShapeGeometry extends Effect {

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public Effect copy() {
        return new DefaultShapeGeometry();
    }
}
