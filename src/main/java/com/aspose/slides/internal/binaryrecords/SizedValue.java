package com.aspose.slides.internal.binaryrecords;

/**
 * A record holding a single long value.
 */
public interface SizedValue
{
	public abstract long getValue();

	public abstract void setValue(long value);
}
