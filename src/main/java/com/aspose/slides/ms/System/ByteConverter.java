/*
 * Static helpers that convert between primitive values and byte arrays and render bytes as hex
 * with the HYPHEN separator, all by delegating to BinaryCodec with its flag set to true. Readers
 * take an array and an offset, while writers return the encoded bytes. Some members are aliases of
 * one another: readInt and readInt32, readInt64 and readLong, longToBytes and longToBytesAlt.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.binary.BinaryCodec;

public class ByteConverter {
    public static char readChar(byte[] data, int offset) {
        // Every reader passes offset shifted left by three, that is offset times eight, so an
        // offset of 2 reaches BinaryCodec as 16.
        return (char)BinaryCodec.readInt16(data, offset << 3, true);
    }

    public static double readDouble(byte[] data, int offset) {
        return BinaryCodec.readDouble(data, offset << 3, true);
    }

    public static float readFloat(byte[] data, int offset) {
        return BinaryCodec.readFloat(data, offset << 3, true);
    }

    public static int readInt(byte[] data, int offset) {
        return BinaryCodec.readInt32(data, offset << 3, true);
    }

    public static int readInt32(byte[] data, int offset) {
        return BinaryCodec.readInt32(data, offset << 3, true);
    }

    public static long readInt64(byte[] data, int offset) {
        return BinaryCodec.readInt64(data, offset << 3, true);
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        // Masking with 65535 keeps the low 16 bits as a non-negative int, so a raw short of -1
        // becomes 65535.
        return BinaryCodec.readInt16(data, offset << 3, true) & 65535;
    }

    public static long readUnsignedInt(byte[] data, int offset) {
        // Widening to long before the mask keeps the result non-negative: a raw int of -1 becomes
        // 4294967295.
        return (long)BinaryCodec.readInt32(data, offset << 3, true) & 4294967295L;
    }

    public static long readLong(byte[] data, int offset) {
        return BinaryCodec.readInt64(data, offset << 3, true);
    }

    public static String toHexString(byte[] bytes) {
        return toHexStringFrom(bytes, 0);
    }

    public static String toHexStringFrom(byte[] bytes, int start) {
        // The length runs from start to the end of the array, so a start equal to bytes.length
        // yields an empty slice.
        return toHexStringRange(bytes, start, bytes.length - start);
    }

    public static String toHexStringRange(byte[] bytes, int start, int len) {
        // The requested slice is copied out first; a negative len throws
        // NegativeArraySizeException, and a range past either end of the array makes arraycopy
        // throw IndexOutOfBoundsException.
        byte[] b = new byte[len];
        System.arraycopy(bytes, start, b, 0, len);

        return BinaryCodec.toHexString(b, BinaryCodec.Style.DEFAULT, BinaryCodec.Separator.HYPHEN, false, BinaryCodec.Mode.DEFAULT);
    }

    public static byte[] intToBytes(int i) {
        return BinaryCodec.int32ToBytes(i, true);
    }

    public static byte[] longToBytesAlt(long i) {
        return BinaryCodec.int64ToBytes(i, true);
    }

    public static byte[] charToBytes(char c) {
        return shortToBytes((short)c);
    }

    public static byte[] shortToBytes(short s) {
        return BinaryCodec.int16ToBytes(s, true);
    }

    public static byte[] uintToBytes(long i) {
        // Only the low 32 bits survive, so 4294967295L is written as the int -1 and larger values
        // wrap around.
        return BinaryCodec.int32ToBytes((int)(i & 4294967295L), true);
    }

    public static byte[] ushortToBytes(int i) {
        // Keeps the low 16 bits: 65535 becomes the short -1 and 65536 becomes 0.
        return BinaryCodec.int16ToBytes((short)(i & 65535), true);
    }

    public static byte[] booleanToBytes(Boolean b) {
        byte[] bs = new byte[1];
        // Unboxing here means a null Boolean throws NullPointerException.
        if (b) {
            bs[0] = 1;
        } else {
            bs[0] = 0;
        }
        return bs;
    }


    public static long doubleToLongBits(double value) {
        // Round-trips through the byte form: the eight bytes from doubleToBytes are read back as a
        // long from offset 0, which stays 0 after the shift in readInt64.
        return readInt64(doubleToBytes(value),0);
    }

    public static byte[] doubleToBytes(double d) {
        return BinaryCodec.doubleToBytes(d, true);
    }

    public static byte[] floatToBytes(float d) {
        return BinaryCodec.floatToBytes(d, true);
    }

    public static byte[] longToBytes(long i) {
        return BinaryCodec.int64ToBytes(i, true);
    }

}
