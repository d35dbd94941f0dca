package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.TextureBrush;

/**
 * A bitmap fill that wraps a TextureBrush and is painted as that texture.
 */
public abstract class WrapperBrush extends Brush
{
	public abstract TextureBrush getTextureBrush();
}
