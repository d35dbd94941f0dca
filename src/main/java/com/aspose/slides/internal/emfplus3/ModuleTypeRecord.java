/*
 * A record whose 16-bit type id is either 33 or 34, where 33 marks it procedural, followed by a
 * 32-bit body that must be zero.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class ModuleTypeRecord extends Record
{
	private int typeId;

	@Override
	public int getTypeId()
	{
		return typeId;
	}

	@Override
	void read(BinaryReader reader)
	{
		// The id is stored before validation, so the field already holds a rejected id when
		// InvalidFormatException is thrown.
		int typeRecordId = reader.readUInt16();
		this.typeId = typeRecordId;
		if ((typeRecordId & 65535) != 33 && (typeRecordId & 65535) != 34)
		{
			throw new InvalidFormatException();
		}
		readBody(reader);
	}

	public final void setProcedural(boolean value)
	{
		this.typeId = value ? 33 : 34;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		if ((reader.readUInt32() & 0xffffffffL) != 0L)
		{
			throw new InvalidFormatException();
		}
	}

	@Override
	protected void writeBody(WriteStream writer)
	{
		writer.writeUInt32(0L);
	}

	public final boolean isProcedural()
	{
		return (this.typeId & 65535) == 33;
	}
}
