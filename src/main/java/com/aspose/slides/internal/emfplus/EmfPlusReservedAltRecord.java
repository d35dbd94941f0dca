package com.aspose.slides.internal.emfplus;

/**
 * Reserved record whose flags can only be zero: setFlags throws ArgumentOutOfRangeException for
 * any other value before storing it.
 */
public class EmfPlusReservedAltRecord extends EmfPlusReservedBaseRecord 
{
	public EmfPlusReservedAltRecord(EmfPlusRecord emfPlusRecord)
	{
		super(emfPlusRecord);
	}

	@Override
	public short getFlags()
	{
		return super.getFlags();
	}

	@Override
	public void setFlags(short value)
	{
		if (value != 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
		}

		super.setFlags(value);
	}
}
