package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * A module's record in the dir stream (MODULE, MS-OVBA 2.3.4.2.3.2): its name, the name of the
 * stream holding its source, its description, where the compressed source starts in that stream,
 * help context, cookie and kind (procedural or document), optional read-only and private marks,
 * then the terminator 0x2B and a reserved uint32.
 */
public class ContainerHeader extends SerializableNode
{
	private final StringRefRecord nameRecord;
	private ModuleNameUnicodeRecord unicodeName;
	private final ModuleStreamNameRecord identifier;
	private StringPairRecord docString;
	private final ModuleOffsetRecord record = new ModuleOffsetRecord();
	private final LongValueRecord helpContext = new LongValueRecord();
	private final ProjectVersionRecord cookie = new ProjectVersionRecord();
	private final ModuleTypeRecord type = new ModuleTypeRecord();
	private boolean readOnly;
	private boolean privateModule;

	ContainerHeader(int codePage)
	{
		nameRecord = new StringRefRecord(codePage);
		identifier = new ModuleStreamNameRecord(codePage);
		docString = new StringPairRecord(codePage);
	}

	/** The record of a new procedural module whose source stream has the module's name. */
	ContainerHeader(int codePage, String name)
	{
		this(codePage);
		nameRecord.setValue(name);
		unicodeName = new ModuleNameUnicodeRecord();
		unicodeName.setValue(name);
		identifier.setValue(name);
		docString = new StringPairRecord(codePage, "");
		type.setProcedural(true);
	}

	public final StringRefRecord getNameRecord()
	{
		return nameRecord;
	}

	/** The module's stream name: the key of its source stream in the VBA storage. */
	public final ModuleStreamNameRecord getIdentifier()
	{
		return identifier;
	}

	/** Where the compressed source starts in the module's stream. */
	public final ModuleOffsetRecord getRecord()
	{
		return record;
	}

	@Override
	void read(BinaryReader reader)
	{
		nameRecord.read(reader);
		if ((StreamReaderUtil.peekUInt16(reader) & 0xffff) == 0x47)
		{
			unicodeName = new ModuleNameUnicodeRecord();
			unicodeName.read(reader);
		}
		identifier.read(reader);
		docString.read(reader);
		record.read(reader);
		helpContext.read(reader);
		cookie.read(reader);
		type.read(reader);
		readOnly = readMark(reader, 0x25);
		privateModule = readMark(reader, 0x28);
		if ((reader.readUInt16() & 0xffff) != 0x2B || reader.readUInt32() != 0L)
		{
			throw new InvalidRecordException();
		}
	}

	/** An optional record of an id and a zero reserved uint32: true where it is present. */
	private static boolean readMark(BinaryReader reader, int id)
	{
		if ((StreamReaderUtil.peekUInt16(reader) & 0xffff) != id)
		{
			return false;
		}
		reader.readUInt16();
		reader.readUInt32();
		return true;
	}

	@Override
	void write(WriteStream stream)
	{
		nameRecord.write(stream);
		if (unicodeName != null)
		{
			unicodeName.write(stream);
		}
		identifier.write(stream);
		docString.write(stream);
		record.write(stream);
		helpContext.write(stream);
		cookie.write(stream);
		type.write(stream);
		if (readOnly)
		{
			stream.writeUInt16(0x25);
			stream.writeUInt32(0L);
		}
		if (privateModule)
		{
			stream.writeUInt16(0x28);
			stream.writeUInt32(0L);
		}
		stream.writeUInt16(0x2B);
		stream.writeUInt32(0L);
	}
}
