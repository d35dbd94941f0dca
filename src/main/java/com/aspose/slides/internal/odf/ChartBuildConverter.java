/*
 * Maps gridLegend, series, category, ptInSeries and ptInCategory to byte codes by list position
 * and back: "ptInSeries" parses to 3.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ChartBuildConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"gridLegend", "series", "category", "ptInSeries", "ptInCategory"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
