/*
 * Maps the seven timing node keywords, from default and on-click through main-sequence and
 * interactive-sequence, to int codes and back; any other string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class TimingNodeType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1,
				new String[] { "default", "on-click", "with-previous", "after-previous",
						"timing-root", "main-sequence", "interactive-sequence" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
