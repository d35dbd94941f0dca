/*
 * Supplies big-endian encoding for ValueStreamReader by overriding its protected pack and unpack
 * hooks with BigEndianConverter calls, while the base class keeps counting, reading, writing and
 * short-read handling. ValueReaderFactory returns this class when the byte-order value is 0x4d4d.
 * Every unpack method decodes length divided by the element size whole elements and ignores
 * leftover bytes, and every pack method writes element i at offset i times the element size, so
 * the buffer handed in must hold at least values.length times that size.
 */
package com.aspose.slides.internal.tiffstream;

import com.aspose.slides.internal.binaryio.BigEndianConverter;
import com.aspose.slides.internal.io.ByteSource;

public final class BigEndianValueReader extends ValueStreamReader
{
    public BigEndianValueReader(ByteSource bs)
    {
        super(bs);
    }

    @Override
    protected long[] unpackUInt32s(byte[] values)
    {
        // Example: a 10-byte array yields 2 values from bytes 0 to 7; bytes 8 and 9 are ignored.
        long[] results = new long[values.length / 4];
        for (int i = 0; i < values.length / 4; i++)
        {
            // The mask removes sign extension: bytes FF FF FF FF read as int -1 become
            // 4294967295L, keeping the value unsigned as the long result requires.
            results[i] = BigEndianConverter.readInt32(values, i * 4) & 0xffffffffL;
        }

        return results;
    }

    @Override
    protected int[] unpackUInt16s(byte[] values)
    {
        int[] results = new int[values.length / 2];
        for (int i = 0; i < values.length / 2; i++)
        {
            // Same widening for 16 bits: bytes FF FE read as -2 become 65534.
            results[i] = BigEndianConverter.readInt16(values, i * 2) & 0xffff;
        }

        return results;
    }

    @Override
    protected void packDoubles(double[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            // Each double takes 8 bytes, so the value at index 2 lands at offset 16.
            BigEndianConverter.writeDouble(values[i], buffer, i * 8);
        }
    }

    @Override
    protected void packFloats(float[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            BigEndianConverter.writeFloat(values[i], buffer, i * 4);
        }
    }

    @Override
    protected void packInts(int[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            BigEndianConverter.writeInt32(values[i], buffer, i * 4);
        }
    }

    @Override
    protected void packUInt32s(long[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            BigEndianConverter.writeUInt32(values[i], buffer, i * 4);
        }
    }

    @Override
    protected void packInt16s(short[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            BigEndianConverter.writeInt16(values[i], buffer, i * 2);
        }
    }

    @Override
    protected double[] unpackDoubles(byte[] values)
    {
        double[] results = new double[values.length / 8];
        for (int i = 0; i < values.length / 8; i++)
        {
            results[i] = BigEndianConverter.readDouble(values, i * 8);
        }

        return results;
    }

    @Override
    protected void packUInt16s(int[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            BigEndianConverter.writeUInt16(values[i], buffer, i * 2);
        }
    }

    @Override
    protected float[] unpackFloats(byte[] data)
    {
        float[] result = new float[data.length / 4];
        for (int i = 0; i < data.length / 4; i++)
        {
            result[i] = BigEndianConverter.readFloat(data, i * 4);
        }

        return result;
    }

    @Override
    protected int[] unpackInt32s(byte[] data)
    {
        int[] result = new int[data.length / 4];
        for (int i = 0; i < data.length / 4; i++)
        {
            result[i] = BigEndianConverter.readInt32(data, i * 4);
        }

        return result;
    }

    @Override
    protected short[] unpackInt16s(byte[] raw)
    {
        short[] result = new short[raw.length / 2];
        for (int i = 0; i < raw.length / 2; i++)
        {
            // Signed values keep their sign here, unlike unpackUInt16s, which masks to 0 to 65535.
            result[i] = BigEndianConverter.readInt16(raw, i * 2);
        }

        return result;
    }
}
