package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;

/**
 * The first 76 bytes of a compound file's header, least significant byte first: signature (8),
 * class id (16), minor and major version, byte order, sector shift, mini sector shift (2 each),
 * 6 reserved bytes, then the 32-bit counts and starts: directory sectors, FAT sectors, first
 * directory sector, transaction signature, mini stream cutoff, first mini FAT sector, mini FAT
 * sectors, first DIFAT sector, DIFAT sectors. The 109 DIFAT entries that follow are read by Fat.
 */
public class Header
{
	private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;

	private final int sectorShift;
	private final long fatSectorCount;
	private final long directoryStart;
	private final long difatStart;
	private final long difatSectorCount;
	private final long miniStreamCutoff;
	private final long miniFatStart;

	public Header(ByteSource stream)
	{
		BinaryReader reader = new BinaryReader(stream);
		if (reader.readInt64() != SIGNATURE)
		{
			throw new CompoundFileException("Not a compound file: wrong header signature.");
		}
		reader.readBytes(16 + 2 + 2 + 2);
		sectorShift = reader.readUInt16();
		reader.readUInt16();
		reader.readBytes(6);
		reader.readUInt32();
		fatSectorCount = reader.readUInt32();
		directoryStart = reader.readUInt32();
		reader.readUInt32();
		miniStreamCutoff = reader.readUInt32();
		miniFatStart = reader.readUInt32();
		reader.readUInt32();
		difatStart = reader.readUInt32();
		difatSectorCount = reader.readUInt32();
	}

	public final int getSectorSize()
	{
		return 1 << sectorShift;
	}

	/**
	 * Count of FAT sectors.
	 */
	public final long getSectorCount()
	{
		return fatSectorCount;
	}

	/**
	 * Count of the sectors holding the FAT sector list beyond the header's 109 entries (DIFAT
	 * sectors): Fat, which keeps that list, is sized from it.
	 */
	public final long getFatSectorCount()
	{
		return difatSectorCount;
	}

	public final long getDirectoryStart()
	{
		return directoryStart;
	}

	public final long getDifatStart()
	{
		return difatStart;
	}

	/**
	 * Streams shorter than this are kept in the mini stream.
	 */
	public final long getMiniStreamCutoff()
	{
		return miniStreamCutoff;
	}

	public final long getMiniFatStart()
	{
		return miniFatStart;
	}
}
