/*
 * Copies a byte range between two runtime arrays after unwrapping them to Java primitive arrays.
 * Both lengths are measured in bytes by byteLength, and the offsets and count are checked against
 * them. When both arrays are byte[] a direct arraycopy is done. Otherwise each array is turned
 * into a little-endian byte image by toBytes, the range is copied between the images, and
 * fromBytes writes the whole destination image back over the destination array. Arrays that are
 * not primitive fail with ArgumentException from byteLength.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies bytes between arrays of primitive numbers, whatever their element type: offsets and
 * count are in bytes, and numbers are laid out little-endian (a double[] of 2 is 16 bytes).
 */
public final class BufferUtils
{
    private BufferUtils()
    {
    }

    public static void blockCopy(ArrayBase src, int srcOffset, ArrayBase dst, int dstOffset, int count)
    {
        if (src == null)
            throw new ArgumentNullException("src");
        if (dst == null)
            throw new ArgumentNullException("dst");
        Object from = ArrayBase.unwrapArray(src);
        Object to = ArrayBase.unwrapArray(dst);
        // Lengths are measured before the offsets are checked, so an array that is not primitive
        // is reported ahead of any range error.
        int fromLength = byteLength(from, "src");
        int toLength = byteLength(to, "dst");
        if (srcOffset < 0)
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        if (dstOffset < 0)
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        // The subtraction cannot overflow because both values are non-negative. A 16-byte double[]
        // with srcOffset 12 allows a count of up to 4.
        if (fromLength - srcOffset < count || toLength - dstOffset < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // Byte arrays need no conversion. arraycopy copies overlapping ranges correctly when src
        // and dst are the same array.
        if (from instanceof byte[] && to instanceof byte[])
        {
            System.arraycopy(from, srcOffset, to, dstOffset, count);
            return;
        }
        byte[] fromBytes = toBytes(from, fromLength);
        // The destination is converted too, so the bytes outside the copied range keep their
        // values when the image is written back.
        byte[] toBytes = toBytes(to, toLength);
        System.arraycopy(fromBytes, srcOffset, toBytes, dstOffset, count);
        fromBytes(toBytes, to);
    }

    private static int byteLength(Object array, String name)
    {
        if (array instanceof byte[]) return ((byte[]) array).length;
        // boolean takes one byte per element, short and char 2, int and float 4, and long and
        // double 8.
        if (array instanceof boolean[]) return ((boolean[]) array).length;
        if (array instanceof short[]) return ((short[]) array).length * 2;
        if (array instanceof char[]) return ((char[]) array).length * 2;
        if (array instanceof int[]) return ((int[]) array).length * 4;
        if (array instanceof float[]) return ((float[]) array).length * 4;
        if (array instanceof long[]) return ((long[]) array).length * 8;
        if (array instanceof double[]) return ((double[]) array).length * 8;
        throw new ArgumentException("Object must be an array of primitives.", name);
    }

    private static byte[] toBytes(Object array, int length)
    {
        if (array instanceof byte[])
            return (byte[]) array;
        // A fresh buffer of the byte length. The typed views write from index 0, so an int[] {1}
        // becomes 01 00 00 00.
        ByteBuffer b = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        if (array instanceof boolean[])
            for (boolean v : (boolean[]) array) b.put((byte) (v ? 1 : 0));
        else if (array instanceof short[])
            b.asShortBuffer().put((short[]) array);
        else if (array instanceof char[])
            b.asCharBuffer().put((char[]) array);
        else if (array instanceof int[])
            b.asIntBuffer().put((int[]) array);
        else if (array instanceof float[])
            b.asFloatBuffer().put((float[]) array);
        else if (array instanceof long[])
            b.asLongBuffer().put((long[]) array);
        else
            b.asDoubleBuffer().put((double[]) array);
        // The buffer's backing array itself is returned, with no extra copy.
        return b.array();
    }

    private static void fromBytes(byte[] bytes, Object array)
    {
        if (array instanceof byte[])
            return;
        // The image is wrapped, not copied; the typed views read it from index 0 and fill the
        // whole array.
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (array instanceof boolean[])
        {
            boolean[] a = (boolean[]) array;
            // Any non-zero byte reads back as true, so copying the byte 2 into a boolean[] stores
            // true.
            for (int i = 0; i < a.length; i++) a[i] = bytes[i] != 0;
        }
        else if (array instanceof short[])
            b.asShortBuffer().get((short[]) array);
        else if (array instanceof char[])
            b.asCharBuffer().get((char[]) array);
        else if (array instanceof int[])
            b.asIntBuffer().get((int[]) array);
        else if (array instanceof float[])
            b.asFloatBuffer().get((float[]) array);
        else if (array instanceof long[])
            b.asLongBuffer().get((long[]) array);
        else
            b.asDoubleBuffer().get((double[]) array);
    }
}
