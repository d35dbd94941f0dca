package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

/**
 * The record (type 4086) of the "Current User" stream: where the current user edit starts in the
 * document stream and who saved last. Its data: size (20), header token, offset to the current
 * edit, user name length (16-bit), document file version (16-bit), major and minor version
 * (a byte each), two unused bytes, the user name in ANSI, the release version, then, when the
 * record is long enough, the user name again in UTF-16.
 */
public class CurrentUserAtom extends RecordBase
{
	private static final java.nio.charset.Charset ANSI = java.nio.charset.Charset.forName("windows-1252");

	private int size;
	private int headerToken;
	private int currentEditOffset;
	private short docFileVersion;
	private byte majorVersion;
	private byte minorVersion;
	private short unused;
	private byte[] ansiUserName = new byte[0];
	private int releaseVersion;
	private String unicodeUserName;

	CurrentUserAtom()
	{
		getRecordHeader().setRecordType(4086);
	}

	/**
	 * Reads the record from the file's "Current User" stream; null when the file has no such
	 * stream or the stream holds another record.
	 */
	public static CurrentUserAtom read(com.aspose.slides.internal.compoundfile2.CompoundFileSystem fileSystem)
	{
		com.aspose.slides.internal.compoundfile2.StreamBase entry = fileSystem.getRoot().getEntry("Current User");
		if (!(entry instanceof com.aspose.slides.internal.compoundfile2.ChainStream))
			return null;
		byte[] bytes = ((com.aspose.slides.internal.compoundfile2.ChainStream)entry).getBuffer();
		RecordBase record = RecordFactory.readRecord(new BinaryReader(new MemoryStream(bytes)), null);
		return record instanceof CurrentUserAtom ? (CurrentUserAtom)record : null;
	}

	public final int getOffset()
	{
		return currentEditOffset;
	}

	public final int getCurrentEditOffset()
	{
		return currentEditOffset;
	}

	public final String getUserName()
	{
		return unicodeUserName != null ? unicodeUserName : new String(ansiUserName, ANSI);
	}

	@Override
	public int getDataSize()
	{
		return 20 + ansiUserName.length + 4 + (unicodeUserName != null ? unicodeUserName.length() * 2 : 0);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		size = reader.readInt32();
		headerToken = reader.readInt32();
		currentEditOffset = reader.readInt32();
		int nameLength = reader.readUInt16();
		docFileVersion = reader.readInt16();
		majorVersion = reader.readByte();
		minorVersion = reader.readByte();
		unused = reader.readInt16();
		ansiUserName = reader.readBytes(nameLength);
		releaseVersion = reader.readInt32();
		// The UTF-16 name is there only when the record's length leaves room for it.
		if (getRecordHeader().getLength() >= 24 + nameLength * 3)
			unicodeUserName = new String(reader.readBytes(nameLength * 2), java.nio.charset.StandardCharsets.UTF_16LE);
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32(size);
		writer.writeInt32(headerToken);
		writer.writeInt32(currentEditOffset);
		writer.writeUInt16(ansiUserName.length);
		writer.writeInt16(docFileVersion);
		writer.writeByte(majorVersion);
		writer.writeByte(minorVersion);
		writer.writeInt16(unused);
		writer.writeBytes(ansiUserName);
		writer.writeInt32(releaseVersion);
		if (unicodeUserName != null)
			writer.writeBytes(unicodeUserName.getBytes(java.nio.charset.StandardCharsets.UTF_16LE));
	}
}
