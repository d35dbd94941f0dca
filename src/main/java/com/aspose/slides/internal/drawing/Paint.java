package com.aspose.slides.internal.drawing;

/**
 * What a pen or brush paints with; GraphicsFactory.PenFactory turns it into a Pen or Brush.
 */
public abstract class Paint
{
}
