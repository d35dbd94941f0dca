package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The post table, carried as one byte block
public class PostTable extends BlockTable
{
	public PostTable(long offset, long length, long checksum)
	{
		super("post", offset, length, checksum);
	}

	public PostTable(Dictionary<String, Object> values)
	{
		super("post", values);
	}
}
