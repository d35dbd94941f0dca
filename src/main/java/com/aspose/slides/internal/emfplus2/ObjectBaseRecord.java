package com.aspose.slides.internal.emfplus2;

/**
 * A record that sets up the drawing surface (clip and compositing).
 */
public abstract class ObjectBaseRecord extends RecordInput
{
	protected ObjectBaseRecord()
	{
	}

	protected ObjectBaseRecord(RecordInput recordInput)
	{
		super(recordInput);
	}
}
