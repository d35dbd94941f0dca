/*
 * Reads characters as a spliced view of a character source, built from an ordered array of
 * segments. Each segment either passes through a range of source offsets or supplies a range of an
 * inserted char array, and source text in the gaps between pass-through ranges is read and thrown
 * away. SegmentBuilder makes that array by cutting ranges out of the source and inserting arrays
 * at source offsets. fillBuffer, advanceSegment and both read methods share the cursor fields, and
 * the source is never rewound, so pass-through segments must come in rising offset order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.System.MathUtil;

public class SegmentReader extends TextReader {
	private int bufferLimit;
	private int segmentIndex;
	/**
	 * Cursor inside the current segment, counted in source offsets for a pass-through segment or
	 * in array indexes for an inserted one, matching that segment's begin and end.
	 */
	private int segmentOffset;
	private TextReader source;
	/**
	 * Count of source chars read so far, skipped ones included; compared with a segment's begin to
	 * know how many chars to discard.
	 */
	private int consumed;
	/**
	 * Chars handed to callers so far, as returned by getPosition.
	 */
	private int position;
	private Segment[] segments;
	private char[] buffer;
	private int bufferPos;

	private static final int SCR_BUFFER_SIZE = 1024;

	/**
	 * Scratch buffer for source chars, used both for buffered reads and for chars being discarded.
	 */
	private char[] scr = new char[SCR_BUFFER_SIZE];

	public SegmentReader(ByteSource source) {
		TextReader sourceReader = new CharReader(source, true);
		// One pass-through segment from 0 to Integer.MAX_VALUE lets the whole source through
		// unchanged until the source runs dry.
		Segment wholeSegment = new Segment(0, Integer.MAX_VALUE, null);
		setup(sourceReader, new Segment[] { wholeSegment });
	}

	public SegmentReader(ByteSource source, SegmentBuilder segmentBuilder) {
		TextReader sourceReader = new CharReader(source, true);
		setup(sourceReader, segmentBuilder.toSegments());
	}

	private void setup(TextReader source, Segment[] segments) {
		this.source = source;
		this.segments = segments;

		// Both limits start at zero, so the first read goes through fillBuffer.
		bufferPos = bufferLimit;
		consumed = 0;

		Segment segment = segments[0];
		if (segment.chars == null) {
			// skip source chars up to the begin of the first segment
			int pos = consumed;
			int toSkip = segment.begin - pos;
			if (toSkip > 0) {
				do {
					int bytesRead = source.read(scr, 0, MathUtil.min(SCR_BUFFER_SIZE, toSkip));
					// A zero-length read means the source ended before the first segment; marking
					// every segment as used makes later reads report the end.
					if (bytesRead == 0) {
						segmentIndex = this.segments.length;
						break;
					}
					toSkip -= bytesRead;
				} while (toSkip > 0);
				segmentOffset = consumed= segment.begin;
			}
		} else {
			segmentOffset = segment.begin;
		}
	}

	private boolean fillBuffer() {
		if (bufferPos == bufferLimit) {
			if (!advanceSegment())
				return false;

			Segment segment =  segments[segmentIndex];
			if (segment.chars != null) {
				buffer = segment.chars;
				bufferPos = segmentOffset;

				// The rest of the inserted array is exposed at once, so segmentOffset jumps to the
				// segment's end and the next refill moves on.
				segmentOffset = bufferLimit = segment.end;
			} else {
				buffer = scr;
				bufferPos = 0;
				int bytesRead = source.read(buffer, 0, MathUtil.min(SCR_BUFFER_SIZE, segment.end - segmentOffset));
				if (bytesRead == 0) {
					segmentIndex = segments.length;
					bufferLimit = bufferPos;
					return false;
				}
				bufferLimit = bufferPos + bytesRead;
				segmentOffset += bytesRead;
				consumed += bytesRead;
			}
		}
		return true;
	}

	private boolean advanceSegment() {
		if (segmentIndex >= segments.length)
			return false;

		Segment segment = segments[segmentIndex];
		// The current segment still has unread chars, so the reader stays on it.
		if (segmentOffset < segment.end)
			return true;

		++segmentIndex;
		if (segmentIndex < segments.length) {
			Segment segment2 = segments[segmentIndex];
			int newOffset = segment2.begin;
			segmentOffset = newOffset;

			// skip source chars up to the begin of the next segment
			if (segment2.chars == null) {
				int pos = consumed;
				int shift = newOffset - pos;
				if (newOffset > pos) {
					do {
						int bytesRead = source.read(scr, 0, MathUtil.min(SCR_BUFFER_SIZE, shift));
						if (bytesRead == 0) {
							segmentIndex = segments.length;
							return false;
						}
						shift -= bytesRead;
					} while (shift > 0);
					consumed = segment2.begin;
					bufferLimit = 0;
					bufferPos = 0;
				} else if (newOffset < pos) {
					// The source cannot go back, so a pass-through segment starting before the
					// chars already consumed cannot be served.
					throw new PptxException("Inner error: wrong segment.");
				}
			}

			segmentOffset = segment2.begin;
			bufferLimit = 0;
			bufferPos = 0;
			return true;
		}

		return false;
	}

	@Override
	public int read(char[] buffer, int index, int count) {
		if (bufferPos >= bufferLimit) {
			if (!fillBuffer())
				return 0;
		}

		// Buffered chars are served first; for example, with 3 chars buffered and count 10, 3 are
		// copied here and the loop below tries to fetch the other 7.
		int buffCount = MathUtil.min(count, bufferLimit - bufferPos);

		for (int i = bufferPos, ub = i + buffCount; i < ub; ++i, ++index)
			buffer[index] = this.buffer[i];
		bufferPos += buffCount;
		int remains = count - buffCount;
		int bytesRead = buffCount;
		for (position += buffCount; remains > 0;) {
			if (!advanceSegment())
				break;

			Segment segment = segments[segmentIndex];
			int copyCount = MathUtil.min(segment.end - segmentOffset, remains);
			// Pass-through chars go straight into the caller's array without scr, and a short read
			// from the source ends the loop.
			if (segment.chars == null) {
				int tempCount = source.read(buffer, index, copyCount);
				consumed += tempCount;
				position += tempCount;
				segmentOffset += tempCount;
				bytesRead += tempCount;
				remains -= tempCount;
				index += tempCount;
				if (tempCount < copyCount)
					break;
			} else {
				for (int i = 0; i < copyCount; ++i)
					buffer[index + i] = segment.chars[segmentOffset + i];
				position += copyCount;
				segmentOffset += copyCount;
				bytesRead += copyCount;
				remains -= copyCount;
				index += copyCount;
			}
		}

		// Returns 0 rather than -1 at the end, unlike read().
		return bytesRead;
	}

	@Override
	public void close() {
		source.close();
		super.close();
	}

	@Override
	public int read() {
		if (bufferPos >= bufferLimit) {
			if (!fillBuffer())
				return -1;
		}

		++position;
		return buffer[bufferPos++];
	}

	@Override
	public int peek() {
		if (bufferPos >= bufferLimit) {
			if (!fillBuffer())
				return -1;
		}

		// Unlike read(), this leaves bufferPos and position unchanged.
		return buffer[bufferPos];
	}

	final int getPosition() {
		return position;
	}

	public static class Segment {
		int begin; // first char included
		int end; // first char not included
		final char[] chars;

		Segment(int begin, int end, char[] chars) {
			this.begin = begin;
			this.end = end;
			this.chars = chars;
		}
		
		public final int getLength() {
			return end - begin;
		}
	}

	public static class SegmentBuilder {
		private List<SegmentEntry> segments;

		public SegmentBuilder() {
			segments = new List<SegmentEntry>(16);

			segments.addItem(new SegmentEntry(0, new Segment(0, Integer.MAX_VALUE, null)));
		}

		/**
		 * Binary search for the last entry whose start is at most offset; with starts 0, 10 and
		 * 20, offset 15 gives index 1.
		 */
		private int findSegmentIndex(int offset) {
			int a = 0;
			int b = segments.size();
			while (b - a > 1) {
				int m = (a + b) >> 1;
				if (offset < segments.get_Item(m).start)
					b = m;
				else
					a = m;
			}
			return a;
		}

		/**
		 * Drops source chars [start, start+length). For example, from the initial single entry,
		 * markRange(5, 3) trims that segment to [0,5) and appends an entry at 8 covering [8,
		 * MAX_VALUE), so chars 5 to 7 are skipped.
		 */
		public final void markRange(int start, int length) {
			int aIndex = findSegmentIndex(start);
			int end = start + length;
			int bIndex = findSegmentIndex(end);

			SegmentEntry segmentEntry = segments.get_Item(aIndex);
			int segStart = segmentEntry.start;

			if (start < segStart) {
				int out = length - (segStart - start);

				// The whole range lies before this entry, so nothing is dropped.
				if (out < 0)
					return;

				start = segStart;
			} else if (start > segmentEntry.start) {
				Segment segment = segmentEntry.segment;
				if (segment.end > start)
					segment.end = start;

				aIndex++;
			}

			if (bIndex > aIndex)
				segments.removeRange(aIndex, bIndex - aIndex);

			if (aIndex == segments.size()) {
				segments.addItem(new SegmentEntry(end, new Segment(end, Integer.MAX_VALUE, null)));
			} else {
				SegmentEntry nextSegmentEntry = segments.get_Item(aIndex);
				// When the next entry begins inside the cut range, its start and its segment's
				// begin both move forward to the range's end.
				int out = end - nextSegmentEntry.start;
				if (out > 0) {
					nextSegmentEntry.start = end;
					nextSegmentEntry.segment.begin += out;
				}
			}
		}

		public final void add(char[] chars, int offset) {
			insert(chars, 0, chars.length, offset);
		}
		
		/**
		 * Splits the entry that contains offset and puts the inserted chars between the two
		 * halves. For example, inserting 4 chars at offset 5 into the initial entry gives source
		 * [0,5), then chars [0,4), then source [5, MAX_VALUE).
		 */
		public final void insert(char[] chars, int startIndex, int charCount, int offset) {
			int index = findSegmentIndex(offset);
			SegmentEntry sEntry = segments.get_Item(index);
			int sStart = sEntry.start;
			if (sStart < offset) {
				if (offset < sStart + sEntry.segment.getLength()) {
					Segment segment = sEntry.segment;
					SegmentEntry newEntry = new SegmentEntry(offset,
							new Segment(segment.begin + offset - sEntry.start, segment.end, segment.chars));
					segment.end = segment.begin + offset - sEntry.start;

					segments.insertItem(index + 1, newEntry);
				}

				++index;
			}

			segments.insertItem(index, new SegmentEntry(offset, new Segment(startIndex, startIndex + charCount, chars)));
		}
		
		/**
		 * Returns the builder's own Segment objects in entry order, so the reader and builder
		 * share them.
		 */
		final Segment[] toSegments() {
			int length = segments.size();
			Segment[] segments2 = new Segment[length];
			for (int i = 0; i < length; ++i)
				segments2[i] = this.segments.get_Item(i).segment;
			return segments2;
		}
		
		public static class SegmentEntry {
			int start;
			Segment segment;

			public SegmentEntry(int start, Segment segment) {
				this.start = start;
				this.segment = segment;
			}
		}
	}
}
