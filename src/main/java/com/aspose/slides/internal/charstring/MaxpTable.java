/*
 * Describes the font's maxp table. The table is built either from its location in the file
 * (offset, length and checksum) or from a dictionary of field values that is already filled in. In
 * both cases populateDefaults first sets the schema, which maps each field name to an integer
 * code. The dictionary constructor then sets the fields after the schema is in place.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;

public class MaxpTable extends FontTable
{
	public MaxpTable(long offset, long lengthVal, long checkSum)
	{
		super("maxp", offset, lengthVal, checkSum);
		populateDefaults();
	}

	public MaxpTable(Dictionary<String, Object> dictionary)
	{
		super("maxp");
		populateDefaults();
		fields = dictionary;
	}

	@Override
	protected final void populateDefaults()
	{
		// The schema is replaced with a new dictionary on each call, and the fields are added in
		// order.
		Dictionary<String, Integer> defaults = schema = new Dictionary<String, Integer>();

		defaults.addItem("version", 6);
		defaults.addItem("numGlyphs", 3);
		defaults.addItem("maxPoints", 3);
		defaults.addItem("maxContours", 3);
		defaults.addItem("maxCompositePoints", 3);
		defaults.addItem("maxCompositeContours", 3);
		defaults.addItem("maxZones", 3);
		defaults.addItem("maxTwilightPoints", 3);
		defaults.addItem("maxStorage", 3);
		defaults.addItem("maxFunctionDefs", 3);
		defaults.addItem("maxInstructionDefs", 3);
		defaults.addItem("maxStackElements", 3);
		defaults.addItem("maxSizeOfInstructions", 3);
		defaults.addItem("maxComponentElements", 3);
		defaults.addItem("maxComponentDepth", 2);
	}
}
