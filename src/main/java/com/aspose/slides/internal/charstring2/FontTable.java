package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.charstring.FormatSizes;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Represents base font table.
 * 
 * 
 */
public class FontTable {
	/**
	 * Tags for defined variety font tables.
	 * 
	 */
	private final static NameIndex TABLE_TAGS = new NameIndex("cff", "os/2", "cmap", "head", "hhea", "hmtx", "maxp", "name", "post", "posthead", "fftm", "gdef", "gsub", "cvt", "fpgm", "gasp", "gpos", "kern", "prep", "directory", "glyf", "loca");

	/**
	 * Tag name of table.
	 * 
	 */
	protected String tag;
	
	/**
	 * Offset of table.
	 * 
	 */
	protected long offset;
	
	/**
	 * Length of table.
	 * 
	 */
	protected long length;
	
	/**
	 * CheckSum of table.
	 * 
	 */
	protected long checksum;
	
	/**
	 * Values contained in table.
	 * 
	 */
	protected Dictionary<String, Object> values;

	/**
	 * Lengths of variable-size items (can be null).
	 * 
	 */
	protected Dictionary<String, Long> tableLengths;
	
	/**
	 * The raw data of table.
	 * 
	 */
	private byte[] rawData;

	/**
	 * Type of the data in table.
	 * 
	 */
	protected Dictionary<String, Integer> dataTypes;

	/**
	 * Length of padded table.
	 * 
	 */
	protected long paddedLength;

	/**
	 * Creates instance of base FontTable class with specified table data.
	 * 
	 * @param tag of {@link String}.
	 */
	public FontTable(String tag)
	{
		// Offset, length and checksum start at zero. dataTypes is left null, so such a table is
		// read and written as raw bytes.
		this(tag, 0, 0, 0);
	}

	/**
	 * Creates instance of base FontTable class with specified table data.
	 * 
	 * @param tag of {@link String}.
	 * @param offset of {@link long}.
	 * @param length of {@link long}.
	 * @param checksum of {@link long}.
	 */
	public FontTable(String tag, long offset, long length, long checksum)
	{
		this.tag = tag;
		this.offset = offset;
		this.length = length;
		this.checksum = checksum;
	}	
	
	/**
	 * Factory method for creating table objects by all defined tags.
	 * 
	 * @param reader of {@link FontReader}.
	 * @param entryTable of {@link EntryTable}.
	 * @param tag of {@link String}.
	 * @param offset of {@link long}.
	 * @param length of {@link long}.
	 * @param checksum of {@link long}.
	 * 
	 * @return {FontTable}.
	 */
	public static FontTable create(FontReader reader, EntryTable entryTable, String tag, long offset, long length, long checksum)
	{
		FontTable table = null;

		// The case numbers are positions in TABLE_TAGS, from 0 for "cff" to 21 for "loca".
		// Inserting or reordering a tag there changes which class each case builds, here and in
		// createFromValues.
		switch (TABLE_TAGS.indexOf(tag.toLowerCase()))
		{
			case 0:
				table = new CffTable(offset, length, checksum);
				break;

			case 1:
				// The OS/2 class is picked from the unsigned 16-bit version at the table start.
				// Version 0 and version 1 each have their own class, and 2 and above share one.
				int osVersion = reader.readUInt16(new Nullable<Long>(offset)) & 0xFFFF;

				switch (osVersion)
				{
					case 0:
						table = new Os2Table(offset, length, checksum);
						break;

					case 1:
						table = new Os2CodePageTable(offset, length, checksum);
						break;

					default:
						table = new Os2TableV2(offset, length, checksum);
						break;
				}

				break;

			case 2:
				table = new CmapTable(offset, length, checksum);
				break;

			case 3:
				table = new HeadTable(offset, length, checksum);
				break;

			case 4:
				table = new HheaTable(offset, length, checksum);
				break;

			case 5:
				table = new HmtxTable(offset, length, checksum);
				break;

			case 6:
				table = new MaxpTable(offset, length, checksum);
				break;

			case 7:
				table = new NameTable(offset, length, checksum);
				break;

			case 8:
				table = new PostTable(offset, length, checksum);
				break;

			case 9:
				table = new PostHeadTable(offset, length, checksum);
				break;

			// These tags get the base class with no data types, so readEntries keeps their
			// contents as raw bytes.
			case 10:
			case 11:
			case 12:
				table = new FontTable(tag, offset, length, checksum);
				break;

			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				table = new FontTable(tag, offset, length, checksum);
				break;
			
			case 19:
				// Directory, glyf and loca tables are not built from the reader here; only
				// createFromValues builds them.
				throw new Exception("Can't recursively create directory table.");
				
			case 20:
			case 21:
			default:
				throw new Exception("Unknown table.");
		}

		return table;
	}

	/**
	 * Factory method for creating tables objects with values by all defined tags.
	 * 
	 * @param tag of {@link String}.
	 * @param values of {@link  Dictionary<String, Object>}.
	 * 
	 * @return {FontTable}.
	 */
	public static FontTable createFromValues(String tag, Dictionary<String, Object> values)
	{
		FontTable table;

		// The coverage differs from create. "cff" falls to the default and throws, "posthead"
		// through "prep" are not implemented, and directory, glyf and loca are supported.
		switch (TABLE_TAGS.indexOf(tag.toLowerCase()))
		{
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				throw new NotImplementedException();

			case 1:
				// The version comes from the supplied values, masked to unsigned 16-bit, and maps
				// to a class as in create.
				int osVersion = TypeHelper.<Integer>convert(values.get_Item("version"), int.class) & 0xFFFF;

				switch (osVersion)
				{
					case 0:
						table = new Os2Table(values);
						break;
						
					case 1:
						table = new Os2CodePageTable(values);
						break;
						
					default:
						table = new Os2TableV2(values);
						break;
				}

				break;

			case 2:
				table = new CmapTable(values);
				break;

			case 3:
				table = new HeadTable(values);
				break;

			case 4:
				table = new HheaTable(values);
				break;

			case 5:
				table = new HmtxTable(values);
				break;

			case 6:
				table = new MaxpTable(values);
				break;

			case 7:
				table = new NameTable(values);
				break;

			case 8:
				table = new PostTable(values);
				break;

			case 19:
				table = new DirectoryBlock();
				break;
				
			case 20:
				table = new GlyfTable(values);
				break;
			
			case 21:
				table = new LocaTable(values);
				break;

			default:
				throw new Exception("Unknown table.");
		}

		return table;
	}

	/**
	 * Calculates entire table size.
	 * 
	 * @param entryTable of {@link EntryTable}.
	 * 
	 * @return long.
	 */
	public long calculateSize(EntryTable entryTable)
	{
		// For typed tables the size is the sum of item sizes, each step wrapped to unsigned
		// 32-bit. For example, a string item of length 4 plus a byte item of length 6 gives 10.
		long itemSize = 0;

		if (values != null)
		{
			long itemLength;

			Dictionary.Enumerator<String, Object> enumerator = values.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<String, Object> pair = enumerator.next();
					String item = pair.getKey();
					// Every key in values is expected to have an entry in dataTypes.
					int dataType = dataTypes.get_Item(pair.getKey());

					Long[] tableLengthOutValue = new Long[]{ 0L };

					if (tableLengths != null)
						tableLengths.tryGetValue(item, tableLengthOutValue);
					itemLength = tableLengthOutValue[0] == null ? 0 : tableLengthOutValue[0];

					switch (dataType)
					{
						// Strings and byte blocks take their size from tableLengths. A missing or
						// zero length throws, because their size cannot be known otherwise.
						case 11:
						case 12:
							itemLength &= 0xFFFFFFFFL;

							if (itemLength != 0)
								itemSize = (itemSize & 0xFFFFFFFFL) + (itemLength & 0xFFFFFFFFL);
							else
								throw new Exception("Data size is undefined.");

							break;

						default:
							itemSize = (itemSize & 0xFFFFFFFFL) + (FormatSizes.sizeOf(dataType) & 0xFFFFFFFFL);
							break;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

			return itemSize & 0xFFFFFFFFL;
		}
		else
		{

			// An untyped table is as long as its raw bytes, or 0 if none have been read.
			itemSize = (rawData == null) ? 0 : rawData.length;

			return itemSize & 0xFFFFFFFFL;
		}
	}

	/**
	 * Reads entries from the table.
	 * 
	 * @param reader of {@link FontReader}.
	 * @param entryTable of {@link EntryTable}.
	 * 
	 * @return {Dictionary<String, Object>}.
	 */
	public Dictionary<String, Object> readEntries(FontReader reader, EntryTable entryTable)
	{		
		// Each item is read at the reader's current position, so dataTypes must list the fields in
		// file order.
		reader.setPosition(this.offset);

		if (this.dataTypes != null)
		{
			// Any values from an earlier read are replaced.
			values = new Dictionary<String, Object> ();

			Dictionary.Enumerator<String, Integer> enumerator = dataTypes.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<String, Integer> pair = enumerator.next();
					String item = pair.getKey();
					int dataType = pair.getValue();

					switch (dataType)
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 13:
							values.addItem(item, reader.readValue(dataType, reader.getPosition()));
							break;
						case 6:
							values.addItem(item, reader.readFixed());
							break;
						case 9:
							// Dates are stored as OLE Automation doubles.
							values.addItem(item, reader.readDate().toOADate());
							break;
						case 10:
							values.addItem(item, reader.readChar());
							break;
						case 11:
							Long[] lengthOutValue = new Long[]{ 0L };

							boolean lengthSuccessOutTag = tableLengths != null && tableLengths.tryGetValue(item, lengthOutValue);
							long tagLength = lengthOutValue[0];

							if (lengthSuccessOutTag)
								values.addItem(item, reader.readString(reader.getPosition(), tagLength));
							else
								throw new Exception(StringUtil.concat("Unknown size for DataType.String structure: ", item, "."));

							break;
						case 12:
							Long[] countOutValue = new Long[]{ 0L };

							boolean countSuccessOutTag = tableLengths != null && tableLengths.tryGetValue(item, countOutValue);
							long count = countOutValue[0];

							if (countSuccessOutTag)
								values.addItem(item, reader.readBytes(reader.getPosition(), count));
							else
								throw new Exception(StringUtil.concat("Unknown size for DataType.Bytes structure: ", item, "."));

							break;
						default:
							throw new Exception("Unknown data structure type.");
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

			return new Dictionary<String, Object> (values);
		}
		else
		{
			// An untyped table keeps all length bytes from its offset and returns them as a single
			// entry.
			rawData = reader.readBytes(this.offset, this.length);

			Dictionary<String, Object> rawBytes = new Dictionary<String, Object> ();
			rawBytes.addItem("", rawData);

			return rawBytes;
		}
	}

	/**
	 * Gets the value of specified item contained into the table.
	 * 
	 * @param item of {@link String}.
	 * 
	 * @return {Object}.
	 */
	public final Object getValue(String item)
	{
		// Returns null both for an absent item and for a stored null. Needs values to be set,
		// which untyped tables do not have.
		if (values.containsKey(item))
			return values.get_Item(item);
		else
			return null;
	}

	/**
	 * Gets the tag name of table.
	 * 
	 * @return {String}.
	 */
	public final String getTag()
	{
		return tag;
	}

	/**
	 * Sets the offset of table.
	 * 
	 * @param value of {@link long}.
	 */
	public final void setOffset(long value)
	{
		this.offset = value;
	}

	/**
	 * Writes the table to binary stream.
	 * 
	 * @param writer of {@link BinaryWriter}.
	 * @param entryTable of {@link EntryTable}.
	 */
	public void writeTo(BinaryWriter writer, EntryTable entryTable)
	{		
		// Items are written in values order, which must match the file layout expected by readers.
		if (values != null)
		{
			Dictionary.Enumerator<String, Object> enumerator = values.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<String, Object> pair = enumerator.next();
					String item = pair.getKey();
					Object value = pair.getValue();
					int dataType = dataTypes.get_Item(item);

					switch (dataType)
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 13:
							writer.writeValue(dataType, value, writer.getPosition());
							break;
						case 6:
							writer.writeFixed(TypeHelper.<Double>convert(value, double.class));
							break;
						case 9:
							writer.writeDate(TypeHelper.<Double>convert(value, double.class));
							break;
						case 10:
							writer.writeChar(TypeHelper.<Character>convert(value, char.class));
							break;
						case 11:
							Long[] lengthOutValue = new Long[]{ 0L };

							boolean lengthSuccessOutTag = tableLengths != null && tableLengths.tryGetValue(item, lengthOutValue);
							long tagLength = lengthOutValue[0];

							if (lengthSuccessOutTag)
							{						
								String valueAsString = (String) value;						
								Long writerPosition = writer.getPosition();
								writer.writeString(valueAsString, new Nullable<Long>(writerPosition), tagLength);			
							}
							else
								throw new Exception(StringUtil.concat("Unknown size for DataType.String structure: ", item, "."));

							break;
						case 12:
							Long[] countOutValue = new Long[]{ 0L };

							boolean countSuccessOutTag = tableLengths != null && tableLengths.tryGetValue(item, countOutValue);
							long count = countOutValue[0];

							if (countSuccessOutTag)
							{
								byte[] valueAsBytes = TypeHelper.<byte[]>cast(value, byte[].class);
								Long writerPosition = writer.getPosition();
								writer.writeBytes(valueAsBytes, new Nullable<Long>(writerPosition));
							}
							else
								throw new Exception(StringUtil.concat("Unknown size for DataType.Bytes structure: ", item, "."));

							break;
						default:
							throw new Exception("Unknown data structure type.");
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}
		else
			writer.writeBytes(rawData, new Nullable<Long>(writer.getPosition()));
	}

	/**
	 * Sets the value of specified item contained into table.
	 * 
	 * @param item of {@link String}.
	 * @param value of {@link Object}.
	 */
	public final void setValue(String item, Object value)
	{
		// Adds the item if it is new. A new item also needs a dataTypes entry, or calculateSize
		// and writeTo cannot handle it.
		if (!values.containsKey(item))
			values.addItem(item, null);

		values.set_Item(item, value);
	}

	/**
	 * Gets the check sum of table.
	 * 
	 * @return {long}.
	 */
	public final long getChecksum()
	{
		return checksum;
	}

	/**
	 * Sets the check sum of table.
	 * 
	 * @param value of {@link long}.
	 */
	public final void setChecksum(long value)
	{
		this.checksum = value;
	}

	/**
	 * Gets the length of table in bytes.
	 * 
	 * @return {long}.
	 */
	public final long getLength()
	{
		return length;
	}

	/**
	 * Sets the length of table in bytes.
	 * 
	 * @param value of {@link long}.
	 */
	public final void setLength(long value)
	{
		this.length = value;
	}

	/**
	 * Gets the offset of {@link FontTable} table.
	 * 
	 * @return {long}.
	 */
	public final long getOffset()
	{
		return offset;
	}

	/**
	 * Sets the padded length of {@link FontTable} table.
	 * 
	 * @param value of {@link long}.
	 */
	public final void setPaddedLength(long value)
	{
		this.paddedLength = value;
	}

	/**
	 * Gets the padded length of {@link FontTable} table.
	 * 
	 * @return {long}.
	 */
	public final long getPaddedLength()
	{
		return paddedLength;
	}
}
