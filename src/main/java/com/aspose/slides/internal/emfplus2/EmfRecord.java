package com.aspose.slides.internal.emfplus2;

/**
 * A record that draws or fills with a graphics object (brush, image ...).
 */
public abstract class EmfRecord extends RecordInput
{
	protected EmfRecord()
	{
	}

	protected EmfRecord(RecordInput recordInput)
	{
		super(recordInput);
	}
}
