/*
 * Two fixed tables of the operators in a CFF Top DICT and a Private DICT, each with its operand
 * kind and default. Every call to either factory builds a new array of new entries, so a caller
 * may reorder or change its copy.
 */
package com.aspose.slides.internal.charstring;

/**
 * One operator of a CFF Top or Private DICT: its name, its operator code (two-byte operators
 * 12 x are coded 1200 + x, as readDictOperators reads them), the kind of its operands ("SID" names
 * a string id) and the value the font has when the operator is absent (null when none).
 */
public final class DictEntry
{
	private final String name;
	/**
	 * Held as a long so that it boxes to the Long key type the operator dictionary uses.
	 */
	private final long operator;
	private final String type;
	/**
	 * Defaults box by literal type: 0 becomes an Integer and 0.039625 a Double. Boolean operators
	 * also default to the Integer 0, so readers must accept mixed Number types.
	 */
	private final Object defaultValue;

	private DictEntry(String name, long operator, String type, Object defaultValue)
	{
		this.name = name;
		this.operator = operator;
		this.type = type;
		this.defaultValue = defaultValue;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Boxed as the Long key the operator dictionary holds.
	 */
	public Object getOperator()
	{
		return operator;
	}

	public String getType()
	{
		return type;
	}

	public Object getDefaultValue()
	{
		return defaultValue;
	}

	public static DictEntry[] topDictEntries()
	{
		return new DictEntry[]
		{
			new DictEntry("version", 0, "SID", null),
			new DictEntry("Notice", 1, "SID", null),
			new DictEntry("Copyright", 1200, "SID", null),
			new DictEntry("FullName", 2, "SID", null),
			new DictEntry("FamilyName", 3, "SID", null),
			new DictEntry("Weight", 4, "SID", null),
			new DictEntry("isFixedPitch", 1201, "boolean", 0),
			new DictEntry("ItalicAngle", 1202, "number", 0),
			new DictEntry("UnderlinePosition", 1203, "number", -100),
			new DictEntry("UnderlineThickness", 1204, "number", 50),
			new DictEntry("PaintType", 1205, "number", 0),
			new DictEntry("CharstringType", 1206, "number", 2),
			new DictEntry("FontMatrix", 1207, "array", null),
			new DictEntry("UniqueID", 13, "number", null),
			new DictEntry("FontBBox", 5, "array", null),
			new DictEntry("StrokeWidth", 1208, "number", 0),
			new DictEntry("XUID", 14, "array", null),
			new DictEntry("charset", 15, "number", 0),
			new DictEntry("Encoding", 16, "number", 0),
			new DictEntry("CharStrings", 17, "number", null),
			new DictEntry("Private", 18, "number", null),
			new DictEntry("SyntheticBase", 1220, "number", null),
			new DictEntry("PostScript", 1221, "SID", null),
			new DictEntry("BaseFontName", 1222, "SID", null),
			new DictEntry("BaseFontBlend", 1223, "delta", null),
			new DictEntry("ROS", 1230, "array", null),
			new DictEntry("CIDFontVersion", 1231, "number", 0),
			new DictEntry("CIDFontRevision", 1232, "number", 0),
			new DictEntry("CIDFontType", 1233, "number", 0),
			new DictEntry("CIDCount", 1234, "number", 8720),
			new DictEntry("UIDBase", 1235, "number", null),
			new DictEntry("FDArray", 1236, "number", null),
			new DictEntry("FDSelect", 1237, "number", null),
			new DictEntry("FontName", 1238, "SID", null)
		};
	}

	public static DictEntry[] privateDictEntries()
	{
		// Subrs, defaultWidthX and nominalWidthX sit here with the hinting values. defaultWidthX
		// and nominalWidthX default to 0, and BlueScale to 0.039625.
		return new DictEntry[]
		{
			new DictEntry("BlueValues", 6, "delta", null),
			new DictEntry("OtherBlues", 7, "delta", null),
			new DictEntry("FamilyBlues", 8, "delta", null),
			new DictEntry("FamilyOtherBlues", 9, "delta", null),
			new DictEntry("BlueScale", 1209, "number", 0.039625),
			new DictEntry("BlueShift", 1210, "number", 7),
			new DictEntry("BlueFuzz", 1211, "number", 1),
			new DictEntry("StdHW", 10, "number", null),
			new DictEntry("StdVW", 11, "number", null),
			new DictEntry("StemSnapH", 1212, "delta", null),
			new DictEntry("StemSnapV", 1213, "delta", null),
			new DictEntry("ForceBold", 1214, "boolean", 0),
			new DictEntry("LanguageGroup", 1217, "number", 0),
			new DictEntry("ExpansionFactor", 1218, "number", 0.06),
			new DictEntry("initialRandomSeed", 1219, "number", 0),
			new DictEntry("Subrs", 19, "number", null),
			new DictEntry("defaultWidthX", 20, "number", 0),
			new DictEntry("nominalWidthX", 21, "number", 0)
		};
	}
}
