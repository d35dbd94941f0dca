package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.TextureBrush;

/**
 * A pattern fill, painted through the texture it builds for the canvas matrix in force.
 */
public abstract class PatternBrush extends Brush
{
	public abstract TextureBrush createTextureBrush(TransformMatrix canvasMatrix);
}
