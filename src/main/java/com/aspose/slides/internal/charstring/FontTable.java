package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * Base of the font tables: the table record (tag, offset, length, checksum) and its fields, read
 * in schema order by the value type codes of FontDataReader.readValueEx.
 */
public class FontTable
{
	protected String tag;
	protected long offset;
	protected long length;
	protected long checksum;
	// Field name -> value, name -> type code, and the byte length of each variable-size (code 11/12) field
	protected Dictionary<String, Object> fields;
	protected Dictionary<String, Integer> schema;
	protected Dictionary<String, Long> defaultValues;

	public FontTable(String tag)
	{
		this(tag, 0, 0, 0);
	}

	public FontTable(String tag, long offset, long length, long checksum)
	{
		this.tag = tag;
		this.offset = offset;
		this.length = length;
		this.checksum = checksum;
	}

	// A table of no fixed fields: an empty schema
	protected void populateDefaults()
	{
		schema = new Dictionary<String, Integer>();
	}

	// Reads the schema fields one after another from the table offset; returns a copy of them
	public Dictionary<String, Object> addDefaultFields(FontDataReader data, FontFile font)
	{
		data.seek(offset);
		fields = new Dictionary<String, Object>();
		for (KeyValuePair<String, Integer> f : schema)
		{
			int type = f.getValue();
			fields.addItem(f.getKey(), type == 11 || type == 12
				? (type == 11 ? (Object) data.readString(data.getPosition(), lengthOf(f.getKey())) : data.readBytes(data.getPosition(), lengthOf(f.getKey())))
				: data.readValueEx(type, data.getPosition(), false));
		}
		return new Dictionary<String, Object>(fields);
	}

	// Byte size of the schema layout, unsigned 32-bit
	public long updateFontMetrics(FontFile file)
	{
		long size = 0;
		for (KeyValuePair<String, Integer> f : schema)
		{
			int type = f.getValue();
			size = size + (type == 11 || type == 12 ? lengthOf(f.getKey()) : FormatSizes.sizeOf(type)) & 0xffffffffL;
		}
		return size;
	}

	private long lengthOf(String name)
	{
		Object[] len = { 0L };
		if (defaultValues == null || !defaultValues.tryGetValue(name, len) || (Long) len[0] == 0)
		{
			throw new com.aspose.slides.exceptions.Exception("Data size is undefined: " + name + ".");
		}
		return (Long) len[0];
	}

	public final Object getValue(String name)
	{
		return fields.containsKey(name) ? fields.get_Item(name) : null;
	}

	public final void setValue(String name, Object value)
	{
		fields.set_Item(name, value);
	}

	public final String getTag()
	{
		return tag;
	}
}
