/*
 * Converts the frame overflow strings "clip" and "auto-create-new-frame" to and from integer codes
 * through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class FrameOverflow {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "clip", "auto-create-new-frame" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofPageAdjust) {

		return table.getName(valueofPageAdjust);
	}
}
