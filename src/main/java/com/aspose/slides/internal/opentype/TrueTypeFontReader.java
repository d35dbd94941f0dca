package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * Reads a TrueType/OpenType file into a FontInfo (type 0) named by its full font name (name id 4);
 * bytes that are no sfnt (version 1.0, 'true' or 'OTTO') give null.
 */
public class TrueTypeFontReader
{
	public final FontInfo readFont(FileSource source)
	{
		return readFont(source.readAll());
	}

	final FontInfo readFont(byte[] data)
	{
		TableDirectory dir = new TableDirectory(data);
		if (dir.sfntVersion != 0x00010000L && dir.sfntVersion != TagKey.toKey("true") && dir.sfntVersion != TagKey.toKey("OTTO"))
			return null;
		TableEntry entry = TrueTypeFont.findTable(dir, "name");
		LocaleNames fullName = null;
		if (entry != null)
		{
			// TableDirectory keeps the table's position in checksum and its checksum in offset.
			NameTable names = new NameTable(null, entry.checksum, entry.length, entry.offset);
			names.read(new FontDataReader(data));
			fullName = names.getNames(4);
		}
		return new FontInfo(0, fullName != null ? fullName.getName() : null, new ByteArrayStream(data));
	}
}
