/*
 * Holds the text of a GIF comment extension as element data; Clone builds a new block with the
 * same text, then CloneTo sets that text on the copy again.
 */
package com.aspose.slides.internal.gifdata;

import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * A GIF comment extension: its text.
 */
public class GifCommentBlock extends AnyElementData
{
	private String comment;

	public GifCommentBlock(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}

	@Override
	public Object Clone()
	{
		GifCommentBlock block = new GifCommentBlock(comment);
		CloneTo(block);
		return block;
	}

	@Override
	public void CloneTo(Object target)
	{
		GifCommentBlock block = (GifCommentBlock) target;
		block.comment = comment;
	}
}
