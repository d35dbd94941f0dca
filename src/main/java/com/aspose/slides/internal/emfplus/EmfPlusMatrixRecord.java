/*
 * Record that carries two floats, sx and sy, on top of EmfPlusTransformRecord, with bit 13 of the
 * flags reporting post-multiplication. The body is a fixed 8 bytes, so getRecordSize gives 8 + 12
 * = 20 with no padding. Equality and hashing extend the inherited header comparison with both
 * values.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusMatrixRecord extends EmfPlusTransformRecord 
{
	private float sx;
	private float sy;

	public EmfPlusMatrixRecord()
	{
		setType((short)16430);
	}

	public EmfPlusMatrixRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final boolean isPostMultiplied()
	{
		// Mask 1 << 13 = 0x2000.
		return isFlagSet(13);
	}

	public final float getSy()
	{
		return sy;
	}

	public final void setSx(float value)
	{
		sx = value;
	}

	protected final boolean equalsMatrix(EmfPlusMatrixRecord obj)
	{
		// Both floats are compared through equalsSingle after the header fields.
		return super.equalsFields(obj) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(this.getSx(), obj.getSx()) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(this.getSy(), obj.getSy());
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

		return equalsMatrix((EmfPlusMatrixRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		// The 8 bytes match the two 4-byte float fields.
		return 8;
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.SingleUtil.getHashCode(this.getSx());
		hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.SingleUtil.getHashCode(this.getSy());
		return hashCode;
	}

	public final void setSy(float value)
	{
		sy = value;
	}

	public final float getSx()
	{
		return sx;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringUtil.format("{0}, PostMultipledMatrix: {1}, Sx: {2}, Sy: {3}", super.toString(), isPostMultiplied(), this.getSx(), this.getSy());
	}
}
