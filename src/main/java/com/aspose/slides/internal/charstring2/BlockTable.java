package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A table kept whole: one byte block (type code 12) under the empty name, read from the file or
 * given as the values a read returned.
 */
public class BlockTable extends FontTable
{
	public BlockTable(String tag, long offset, long length, long checksum)
	{
		super(tag, offset, length, checksum);
		initBlock(length);
	}

	public BlockTable(String tag, Dictionary<String, Object> values)
	{
		super(tag);
		this.values = values;
		initBlock(((byte[]) values.get_Item("")).length);
	}

	private void initBlock(long size)
	{
		dataTypes = new Dictionary<String, Integer>();
		dataTypes.addItem("", 12);
		tableLengths = new Dictionary<String, Long>();
		tableLengths.addItem("", size);
	}
}
