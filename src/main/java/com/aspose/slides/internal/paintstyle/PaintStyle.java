package com.aspose.slides.internal.paintstyle;

/**
 * How a Paint is applied; passed with it to GraphicsFactory.PenFactory.
 */
public abstract class PaintStyle {
}
