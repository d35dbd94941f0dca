/*
 * Reads a LUT-style tag: read parses a fixed header, then follows five offsets, measured from the
 * tag's start, to optional curve sets, a 12-value fixed-point matrix and a CLUT. Elements are read
 * in offset order: first curves, matrix, middle curves, CLUT, last curves.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.primitives.Converter;

public class LutTagBase extends TagBase
{
	private int elementCount;

	LutTagBase()
	{
	}

	/**
	 * Fills every slot of data with a curve built from the signature found at the current
	 * position, so the array length decides how many curves are read.
	 */
	private static void readElements(Curve[] data, ProfileReader reader)
	{
		// The byte counter is compared as an unsigned value.
		for (byte i = (byte)0; Converter.toInt(i, 6) < data.length; i++)
		{
			long position = reader.getPosition();
			int signature = Converter.toInt(reader.readUInt32(), 10);
			// Seeking back leaves the signature in place for the curve's own read to consume.
			reader.seek(position);

			if (signature != 1668641398 && signature != 1885434465)
			{
				throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
			}

			data[Converter.toInt(i, 6)] = (Curve) Tag.create(signature);
			data[Converter.toInt(i, 6)].read(reader);
		}
	}

	@Override
	public void read(ProfileReader reader)
	{
		long start = reader.getPosition();
		// checkSignature runs right after the type signature, so a wrong tag type fails before any
		// more bytes are consumed.
		typeSignature = Converter.toInt(reader.readUInt32(), 10);
		checkSignature();
		reserved = reader.readUInt32();
		inputChannels = reader.readByte();
		outputChannels = reader.readByte();
		elementCount = reader.readUInt16();
		// All five offsets are relative to start, the position before the signature.
		long [] offset = reader.readUInt32Array(5);

		// A zero offset means the element is absent.
		if (Converter.unboxToLong(Long.valueOf(offset[0]), 10) != 0L)
		{
			reader.seek(start + Converter.toLong(offset[0], 10));
			readElements(getFirstCurves(), reader);
		}

		if (Converter.unboxToLong(Long.valueOf(offset[1]), 10) != 0L)
		{
			reader.seek(start + Converter.toLong(offset[1], 10));
			setMatrix(reader.readS15Fixed16Array(12));
		}

		if (Converter.unboxToLong(Long.valueOf(offset[2]), 10) != 0L)
		{
			reader.seek(start + Converter.toLong(offset[2], 10));
			readElements(getMiddleCurves(), reader);
		}

		if (Converter.unboxToLong(Long.valueOf(offset[3]), 10) != 0L)
		{
			reader.seek(start + Converter.toLong(offset[3], 10));
			// The CLUT is created with zero for both arguments and then reads its own contents
			// from the stream.
			ClutTransform clutTransform = createClut((byte)0, (byte)0);
			clutTransform.read(reader);
		}

		if (Converter.unboxToLong(Long.valueOf(offset[4]), 10) != 0L)
		{
			reader.seek(start + Converter.toLong(offset[4], 10));
			readElements(getLastCurves(), reader);
		}
	}

	@Override
	protected void checkSignature()
	{
		if (typeSignature != 1833058592)
		{
			throw new InvalidTagException();
		}
	}
}
