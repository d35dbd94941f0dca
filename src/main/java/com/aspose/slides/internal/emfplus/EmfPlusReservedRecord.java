package com.aspose.slides.internal.emfplus;

/**
 * Reserved record whose no-argument constructor fixes the type. Its setFlags accepts only zero and
 * throws ArgumentOutOfRangeException otherwise.
 */
public class EmfPlusReservedRecord extends EmfPlusReservedBaseRecord 
{
	public EmfPlusReservedRecord()
	{
		setType((short)16386);
	}

	public EmfPlusReservedRecord(EmfPlusRecord emfPlusRecord)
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
