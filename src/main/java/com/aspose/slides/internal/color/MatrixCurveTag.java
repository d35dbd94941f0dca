/*
 * Reads a tag made of a 3x3 fixed-point matrix, first curves, a CLUT table and last curves, with
 * each curve sampled from normalized bytes. initialize relies on read having filled matrix,
 * because it either installs that matrix or overwrites its entries.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.primitives.Converter;

public class MatrixCurveTag extends TagBase
{
	private float [] matrix;
	private byte channelCount;

	MatrixCurveTag()
	{
	}

	private void readCurves(Curve[] curves, ProfileReader reader, int entryCount)
	{
		// The byte counter is compared as an unsigned value.
		for (byte i = (byte)0; Converter.toInt(i, 6) < curves.length; i++)
		{
			curves[Converter.toInt(i, 6)] = (Curve) Tag.create(1668641398);
			curves[Converter.toInt(i, 6)].setValues(readFloats(reader, entryCount));
		}
	}

	@Override
	public void initialize(int size, int version)
	{
		// With this size and no secondary curves or matrix set yet, the primary curves move to the
		// secondary slot and the matrix from read is installed.
		if (size == 1482250784)
		{
			if (secondaryCurves == null && getMatrix() == null)
			{
				secondaryCurves = primaryCurves;
				primaryCurves = null;
				setMatrix(matrix);
			}
		}
		else
		{
			// Any other size turns the matrix into a diagonal of 1/65536 (about 0.0000153) with
			// zeros in the six other entries.
			matrix[8] =
			matrix[4] =
			matrix[0] = 1.0f / 65536;
			matrix[7] =
			matrix[6] =
			matrix[5] =
			matrix[3] =
			matrix[2] =
			matrix[1] = 0;
		}

		super.initialize(size, version);
	}

	@Override
	public void read(ProfileReader reader)
	{
		typeSignature = Converter.toInt(reader.readUInt32(), 10);
		checkSignature();
		reserved = reader.readUInt32();
		inputChannels = reader.readByte();
		outputChannels = reader.readByte();

		// This byte becomes the first argument to createClut.
		byte outputChannelCount = reader.readByte();
		channelCount = reader.readByte();

		matrix = reader.readS15Fixed16Array(9);

		// Both entry counts come from getEntryCount, whose version here reads nothing and returns
		// 256.
		int entryCountIn = getEntryCount(reader);
		int entryCountOut = getEntryCount(reader);

		readCurves(getFirstCurves(), reader, entryCountIn);

		ClutTransform inputClut = createClut(outputChannelCount, getSegmentType());
		inputClut.readTable(reader);
		readCurves(getLastCurves(), reader, entryCountOut);
	}

	protected float [] readFloats(ProfileReader reader, int count)
	{
		return reader.readNormalizedUInt8Array(Converter.toInt(count, 8));
	}

	protected int getEntryCount(ProfileReader reader)
	{
		return 256;
	}

	@Override
	protected void checkSignature()
	{
		if (typeSignature != 1835430961)
		{
			throw new InvalidTagException();
		}
	}

	protected byte getSegmentType()
	{
		return 1;
	}
}
