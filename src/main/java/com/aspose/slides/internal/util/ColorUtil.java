package com.aspose.slides.internal.util;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.style.StyleContext;
import com.aspose.slides.internal.svgtypes.SvgColor;

/**
 * CSS colour text to colours and back (the syntax SvgColor reads: names, #rgb, #rrggbb, rgb()).
 */
public final class ColorUtil
{
	private ColorUtil() {
	}

	/** The colour text gives; "none" gives the empty colour. The style carries no colour settings. */
	public static Color parse(StyleContext style, String text) {
		return SvgColor.parse(text).getColor();
	}

	/** "#RRGGBB". */
	public static String format(Color color) {
		return new SvgColor(color).toString();
	}
}
