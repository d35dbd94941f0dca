package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Interactive info atom (type 4083), the first child of a StyleRecord: sound id, hyperlink id,
 * action kind, OLE verb, jump (action code), a flag byte (bit 1: stop sound on click), hyperlink
 * type (flags; -1 for none) and three unused bytes.
 */
public class HyperlinkRecord extends RecordBase
{
	private int soundId;
	private long id;
	private byte kind;
	private byte oleVerb;
	private int actionCode;
	private byte bits;
	private byte flags;

	public HyperlinkRecord()
	{
		getRecordHeader().setRecordType(4083);
	}

	@Override
	public int getDataSize()
	{
		return 16;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		soundId = reader.readInt32();
		id = reader.readUInt32();
		kind = reader.readByte();
		oleVerb = reader.readByte();
		actionCode = reader.readByte() & 0xFF;
		bits = reader.readByte();
		flags = reader.readByte();
		reader.readBytes(3);
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32(soundId);
		writer.writeUInt32(id);
		writer.writeByte(kind);
		writer.writeByte(oleVerb);
		writer.writeByte((byte)actionCode);
		writer.writeByte(bits);
		writer.writeByte(flags);
		writer.writeBytes(new byte[3]);
	}

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value;
	}

	public final byte getKind()
	{
		return kind;
	}

	public final void setKind(byte value)
	{
		kind = value;
	}

	public final int getActionCode()
	{
		return actionCode;
	}

	public final void setActionCode(int value)
	{
		actionCode = value;
	}

	public final byte getFlags()
	{
		return flags;
	}

	public final void setFlags(byte value)
	{
		flags = value;
	}

	public final boolean isStopSoundOnClick()
	{
		return (bits & 2) != 0;
	}

	public final void setStopSoundOnClick(boolean value)
	{
		bits = (byte)(value ? bits | 2 : bits & ~2);
	}
}
