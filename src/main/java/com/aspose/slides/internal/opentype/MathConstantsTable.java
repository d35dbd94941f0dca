/*
 * Stores fifteen numeric settings as one float followed by fourteen 16-bit values in a fixed
 * order. read parses them at the table offset before the base class reads the rest. fillRecordData
 * re-serializes them in the same order only when the table is modified, and otherwise leaves
 * output to the base class.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

public class MathConstantsTable extends BinaryTable2
{
	private int horizontalScale;
	private float scale;
	private int maxSize;
	private int sizeLimit;
	private int verticalScale;
	private int minPixels;
	private int maxPixels;
	private int cacheSize;
	private int minCount;
	private int defaultSize;
	private int maxCount;
	private int pixelLimit;
	private int mathLeading;
	private int cacheCount;
	private int timeout;

	/**
	 * Used when loading; all settings stay zero until read fills them.
	 */
	public MathConstantsTable(FontContext2 context, long offset, long _length, long _checksum)
	{
		super(context, offset, _length, _checksum);
	}

	/**
	 * Builds a table with default settings; horizontalScale is not set here and stays 0.
	 */
	public MathConstantsTable(FontFile2 file, CffFont other)
	{
		super(file, other);
		scale = (float)1.0;
		maxSize = 2;
		sizeLimit = 1024;
		verticalScale = 4096;
		minPixels = 255;
		maxPixels = 255;
		cacheSize = 8192;
		minCount = 16;
		defaultSize = 4096;
		maxCount = 255;
		pixelLimit = 255;
		mathLeading = 255;
		cacheCount = 255;
		timeout = 30;
	}

	public final int getCacheSize()
	{
		return cacheSize;
	}

	public final void setCacheSize(int value)
	{
		cacheSize = value;
	}

	public final int getHorizontalScale()
	{
		return horizontalScale;
	}

	public final void setHorizontalScale(int value)
	{
		horizontalScale = value;
	}

	@Override
	public void read(FontDataReader reader)
	{
		reader.seek(getOffset() & 0xFFFFFFFFL);

		scale = reader.readFloat();
		
		// Each value is a signed 16-bit read widened to int, so loaded values lie in
		// -32768..32767.
		horizontalScale = (int)reader.readShort();
		verticalScale = (int)reader.readShort();
		sizeLimit = (int)reader.readShort();
		pixelLimit = (int)reader.readShort();
		mathLeading = (int)reader.readShort();
		maxSize = (int)reader.readShort();
		minCount = (int)reader.readShort();
		maxCount = (int)reader.readShort();
		minPixels = (int)reader.readShort();
		maxPixels = (int)reader.readShort();
		defaultSize = (int)reader.readShort();
		cacheSize = (int)reader.readShort();
		cacheCount = (int)reader.readShort();
		timeout = (int)reader.readShort();

		// The base read starts with the reader just past the last fixed value.
		super.read(reader);
	}

	@Override
	public void fillRecordData(byte[][] usedGlyphs, long[] metricsOffset, long[] metricsLength)
	{
		// Unmodified tables keep the base class output; modified ones are rebuilt from the fields.
		if (isModified())
		{
			com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();

			try
			{
				BinaryWriter writer = new BinaryWriter(memoryStream, true);

				try
				{
					// Write order has to match read exactly, or a reload would assign values to
					// the wrong fields.
					writer.writeFloat(scale);
					writer.writeShort(horizontalScale);
					writer.writeShort(verticalScale);
					writer.writeShort(sizeLimit);
					writer.writeShort(pixelLimit);
					writer.writeShort(mathLeading);
					writer.writeShort(maxSize);
					writer.writeShort(minCount);
					writer.writeShort(maxCount);

					writer.writeShort(minPixels);
					writer.writeShort(maxPixels);
					writer.writeShort(defaultSize);
					writer.writeShort(cacheSize);
					writer.writeShort(cacheCount);
					writer.writeShort(timeout);

					// writeData receives the writer and the stream that already hold the fixed
					// values just written.
					writeData(writer, memoryStream, usedGlyphs, metricsOffset, metricsLength);
				}
				finally
				{
					// The nested finally blocks dispose the writer and then the stream even when
					// writing throws.
					writer.dispose();
				}
			}
			finally
			{
				memoryStream.dispose();
			}
		}
		else
		{
			super.fillRecordData(usedGlyphs, metricsOffset, metricsLength);
		}
	}

	public final int getMaxCount()
	{
		return maxCount;
	}

	public final void setMaxCount(int value)
	{
		maxCount = value;
	}

	public final int getMinCount()
	{
		return minCount;
	}

	public final void setMinCount(int value)
	{
		minCount = value;
	}

	public final int getMinPixels()
	{
		return minPixels;
	}

	public final void setMinPixels(int value)
	{
		minPixels = value;
	}

	public final int getMaxPixels()
	{
		return maxPixels;
	}

	public final void setMaxPixels(int value)
	{
		maxPixels = value;
	}

	public final int getDefaultSize()
	{
		return defaultSize;
	}

	public final void setDefaultSize(int value)
	{
		defaultSize = value;
	}
}
