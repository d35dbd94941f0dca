package com.aspose.slides.internal.embedding;

/**
 * Root of the EMF+ record classes: emfplus.EmfPlusRecord holds the header fields (type, flags,
 * sizes, offset) and the data block, and each record kind derives from it.
 */
public abstract class EmfPlusRecordBase
{
	protected EmfPlusRecordBase()
	{
	}
}
