package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compoundfile.DirectoryEntry;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.BinaryUtil;

/**
 * A compound file read into a tree of entries: the root storage holds the streams and storages
 * of the file's directory. A stream shorter than the header's cutoff is read from the mini
 * stream (64-byte sectors kept in the root entry's stream, chained by the mini FAT); a longer
 * one from the file's sectors, chained by the FAT.
 */
public class CompoundFileSystem
{
	private static final long NO_ENTRY = 0xFFFFFFFFL;

	private final CompoundFile file;

	private final List<DirectoryEntry> directory = new List<DirectoryEntry>();

	private final boolean[] visited;

	private final SectorTable miniFat;

	private final SectorSource miniSectors;

	private final StorageEntry root;

	public CompoundFileSystem(ByteSource stream)
	{
		file = new CompoundFile(stream);
		Header header = file.getHeader();

		byte[] directoryBytes = new ChainStream(header.getDirectoryStart(), file.getMiniFat(), file).getBuffer();
		BinaryReader reader = new BinaryReader(new MemoryStream(directoryBytes));
		for (int i = 0; i + 128 <= directoryBytes.length; i += 128)
		{
			reader.getBaseStream().setPosition(i);
			directory.addItem(new DirectoryEntry(reader));
		}
		visited = new boolean[directory.size()];
		if (directory.size() == 0)
		{
			throw new CompoundFileException("The compound file has no root entry.");
		}

		DirectoryEntry rootEntry = directory.get_Item(0);
		visited[0] = true;
		miniFat = new EntryTable(readBig(header.getMiniFatStart(), 0));
		miniSectors = new MiniSectors(readBig(rootEntry.startSector, rootEntry.streamSize));

		root = new StorageEntry(rootEntry.name, 5);
		addChildren(root, rootEntry.childId);
	}

	public final StorageEntry getRoot()
	{
		return root;
	}

	private byte[] readBig(long start, long size)
	{
		if ((start & 0xFFFFFFFFL) >= 0xFFFFFFFAL)
		{
			return new byte[0];
		}
		ChainStream chain = new ChainStream();
		chain.setRequestedLength((int)size);
		chain.loadChain(start, file.getMiniFat(), file);
		return chain.getBuffer();
	}

	/**
	 * Adds the entries of the directory tree under id (left siblings, the entry, right siblings)
	 * to storage; an entry met twice (a looping tree) is not added again.
	 */
	private void addChildren(StorageEntry storage, long id)
	{
		if (id == NO_ENTRY || id >= directory.size() || visited[(int)id])
		{
			return;
		}
		visited[(int)id] = true;
		DirectoryEntry entry = directory.get_Item((int)id);
		addChildren(storage, entry.leftSiblingId);
		if (entry.entryType == 1)
		{
			StorageEntry child = new StorageEntry(entry.name, 1);
			addChildren(child, entry.childId);
			storage.addEntry(child);
		}
		else if (entry.entryType == 2)
		{
			ChainStream child = new ChainStream(entry.name);
			child.setRequestedLength((int)entry.streamSize);
			// an empty stream has no sectors to read
			if (entry.streamSize != 0 && entry.streamSize < file.getHeader().getMiniStreamCutoff())
			{
				child.loadChain(entry.startSector, miniFat, miniSectors);
			}
			else if (entry.streamSize != 0)
			{
				child.loadChain(entry.startSector, file.getMiniFat(), file);
			}
			storage.addEntry(child);
		}
		addChildren(storage, entry.rightSiblingId);
	}

	/**
	 * A sector table read from the bytes of a chain, four bytes an entry.
	 */
	private static final class EntryTable extends SectorTable
	{
		EntryTable(byte[] data)
		{
			table = new long[data.length / 4];
			for (int i = 0; i < table.length; i++)
			{
				table[i] = BinaryUtil.readUInt32(data, i * 4) & 0xFFFFFFFFL;
			}
		}

		@Override
		public int sectorCount(int sectorSize)
		{
			return (table.length * 4 + sectorSize - 1) / sectorSize;
		}
	}

	/**
	 * The mini stream cut into 64-byte sectors.
	 */
	private final class MiniSectors implements SectorSource
	{
		private final byte[] data;

		MiniSectors(byte[] data)
		{
			this.data = data;
		}

		@Override
		public Header getHeader()
		{
			return file.getHeader();
		}

		@Override
		public Sector getSector(int index)
		{
			if (index < 0 || (index + 1) * 64 > data.length)
			{
				return null;
			}
			byte[] sector = new byte[64];
			System.arraycopy(data, index * 64, sector, 0, 64);
			return new Sector(sector);
		}

		@Override
		public MiniFat getMiniFat()
		{
			return file.getMiniFat();
		}
	}
}
