package com.aspose.slides.internal.geometry;

/**
 * A rectangle in an EMF+ record body: four 16-bit integers when the record is compressed, four
 * 32-bit floats otherwise.
 */
public class RectData extends RectF
{
	private final boolean compressed;

	public RectData(float x, float y, float width, float height, boolean compressed)
	{
		super(x, y, width, height);
		this.compressed = compressed;
	}

	public boolean isCompressed()
	{
		return compressed;
	}

	/** 8 bytes compressed, 16 as floats. */
	@Override
	public int getSize()
	{
		return compressed ? 8 : super.getSize();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RectData && compressed == ((RectData) obj).compressed && super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() * 397 ^ (compressed ? 1 : 0);
	}
}
