/*
 * Maps the seven preset class keywords, from custom and entrance through ole-action and
 * media-call, to int codes and back; any unlisted keyword parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class PresetClassType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1,
				new String[] { "custom", "entrance", "exit", "emphasis", "motion-path",
						"ole-action", "media-call" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
