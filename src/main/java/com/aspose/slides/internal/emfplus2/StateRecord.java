package com.aspose.slides.internal.emfplus2;

/**
 * A record that saves or restores the graphics state by stack index.
 */
public abstract class StateRecord extends RecordInput
{
	protected StateRecord()
	{
	}

	protected StateRecord(RecordInput recordInput)
	{
		super(recordInput);
	}
}
