package com.aspose.slides.internal.style;

/**
 * The settings a property falls back on when nothing in the document gives it: the length text of
 * the page's primary (property 0xB7) and secondary (0xBA) dimension.
 */
public class StyleContext
{
	private final String primary;
	private final String secondary;

	public StyleContext(String primary, String secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public final String primaryValue() {
		return primary;
	}

	public final String secondaryValue() {
		return secondary;
	}
}
