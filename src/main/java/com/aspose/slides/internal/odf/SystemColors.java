/*
 * Maps both ways between 30 system color names and their positions in a fixed table, with each
 * position noted beside its name. For example, "window" sits at 5.
 */
package com.aspose.slides.internal.odf;

public class SystemColors {
	private static final com.aspose.slides.internal.markup.NameTable systemColorNames = new com.aspose.slides.internal.markup.NameTable(new String[] {
			"scrollBar",	// 0
			"background",	// 1
			"activeCaption",	// 2
			"inactiveCaption",	// 3
			"menu",	// 4
			"window",	// 5
			"windowFrame",	// 6
			"menuText",	// 7
			"windowText",	// 8
			"captionText",	// 9
			"activeBorder",	// 10
			"inactiveBorder",	// 11
			"appWorkspace",	// 12
			"highlight",	// 13
			"highlightText",	// 14
			"btnFace",	// 15
			"btnShadow",	// 16
			"grayText",	// 17
			"btnText",	// 18
			"inactiveCaptionText",	// 19
			"btnHighlight",	// 20
			"3dDkShadow",	// 21
			"3dLight",	// 22
			"infoText",	// 23
			"infoBk",	// 24
			"hotLight",	// 25
			"gradientActiveCaption",	// 26
			"gradientInactiveCaption",	// 27
			"menuHighlight",	// 28
			"menuBar"	// 29
	});

	/**
	 * Looks the name up in the NameTable; a listed name yields the number written beside it, such
	 * as 13 for "highlight".
	 */
	public static int indexOfSystemColor(String name) {
		return systemColorNames.indexOf(name);
	}

	/**
	 * Reverses indexOfSystemColor for positions 0 to 29; for example, 21 gives "3dDkShadow".
	 */
	public static String nameOfSystemColor(int i) {
		return systemColorNames.nameAt(i);
	}

}
