package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Reads the fonts of a TrueType collection ('ttcf'): each member's table directory and tables are
 * copied into a font file of its own, as TrueTypeFontReader reads it.
 */
public class FontCollectionReader
{
	private final String path;

	public FontCollectionReader(String path)
	{
		this.path = path;
	}

	public final FontInfo[] readFonts()
	{
		byte[] data = new FileSource(path).readAll();
		ByteReader r = new ByteReader(data);
		if ((r.readInt32() & 0xFFFFFFFFL) != TagKey.toKey("ttcf"))
			throw new FontFormatException("Not a font collection: " + path);
		r.readInt32();
		int count = r.readInt32();
		List<FontInfo> fonts = new List<FontInfo>();
		for (int i = 0; i < count; i++)
		{
			FontInfo font = new TrueTypeFontReader().readFont(extract(data, r.readInt32()));
			if (font != null)
				fonts.addItem(font);
		}
		return fonts.toArray(new FontInfo[0]);
	}

	private static byte[] extract(byte[] data, int at)
	{
		ByteReader r = new ByteReader(data);
		r.seek(at + 4);
		int tables = r.readUShort();
		int header = 12 + 16 * tables, size = header;
		for (int i = 0; i < tables; i++)
		{
			r.seek(at + 12 + 16 * i + 12);
			size += r.readInt32() + 3 & ~3;
		}
		byte[] font = new byte[size];
		System.arraycopy(data, at, font, 0, header);
		ByteWriter w = new ByteWriter(font);
		// Tables follow the directory, each at a multiple of 4; the records point at the copies.
		for (int i = 0, pos = header; i < tables; i++)
		{
			r.seek(at + 12 + 16 * i + 8);
			int offset = r.readInt32(), length = r.readInt32();
			System.arraycopy(data, offset, font, pos, length);
			w.seek(12 + 16 * i + 8);
			w.writeInt(pos);
			pos += length + 3 & ~3;
		}
		return font;
	}
}
