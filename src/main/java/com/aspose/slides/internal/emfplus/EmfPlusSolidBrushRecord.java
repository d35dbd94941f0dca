/*
 * Solid-brush record whose brush flags are the low byte of the record flags and whose body is a
 * fixed 4 bytes, giving a record size of 16. Equality and hashing depend only on the brush id.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusSolidBrushRecord extends EmfPlusBrushRecord 
{
	public EmfPlusSolidBrushRecord()
	{
		setType((short)16403);
	}

	public EmfPlusSolidBrushRecord(EmfPlusRecord emfPlusRecord)
	{
		super(emfPlusRecord);
	}

	public final byte getBrushFlags()
	{
		return getFlagsLow();
	}

	protected final boolean equalsSolidBrush(EmfPlusSolidBrushRecord obj)
	{
		// For example, two records of this type with brush id 3 compare equal and both hash to 3,
		// whatever their flags.
		return this.getBrushId() == obj.getBrushId();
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

		return equalsSolidBrush((EmfPlusSolidBrushRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}

	@Override
	public int hashCode()
	{
		return this.getBrushId();
	}
}
