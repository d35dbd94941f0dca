/*
 * Each public read or write method checks the handle, adds the segment's own offset to the
 * position and hands off to readBlock or writeBlock. Those methods require an ArraySegment,
 * validate ranges, then copy. An int array paired with a byte array goes through a ByteBuffer int
 * view; any other pairing uses BufferUtils.blockCopy with the index and length scaled by the
 * element size, and an ArgumentException there becomes an AccessViolationException. allocate
 * creates a zero-filled byte-array segment and flush releases a segment; no state is kept between
 * calls.
 */
package com.aspose.slides.internal.marshal;

import com.aspose.slides.exceptions.AccessViolationException;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.segments.ArraySegment;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.BufferUtils;
import com.aspose.slides.ms.System.SegmentHandle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies ints and bytes through a SegmentHandle whose segment must be an ArraySegment. Ints stored into
 * a byte array use little-endian order.
 */
public class PointerAccess {
    public static void flush(SegmentHandle pointer) {
        pointer.getSegment().release();
    }

    /**
     * readBlock passes its segment-array position as cb and its destination start index as offset.
     * elementSize holds the element count, so with a 16-byte array and a count of 4, cb may be at
     * most 12.
     */
    private static void checkWriteRange(int cb, int offset, int elementSize, Segment pointerSegment, ArraySegment pointerArraySegment, int sourceArrayLength, int desinationArrayLength) {
        if (elementSize < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        int maxCount = sourceArrayLength - elementSize;
        if (cb > maxCount) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }

        if (offset < 0)
            throw new ArgumentOutOfRangeException("destinationStartIndex", "Non-negative number required.");

        int maxOffset = desinationArrayLength - elementSize;
        if (offset > maxOffset) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }

        // Also compares the segment's own offset with maxCount scaled by the segment's element
        // size.
        if (pointerSegment.getOffset() > maxCount * pointerArraySegment.elementSize()) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
    }

    /**
     * writeBlock passes the source start index as cb and the segment-array position as offset,
     * with the element count as elementSize. Writing 2 elements from index 1 of a 3-element source
     * passes, because 1 is at most 3 - 2.
     */
    private static void checkSourceRange(int cb, int offset, int elementSize, Segment pointerSegment, ArraySegment pointerArraySegment, int sourceArrayLength, int desinationArrayLength) {
        if (elementSize < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        if (cb < 0) {
            throw new ArgumentOutOfRangeException("sourceStartIndex", "Non-negative number required.");
        }

        int maxCount = sourceArrayLength - elementSize;
        if (cb > maxCount) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }

        int maxOffset = desinationArrayLength - elementSize;
        if (offset > maxOffset) {
            throw new AccessViolationException("Source array was not long enough");
        }

        if (pointerSegment.getOffset() > maxOffset * pointerArraySegment.elementSize()) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }
    }

    /**
     * offset is already an absolute index into the segment array, because callers add the segment
     * offset; cb is the element index in source.
     */
    private static void writeBlock(Object source, int elementSize, int cb, SegmentHandle pointer, int offset, int elementsCount)
    {
        if (pointer == null || pointer.isZero())
            throw new ArgumentNullException("Destination cannot be null");
        if (source == null)
            throw new ArgumentNullException("Source cannot be null");

        Segment pointerSegment = pointer.getSegment();
        if (!(pointerSegment instanceof ArraySegment))
            throw new ArgumentException("invalid type of destination", "destination");

        ArraySegment pointerArraySegment = (ArraySegment)pointerSegment;
        if (pointerArraySegment.getArray() instanceof byte[] && source instanceof int[])
        {
            int[] isource = (int[])source;
            byte[] iintermediate = (byte[])pointerArraySegment.getArray();

            checkSourceRange(cb, offset, elementsCount, pointerSegment, pointerArraySegment, isource.length, iintermediate.length);

            // Views elementSize * elementsCount bytes from offset as ints, so 2 ints at offset 8
            // fill bytes 8 to 15; the value 1 is stored as 01 00 00 00.
            ByteBuffer.wrap(iintermediate, offset, elementSize * elementsCount)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asIntBuffer()
                    .put(isource, cb, elementsCount);
        }
        else
        {
            ArrayBase asource = ArrayBase.wrapArray(source);
            ArrayBase adestination = ArrayBase.wrapArray(pointerSegment.getArray());

            checkSourceRange(cb, offset, elementsCount, pointerSegment, pointerArraySegment, asource.getTotalLength(), adestination.getTotalLength());

            // Only the source side is scaled by elementSize (cb 3 with ints gives index 12), while
            // offset is passed unscaled.
            int sourceIndex = cb * elementSize;
            int length = elementsCount * elementSize;
            try
            {
                BufferUtils.blockCopy(asource, sourceIndex, adestination, offset, length);
            }
            catch (ArgumentException e)
            {
                throw new AccessViolationException("Cannot write. Address inaccessible");
            }
        }

    }

    public static void writeIntAt(SegmentHandle pointer, int offset, int source)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        // The extra offset is relative to the handle's start, because the segment offset is added
        // to it.
        writeBlock(new int[] {source}, 4, 0, pointer, pointer.getSegment().getOffset() + offset, 1);
    }

    public static void writeBytes(byte[] source, int cb, SegmentHandle pointer, int elementsCount)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        // cb selects the first source byte, and the copy always lands at the segment's start.
        writeBlock(source, 1, cb, pointer, pointer.getSegment().getOffset(), elementsCount);
    }

    public static void writeInt(SegmentHandle pointer, int source)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        writeBlock(new int[] {source}, 4, 0, pointer, pointer.getSegment().getOffset(), 1);
    }

    public static void writeInts(int[] source, int cb, SegmentHandle pointer, int elementsCount)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        writeBlock(source, 4, cb, pointer, pointer.getSegment().getOffset(), elementsCount);
    }

    /**
     * Mirrors writeBlock: offset is the absolute position in the segment array and cb is the start
     * index in destination.
     */
    private static void readBlock(SegmentHandle pointer, int offset, Object destination, int elementSize, int cb, int elementsCount)
    {
        if (pointer == null || pointer.isZero())
            throw new ArgumentNullException("Destination cannot be null");
        if (destination == null)
            throw new ArgumentNullException("Source cannot be null");

        Segment pointerSegment = pointer.getSegment();
        if (!(pointerSegment instanceof ArraySegment))
            throw new ArgumentException("invalid type of source", "source");

        ArraySegment pointerArraySegment = (ArraySegment)pointerSegment;
        if (pointerArraySegment.getArray() instanceof byte[] && destination instanceof int[])
        {
            byte[] iintermediate = (byte[])pointerSegment.getArray();
            int[] idestination = (int[])destination;

            // Arguments go in the order (offset, cb) to line up with checkWriteRange's first two
            // parameters.
            checkWriteRange(offset, cb, elementsCount, pointerSegment, pointerArraySegment, iintermediate.length, idestination.length);

            // Reads elementsCount * 4 bytes from offset as little-endian ints into destination
            // starting at index cb.
            ByteBuffer.wrap(iintermediate, offset, elementsCount * 4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asIntBuffer()
                    .get(idestination, cb, elementsCount);
        }
        else
        {
            ArrayBase asource = ArrayBase.wrapArray(pointerSegment.getArray());
            ArrayBase adestination = ArrayBase.wrapArray(destination);

            checkWriteRange(offset, cb, elementsCount, pointerSegment, pointerArraySegment, asource.getTotalLength(), adestination.getTotalLength());

            // Only the destination index is scaled by elementSize; the segment position offset is
            // used as given.
            int destinationIndex = cb * elementSize;
            int length = elementsCount * elementSize;
            try
            {
                BufferUtils.blockCopy(asource, offset, adestination, destinationIndex, length);
            }
            catch (ArgumentException e)
            {
                throw new AccessViolationException("Cannot read. Address inaccessible");
            }
        }
    }

    public static int readIntAt(SegmentHandle pointer, int offset)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        // A one-element array receives the value, because readBlock fills a caller-supplied array.
        int[] destination = new int[1];
        readBlock(pointer, offset + pointer.getSegment().getOffset(), destination, 4, 0, 1);
        return destination[0];
    }

    public static void readBytes(SegmentHandle pointer, byte[] destination, int cb, int elementsCount)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        // Reading always starts at the segment's start; cb is the first index written in
        // destination.
        readBlock(pointer, pointer.getSegment().getOffset(), destination, 1, cb, elementsCount);
    }

    public static void readInts(SegmentHandle pointer, int[] destination, int cb, int elementsCount)
    {
        if (pointer == null || pointer.getSegment() == null)
            throw new ArgumentNullException();

        readBlock(pointer, pointer.getSegment().getOffset(), destination, 4, cb, elementsCount);
    }

    public static SegmentHandle allocate(int cb)
    {
        // Zero is rejected as well as negative sizes, so each handle gets at least one byte.
        if (cb <= 0)
            throw new ArgumentOutOfRangeException("cb", "Non-negative number required.");

        return new SegmentHandle(Segment.of(new byte[cb]));
    }
}
