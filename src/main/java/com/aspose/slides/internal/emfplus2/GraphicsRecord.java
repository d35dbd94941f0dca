package com.aspose.slides.internal.emfplus2;

/**
 * A record that changes the world transform.
 */
public abstract class GraphicsRecord extends RecordInput
{
	protected GraphicsRecord()
	{
	}

	protected GraphicsRecord(RecordInput recordInput)
	{
		super(recordInput);
	}
}
