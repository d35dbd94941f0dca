/*
 * Base for typed records. read checks a leading 16-bit id against getTypeId and throws
 * InvalidRecordException on a mismatch before handing the rest to readBody, while write emits the
 * id and then calls writeBody.
 */
package com.aspose.slides.internal.emfplus3;

public abstract class Record extends SerializableNode
{
	public abstract int getTypeId();

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		if ((reader.readUInt16() & 0xffff) != (0xffff & getTypeId()))
		{
			throw new InvalidRecordException();
		}
		readBody(reader);
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt16(getTypeId() & 0xffff);
		writeBody(stream);
	}

	protected abstract void readBody(com.aspose.slides.internal.io.BinaryReader reader);

	protected abstract void writeBody(com.aspose.slides.internal.io.WriteStream stream);
}
