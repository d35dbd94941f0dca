/*
 * Converts between pattern-fill preset names and byte codes using one shared name table, where a
 * name's code is its position in the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class PatternFillType2
{
	private static final NameTable patternNames = new NameTable(new String[]{"unknown", "pct5", "pct10", "pct20", "pct25",
			"pct30", "pct40", "pct50", "pct60", "pct70", "pct75", "pct80", "pct90", "dkHorz", "dkVert", "dkDnDiag",
			"dkUpDiag", "smCheck", "trellis", "ltHorz", "ltVert", "ltDnDiag", "ltUpDiag", "smGrid", "dotDmnd",
			"wdDnDiag", "wdUpDiag", "dashUpDiag", "dashDnDiag", "narVert", "narHorz", "dashVert", "dashHorz",
			"lgConfetti", "lgGrid", "horzBrick", "lgCheck", "smConfetti", "zigZag", "solidDmnd", "diagBrick", "openDmnd",
			"plaid", "sphere", "weave", "dotGrid", "divot", "shingle", "wave", "horz", "vert", "cross", "dnDiag",
			"upDiag", "diagCross"});

	public static byte parsePatternType(String name)
	{
		// With 55 names, every position fits in a byte without wrapping.
		return (byte) patternNames.indexOf(name);
	}

	public static String formatPatternType(byte _value)
	{
		// Looks up the name using the byte as the index, which reverses parsePatternType.
		return patternNames.getName(_value);
	}
}
