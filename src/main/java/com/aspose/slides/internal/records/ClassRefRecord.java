/*
 * Holds a rectangle under a record type the caller chooses; the fixed size of 24 is the 8-byte
 * header plus 16 bytes for the rectangle.
 */
package com.aspose.slides.internal.records;

/**
 * A record of a bounding rectangle after the header.
 */
public class ClassRefRecord extends DataRecord
{
	private final com.aspose.slides.internal.drawing.Rectangle bounds;

	public ClassRefRecord(int recordType, com.aspose.slides.internal.drawing.Rectangle bounds)
	{
		super(recordType);
		this.bounds = bounds;
	}

	public com.aspose.slides.internal.drawing.Rectangle getBounds()
	{
		return bounds;
	}

	@Override
	public long getRecordSize()
	{
		return 24;
	}
}
