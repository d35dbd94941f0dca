package com.aspose.slides;

/**
 * Lock flags of a shape, one bit per lock index. Only indices inside the mask given by the
 * subclass read as locked.
 */
public class BaseShapeLock
{
	private final int mask;
	private int locks;

	BaseShapeLock(int mask)
	{
		this.mask = mask;
	}

	static int createMask(byte... indices)
	{
		int result = 0;
		for (byte i : indices)
			result |= 1 << i;
		return result;
	}

	final boolean isLocked(byte index)
	{
		return (locks & mask & (1 << index)) != 0;
	}

	final void setLocked(byte index, boolean value)
	{
		locks = value ? locks | (1 << index) : locks & ~(1 << index);
	}
}
