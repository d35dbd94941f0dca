package com.aspose.slides.internal.textandroid;

import com.aspose.slides.internal.fonts.Font;
import com.aspose.slides.ms.backend.android.System.Drawing.AndroidCanvasGraphics;

/**
 * The font of an Android canvas context, as AndroidCanvasGraphics.getFont hands it out; it keeps
 * the context it belongs to.
 */
public class FontObjectImpl extends Font
{
	private final AndroidCanvasGraphics graphics;

	public FontObjectImpl(AndroidCanvasGraphics graphics)
	{
		this.graphics = graphics;
	}
}
