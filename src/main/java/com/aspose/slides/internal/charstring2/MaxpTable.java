/*
 * Describes the "maxp" font table as a FontTable whose dataTypes map gives each field name, in
 * table order, a numeric type code. One constructor records where the table lies by offset, length
 * and checksum, and the other takes field values that are already known. Both fill dataTypes
 * first.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

public class MaxpTable extends FontTable
{
	public MaxpTable(long offset, long length, long checksum)
		{
			super("maxp", offset, length, checksum);
			populateDefaults();
		}
	public MaxpTable(Dictionary<String, Object> fontTableValues)
	{
			super("maxp");
			populateDefaults();
			// Assigned after populateDefaults, so the supplied map becomes the table's values
			// while the type map stays the default one.
			values = fontTableValues;
		}

		/**
		 * Rebuilds dataTypes from scratch on each call, so any earlier entries are dropped.
		 */
		protected final void populateDefaults()
	{
			dataTypes = new Dictionary<>();
			dataTypes.addItem("version", 6);
			dataTypes.addItem("numGlyphs", 3);
			dataTypes.addItem("maxPoints", 3);
			dataTypes.addItem("maxContours", 3);
			dataTypes.addItem("maxCompositePoints", 3);
			dataTypes.addItem("maxCompositeContours", 3);
			dataTypes.addItem("maxZones", 3);
			dataTypes.addItem("maxTwilightPoints", 3);
			dataTypes.addItem("maxStorage", 3);
			dataTypes.addItem("maxFunctionDefs", 3);
			dataTypes.addItem("maxInstructionDefs", 3);
			dataTypes.addItem("maxStackElements", 3);
	        dataTypes.addItem("maxSizeOfInstructions", 3);
	        dataTypes.addItem("maxComponentElements", 3);
	        dataTypes.addItem("maxComponentDepth", 2);
		}
}
