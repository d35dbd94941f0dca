/*
 * Declares the hhea table layout as pairs of field name and FontDataReader type code, built the
 * same way as for the head table. It is created either for a table located by offset, length and
 * checksum, or with a given field map set after the schema.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;

public class HheaTable extends FontTable
{
	public HheaTable(long offset, long length, long checksum)
	{
		super("hhea", offset, length, checksum);
		initSchema();
	}

	public HheaTable(Dictionary<String, Object> fields)
	{
		super("hhea");
		initSchema();
		this.fields = fields;
	}

	// Field name -> value type code as understood by FontDataReader.readValueEx
	protected final void initSchema()
	{
		this.schema = new Dictionary<String, Integer>();
		this.schema.addItem("version", 6);
		this.schema.addItem("ascent", 2);
		this.schema.addItem("descent", 2);
		this.schema.addItem("lineGap", 2);
		// Only this field and numOfLongHorMetrics are read unsigned with code 3; the other metrics
		// use the signed code 2.
		this.schema.addItem("advanceWidthMax", 3);
		this.schema.addItem("minLeftSideBearing", 2);
		this.schema.addItem("minRightSideBearing", 2);
		this.schema.addItem("xMaxExtent", 2);
		this.schema.addItem("caretSlopeRise", 2);
		this.schema.addItem("caretSlopeRun", 2);
		this.schema.addItem("caretOffset", 2);
		this.schema.addItem("reserved0", 2);
		this.schema.addItem("reserved1", 2);
		this.schema.addItem("reserved2", 2);
		this.schema.addItem("reserved3", 2);
		this.schema.addItem("metricDataFormat", 2);
		this.schema.addItem("numOfLongHorMetrics", 3);
	}
}
