package com.aspose.slides.internal.layout4;

import java.util.EnumSet;

/**
 * A layout block with a set of flags.
 */
public abstract class Block
{
	private final EnumSet<BlockFlag> flags = EnumSet.noneOf(BlockFlag.class);

	public final void setFlag(BlockFlag flag, boolean value)
	{
		if (value)
			flags.add(flag);
		else
			flags.remove(flag);
	}

	public final boolean isFlag(BlockFlag flag)
	{
		return flags.contains(flag);
	}
}
