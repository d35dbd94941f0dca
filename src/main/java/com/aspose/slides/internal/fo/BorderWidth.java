package com.aspose.slides.internal.fo;

/**
 * A border width with its conditionality: a discarded width is dropped where the border is broken
 * (BorderTriple keeps the rest edge empty then).
 */
public class BorderWidth
{
	private final int value;
	private final boolean discard;

	public BorderWidth(int value, boolean discard)
	{
		this.value = value;
		this.discard = discard;
	}

	public final int getValue()
	{
		return value;
	}

	public final boolean isDiscard()
	{
		return discard;
	}
}
