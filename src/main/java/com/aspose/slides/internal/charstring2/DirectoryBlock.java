/*
 * Font table for the directory. Its size is sixteen bytes per entry. readEntries turns those
 * records into a tag-keyed map of tables and stores it in the entry table. writeTo writes each
 * stored table's tag, checksum, offset and length back out.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

public class DirectoryBlock extends FontTable
{


	public DirectoryBlock()
	{
		super("directory");
	}

	public DirectoryBlock(long offset)
	{
		super("directory", offset, 0, 0);
	}

	@Override
	public long calculateSize( EntryTable entryTable)
	{
		return (long)((entryTable.getEntryCount() & 0xFFFF) * 16) & 0xFFFFFFFFL; // 16 bytes per entry: tag, checksum, offset, length
	}

	@Override
	public Dictionary<String, Object> readEntries( FontReader reader,  EntryTable entryTable)
	{
		Dictionary<String, FontTable> results = new Dictionary<String, FontTable>();
		long off = this.offset &  0xFFFFFFFFL;
		long size = (long)((entryTable.getEntryCount() & 0xFFFF) * 16) & 0xFFFFFFFFL;
		for (long i = off; i < size; i = (i + 16) & 0xFFFFFFFFL)
		{
			// Fields are read at absolute positions: tag at i, checksum at i+4, and the table
			// offset and length at i+8 and i+12, which go to FontTable.create.
			String t = StringUtil.trim( reader.readString(i, 4));
			long dirChecksum = reader.readUInt32(new Nullable<Long>(Long.valueOf(i + 4)));

			results.addItem(t, FontTable.create(reader, entryTable, t, reader.readUInt32(new Nullable<Long>(Long.valueOf(i + 8))), reader.readUInt32(new Nullable<Long>(Long.valueOf(i + 12))), dirChecksum));
		}

		entryTable.setEntries(results);
		// The map reaches callers only through setEntries; this method always returns null.
		return null;
	}

	@Override
	public void writeTo( BinaryWriter writer,  EntryTable entryTable)
	{
		Dictionary.ValueCollection.Enumerator<String, FontTable> enumerator = entryTable.getEntries().getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FontTable table = enumerator.next();
				// Each tag is padded and cut to exactly four characters, so every record keeps its
				// fixed 16-byte width.
				writer.writeString(StringUtil.substring(StringUtil.padRight(table.getTag(), "     "), 0, 4));
				writer.writeUInt32(table.getChecksum());
				writer.writeUInt32(table.getOffset());
				writer.writeUInt32(table.getLength());
			}
		}
		finally
		{
			// Dispose is called only when the enumerator is IDisposable.
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}
}
