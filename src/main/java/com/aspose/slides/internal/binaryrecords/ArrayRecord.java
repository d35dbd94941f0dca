/*
 * Holds a fixed-width array of up to 65535 integer elements in a record buffer. The first six
 * bytes are a header: element count at offset 0, allocated count at 2 and element size code at 4,
 * with the elements packed from offset 6. The three-argument constructor builds that header for a
 * new array, while readBody fills the buffer from a stream and re-derives the count and size code
 * from it. getElement, setElement and getElementBytes all find element i at byte 6 + i * width,
 * where the width comes from computeElementSize.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ArrayRecord extends ArrayBase
{
	/**
	 * Adds the six header bytes to a nonzero body size; a zero size stays zero, so readBody later
	 * returns without reading.
	 */
	ArrayRecord(int type, int size)
	{
		super(type, size != 0 ? size + 6 : size);
	}

	/**
	 * Both are set by the three-argument constructor or by readBody; the package constructor
	 * leaves them 0 until readBody runs.
	 */
	private int elementCount;
	private int elementSize;

	public final int getCount()
	{
		return elementCount;
	}

	public final int getSizeCode()
	{
		return elementSize;
	}

	// The size code 0xFFF0 stands for four-byte elements.
	private int computeElementSize()
	{
		return (getSizeCode() & 0xffff) != 0xfff0 ? getSizeCode() : 4;
	}

	public final long getElement(int index)
	{
		// Valid indexes run from 0 to count - 1, e.g. count 5 accepts indexes 0 to 4.
		if (index < 0 || index >= (getCount() & 0xffff))
		{
			throw new ArgumentOutOfRangeException("index");
		}

		// Accepts size codes 1 to 8, which fit the 8-byte buffer below, or 0xFFF0 for four-byte
		// elements.
		if ((((getSizeCode() & 0xffff) < 1) || ((getSizeCode() & 0xffff) > 8))
			&& getSizeCode() != 0xfff0)
		{
			throw new InvalidOperationException(StringUtil.format(
				"Size of element is {0}, but should be between 1 and 8 or 0xFFF0.",
				elementSize));
		}

		int elementSize = computeElementSize();


		byte[] buffer = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

		// The element goes into the start of a zeroed 8-byte buffer, so bytes past its width stay
		// zero when read as 64 bits; e.g. size code 2 and index 3 copy record bytes 12 and 13.
		System.arraycopy(getBuffer(), index * (elementSize & 0xffff) + 6, buffer, 0, elementSize & 0xffff);

		long data = BinaryUtil.readInt64(buffer);

		data = TypeHelper.convertToType(data, 11);

		return data;
	}

	/**
	 * Returns a copy of element i's raw bytes; unlike getElement it checks neither the index nor
	 * the size code, so callers must keep the index below getCount().
	 */
	public final byte[] getElementBytes(int index)
	{
		int size = computeElementSize() & 0xffff;

		byte[] result = new byte[size];

		System.arraycopy(getBuffer(), index * size + 6, result, 0, size);

		return result;
	}

	public final void setElement(int index, long value)
	{
		if (index < 0 || index >= (getCount() & 0xffff))
		{
			throw new ArgumentOutOfRangeException("index");
		}

		if ((((getSizeCode() & 0xffff) < 1) || ((getSizeCode() & 0xffff) > 8))
			&& getSizeCode() != 0xfff0)
		{
			throw new InvalidOperationException(StringUtil.format(
				"Size of element is {0}, but should be between 1 and 8 or 0xFFF0.",
				elementSize));
		}

		int elementSize = computeElementSize();

		byte[] buffer = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

		// The value is written into a full 8-byte buffer, and only its first width bytes reach the
		// record.
		BinaryUtil.writeLong(buffer, 0, value);
		System.arraycopy(buffer, 0, getBuffer(), index * (elementSize & 0xffff) + 6, elementSize & 0xffff);
	}

	public ArrayRecord(int typeCode, int count, int elementSize)
	{
		// Buffer size is the 6 header bytes plus count times width, e.g. count 10 with size code
		// 0xFFF0 gives 6 + 10 * 4 = 46.
		super(typeCode, 6 + (count & 0xffff) * (((elementSize & 0xffff) != 0xfff0 ? elementSize : 4) & 0xffff));
		this.elementCount = count;
		this.elementSize = elementSize;

		int countValue = count & 0xffff;
		BinaryUtil.writeShort(getBuffer(), 0, countValue);
		int physicalCount = 4;

		// Allocated count: smallest doubling of 4 that holds all elements, or the count itself
		// when no doubling fits in 16 bits.
		while ((physicalCount & 0xffff) < countValue)
		{
			// E.g. count 10 steps through 4, 8 and 16 and stores 16; count 3 keeps 4; count 40000
			// doubles up to 32768 and then takes 40000.
			physicalCount = (physicalCount & 0xffff) * 2 > 0xffff
				? countValue
				: ((physicalCount & 0xffff) * 2 & 0xffff);
		}

		BinaryUtil.writeShort(getBuffer(), 2, ExceptionHandler.toUShort(physicalCount) & 0xffff);
		BinaryUtil.writeShort(getBuffer(), 4, ExceptionHandler.toUShort(elementSize) & 0xffff);
	}

	@Override
	void readBody(BinaryReader reader)
	{
		// A record created with body size 0 has no header to read.
		if (getBufferSize() == 0)
		{
			return;
		}

		// The header is read first because its count and size code decide how many element bytes
		// follow; the allocated count at offset 2 is not kept.
		reader.read(getBuffer(), 0, 6);

		this.elementCount = BinaryUtil.readUShort(getBuffer(), 0) & 0xffff;
		this.elementSize = BinaryUtil.readUShort(getBuffer(), 4) & 0xffff;

		// The buffer is resized to the exact header-plus-elements length before the elements are
		// read into it from offset 6.
		setBufferSize(6 + (elementCount & 0xffff) * (computeElementSize() & 0xffff));
		reader.read(getBuffer(), 6, (elementCount & 0xffff) * (0xffff & computeElementSize()));
	}
}
