package com.aspose.slides.internal.opentype;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Type 1 font (PFB segments or PFA text) into a FontInfo (type 1) named by the /FullName
 * (else /FontName) of its clear-text part; a file without /FontName gives null.
 */
public class PostScriptFontReader
{
	private static final Pattern FULL_NAME = Pattern.compile("/FullName\\s*\\(([^)]*)\\)");
	private static final Pattern FONT_NAME = Pattern.compile("/FontName\\s*/(\\S+)");

	public final FontInfo parseFont(FileSource source)
	{
		byte[] data = source.readAll();
		int start = 0, length = data.length;
		// A PFB file starts with segment marker 0x80, type 1 (text) and a little-endian length.
		if (data.length > 6 && (data[0] & 0xFF) == 0x80 && data[1] == 1)
		{
			start = 6;
			length = Math.min(data.length - 6, (data[2] & 0xFF) | (data[3] & 0xFF) << 8 | (data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 24);
		}
		String text = new String(data, start, length, StandardCharsets.ISO_8859_1);
		int eexec = text.indexOf("eexec");
		if (eexec >= 0)
			text = text.substring(0, eexec);
		Matcher fontName = FONT_NAME.matcher(text);
		if (!fontName.find())
			return null;
		Matcher fullName = FULL_NAME.matcher(text);
		return new FontInfo(1, fullName.find() ? fullName.group(1) : fontName.group(1), new ByteArrayStream(data));
	}
}
