package com.aspose.slides.internal.table;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;

/**
 * A record read from part of a table's bytes: from offset, length bytes. The bytes the record
 * spans beyond its own fields are its remaining length.
 */
public abstract class SubTable extends Table
{
	private int remainingLength;

	protected SubTable(AnyElementData data, int offset, int length)
	{
		super(data.slice(offset, length));
	}

	public int getRemainingLength()
	{
		return remainingLength;
	}

	protected void setRemainingLength(int remainingLength)
	{
		this.remainingLength = remainingLength;
	}

	/**
	 * Writes one record of a composite table's builder from its source bytes.
	 */
	public abstract static class Builder
	{
		protected AnyElementData source;

		protected AnyElementData getSource()
		{
			return source;
		}

		/** Writes the record to the start of buffer; returns the bytes written. */
		public abstract int write(WritableElementData buffer);

		public abstract boolean isModified();

		public abstract int computeSize();

		protected abstract void discardChanges();
	}
}
