package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * One entry of the dir stream's references (REFERENCE, MS-OVBA 2.3.4.2.2.1): an optional name
 * record (0x16), then the reference itself: a control (0x2F, optionally after its original type
 * library 0x33), a registered type library (0x0D) or another VBA project (0x0E). The entry is
 * kept as the bytes read and written back unchanged.
 */
public class RecordEntry extends SerializableNode
{
	private final int codePage;
	private byte[] data = new byte[0];

	RecordEntry(int codePage)
	{
		this.codePage = codePage;
	}

	@Override
	void read(BinaryReader reader)
	{
		long start = reader.getBaseStream().getPosition();
		if ((StreamReaderUtil.peekUInt16(reader) & 0xffff) == 0x16)
		{
			reader.readUInt16();
			readNameBody(reader, codePage);
		}
		int id = reader.readUInt16() & 0xffff;
		if (id == 0x33)
		{
			// the original type library of a control; the control record follows
			skip(reader, reader.readUInt32());
			id = reader.readUInt16() & 0xffff;
			if (id != 0x2F)
			{
				throw new InvalidRecordException();
			}
		}
		switch (id)
		{
			case 0x2F:
				// twiddled part, an optional extended name, then 0x30 and the extended part
				skip(reader, reader.readUInt32());
				if ((StreamReaderUtil.peekUInt16(reader) & 0xffff) == 0x16)
				{
					reader.readUInt16();
					readNameBody(reader, codePage);
				}
				if ((reader.readUInt16() & 0xffff) != 0x30)
				{
					throw new InvalidRecordException();
				}
				skip(reader, reader.readUInt32());
				break;
			case 0x0D:
			case 0x0E:
				skip(reader, reader.readUInt32());
				break;
			default:
				throw new InvalidRecordException();
		}
		long end = reader.getBaseStream().getPosition();
		reader.getBaseStream().setPosition(start);
		data = reader.readBytes((int) (end - start));
	}

	/** REFERENCENAME after its id: the name in the code page, reserved 0x3E, the name in UTF-16. */
	private static void readNameBody(BinaryReader reader, int codePage)
	{
		StreamReaderUtil.readString(reader, (int) reader.readUInt32(), codePage);
		if ((reader.readUInt16() & 0xffff) != 0x3E)
		{
			throw new InvalidRecordException();
		}
		skip(reader, reader.readUInt32());
	}

	private static void skip(BinaryReader reader, long count)
	{
		if (count > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
		{
			throw new InvalidRecordException();
		}
		reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + count);
	}

	@Override
	void write(WriteStream stream)
	{
		stream.writeBytes(data);
	}
}
