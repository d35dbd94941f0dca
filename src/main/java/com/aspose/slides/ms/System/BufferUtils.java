package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Byte-level copies between arrays of primitive values, as if each array were laid out in memory
 * in little-endian order: offsets and counts are in bytes, so an int[] source can fill a byte[]
 * target and the other way round.
 */
public final class BufferUtils
{
	private BufferUtils()
	{
	}

	/**
	 * Copies count bytes from src, starting at byte srcOffset, into dst at byte dstOffset. Both
	 * arrays must be arrays of a primitive type; a range past the end of either array throws.
	 */
	public static void blockCopy(ArrayBase src, int srcOffset, ArrayBase dst, int dstOffset, int count)
	{
		if (src == null)
			throw new ArgumentNullException("src");
		if (dst == null)
			throw new ArgumentNullException("dst");
		if (srcOffset < 0)
			throw new ArgumentOutOfRangeException("srcOffset");
		if (dstOffset < 0)
			throw new ArgumentOutOfRangeException("dstOffset");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count");

		Object source = ArrayBase.unwrapArray(src);
		Object target = ArrayBase.unwrapArray(dst);
		byte[] sourceBytes = toBytes(source);
		if ((long) srcOffset + count > sourceBytes.length || (long) dstOffset + count > byteLength(target))
			throw new ArgumentException("Offset and length were out of bounds for the array.");

		if (target instanceof byte[])
		{
			System.arraycopy(sourceBytes, srcOffset, (byte[]) target, dstOffset, count);
			return;
		}

		byte[] targetBytes = toBytes(target);
		System.arraycopy(sourceBytes, srcOffset, targetBytes, dstOffset, count);
		fromBytes(targetBytes, target);
	}

	private static int elementSize(Object array)
	{
		if (array instanceof byte[] || array instanceof boolean[])
			return 1;
		if (array instanceof short[] || array instanceof char[])
			return 2;
		if (array instanceof int[] || array instanceof float[])
			return 4;
		if (array instanceof long[] || array instanceof double[])
			return 8;
		throw new ArgumentException("Object must be an array of primitives.");
	}

	private static long byteLength(Object array)
	{
		return (long) java.lang.reflect.Array.getLength(array) * elementSize(array);
	}

	private static byte[] toBytes(Object array)
	{
		if (array instanceof byte[])
			return (byte[]) array;
		ByteBuffer buffer = ByteBuffer.allocate((int) byteLength(array)).order(ByteOrder.LITTLE_ENDIAN);
		if (array instanceof boolean[])
			for (boolean v : (boolean[]) array) buffer.put((byte) (v ? 1 : 0));
		else if (array instanceof short[])
			buffer.asShortBuffer().put((short[]) array);
		else if (array instanceof char[])
			buffer.asCharBuffer().put((char[]) array);
		else if (array instanceof int[])
			buffer.asIntBuffer().put((int[]) array);
		else if (array instanceof float[])
			buffer.asFloatBuffer().put((float[]) array);
		else if (array instanceof long[])
			buffer.asLongBuffer().put((long[]) array);
		else
			buffer.asDoubleBuffer().put((double[]) array);
		return buffer.array();
	}

	private static void fromBytes(byte[] bytes, Object array)
	{
		ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
		if (array instanceof boolean[])
		{
			boolean[] values = (boolean[]) array;
			for (int i = 0; i < values.length; i++) values[i] = bytes[i] != 0;
		}
		else if (array instanceof short[])
			buffer.asShortBuffer().get((short[]) array);
		else if (array instanceof char[])
			buffer.asCharBuffer().get((char[]) array);
		else if (array instanceof int[])
			buffer.asIntBuffer().get((int[]) array);
		else if (array instanceof float[])
			buffer.asFloatBuffer().get((float[]) array);
		else if (array instanceof long[])
			buffer.asLongBuffer().get((long[]) array);
		else
			buffer.asDoubleBuffer().get((double[]) array);
	}
}
