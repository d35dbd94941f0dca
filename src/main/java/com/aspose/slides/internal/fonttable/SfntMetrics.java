package com.aspose.slides.internal.fonttable;

import com.aspose.slides.internal.opentype.CharString;
import com.aspose.slides.internal.opentype.Defaults;
import com.aspose.slides.internal.opentype.FontInfo;
import com.aspose.slides.internal.opentype.Key;
import com.aspose.slides.internal.opentype.TrueTypeFont;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The metrics a PDF font descriptor needs, read from TrueType/OpenType data: head (units per em,
 * bounding box, macStyle), hhea (ascent, descent), OS/2 (cap height), post (italic angle), name
 * (PostScript name, id 6); glyphs, widths and kerning come through opentype.TrueTypeFont. Without
 * data (a family known only by name) the font is empty: 1000 units per em, no glyphs.
 */
public class SfntMetrics
{
	final int unitsPerEm;
	final int bboxLeft, bboxBottom, bboxRight, bboxTop;
	final int styleFlags;
	final int ascent, descent, capHeight;
	final float italicAngle;
	final String postScriptName;
	final boolean kerning;
	private final TrueTypeFont font;
	private final HashMap<Integer, Glyph> byIndex = new HashMap<Integer, Glyph>();

	SfntMetrics(byte[] data)
	{
		if (data == null)
		{
			unitsPerEm = 1000;
			bboxLeft = bboxBottom = bboxRight = bboxTop = styleFlags = ascent = descent = capHeight = 0;
			italicAngle = 0;
			postScriptName = null;
			kerning = false;
			font = null;
			return;
		}
		int head = table(data, "head"), hhea = table(data, "hhea"), os2 = table(data, "OS/2"), post = table(data, "post");
		unitsPerEm = u16(data, head + 18);
		bboxLeft = (short)u16(data, head + 36);
		bboxBottom = (short)u16(data, head + 38);
		bboxRight = (short)u16(data, head + 40);
		bboxTop = (short)u16(data, head + 42);
		styleFlags = u16(data, head + 44) & 3;
		ascent = (short)u16(data, hhea + 4);
		descent = -(short)u16(data, hhea + 6);
		capHeight = os2 >= 0 && u16(data, os2) >= 2 ? (short)u16(data, os2 + 88) : ascent;
		italicAngle = post >= 0 ? (u16(data, post + 4) << 16 | u16(data, post + 6)) / 65536f : 0;
		postScriptName = readName(data, table(data, "name"));
		kerning = table(data, "kern") >= 0;
		font = new TrueTypeFont(new FontInfo(0, new CharString(data)));
	}

	private static int u16(byte[] d, int at)
	{
		return (d[at] & 0xFF) << 8 | d[at + 1] & 0xFF;
	}

	private static int table(byte[] d, String tag)
	{
		for (int i = 0, n = u16(d, 4); i < n; i++)
		{
			int e = 12 + 16 * i;
			if (new String(d, e, 4, StandardCharsets.ISO_8859_1).equals(tag))
			{
				return u16(d, e + 8) << 16 | u16(d, e + 10);
			}
		}
		return -1;
	}

	/**
	 * Name id 6: a Unicode (0) or Windows (3) record in UTF-16BE, or a Macintosh (1) one in single
	 * bytes.
	 */
	private static String readName(byte[] d, int name)
	{
		if (name < 0)
		{
			return null;
		}
		int strings = name + u16(d, name + 4);
		for (int i = 0, n = u16(d, name + 2); i < n; i++)
		{
			int r = name + 6 + 12 * i;
			if (u16(d, r + 6) == 6)
			{
				int platform = u16(d, r);
				return new String(d, strings + u16(d, r + 10), u16(d, r + 8), platform == 3 || platform == 0 ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1);
			}
		}
		return null;
	}

	/**
	 * The glyph a character maps to (index 0, the missing glyph, when it has none).
	 */
	public final Glyph getGlyphByCode(int code)
	{
		Key key = font == null ? new Defaults(0) : font.getCharMap().getGlyphKey((char)code);
		int index = ((Defaults)key).getId();
		Glyph glyph = new Glyph(code, index, font == null ? 0 : (int)font.getAdvanceWidth(key), 0);
		byIndex.put(index, glyph);
		return glyph;
	}

	public final Glyph getGlyphByIndex(int index)
	{
		Glyph glyph = byIndex.get(index);
		return glyph != null ? glyph : new Glyph(0, index, font == null ? 0 : (int)font.getAdvanceWidth(new Defaults(index)), 0);
	}

	final double kerning(int first, int second)
	{
		return font == null ? 0 : font.getKerning(glyphKey(first), glyphKey(second));
	}

	private Key glyphKey(int code)
	{
		return font.getCharMap().getGlyphKey((char)code);
	}
}
