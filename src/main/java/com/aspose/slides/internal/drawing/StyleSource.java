package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;

/** A shape that keeps its own transform, or passes transforms on to a target when it has one. */
public abstract class StyleSource implements ValueHolder {
    private Matrix transform;
    private StyleSource transformTarget;

    public final Matrix getTransform() {
        return transform;
    }

    public final StyleSource getTransformTarget() {
        return transformTarget;
    }

    public final void setTransformTarget(StyleSource value) {
        transformTarget = value;
    }

    /** Appends m to the transform (identity when none was set). */
    public final void applyTransform(Matrix m) {
        if (transform == null) {
            transform = new Matrix();
        }
        transform.multiply(m, 1);
    }
}
