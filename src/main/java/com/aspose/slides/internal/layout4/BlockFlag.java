package com.aspose.slides.internal.layout4;

/**
 * Flags a layout block carries (Block.setFlag).
 */
public enum BlockFlag
{
	/** The block takes part in the text flow. */
	FLOW
}
