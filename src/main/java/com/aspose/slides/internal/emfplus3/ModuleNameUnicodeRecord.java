/*
 * Reads and writes the module's UTF-16 name record. readBody takes the uint32 count and then
 * decodes that many bytes as UTF-16. writeBody writes the count and the text back from value.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * Type id 0x47 (MODULENAMEUNICODE): a uint32 byte count and the module's name in UTF-16.
 */
public class ModuleNameUnicodeRecord extends Record
{
	private String value;

	/**
	 * Package-private: ContainerHeader makes one when the next id is 0x47, or when it builds a new
	 * module.
	 */
	ModuleNameUnicodeRecord()
	{
	}

	@Override
	public int getTypeId()
	{
		return 0x47;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected void readBody(com.aspose.slides.internal.io.BinaryReader reader)
	{
		// The count is in bytes, so a five-character name has a count of 10.
		value = StreamReaderUtil.readEncodedString(reader, (int) reader.readUInt32(), Encoding.getUnicodeEncoding());
	}

	@Override
	protected void writeBody(com.aspose.slides.internal.io.WriteStream stream)
	{
		StreamWriterUtil.writeEncodedString(stream, value, Encoding.getUnicodeEncoding());
	}
}
