/*
 * Pairs a numeric level with an enabled flag and maps the level to a point size.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class SizeLevel
{
	public SizeLevel(int level, boolean enabled)
	{
		this.level = level;
		this.enabled = enabled;
	}

	/**
	 * The default is level 4, enabled, which getPointSize maps to 72.
	 */
	public static SizeLevel defaultLevel()
	{
		return new SizeLevel(4, true);
	}

	public final int getLevel()
	{
		return level;
	}
	public final void setLevel(int value)
	{
		level = value;
	}

	private int level;
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * Levels 0 to 5 map to falling sizes from 330 down to 0. Any other level, including a negative
	 * one set through setLevel, throws ArgumentOutOfRangeException here, not when it is set.
	 */
	public final int getPointSize()
	{
		switch (getLevel())
		{
			case 0:
			{
				return 330;
			}
			case 1:
			{
				return 220;
			}
			case 2:
			{
				return 150;
			}
			case 3:
			{
				return 96;
			}
			case 4:
			{
				return 72;
			}
			case 5:
			{
				return 0;
			}
			default:
			{
				throw new ArgumentOutOfRangeException();
			}
		}
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	private boolean enabled;
}
