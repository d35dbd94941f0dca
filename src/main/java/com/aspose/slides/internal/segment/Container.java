/*
 * Builder that re-serializes its source as is: it always reports itself modified, writes and sizes
 * straight from getSource(), and has nothing pending to discard.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.internal.data.WritableElementData;
import com.aspose.slides.internal.table.SubTable;

public abstract class Container extends SubTable.Builder
{
	@Override
	public int write(WritableElementData buffer) { return getSource().writeTo(buffer); }

	@Override
	public boolean isModified() { return true; }

	@Override
	public int computeSize() { return getSource().getLength(); }

	@Override
	protected void discardChanges() { }
}
