package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;

/** A drawn value that renders itself with the transform it is given. */
public abstract class BaseValue implements ValueHolder {
    public abstract void renderText(Matrix transform);
}
