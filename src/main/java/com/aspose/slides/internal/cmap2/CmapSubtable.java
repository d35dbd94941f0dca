package com.aspose.slides.internal.cmap2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.ms.System.ByteConverter;

/**
 * A cmap subtable of one platform/encoding pair; the subclasses read one format each.
 */
public abstract class CmapSubtable
{
	private final int platformId;
	private final int encodingId;
	private final SubtableHeader fontTable;

	public CmapSubtable(int platformId, int encodingId, SubtableHeader fontTable)
	{
		this.platformId = platformId;
		this.encodingId = encodingId;
		this.fontTable = fontTable;
	}

	public abstract int getGlyphIndex(int charCode);

	public abstract GlyphMap buildGlyphMap(HorMetricsSource horMetrics);

	/** Called by each format's reader when it has read its data. */
	public void readData(DataReader reader)
	{
	}

	public void writeData(com.aspose.slides.internal.fontio.FontWriter writer)
	{
		throw new InvalidOperationException("Cmap subtable format " + getClass().getSimpleName() + " cannot be written.");
	}

	public final SubtableHeader getFontTable()
	{
		return fontTable;
	}

	/** False for Windows Big5 (platform 3, encoding 4), whose codes are looked up by their Big5 bytes. */
	public final boolean isSingleByteEncoding()
	{
		return !((platformId & 0xFFFF) == 3 && (encodingId & 0xFFFF) == 4);
	}

	public final byte[] toBytes(int charCode)
	{
		if (!isSingleByteEncoding())
		{
			byte[] bytes = Encoding.getUnicode().getBytes(new char[] { (char)(charCode & 0xFFFF) });
			return Encoding.convert(Encoding.getUnicode(), Encoding.getEncoding("big5"), bytes);
		}
		return ByteConverter.shortToBytes((short)charCode);
	}
}
