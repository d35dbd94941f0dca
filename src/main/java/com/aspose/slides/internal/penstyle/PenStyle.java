package com.aspose.slides.internal.penstyle;

/**
 * The stroke settings GraphicsFactory.PenFactory.createPen takes on top of paint and style.
 */
public abstract class PenStyle {
}
