package com.aspose.slides.internal.opentype;

/**
 * Sequence lookup record of a contextual rule: the input position and the lookup applied there.
 */
public class GlyphRange
{
	private final int sequenceIndex;
	private final int lookupIndex;

	public GlyphRange(int sequenceIndex, int lookupIndex)
	{
		this.sequenceIndex = sequenceIndex;
		this.lookupIndex = lookupIndex;
	}

	public final int getSequenceIndex()
	{
		return sequenceIndex;
	}
}
