/*
 * Base for records that carry a brush: it adds an integer brush id to EmfPlusObjectRecord and ties
 * a "has brush id" state to bit 15 of the record flags. The id and the flag are set through
 * separate methods, so callers keep them in step themselves. Equality, hashing and text output
 * build on the inherited header versions and add the id.
 */
package com.aspose.slides.internal.emfplus;

public abstract class EmfPlusBrushRecord extends EmfPlusObjectRecord 
{
	private int brushId;

	protected EmfPlusBrushRecord()
	{
	}

	protected EmfPlusBrushRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final boolean hasBrushId()
	{
		// Bit 15 is mask 1 << 15 = 0x8000, the top bit of the 16-bit flags.
		return isFlagSet(15);
	}

	public final int getBrushId()
	{
		return brushId;
	}

	public final void setBrushId(int value)
	{
		brushId = value;
	}

	public final void setBrushIdFlag(boolean value)
	{
		setFlag(15, value);
	}

	protected final boolean equalsBrush(EmfPlusBrushRecord obj)
	{
		return super.equalsFields(obj) && brushId == obj.brushId;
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

		// Requires the exact same runtime type, so a subclass instance never equals a plain
		// instance of another record class even when the fields match.
		if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this))
		{
			return false;
		}

		return equalsBrush((EmfPlusBrushRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// The base header hash is multiplied by 397 before the id is XORed in, so the header
		// fields and the id both affect the result.
		hashCode = (hashCode * 397) ^ brushId;
		return hashCode;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringUtil.format("{0}, BrushId: {1}", super.toString(), brushId);
	}
}
