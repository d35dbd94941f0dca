package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;
import java.util.HashMap;

/**
 * A TrueType/OpenType font read from its file bytes: units per em (head), line gap and metric
 * count (hhea), advance widths (hmtx), the best cmap subtable and the format 0 kerning pairs of
 * the kern table's horizontal subtables.
 */
public class TrueTypeFont extends FontFile implements FontMetrics
{
	private final FontInfo info;
	private final long unitsPerEm;
	private final int lineGap;
	private final HmtxTable hmtx;
	private final CharMap charMap;
	private final HashMap<Integer, Integer> kerning = new HashMap<Integer, Integer>();

	public TrueTypeFont(FontInfo info)
	{
		this.info = info;
		byte[] data = info.getData().toArray();
		TableDirectory dir = new TableDirectory(data);
		ByteReader r = new ByteReader(data);
		TableEntry head = findTable(dir, "head"), hhea = findTable(dir, "hhea"), hmtxEntry = findTable(dir, "hmtx");
		if (head == null || hhea == null || hmtxEntry == null)
			throw new FontFormatException("The font has no head, hhea or hmtx table: " + info.getName());
		// TableDirectory keeps each table's position in checksum and its checksum in offset.
		r.seek((int)head.checksum + 18);
		unitsPerEm = r.readUShort();
		r.seek((int)hhea.checksum + 8);
		lineGap = r.readShort();
		r.seek((int)hhea.checksum + 34);
		int metricCount = r.readUShort();
		int at = (int)hmtxEntry.checksum;
		hmtx = new HmtxTable(metricCount, java.util.Arrays.copyOfRange(data, at, at + (int)hmtxEntry.length));
		TableEntry cmapEntry = findTable(dir, "cmap");
		CmapSubtable best = null;
		if (cmapEntry != null)
		{
			CmapTable cmap = new CmapTable(null, cmapEntry.checksum, cmapEntry.length, cmapEntry.offset);
			cmap.read(new FontDataReader(data));
			best = cmap.getBestSubtable();
		}
		charMap = new CharMap(best);
		TableEntry kern = findTable(dir, "kern");
		if (kern != null)
			readKerning(r, (int)kern.checksum);
	}

	private void readKerning(ByteReader r, int at)
	{
		r.seek(at + 2);
		int tables = r.readUShort();
		int next = at + 4;
		for (int t = 0; t < tables; t++)
		{
			r.seek(next + 2);
			int length = r.readUShort();
			int coverage = r.readUShort();
			// Horizontal kerning values (bit 0 set, minimum and cross-stream bits clear) in format 0.
			if ((coverage & 0xFF07) == 1)
			{
				int pairs = r.readUShort();
				r.seek(next + 14);
				for (int i = 0; i < pairs; i++)
				{
					int pair = r.readInt32();
					kerning.put(pair, (int)r.readShort());
				}
				// A subtable past 64K states its length modulo 2^16; its pairs give the true length.
				length = 14 + 6 * pairs;
			}
			next += length;
		}
	}

	static TableEntry findTable(TableDirectory dir, String tag)
	{
		for (TableEntry entry : dir.tableEntries)
		{
			if (entry.tag.equals(tag))
				return entry;
		}
		return null;
	}

	@Override
	public String getName()
	{
		return info.getName();
	}

	@Override
	public CharString getCharString()
	{
		return info.getData();
	}

	@Override
	public FontMetrics getMetrics()
	{
		return this;
	}

	@Override
	public CharMap getCharMap()
	{
		return charMap;
	}

	public long getUnitsPerEm()
	{
		return unitsPerEm;
	}

	public double getLineGap(double fontSize)
	{
		return lineGap * fontSize / unitsPerEm;
	}

	public double getAdvanceWidth(Key key)
	{
		return hmtx.getAdvanceWidth(((Defaults)key).getId());
	}

	public double getKerning(Key first, Key second)
	{
		Integer value = kerning.get(((Defaults)first).getId() << 16 | ((Defaults)second).getId());
		return value != null ? value : 0;
	}
}
