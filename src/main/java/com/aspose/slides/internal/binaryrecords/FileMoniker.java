/*
 * Reads and writes a file moniker: an up-level count, a code page 1252 path with its terminator,
 * several fixed fields, and an optional UTF-16 path block. read rebuilds path by prefixing ".."
 * and a separator once per up level, and setPath counts that prefix again, so getPathSize and
 * write deal only with the text after it. The UTF-16 text is kept in ansiPath, and getDisplayName
 * prefers it over path.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.ArgumentException;

public final class FileMoniker extends Moniker
{
	@Override
	public com.aspose.slides.ms.System.Guid getClassId()
	{
		return MonikerFactory.fileClassId;
	}

	/**
	 * Number of leading ".." plus separator segments of path, set by setPath; each segment is 3
	 * chars.
	 */
	private int upLevels;

	public final int getUpLevels()
	{
		return com.aspose.slides.internal.markup.ExceptionHandler.toUInt16(upLevels);
	}

	private String ansiPath;

	public final String getAnsiPath()
	{
		return ansiPath;
	}

	public final void setAnsiPath(String value)
	{
		ansiPath = value;
	}

	private String path;

	public final String getPath()
	{
		return path;
	}

	/**
	 * Any bytes the UTF-16 block declares beyond its byte count, word and text, as found by read.
	 */
	private byte[] trailingBytes;

	private int endMarker;

	public final int getEndMarker()
	{
		return com.aspose.slides.internal.markup.ExceptionHandler.toUInt16(endMarker);
	}

	public final void setEndMarker(int value)
	{
		endMarker = value;
	}

	public FileMoniker()
	{
		// 0xFFFF is the end marker until read or setEndMarker changes it.
		endMarker = 0xFFFF;
		setPath(null);
		setAnsiPath(null);
	}

	@Override
	public void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		int levels = reader.readUInt16();
		long length = reader.readUInt32();
		com.aspose.slides.internal.encoding.TextBuilder path = new com.aspose.slides.internal.encoding.TextBuilder();

		// The length counts the null terminator, so only length - 1 bytes are text; a length of 0
		// or 1 leaves path as it was.
		if ((length & 0xFFFFFFFFL) > 1)
		{
			path.append(com.aspose.slides.internal.encoding.Encoding.getEncoding(1252).getString(
					reader.readBytes((int)length - 1)));

			// Inserting the separator and then ".." at index 0 prepends one "..\"-style segment
			// per level, so two levels before a.txt give two segments, which countUpLevels in
			// setPath finds again.
			for (int i = 0; i < (levels & 0xFFFF); i++)
			{
				path.insert(0, com.aspose.slides.internal.io.PathNormalizer.directorySeparatorChar);
				path.insert(0, "..");
			}

			setPath(path.toString());
		}
		// Skips the terminator byte, then keeps the end marker and discards a word, 16 bytes and 4
		// bytes that write emits as constants.
		reader.readByte();
		setEndMarker(reader.readUInt16());
		reader.readUInt16();
		reader.readBytes(16);
		reader.readBytes(4);

		// This size covers a 4-byte byte count, a 2-byte word and the text, hence the 6 subtracted
		// for trailing bytes: a size of 30 with 20 text bytes leaves 4.
		long ansiLength = reader.readUInt32();
		long remainingLength = ansiLength & 0xFFFFFFFFL;

		if (remainingLength > 0)
		{
			length = reader.readUInt32();
			reader.readUInt16();
			setAnsiPath(com.aspose.slides.internal.encoding.Encoding.getUnicode().getString(
					reader.readBytes((int)length)));

			if (remainingLength > (0xFFFFFFFFL & (length & 0xFFFFFFFFL) + 6))
			{
				trailingBytes = reader.readBytes((int)ansiLength - 6 - (int)length);
			}
		}
	}

	@Override
	public void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		writer.writeUInt16(com.aspose.slides.internal.markup.ExceptionHandler.toUInt16(getUpLevels()));
		writer.writeUInt32(getPathSize());

		// Skips upLevels * 3 chars so only the text after the prefix is written, matching
		// getPathSize: a path with one up level and dir\f.txt after it writes dir\f.txt.
		if ((getPathSize() & 0xFFFFFFFFL) > 1)
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getEncoding(1252).getBytes(
					com.aspose.slides.ms.System.StringUtil.substring(getPath(), (getUpLevels() & 0xFFFF) * 3)));

		writer.writeByte((byte)0);
		writer.writeUInt16(com.aspose.slides.internal.markup.ExceptionHandler.toUInt16(getEndMarker()));
		writer.writeUInt16(com.aspose.slides.internal.markup.ExceptionHandler.toUInt16(0xDEAD));
		writer.writeBytes(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		writer.writeBytes(new byte[] { 0, 0, 0, 0 });
		writer.writeUInt32(getAnsiPathSize());

		if ((0xFFFFFFFFL & getAnsiPathSize()) > 0)
		{
			writer.writeUInt32(getAnsiPathByteLength());
			writer.writeUInt16(0x3);
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getUnicode().getBytes(getAnsiPath()));
		}
	}

	@Override
	public long getSize()
	{
		// Adds 6 for the up-level word and length field, 2, 2, 16, 4 and 4 for the fixed fields,
		// and the UTF-16 block: a path "a.txt" without up levels or UTF-16 text gives 6 + 6 + 28 =
		// 40 bytes.
		return ((((((((((((((getPathSize() & 0xFFFFFFFFL) + 6) & 0xFFFFFFFFL) + 2) & 0xFFFFFFFFL) + 2) & 0xFFFFFFFFL) + 16) & 0xFFFFFFFFL) + 4) & 0xFFFFFFFFL) + 4) & 0xFFFFFFFFL) + (((getAnsiPathSize() & 0xFFFFFFFFL) > 0 ? getAnsiPathSize() : 0) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
	}

	private static int countUpLevels(String path)
	{
		int levels = 0;
		int cursor = 0;

		if (path == null)
			return 0;

		// Counts consecutive 3-char ".." segments ending in '\' or '/' from the start; a char must
		// follow each segment, so "..\" alone counts 0 but "..\a" counts 1.
		while ((path.length() > (cursor & 0xFFFF) * 3 + 3) && (path.charAt(3 * (cursor & 0xFFFF)) == '.') && (path.charAt(3 *
				(cursor & 0xFFFF) + 1) == '.') && ((path.charAt(3 * (cursor & 0xFFFF) + 2) == '\\') || (path.charAt(3 *
						(cursor & 0xFFFF) + 2) == '/')))
		{
			levels++;
			cursor++;
		}

		return levels;
	}

	public final void setPath(String value)
	{
		if (value != null)
		{
			int levels = countUpLevels(value);

			// The limit applies to the text after the up-level prefix, the part write emits.
			if ((value.length() - (levels & 0xFFFF) * 3) > 32767)
				throw new ArgumentException("AnsiPath length can't be more than 32767 (with null-terminator inclusive).");

			upLevels = levels;
		}
		else
			upLevels = 0;

		path = value;
	}

	public final long getAnsiPathByteLength()
	{
		// Two bytes per UTF-16 char; getAnsiPathSize adds 6 for the byte count and word in front,
		// so "abc" gives 6 and 12.
		return ((ansiPath != null) && (ansiPath.length() > 0) ? ansiPath.length() * 2 : 0) & 0xFFFFFFFFL;
	}

	public final long getAnsiPathSize()
	{
		return ((ansiPath != null) && (ansiPath.length() > 0) ? ansiPath.length() * 2 + 6 : 0) & 0xFFFFFFFFL;
	}

	public final long getPathSize()
	{
		// Chars after the prefix plus one for the terminator, so a null path still counts 1.
		return (((path != null ? path.length() - (upLevels & 0xFFFF) * 3 : 0) + 1) & 0xFFFFFFFFL);
	}

	@Override
	public String getDisplayName()
	{
		return getAnsiPath() != null ? getAnsiPath() : getPath();
	}
}
