package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.gradient.ColorBlend;

/**
 * A gradient fill. A path gradient is painted through the texture createPathWithTransform builds
 * for the canvas matrix in force; a linear one through its ColorBlend, wrap mode and transform.
 */
public abstract class GradientBrush extends Brush
{
	public abstract boolean isPathGradient();

	public abstract TextureBrush createPathWithTransform(TransformMatrix canvasMatrix);

	public abstract ColorBlend getColorBlend();

	public abstract int getWrapMode();

	public abstract TransformMatrix getTransform();
}
