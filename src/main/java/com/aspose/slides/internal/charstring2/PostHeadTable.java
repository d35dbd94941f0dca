package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The 32-byte header of the post table: version and italic angle (16.16 fixed), underline
 * position and thickness (int16), isFixedPitch and the four memory hints (uint32).
 */
public class PostHeadTable extends FontTable
{
	public PostHeadTable(long offset, long length, long checksum)
	{
		super("posthead", offset, length, checksum);
		dataTypes = new Dictionary<String, Integer>();
		dataTypes.addItem("version", 6);
		dataTypes.addItem("italicAngle", 6);
		dataTypes.addItem("underlinePosition", 2);
		dataTypes.addItem("underlineThickness", 2);
		dataTypes.addItem("isFixedPitch", 5);
		dataTypes.addItem("minMemType42", 5);
		dataTypes.addItem("maxMemType42", 5);
		dataTypes.addItem("minMemType1", 5);
		dataTypes.addItem("maxMemType1", 5);
	}
}
