package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.EncodingFactory;

/**
 * A module's entry in the PROJECTwm name map: its name in the project's code page ending with a
 * zero byte, then the same name in UTF-16 ending with a zero 16-bit unit.
 */
public class ModuleEntry extends SerializableNode
{
	private final int codePage;

	private String name;

	private String unicodeName;

	ModuleEntry(int codePage)
	{
		this.codePage = codePage;
	}

	ModuleEntry(int codePage, String name)
	{
		this.codePage = codePage;
		this.name = name;
		this.unicodeName = name;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	void read(BinaryReader reader)
	{
		name = StringDecoder.decode(StreamReaderUtil.readUntil(reader, (byte) 0), codePage);
		MemoryStream units = new MemoryStream();
		for (int unit = reader.readUInt16() & 0xffff; unit != 0; unit = reader.readUInt16() & 0xffff)
		{
			units.writeByte((byte) unit);
			units.writeByte((byte) (unit >> 8));
		}
		unicodeName = StringDecoder.decode(units.toArray(), Encoding.getUnicode());
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeBytes(EncodingFactory.getEncoding(codePage).getBytes(name));
		stream.writeByte((byte) 0);
		stream.writeBytes(Encoding.getUnicode().getBytes(unicodeName));
		stream.writeUInt16(0);
	}
}
