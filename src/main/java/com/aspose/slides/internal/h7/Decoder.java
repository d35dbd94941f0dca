/*
 * Reads bits from one of several byte ranges of a ByteSource and picks the range through a
 * StepTable of evenly spaced bounds. decodeSymbol maps a value to its slot, opens a SegmentReader
 * over that slot's entries from the config's offset and length arrays, and resets the bit state.
 * readToken and nextChunk then pull chunks from that reader, so decodeSymbol must run first
 * because loadRange is the only place that sets reader. Mode 1 transforms bytes in readToken, and
 * mode 2 transforms them in nextChunk.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.h5.ByteTransform;
import com.aspose.slides.internal.h6.StepTable;
import com.aspose.slides.internal.hn.Chunk;
import com.aspose.slides.internal.hn.SegmentReader;
import com.aspose.slides.internal.ii.DecoderConfig;
import com.aspose.slides.internal.ij.ChunkSource;

public class Decoder extends BitBuffer implements ChunkSource {

	private final StepTable table;
	private final long[] lows;
	private final long[] highs;
	private final int mode;
	private final ByteSource owner;
	private SegmentReader reader;
	private byte[] window;
	private int inPos;
	private int symbolIndex;

	public Decoder(ByteSource source, DecoderConfig config, int maxSym, int classes, int width) {
		owner = source;
		mode = config.getMode();
		table = new StepTable(maxSym, classes, width);
		lows = config.getOffsets();
		highs = config.getLengths();
	}

	private void loadRange() {
		long leftBound = lows[symbolIndex];
		long rightBound = highs[symbolIndex];
		// The mask reads each stored value as an unsigned 32-bit number, so -1 becomes 4294967295.
		reader = new SegmentReader(owner, leftBound & 0xFFFFFFFFL, rightBound & 0xFFFFFFFFL);
		clearBits();
		inPos = 0;
		window = null;
	}

	// fills the bit buffer byte by byte until bitLimit bits are available or the input ends
	public TableEntry readToken(int bitLimit, boolean masked) {
		boolean isTable = false;
		int value = 0;
		int status = 0;
		String data = null;
		while (true) {
			if (bitCount >= bitLimit) {
				isTable = true;
				break;
			} else {
				if (byteIndex >= inPos) {
					Chunk chunk = reader.readNext().getValue();
					status = chunk.status;
					if (status != 0) {
						// A status of 1 while bits are still buffered counts as success: the
						// leftover bits are returned and bitCount is raised to bitLimit.
						if (status == 1 && bitCount != 0) {
							bitCount = bitLimit;
							value = (int) (bitBuffer & 0xFFFFFFFFL);
							status = 0;
						} else
							value = 0;
						data = chunk.message;
						break;
					}
					window = chunk.data;
					inPos = chunk.length;
					byteIndex = 0;
					if (mode == 1)
						ByteTransform.apply(window, 0, inPos);
				}
				bitBuffer &= 0xFFFFFFFFL;
				// Only the low 32 bits are kept, and each new byte goes in at bit position
				// bitCount & 31, just above the bits already buffered.
				bitBuffer |= ((window[byteIndex++] & 0xFFL) << (bitCount & 31)) & 0xFFFFFFFFL;
				bitCount += 8;
			}
		}
		if (isTable) {
			value = (int) (0xFFFFFFFFL & bitBuffer);
			if (masked)
				value &= (1 << bitLimit) - 1;
		}
		TableEntry entry = new TableEntry();
		entry.name = data;
		entry.flags = value;
		entry.level = status;
		return entry;
	}

	public int decodeValue(int prevIdx) {
		// Returns the bound after prevIdx's slot, clamped to the last one. With total 100, 4
		// classes and stride 30, the bounds are 0, 30, 60, 90, 100, so 45 gives slot 1 and returns
		// 60, and 100 gives slot 4 and returns 100.
		int offset = (prevIdx > 0) ? table.floorIndex(prevIdx) : 0;
		int key = offset + 1;
		if (key >= table.size())
			key--;
		return table.valueAt(key);
	}

	public int getSymbolIndex() {
		return symbolIndex;
	}

	public int decodeSymbol(int val) {
		// A value of zero or less selects slot 0 without a search.
		symbolIndex = (val > 0) ? table.floorIndex(val) : 0;
		loadRange();
		return table.valueAt(symbolIndex);
	}

	public int nextSymbol() {
		return decodeValue(table.valueAt(symbolIndex));
	}

	@Override
	public Chunk nextChunk() {
		Chunk chunk = reader.readNext().getValue();
		if (chunk.status == 0) {
			window = chunk.data;
			inPos = chunk.length;
			if (mode == 2)
				ByteTransform.apply(window, 0, inPos);
		} else {
			inPos = 0;
			window = null;
		}
		return chunk;
	}
}
