/*
 * Maps the twelve names below, onBegin through onMediaBookmark, to byte codes by list position and
 * back: "onClick" parses to 4, and format(11) gives "onMediaBookmark".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TimeTriggerConverter {
	static final NameTable valueNames = new NameTable(new String[]{
"onBegin", "onEnd", "begin", "end", "onClick", "onDblClick", "onMouseOver", "onMouseOut", "onNext", "onPrev", "onStopAudio", "onMediaBookmark"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
