package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * A table of a TrueType font file. A table found in a file (offset, length and checksum of its
 * directory entry) keeps the reader its read hook got, loads its content from it on first need
 * and is written back as the bytes it was read from. A table built in memory (from a font file
 * and a font) is modified: it has no bytes to load and subclasses write it from their fields.
 */
public class BinaryTable2
{
	private FontContext2 context;
	private long offset;
	private long length;
	private long checksum;
	private FontDataReader reader;
	private boolean modified;
	private volatile boolean loaded;
	private final Object lock = new Object();

	public BinaryTable2(FontContext2 context, long offset, long length, long checksum)
	{
		this.context = context;
		this.offset = offset;
		this.length = length;
		this.checksum = checksum;
	}

	public BinaryTable2(FontFile2 fontFile, CffFont font)
	{
		modified = true;
		loaded = true;
	}

	public final long getOffset()
	{
		return offset;
	}

	public final long getLength()
	{
		return length;
	}

	public final FontContext2 getFile()
	{
		return context;
	}

	/** True for a table built in memory rather than read from a file. */
	public boolean isModified()
	{
		return modified;
	}

	/** Runs loadData once, on the reader read was given. */
	protected final void ensureLoaded()
	{
		if (!loaded)
		{
			synchronized (lock)
			{
				if (!loaded)
				{
					loadData(reader);
					loaded = true;
				}
			}
		}
	}

	/** Read when the font is opened; subclasses read their fields first, then call this. */
	public void read(FontDataReader reader)
	{
		this.reader = reader;
	}

	/** Loads the content on first need. */
	public void loadData(FontDataReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);
	}

	/** Gives the table's bytes (padded to 4), their length and checksum: the bytes it was read from. */
	public void fillRecordData(byte[][] data, long[] length, long[] checksum)
	{
		reader.seek(offset & 0xFFFFFFFFL);
		byte[] raw = reader.readBytes(this.length & 0xFFFFFFFFL);
		data[0] = pad(raw);
		length[0] = raw.length;
		checksum[0] = this.checksum;
	}

	/** Gives what writer wrote into stream as the table's bytes (padded to 4), length and checksum. */
	protected final void writeData(BinaryWriter writer, MemoryStream stream, byte[][] data, long[] length, long[] checksum)
	{
		byte[] raw = stream.toArray();
		data[0] = pad(raw);
		length[0] = raw.length;
		checksum[0] = computeChecksum(data[0]);
	}

	private static byte[] pad(byte[] raw)
	{
		byte[] padded = new byte[(raw.length + 3) & ~3];
		System.arraycopy(raw, 0, padded, 0, raw.length);
		return padded;
	}

	/** Sum of the data as big-endian 32-bit words (a short last word zero-filled), modulo 2^32. */
	public static long computeChecksum(byte[] data)
	{
		long sum = 0;
		for (int i = 0; i < data.length; i++)
		{
			sum += (data[i] & 0xFFL) << (24 - 8 * (i & 3));
		}
		return sum & 0xFFFFFFFFL;
	}
}
