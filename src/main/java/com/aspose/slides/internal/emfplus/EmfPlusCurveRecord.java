/*
 * Record for a curve drawn with a brush. It holds a tension, a point count and a point array, and
 * reads closed (bit 11), relative (bit 13) and compressed (bit 14) from the flags, on top of the
 * brush-id bit. The count is set independently of the array, so nothing here ties it to the array
 * length. The body size is a fixed 12 bytes plus the size that each point reports.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusCurveRecord extends EmfPlusBrushRecord 
{
	private float tension;
	private com.aspose.slides.internal.geometry.PointF[] pointData;
	private int count;

	public final boolean isClosed()
	{
		// Mask 1 << 11 = 0x0800.
		return isFlagSet(11);
	}

	public final float getTension()
	{
		return tension;
	}

	public final void setTension(float value)
	{
		tension = value;
	}

	public final void setPointData(com.aspose.slides.internal.geometry.PointF[] value)
	{
		pointData = value;
	}

	public EmfPlusCurveRecord()
	{
		setType((short)16406);
	}

	public EmfPlusCurveRecord(EmfPlusRecord record)
	{
		super(record);
	}

	protected final boolean equalsCurve(EmfPlusCurveRecord obj)
	{
		// Compares the brush fields, then the tension via equalsSingle, then the count, and
		// finally the point arrays via ArrayUtil.arrayEquals.
		return super.equalsBrush(obj) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(this.tension, obj.tension) && this.count == obj.count && com.aspose.slides.internal.embedding.ArrayUtil.arrayEquals(this.pointData, obj.pointData);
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

		return equalsCurve((EmfPlusCurveRecord)obj);
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	@Override
	public int hashCode()
	{
		int hashCode;
// Starts from the brush id rather than super.hashCode, so the header type, flags and sizes do not
// feed this hash.
hashCode = (getBrushId() * 397) ^ com.aspose.slides.ms.System.SingleUtil.getHashCode(this.tension);
		hashCode = (hashCode * 397) ^ count;
		// A null point array contributes 0.
		hashCode = (hashCode * 397) ^ (pointData != null ? com.aspose.slides.ms.System.ArrayBase.wrapArray(pointData).hashCode() : 0);
		return hashCode;
	}

	public final boolean isCompressed()
	{
		return isFlagSet(14);
	}

	public final com.aspose.slides.internal.geometry.PointF[] getPointData()
	{
		return pointData;
	}

	public final boolean isRelative()
	{
		return isFlagSet(13);
	}

	@Override
	public String toString()
	{
		com.aspose.slides.internal.encoding.TextBuilder list = new com.aspose.slides.internal.encoding.TextBuilder();
		list.append("[");
		// A null point array prints as "[]". Each point is followed by ", ", so two points print
		// as "[p1, p2, ]".
		for (com.aspose.slides.internal.geometry.PointF point : this.getPointData() != null ? this.getPointData() : new com.aspose.slides.internal.geometry.PointF[0])
		{
			list.append(point);
			list.append(", ");
		}

		list.append("]");
		return com.aspose.slides.ms.System.StringUtil.format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), tension, count, list);
	}

	@Override
	public int getBodySize()
	{
		com.aspose.slides.internal.geometry.PointF[] pointDatas = this.getPointData();
		// There are 12 fixed bytes ahead of the points. For example, three points that each report
		// 8 give 12 + 24 = 36, which getRecordSize leaves unpadded and raises to 48 with the
		// header.
		int bodySize = 12;
		if (pointDatas != null)
		{
			// Each element's getSize is called, so a null entry in the array raises a
			// NullPointerException.
			for (com.aspose.slides.internal.geometry.PointF pointData : this.getPointData())
			{
				bodySize += pointData.getSize();
			}
		}

		return bodySize;
	}
}
