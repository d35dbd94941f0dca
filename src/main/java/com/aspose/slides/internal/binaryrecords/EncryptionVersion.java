/*
 * Reads, copies and writes a two-part version number as unsigned 16-bit values.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.markup.BinaryUtil;

/**
 * The version that opens the encryption info: major, then minor, 16-bit each.
 */
public class EncryptionVersion
{
	public int versionMajor;
	public int versionMinor;

	public static EncryptionVersion read(ByteSource stream)
	{
		EncryptionVersion version = new EncryptionVersion();
		// Masking makes each short unsigned, so a stored FFFF reads as 65535 rather than -1.
		version.versionMajor = BinaryUtil.readShort(stream) & 0xffff;
		version.versionMinor = BinaryUtil.readShort(stream) & 0xffff;
		return version;
	}

	/**
	 * Copies both fields into target, overwriting its version.
	 */
	public final void copyInto(EncryptionVersion target)
	{
		target.versionMajor = versionMajor;
		target.versionMinor = versionMinor;
	}

	public final void write(WriteStream writer)
	{
		writer.writeUInt16(versionMajor);
		writer.writeUInt16(versionMinor);
	}
}
