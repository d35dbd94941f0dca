/*
 * Brush record that holds a count and an array of RectData, with bit 14 as the compressed flag.
 * The count is a separate field that the setters never derive from the array. The body size is 8
 * fixed bytes plus the size each RectData reports. Equality compares the brush id, the count and
 * the array, but not the header fields.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusRectDataRecord extends EmfPlusBrushRecord 
{
	private long count;
	private com.aspose.slides.internal.geometry.RectData[] rectData;

	public final boolean hasCompressedFlag()
	{
		return isFlagSet(14);
	}

	public final com.aspose.slides.internal.geometry.RectData[] getRectData()
	{
		return rectData;
	}

	public final void setCount(long value)
	{
		count = value;
	}

	public final void setRectData(com.aspose.slides.internal.geometry.RectData[] value)
	{
		rectData = value;
	}

	public EmfPlusRectDataRecord()
	{
		setType((short)16394);
	}

	public EmfPlusRectDataRecord(EmfPlusRecord record)
	{
		super(record);
	}

	protected final boolean equalsRect(EmfPlusRectDataRecord obj)
	{
		// Compares the brush id directly instead of calling equalsBrush, so type, flags and sizes
		// are not compared.
		return this.getBrushId() == obj.getBrushId() && this.count == obj.count && com.aspose.slides.internal.embedding.ArrayUtil.arrayEquals(this.rectData, obj.rectData);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this))
		{
			return false;
		}

		return equalsRect((EmfPlusRectDataRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		com.aspose.slides.internal.geometry.RectData[] rectDatas = this.getRectData();
		// For example, two rectangles that each report 16 give 8 + 32 = 40, and a record size of
		// 52.
		int bodySize = 8;
		if (rectDatas != null)
		{
			for (com.aspose.slides.internal.geometry.RectData rectData : this.getRectData())
			{
				bodySize += rectData.getSize();
			}
		}

		return bodySize;
	}

	@Override
	public int hashCode()
	{
		int hashCode;
// The long count is cast to int, which keeps its low 32 bits; a null array adds 0.
hashCode = (this.getBrushId() * 397) ^ (int)this.count;
hashCode = (hashCode * 397) ^ (rectData != null ? com.aspose.slides.ms.System.ArrayBase.wrapArray(rectData).hashCode() : 0);
		return hashCode;
	}

	public final long getCount()
	{
		return count;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringUtil.format("{0}, Count: {1}, RectData: {2}", super.toString(), count, rectData);
	}
}
