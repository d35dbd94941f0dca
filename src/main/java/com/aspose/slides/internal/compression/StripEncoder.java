package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.pixelio.IStripSink;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * LZW-compresses TIFF strips (compression 5, the scheme the TIFF predictor belongs to): each strip
 * between begin and end is one code stream that starts with a Clear code and ends with EndOfInformation,
 * codes of 9 to 12 bits packed high bit first, the code width growing one code early as TIFF
 * readers expect. A finished strip goes to the sink with the rows it holds.
 */
public class StripEncoder
{
	private static final int CLEAR = 256;
	private static final int END_OF_INFORMATION = 257;
	private static final int FIRST_FREE = 258;
	private static final int TABLE_LIMIT = 4094;

	private final IStripSink sink;
	private final ByteArrayOutputStream strip;
	private final Map<Integer, Integer> table = new HashMap<Integer, Integer>();
	private int nextCode;
	private int codeWidth;
	private int prefix;
	private int bitBuffer;
	private int bitCount;

	/** rowBytes: the bytes of a row, the strip buffer's first size. */
	public StripEncoder(IStripSink sink, int rowBytes)
	{
		this.sink = sink;
		this.strip = new ByteArrayOutputStream(Math.max(rowBytes, 32));
	}

	/** Starts a strip. */
	public void begin()
	{
		strip.reset();
		bitBuffer = 0;
		bitCount = 0;
		resetTable();
		emit(CLEAR);
		prefix = -1;
	}

	public void write(byte[] buffer, int length)
	{
		for (int i = 0; i < length; i++)
		{
			int b = buffer[i] & 0xFF;
			if (prefix < 0)
			{
				prefix = b;
				continue;
			}
			Integer code = table.get((prefix << 8) | b);
			if (code != null)
			{
				prefix = code;
				continue;
			}
			emit(prefix);
			table.put((prefix << 8) | b, nextCode++);
			if (nextCode == TABLE_LIMIT)
			{
				emit(CLEAR);
				resetTable();
			}
			else
			{
				growWidth();
			}
			prefix = b;
		}
	}

	/** Ends the strip: writes its last code and EndOfInformation and hands it to the sink. */
	public void end(int rows)
	{
		if (prefix >= 0)
		{
			emit(prefix);
			// the reader adds a table entry for this code before it reads the next one
			nextCode++;
			growWidth();
		}
		emit(END_OF_INFORMATION);
		if (bitCount > 0)
			strip.write(bitBuffer << (8 - bitCount));
		byte[] data = strip.toByteArray();
		sink.write(data, data.length);
		sink.completeRows(rows);
	}

	private void resetTable()
	{
		table.clear();
		nextCode = FIRST_FREE;
		codeWidth = 9;
	}

	/** The width a reader uses once the table holds nextCode entries (one early: 511, 1023, 2047). */
	private void growWidth()
	{
		if (nextCode == 512 || nextCode == 1024 || nextCode == 2048)
			codeWidth++;
	}

	private void emit(int code)
	{
		bitBuffer = (bitBuffer << codeWidth) | code;
		bitCount += codeWidth;
		while (bitCount >= 8)
		{
			bitCount -= 8;
			strip.write((bitBuffer >> bitCount) & 0xFF);
		}
		bitBuffer &= (1 << bitCount) - 1;
	}
}
