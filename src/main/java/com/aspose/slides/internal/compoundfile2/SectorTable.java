package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.markup.ExceptionHandler;

/**
 * A table of 32-bit sector entries (free entries hold 0xFFFFFFFF; values from 0xFFFFFFFA up are
 * markers such as end of chain 0xFFFFFFFE). Sectors are loaded into it from fillPosition on; a
 * chain is followed from its start entry to a marker.
 */
public abstract class SectorTable
{
	protected long[] table = new long[0];

	protected int fillPosition = 0;

	protected int used = 0;

	public abstract int sectorCount(int sectorSize);

	public final long[] getTable()
	{
		return table;
	}

	/**
	 * Count of entries up to the last one in use.
	 */
	public int countUsed()
	{
		used = table.length;
		while (used > 0 && table[used - 1] == 0xFFFFFFFFL)
		{
			used--;
		}
		return used;
	}

	/**
	 * The used entries, four bytes each, in sectors of sectorSize bytes; the rest of the last
	 * sector is 0xFF.
	 */
	public List<Sector> toSectors(int sectorSize)
	{
		List<Sector> list = new List<Sector>();
		int count = countUsed();
		int perSector = sectorSize / 4;
		for (int first = 0; first < count; first += perSector)
		{
			byte[] data = new byte[sectorSize];
			ExceptionHandler.fill(data, (byte)0xFF);
			for (int i = first; i < count && i < first + perSector; i++)
			{
				int offset = (i - first) * 4;
				data[offset] = (byte)table[i];
				data[offset + 1] = (byte)(table[i] >> 8);
				data[offset + 2] = (byte)(table[i] >> 16);
				data[offset + 3] = (byte)(table[i] >> 24);
			}
			list.addItem(new Sector(data));
		}
		return list;
	}

	/**
	 * Grows the table by one 512-byte sector's worth of free entries.
	 */
	protected void expand()
	{
		long[] grown = new long[table.length + 128];
		ExceptionHandler.fill(grown, 0xFFFFFFFFL);
		System.arraycopy(table, 0, grown, 0, table.length);
		table = grown;
	}

	/**
	 * Reads byteCount bytes of the sector as entries into the table from fillPosition on.
	 */
	protected final void loadSector(Sector sector, int byteCount)
	{
		byte[] data = sector.getData();
		for (int offset = 0; offset + 4 <= byteCount && fillPosition < table.length; offset += 4)
		{
			table[fillPosition++] = BinaryUtil.readUInt32(data, offset) & 0xFFFFFFFFL;
		}
	}

	/**
	 * The entries of the chain starting at start, in order. A chain that leaves the table or
	 * runs longer than the table (a loop) is corrupt.
	 */
	public final long[] getChain(long start)
	{
		List<Long> chain = new List<Long>();
		long entry = start & 0xFFFFFFFFL;
		while (entry < 0xFFFFFFFAL)
		{
			if (entry >= table.length || chain.size() >= table.length)
			{
				throw new CompoundFileException("Chain of sectors corrupted!");
			}
			chain.addItem(entry);
			entry = table[(int)entry] & 0xFFFFFFFFL;
		}
		return ExceptionHandler.toLongArray(chain);
	}
}
