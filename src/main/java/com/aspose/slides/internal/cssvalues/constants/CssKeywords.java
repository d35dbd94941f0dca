/*
 * Holds one instance of each keyword value and of the number 1, each built once when the class is
 * loaded. Because every property hands out these same objects, code can compare a parsed value
 * against a constant by reference instead of by text.
 */
package com.aspose.slides.internal.cssvalues.constants;

import com.aspose.slides.internal.cssprimitives.IdentifierValue;
import com.aspose.slides.internal.cssprimitives.NumericValue;
import com.aspose.slides.internal.cssvalues.CssValue;

/**
 * Shared keyword and default values; properties hand out these same instances, so a value can be
 * told from a keyword by identity.
 */
public final class CssKeywords
{
	/**
	 * The private constructor leaves the class as a holder of static constants only.
	 */
	private CssKeywords()
	{
	}

	/**
	 * Each keyword is created from its lower-case CSS text, the form toCssString writes back.
	 */
	public static final CssValue NONE = IdentifierValue.create("none");
	public static final CssValue NORMAL = IdentifierValue.create("normal");
	public static final CssValue FORWARD = IdentifierValue.create("forward");
	public static final CssValue REVERSE = IdentifierValue.create("reverse");
	public static final CssValue INFINITE = IdentifierValue.create("infinite");
	public static final CssValue SLOW = IdentifierValue.create("slow");
	public static final CssValue FAST = IdentifierValue.create("fast");
	public static final CssValue SCROLL = IdentifierValue.create("scroll");
	public static final CssValue SLIDE = IdentifierValue.create("slide");
	public static final CssValue ALTERNATE = IdentifierValue.create("alternate");
	public static final CssValue FILL = IdentifierValue.create("fill");
	public static final CssValue CONTAIN = IdentifierValue.create("contain");
	public static final CssValue COVER = IdentifierValue.create("cover");
	/**
	 * The hyphen stays in the text, so this keyword is written back exactly as CSS spells it.
	 */
	public static final CssValue SCALE_DOWN = IdentifierValue.create("scale-down");
	/** The number 1 (initial marquee play count). */
	public static final CssValue ONE = new NumericValue(1, NumericValue.NUMBER);
}
