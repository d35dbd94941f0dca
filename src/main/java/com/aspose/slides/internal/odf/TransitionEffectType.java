/*
 * Maps the transition effect keywords in the long table below to int codes and back; parse returns
 * 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class TransitionEffectType {
	private static final EnumNameTable names;

	static {
		// Directional families such as fade-from, move-from and uncover-to list one name per side
		// and per corner. none is a real entry here, so it parses through valueOf like any listed
		// name, unlike an unlisted name, which short-circuits to 0.
		names = new EnumNameTable(1,
				new String[] { "none", "fade-from-left", "fade-from-top", "fade-from-right",
						"fade-from-bottom", "fade-from-upperleft", "fade-from-upperright",
						"fade-from-lowerleft", "fade-from-lowerright", "move-from-left",
						"move-from-top", "move-from-right", "move-from-bottom",
						"move-from-upperleft", "move-from-upperright", "move-from-lowerleft",
						"move-from-lowerright", "uncover-to-left", "uncover-to-top",
						"uncover-to-right", "uncover-to-bottom", "uncover-to-upperleft",
						"uncover-to-upperright", "uncover-to-lowerleft", "uncover-to-lowerright",
						"fade-to-center", "fade-from-center", "vertical-stripes",
						"horizontal-stripes", "clockwise", "counterclockwise", "open-vertical",
						"open-horizontal", "close-vertical", "close-horizontal",
						"wavyline-from-left", "wavyline-from-top", "wavyline-from-right",
						"wavyline-from-bottom", "spiralin-left", "spiralin-right",
						"spiralout-left", "spiralout-right", "roll-from-top", "roll-from-left",
						"roll-from-right", "roll-from-bottom", "stretch-from-left",
						"stretch-from-top", "stretch-from-right", "stretch-from-bottom",
						"vertical-lines", "horizontal-lines", "dissolve", "random",
						"vertical-checkerboard", "horizontal-checkerboard",
						"interlocking-horizontal-left", "interlocking-horizontal-right",
						"interlocking-vertical-top", "interlocking-vertical-bottom", "fly-away",
						"open", "close", "melt" });
	}

	/**
	 * containsName guards valueOf, so an unknown or misspelled effect name such as
	 * fade-from-middle becomes 0 without ever being looked up.
	 */
	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
