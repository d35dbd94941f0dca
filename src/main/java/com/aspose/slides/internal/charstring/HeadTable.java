/*
 * Declares the head table layout as a map from field name to FontDataReader type code. One
 * constructor describes a table found in a font file by offset, length and checksum. The other
 * builds the schema and then attaches field values that are already known.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;

public class HeadTable extends FontTable
{
	public HeadTable(long offset, long length, long checksum)
	{
		super("head", offset, length, checksum);
		initSchema();
	}

	public HeadTable(Dictionary<String, Object> fields)
	{
		super("head");
		initSchema();
		this.fields = fields;
	}

	// Field name -> value type code as understood by FontDataReader.readValueEx
	protected final void initSchema()
	{
		this.schema = new Dictionary<String, Integer>();
		this.schema.addItem("version", 6);
		this.schema.addItem("fontRevision", 6);
		this.schema.addItem("checkSumAdjustment", 5);
		this.schema.addItem("magickNumber", 5);
		this.schema.addItem("flags", 3);
		this.schema.addItem("unitsPerEm", 3);
		// Code 9 makes readDate consume 8 bytes for each timestamp.
		this.schema.addItem("created", 9);
		this.schema.addItem("modified", 9);
		this.schema.addItem("xMin", 2);
		this.schema.addItem("yMin", 2);
		this.schema.addItem("xMax", 2);
		this.schema.addItem("yMax", 2);
		this.schema.addItem("macStyle", 3);
		this.schema.addItem("lowestRecPPEM", 3);
		this.schema.addItem("fontDirectionHint", 2);
		this.schema.addItem("indexToLocFormat", 2);
		this.schema.addItem("glyphDataFormat", 2);
	}
}
