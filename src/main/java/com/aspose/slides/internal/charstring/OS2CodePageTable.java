/*
 * Extends the OS/2 schema with two unsigned 32-bit code page range fields, added only after the
 * base constructor has created the schema dictionary.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;

public class OS2CodePageTable extends OS2Table
{
	public OS2CodePageTable(long offset, long length, long checksum)
	{
		super(offset, length, checksum);
		initCodePageSchema();
	}

	public OS2CodePageTable(Dictionary<String, Object> fields)
	{
		super(fields);
		initCodePageSchema();
	}

	protected void initCodePageSchema()
	{
		schema.addItem("ulCodePageRange1", 5);
		schema.addItem("ulCodePageRange2", 5);
	}
}
