package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.style.StyleContext;

/**
 * Where properties are computed: gives the style settings they fall back on.
 */
public class LayoutContextBase
{
	private final StyleContext style;

	public LayoutContextBase(StyleContext style) {
		this.style = style;
	}

	public final StyleContext getStyle() {
		return style;
	}
}
