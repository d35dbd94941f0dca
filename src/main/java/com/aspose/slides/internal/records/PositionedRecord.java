package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.objects.TextItem;

/**
 * A record drawing several strings: bounds, graphics mode, x and y scale, string count, then the
 * text items, each followed by its string and spacing (written as unicode text).
 */
public class PositionedRecord extends DataRecord
{
	private final Rectangle bounds;

	private final int mode;

	private final float scaleX;

	private final float scaleY;

	private final TextItem[] items;

	public PositionedRecord(int recordType, Rectangle bounds, int mode, float scaleX, float scaleY, TextItem[] items)
	{
		super(recordType);
		this.bounds = bounds;
		this.mode = mode;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.items = items;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public int getMode()
	{
		return mode;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public int getItemCount()
	{
		return items.length;
	}

	public TextItem[] getItems()
	{
		return items;
	}

	@Override
	public long getRecordSize()
	{
		long size = 40;
		for (TextItem item : items)
			size += item.getSize(true);
		return size;
	}
}
