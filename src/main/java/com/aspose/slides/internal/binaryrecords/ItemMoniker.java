/*
 * Reads and writes an item moniker: a delimiter and an item name, each stored as a 32-bit length,
 * null-terminated ANSI text and optional UTF-16 text filling the rest of that length. Both the
 * ANSI and UTF-16 forms are kept, and getDisplayName joins delimiter and item name.
 */
package com.aspose.slides.internal.binaryrecords;

public final class ItemMoniker extends Moniker
{
	@Override
	public com.aspose.slides.ms.System.Guid getClassId()
	{
		return MonikerFactory.itemClassId;
	}

	/**
	 * The stored length counts the ANSI text, its terminator and any UTF-16 bytes after it.
	 */
	private long delimiterLength;

	private String delimiter;

	public final String getDelimiter()
	{
		return delimiter;
	}

	public final void setDelimiter(String value)
	{
		delimiter = value;
	}

	private String unicodeDelimiter;

	public final String getUnicodeDelimiter()
	{
		return unicodeDelimiter;
	}

	private long itemNameLength;

	private String itemName;

	public final String getItemName()
	{
		return itemName;
	}

	public final void setItemName(String value)
	{
		itemName = value;
	}

	private String unicodeItemName;

	public final String getUnicodeItemName()
	{
		return unicodeItemName;
	}

	@Override
	public void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		delimiterLength = reader.readUInt32();
		delimiter = com.aspose.slides.internal.markup.ExceptionHandler.readAnsiString(reader);

		// UTF-16 text follows only when the length exceeds the ANSI part: a length of 8 with
		// delimiter "!" reads 8 - 1 - 1 = 6 bytes, three UTF-16 chars.
		if ((delimiterLength & 0xFFFFFFFFL) > (delimiter.length() + 1))
		{
			byte[] bytes = reader.readBytes((int)((delimiterLength & 0xFFFFFFFFL) - delimiter.length() - 1));
			unicodeDelimiter = com.aspose.slides.internal.encoding.Encoding.getUnicode().getString(bytes);
		}

		itemNameLength = reader.readUInt32();
		this.itemName = com.aspose.slides.internal.markup.ExceptionHandler.readAnsiString(reader);

		if ((itemNameLength & 0xFFFFFFFFL) > (this.itemName.length() + 1))
		{
			byte[] bytes = reader.readBytes((int)((this.itemNameLength & 0xFFFFFFFFL) - itemName.length() - 1));
			unicodeItemName = com.aspose.slides.internal.encoding.Encoding.getUnicode().getString(bytes);
		}
	}

	@Override
	public void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		// Writes ANSI length, terminator and 2 bytes per UTF-16 char, the same total read expects.
		writer.writeUInt32(getDelimiterSize() + (unicodeDelimiter == null ? 0 : unicodeDelimiter.length() * 2));

		// A null or empty delimiter writes only the terminator byte.
		if ((getDelimiterSize() & 0xFFFFFFFFL) > 1)
		{
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getEncoding(1252).getBytes(getDelimiter()));
		}

		writer.writeByte((byte)0);

		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getUnicodeDelimiter()))
		{
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getUnicode().getBytes(getUnicodeDelimiter()));
		}

		writer.writeUInt32(getItemNameSize() + (unicodeItemName != null ? unicodeItemName.length() * 2 : 0));

		if ((0xFFFFFFFFL & getItemNameSize()) > 1)
		{
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getEncoding(1252).getBytes(
					getItemName()));
		}

		writer.writeByte((byte)0);

		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getUnicodeItemName()))
		{
			writer.writeBytes(com.aspose.slides.internal.encoding.Encoding.getUnicode().getBytes(getUnicodeItemName()));
		}
	}

	@Override
	public long getSize()
	{
		// Two length fields, both ANSI texts with terminators and the UTF-16 bytes; both strings
		// must be set. Delimiter "!" and item "Sheet1" with no UTF-16 give 6 + 4 + 6 + 1 = 17.
		return ((delimiter.length() + 4 + 1) + (unicodeDelimiter == null ? 0 : unicodeDelimiter.length() * 2) + 4 +
				itemName.length() + 1 + (unicodeItemName != null ? unicodeItemName.length() * 2 : 0)) & 0xFFFFFFFFL;
	}

	public final long getDelimiterSize()
	{
		// Counts the terminator, so null or empty gives 1.
		return ((delimiter != null ? delimiter.length() : 0) + 1) & 0xFFFFFFFFL;
	}

	public final long getItemNameSize()
	{
		return ((itemName != null ? itemName.length() : 0) + 1) & 0xFFFFFFFFL;
	}

	@Override
	public String getDisplayName()
	{
		return com.aspose.slides.ms.System.StringUtil.format("{0}{1}", getDelimiter(), getItemName());
	}
}
