package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.style.StyleContext;

/**
 * The context a property map belongs to.
 */
public class LayoutContext extends LayoutContextBase
{
	public LayoutContext(StyleContext style) {
		super(style);
	}
}
