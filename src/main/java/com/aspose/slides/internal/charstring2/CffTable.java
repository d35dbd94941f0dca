package com.aspose.slides.internal.charstring2;

// The CFF table, carried as one byte block
public class CffTable extends BlockTable
{
	public CffTable(long offset, long length, long checksum)
	{
		super("CFF", offset, length, checksum);
	}
}
