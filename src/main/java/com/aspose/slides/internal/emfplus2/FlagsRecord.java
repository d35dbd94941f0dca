package com.aspose.slides.internal.emfplus2;

/**
 * A record whose information is all in its header flags (the metafile header, the zero-offset records).
 */
public abstract class FlagsRecord extends RecordInput
{
	protected FlagsRecord()
	{
	}

	protected FlagsRecord(RecordInput recordInput)
	{
		super(recordInput);
	}
}
