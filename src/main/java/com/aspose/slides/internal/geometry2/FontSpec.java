package com.aspose.slides.internal.geometry2;

/**
 * The font family a text run is set in (FontRegistry looks it up by this name).
 */
public final class FontSpec
{
	private final String family;

	public FontSpec(String family)
	{
		this.family = family;
	}

	public String getFamily()
	{
		return family;
	}
}
