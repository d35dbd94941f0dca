package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.compoundfile2.ChainStream;

/**
 * The _VBA_PROJECT stream (MS-OVBA 2.3.4.1): reserved 0x61CC, the VBA version, reserved 0x00 and a
 * reserved uint16, then a performance cache. It is written as a new project's stream: version
 * 0xFFFF and no cache, which makes the host recompile the project from its source.
 */
public class ProjectInfo
{
	private static final byte[] NEW_STREAM = {(byte) 0xCC, 0x61, (byte) 0xFF, (byte) 0xFF, 0x00, 0x03, 0x00};

	ProjectInfo()
	{
	}

	ProjectInfo(ChainStream stream)
	{
		byte[] data = stream.toArray();
		if (data.length < 7 || (data[0] & 0xff) != 0xCC || (data[1] & 0xff) != 0x61)
		{
			throw new InvalidFormatException("Can't read VBA project");
		}
	}

	final void write(ChainStream stream)
	{
		stream.write(NEW_STREAM);
	}
}
