/*
 * Holds a bitmap info header. read fills it from a BinaryReader, write emits its eleven fields as
 * one fixed 40-byte record, and getPaletteSize works out from bitCount, compression and colorsUsed
 * how many palette or mask bytes follow the header.
 */
package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class BitmapInfoHeader
{
	public boolean headerOnly = false;
	public long compression;
	public long imageSize;
	public int xPelsPerMeter;
	public int yPelsPerMeter;
	public int width;
	public long colorsUsed;
	public int headerSize = 40;
	public int height;
	public long colorsImportant;
	public int planes;
	public int bitCount;

	/**
	 * Size in bytes of the palette or bit masks that follow the header.
	 */
	public final int getPaletteSize()
	{
		// A 32-bit count with compression 3 gets a fixed 12 bytes; other 32-bit and all 24-bit
		// images have no palette.
		if ((bitCount & 0xFFFF) == 32 && (compression & 0xFFFFFFFFL) == 3)
			return 12;
		else if ((bitCount & 0xFFFF) == 32)
			return 0;
		else if ((bitCount & 0xFFFF) == 24)
			return 0;
		else
		{
			// The shift is capped at 16 bits. For example, 8 bits gives 256 entries, and a
			// colorsUsed of 0 or above 256 also means 256, so the result is 1024 bytes.
			long maxColors = 1L << Math.min(bitCount & 0xFFFF, 16);
			long colors = colorsUsed & 0xFFFFFFFFL;
			if (colors == 0 || colors > maxColors)
				colors = maxColors;
			return (int) colors * 4;
		}
	}

	public final void read( BinaryReader reader)
	{
		headerSize = reader.readInt32();
		switch (headerSize)
		{
		// The short header has 16-bit width and height and no compression, resolution or colour
		// fields, so those keep their earlier values. headerSize becomes 40 so that write emits
		// the full layout.
		case 12:
			headerSize = 40;
			width = reader.readUInt16() & 0xFFFF;
			height = reader.readUInt16() & 0xFFFF;
			planes = reader.readUInt16();
			bitCount = reader.readUInt16();

			break;
		case 19:
			// the fields are skipped, only the header is kept
			reader.readInt32();
			reader.readInt32();
			reader.readUInt16();
			reader.readUInt16();
			reader.readUInt32();
			reader.readUInt32();
			reader.readInt32();
			reader.readInt32();
			reader.readUInt32();
			reader.readUInt32();
			headerOnly = true;
			break;
		// Any other size is read as the 40-byte layout, and bytes of a larger header beyond these
		// fields are left unread.
		default:
			width = reader.readInt32();
			height = reader.readInt32();
			planes = reader.readUInt16();

			bitCount = reader.readUInt16();

			compression = reader.readUInt32();
			imageSize = reader.readUInt32();
			xPelsPerMeter = reader.readInt32();
			yPelsPerMeter = reader.readInt32();
			colorsUsed = reader.readUInt32();
			colorsImportant = reader.readUInt32();

			break;
		}
	}


	public final void write( WriteStream s)
	{
		s.writeInt32(headerSize);
		s.writeInt32(width);
		s.writeInt32(height);
		s.writeInt16((short)planes);
		s.writeInt16((short)bitCount);

		s.writeInt32((int)compression);
		s.writeInt32((int)imageSize);
		s.writeInt32(xPelsPerMeter);
		s.writeInt32(yPelsPerMeter);
		s.writeInt32((int)colorsUsed);
		s.writeInt32((int)colorsImportant);
	}
}
