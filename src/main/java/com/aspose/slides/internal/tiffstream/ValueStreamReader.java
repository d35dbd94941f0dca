/*
 * Reads and writes arrays of TIFF value types over the ByteSource held by ValueStreamBase. Each
 * typed read takes its element count as unsigned 32-bit, turns it into a byte count, fetches the
 * bytes through readByteCount and readUpTo, and decodes them with a protected unpack method; each
 * write encodes through a protected pack method and hands the buffer to write.
 * BigEndianValueReader overrides only the pack and unpack methods, so byte order is decided there
 * while counting and short-read handling stay here. The throwOnShortRead flag decides whether
 * readByteCount throws or yields null when too few bytes arrive.
 */
package com.aspose.slides.internal.tiffstream;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.datatypes.TypeSizes;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.ioerrors.ShortReadException;
import com.aspose.slides.internal.numerics.Rational;
import com.aspose.slides.internal.numerics.SignedRational;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.BufferUtils;
import com.aspose.slides.ms.System.ByteConverter;
import java.util.Arrays;

public class ValueStreamReader extends ValueStreamBase
{
    /**
     * Largest single read request: lengths up to this size are read in one call, larger ones in
     * chunks of this size.
     */
    private static final int READ_CHUNK_SIZE = 81920;

    /**
     * Defaults to true, so readByteCount throws ShortReadException when bytes run out; when false
     * it returns null and the public read methods pass that null on. readRationals and
     * readSignedRationals do not consult it and return null on a short read.
     */
    private boolean throwOnShortRead = true;

    /**
     * Returns at most length bytes and never throws for running out; a result shorter than length
     * signals that the source ended or a read returned less.
     */
    private byte[] readUpTo(int length)
    {
        if (length <= READ_CHUNK_SIZE)
        {
            byte[] buffer = new byte[length];
            int n = read(buffer);
            // Only one read call is made here; a negative count such as -1 is clamped to 0 and
            // yields an empty array, and a count above length is clamped to length.
            return n == length ? buffer : Arrays.copyOf(buffer, Math.max(Math.min(n, length), 0));
        }

        byte[] result = new byte[READ_CHUNK_SIZE];
        byte[] chunk = new byte[READ_CHUNK_SIZE];
        int total = 0;
        // The loop stops on a read returning zero or less, or on a partial read, so a short source
        // ends it early instead of looping.
        while (total < length)
        {
            int want = Math.min(READ_CHUNK_SIZE, length - total);
            // The shared chunk buffer is reused for full-size requests; a smaller final request
            // gets its own array so read is asked for exactly the remaining bytes.
            byte[] part = want == chunk.length ? chunk : new byte[want];
            int n = read(part);
            if (n <= 0)
            {
                break;
            }
            // Guards against read reporting more bytes than were requested, which would overrun
            // the copy below.
            n = Math.min(n, want);
            if (total + n > result.length)
            {
                // Growth doubles but is capped at length. Example for length 200000: the buffer
                // starts at 81920, grows to 163840 for the second chunk and to 200000 rather than
                // 327680 for the final 36160 bytes.
                long grown = Math.max((long) result.length * 2L, (long) total + n);
                result = Arrays.copyOf(result, (int) Math.min(grown, (long) length));
            }
            System.arraycopy(part, 0, result, total, n);
            total += n;
            if (n < want)
            {
                break;
            }
        }

        // Trims to the bytes actually read when the loop stopped early.
        return total == result.length ? result : Arrays.copyOf(result, total);
    }

    /**
     * Reads exactly byteCount bytes or reports failure. Counts below 0 or above Integer.MAX_VALUE
     * are never read and count as failures; callers pass unsigned 32-bit counts times the element
     * size, which fits in a long without overflow.
     */
    private byte[] readByteCount(long byteCount)
    {
        byte[] buffer = null;
        int readCount = 0;
        if (byteCount >= 0 && byteCount <= Integer.MAX_VALUE)
        {
            buffer = readUpTo((int) byteCount);
            readCount = buffer.length;
        }

        // A short result either throws, carrying the requested and received counts, or becomes
        // null, depending on throwOnShortRead.
        if (buffer == null || readCount != byteCount)
        {
            if (throwOnShortRead)
            {
                throw new ShortReadException("Cannot read " + byteCount + " bytes from stream.", (int)byteCount, readCount);
            }

            buffer = null;
        }

        return buffer;
    }

    public ValueStreamReader(ByteSource bs)
    {
        super(bs);
    }

    /**
     * Decodes length/4 values through ByteConverter.readUnsignedInt; trailing bytes that do not
     * fill a value are ignored.
     */
    protected long[] unpackUInt32s(byte[] data)
    {
        int count = data.length / 4;
        long[] result = new long[count];
        for (int i = 0; i < count; i++)
        {
            result[i] = ByteConverter.readUnsignedInt(data, i * 4);
        }

        return result;
    }

    /**
     * optional is the number of rationals, taken as unsigned 32-bit; each needs 8 bytes, numerator
     * then denominator as signed 32-bit values.
     */
    public SignedRational[] readSignedRationals(long optional)
    {
        long val0 = optional & 0xffffffffL;
        long val1 = (8L * val0);
        // Counts above 268435455 would need more than Integer.MAX_VALUE bytes and return null
        // without reading; this bound also keeps the later int cast of val0 exact.
        if (val1 > Integer.MAX_VALUE)
        {
            return null;
        }
        int value = (int) val1;
        byte[] bytes = readUpTo(value);
        SignedRational[] signedRationalArray = null;

        // Only a full read produces an array; a short one leaves the result null.
        if (bytes.length == value)
        {
            int[] data = unpackInt32s(bytes);
            signedRationalArray = new SignedRational[(int) val0];

            for (int i = 0; i < val0; i++)
            {
                // Example: count 3 reads 24 bytes, unpacks 6 ints, and pairs ints 0-1, 2-3 and 4-5
                // into the three results.
                int index = i * 2;
                signedRationalArray[i] = new SignedRational(data[index], data[index + 1]);
            }
        }

        return signedRationalArray;
    }

    public byte[] readLargeBytes(long values)
    {
        // Returns a fresh array holding the bytes read through readBytes, or null when that read
        // fails and throwOnShortRead is false.
        byte[] small = readBytes(values);
        if (small != null)
        {
            // the count is treated as an unsigned 32-bit value
            long unsignedCount = values & 0xffffffffL;
            int count = (int) unsignedCount;
            byte[] large = new byte[count];
            long pos = 0;

            if (unsignedCount <= Integer.MAX_VALUE)
            {
                BufferUtils.blockCopy(ArrayBase.wrapArray(small), 0, ArrayBase.wrapArray(large), 0, count);
                return large;
            }

            BufferUtils.blockCopy(ArrayBase.wrapArray(small), 0, ArrayBase.wrapArray(large), 0, Integer.MAX_VALUE);
            pos += (Integer.MAX_VALUE);
            long toCopy = (unsignedCount - pos) & 0xffffffffL;

            for (long i = 0; i < toCopy; i++)
            {
                int index = (int) pos;
                large[index] = small[index];
                pos++;
            }

            return large;
        }

        return null;
    }

    protected int[] unpackUInt16s(byte[] input)
    {
        // Decodes input.length/2 values through ByteConverter.readUnsignedShort; an odd trailing
        // byte is ignored.
        int[] results = new int[input.length / 2];
        for (int i = 0; i < input.length / 2; i++)
        {
            results[i] = ByteConverter.readUnsignedShort(input, i * 2);
        }

        return results;
    }

    public void writeBytes(byte[] buffer)
    {
        // Writes a copy of buffer, so write receives an array separate from the caller's.
        byte[] workBuffer = new byte[buffer.length];
        BufferUtils.blockCopy(ArrayBase.wrapArray(buffer), 0, ArrayBase.wrapArray(workBuffer), 0, workBuffer.length);
        write(workBuffer);
    }

    public int[] readInt32Array(long count)
    {
        // The count is masked to unsigned 32-bit and multiplied by 4 in long arithmetic; a byte
        // size past Integer.MAX_VALUE is handled as a short read.
        byte[] val0 = readByteCount((count & 0xffffffffL) * 4L);
        return val0 != null ? unpackInt32s(val0) : null;
    }

    public void writeInt16(short value)
    {
        writeInt16s(new short[] { value });
    }

    public void setThrowOnShortRead(boolean value)
    {
        // Applies to every later read that goes through readByteCount.
        this.throwOnShortRead = value;
    }

    public void writeDoubles(double[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[12]];
        packDoubles(values, buffer);
        write(buffer);
    }

    protected void packDoubles(double[] values, byte[] buffer)
    {
        // Raw block copy of the doubles' bytes; BigEndianValueReader replaces this with per-value
        // big-endian writes.
        BufferUtils.blockCopy(ArrayBase.wrapArray(values), 0, ArrayBase.wrapArray(buffer), 0, values.length * 8);
    }

    public void writeFloats(float[] values)
    {
        byte[] buffer = new byte[values.length * 4];
        packFloats(values, buffer);
        write(buffer);
    }

    protected void packFloats(float[] values, byte[] buffer)
    {
        BufferUtils.blockCopy(ArrayBase.wrapArray(values), 0, ArrayBase.wrapArray(buffer), 0, values.length * 4);
    }

    public void writeInts(int[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[9]];
        packInts(values, buffer);
        write(buffer);
    }

    protected void packInts(int[] values, byte[] buffer)
    {
        BufferUtils.blockCopy(ArrayBase.wrapArray(values), 0, ArrayBase.wrapArray(buffer), 0, values.length * 4);
    }

    public void writeUInt32s(long[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[4]];
        packUInt32s(values, buffer);
        write(buffer);
    }

    protected void packUInt32s(long[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            // Takes the first four bytes of each converted value and places them at offset i*4.
            byte[] bytes = ByteConverter.uintToBytes(values[i]);
            buffer[i * 4 + 0] = bytes[0];
            buffer[i * 4 + 1] = bytes[1];
            buffer[i * 4 + 2] = bytes[2];
            buffer[i * 4 + 3] = bytes[3];
        }
    }

    public void writeRationals(Rational[] values)
    {
        // Each rational is written as numerator then denominator, each through packUInt32s so a
        // subclass's byte order applies, giving two write calls and 8 bytes per element.
        for (int i = 0; i < values.length; i++)
        {
            Rational r = values[i];

            byte[] buffer1 = new byte[4];
            packUInt32s(new long[] { r.getNumerator() }, buffer1);

            byte[] buffer2 = new byte[4];
            packUInt32s(new long[] { r.getDenominator() }, buffer2);

            write(buffer1);
            write(buffer2);
        }
    }

    public void writeSignedRationals(SignedRational[] values)
    {
        // Same layout as writeRationals, but both halves go through packInts as signed 32-bit
        // values.
        for (int i = 0; i < values.length; i++)
        {
            SignedRational r = values[i];

            byte[] buffer1 = new byte[4];
            packInts(new int[] { r.getNumerator() }, buffer1);

            byte[] buffer2 = new byte[4];
            packInts(new int[] { r.getDenominator() }, buffer2);

            write(buffer1);
            write(buffer2);
        }
    }

    public void writeInt16s(short[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[8]];
        packInt16s(values, buffer);
        write(buffer);
    }

    protected void packInt16s(short[] values, byte[] buffer)
    {
        BufferUtils.blockCopy(ArrayBase.wrapArray(values), 0, ArrayBase.wrapArray(buffer), 0, values.length * 2);
    }

    public float[] readFloatArray(int count)
    {
        // Rejecting negatives here matters because readFloats masks its argument: -1 would
        // otherwise become 4294967295 elements.
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }

        return readFloats(count);
    }

    public short[] readInt16s(long optional)
    {
        // 2 bytes per value; null only when the read is short and throwOnShortRead is false.
        byte[] bytes = readByteCount((optional & 0xffffffffL) * 2L);
        return bytes != null ? unpackInt16s(bytes) : null;
    }

    public byte[] readBytes(long count)
    {
        // The mask makes -1 mean 4294967295 bytes, which exceeds Integer.MAX_VALUE and fails in
        // readByteCount.
        return readByteCount(count & 0xffffffffL);
    }

    protected double[] unpackDoubles(byte[] data)
    {
        double[] result = new double[data.length / 8];
        // readDoubles passes exactly count*8 bytes, so every byte lands in a whole double.
        BufferUtils.blockCopy(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(result), 0, data.length);
        return result;
    }

    public long[] readUInt32sCount(int count)
    {
        // Same negative-count check as readFloatArray, ahead of the unsigned masking in
        // readUInt32s.
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }

        return readUInt32s(count);
    }

    public long[] readUInt32s(long optional)
    {
        byte[] bytes = readByteCount((optional & 0xffffffffL) * 4L);
        return bytes != null ? unpackUInt32s(bytes) : null;
    }

    public void writeUInt16s(int[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[3]];
        packUInt16s(values, buffer);
        write(buffer);
    }

    protected void packUInt16s(int[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            // Takes the first two bytes of each converted value and places them at offset i*2.
            byte[] bytes = ByteConverter.ushortToBytes(values[i]);
            buffer[i * 2 + 0] = bytes[0];
            buffer[i * 2 + 1] = bytes[1];
        }
    }

    public int[] readInt32sCount(int count)
    {
        // Same negative-count check, ahead of the unsigned masking in readInt32Array.
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }

        return readInt32Array(count);
    }

    public double[] readDoubles(long optional)
    {
        byte[] bytes = readByteCount((optional & 0xffffffffL) * 8L);
        return bytes != null ? unpackDoubles(bytes) : null;
    }

    protected float[] unpackFloats(byte[] data)
    {
        float[] result = new float[data.length / 4];
        BufferUtils.blockCopy(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(result), 0, data.length);
        return result;
    }

    public int[] readUInt16sCount(int count)
    {
        // Same negative-count check, ahead of the unsigned masking in readUInt16s.
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }

        return readUInt16s(count);
    }

    public int[] readUInt16s(long optional)
    {
        byte[] bytes = readByteCount((optional & 0xffffffffL) * 2L);
        return bytes != null ? unpackUInt16s(bytes) : null;
    }

    public void writeInt32(int value)
    {
        writeInts(new int[] { value });
    }

    public float[] readFloats(long optional)
    {
        byte[] bytes = readByteCount((optional & 0xffffffffL) * 4L);
        return bytes != null ? unpackFloats(bytes) : null;
    }

    protected int[] unpackInt32s(byte[] data)
    {
        int[] result = new int[data.length / 4];
        BufferUtils.blockCopy(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(result), 0, data.length);
        return result;
    }

    public long readUInt32()
    {
        long[] values = readUInt32sCount(1);
        // A null result, possible only when throwOnShortRead is false, comes back as 0, which
        // cannot be told apart from a stored zero.
        return values != null && values.length == 1 ? values[0] : 0L;
    }

    public void writeUInt32(long value)
    {
        writeUInt32s(new long[] { value });
    }

    public void writeUInt16(int value)
    {
        writeUInt16s(new int[] { value });
    }

    public Rational[] readRationals(long optional)
    {
        // Same layout and limits as readSignedRationals, but both halves are unpacked as unsigned
        // 32-bit values into longs.
        long val0 = optional & 0xffffffffL;
        long val1 = (8L * val0);
        if (val1 > Integer.MAX_VALUE)
        {
            return null;
        }
        int value = (int) val1;
        byte[] bytes = readUpTo(value);
        Rational[] rationalArray = null;

        if (bytes.length == value)
        {
            long[] data = unpackUInt32s(bytes);
            rationalArray = new Rational[(int) val0];

            for (int i = 0; i < val0; i++)
            {
                int index = i * 2;
                rationalArray[i] = new Rational(data[index], data[index + 1]);
            }
        }

        return rationalArray;
    }

    protected short[] unpackInt16s(byte[] raw)
    {
        short[] result = new short[raw.length / 2];
        BufferUtils.blockCopy(ArrayBase.wrapArray(raw), 0, ArrayBase.wrapArray(result), 0, raw.length);
        return result;
    }

    public int readUInt16()
    {
        int[] values = readUInt16sCount(1);
        // As with readUInt32, a failed read with throwOnShortRead false yields 0.
        return values != null && values.length == 1 ? values[0] : 0;
    }
}
