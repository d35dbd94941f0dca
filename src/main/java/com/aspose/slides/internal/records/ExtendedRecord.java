/*
 * Holds a bitmap record's fields and derives its layout from the two byte arrays: the bitmap
 * header starts right after the 72 fixed bytes, and the bits start right after the header. For
 * example, a 40-byte bitmap header and 1000 bytes of bits give a bits offset of 112 and a record
 * size of 1112. Offsets count from the start of the record, header included, as the size does.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;

/**
 * A device-independent bitmap record: bounds, destination and source placement, the offsets and
 * sizes of the bitmap header and bits, colour usage and raster operation, then the bitmap header
 * and the bits right after the 72 fixed bytes.
 */
public class ExtendedRecord extends DataRecord
{
	/**
	 * The 8-byte header plus every fixed field; both offsets and the record size start from this
	 * value.
	 */
	private static final int FIXED_SIZE = 72;

	private final Rectangle bounds;

	private final int destX;

	private final int destY;

	private final int sourceX;

	private final int sourceY;

	private final int sourceWidth;

	private final int sourceHeight;

	private final int usage;

	private final int rasterOperation;

	private final byte[] bitmapInfo;

	private final byte[] bits;

	public ExtendedRecord(int recordType, Rectangle bounds, int destX, int destY, int sourceX, int sourceY,
		int sourceWidth, int sourceHeight, int usage, int rasterOperation, byte[] bitmapInfo, byte[] bits)
	{
		super(recordType);
		this.bounds = bounds;
		this.destX = destX;
		this.destY = destY;
		this.sourceX = sourceX;
		this.sourceY = sourceY;
		this.sourceWidth = sourceWidth;
		this.sourceHeight = sourceHeight;
		this.usage = usage;
		this.rasterOperation = rasterOperation;
		this.bitmapInfo = bitmapInfo;
		this.bits = bits;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public int getDestX()
	{
		return destX;
	}

	public int getDestY()
	{
		return destY;
	}

	public int getSourceX()
	{
		return sourceX;
	}

	public int getSourceY()
	{
		return sourceY;
	}

	public int getSourceWidth()
	{
		return sourceWidth;
	}

	public int getSourceHeight()
	{
		return sourceHeight;
	}

	public int getBitmapInfoOffset()
	{
		return FIXED_SIZE;
	}

	public int getBitmapInfoSize()
	{
		// Both arrays must be non-null, because the size and offset getters read their lengths.
		return bitmapInfo.length;
	}

	public int getBitsOffset()
	{
		return FIXED_SIZE + bitmapInfo.length;
	}

	public int getBitsSize()
	{
		return bits.length;
	}

	public int getUsage()
	{
		return usage;
	}

	public int getRasterOperation()
	{
		return rasterOperation;
	}

	public byte[] getBitmapInfo()
	{
		return bitmapInfo;
	}

	public byte[] getBits()
	{
		return bits;
	}

	@Override
	public long getRecordSize()
	{
		return FIXED_SIZE + bitmapInfo.length + bits.length;
	}
}
