/*
 * Registers the two compositing values, 0 and 1, with EnumBase under their names when the class is
 * first initialized.
 */
package com.aspose.slides.internal.enums;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How drawn colours combine with the background (EMF+ CompositingMode).
 */
public final class CompositingMode extends EnumBase
{
	public static final int SourceOver = 0;
	public static final int SourceCopy = 1;

	private CompositingMode()
	{
	}

	static
	{
		register(new EnumBase.EnumInfo(CompositingMode.class, Integer.class)
		{
			{
				addConstant("SourceOver", SourceOver);
				addConstant("SourceCopy", SourceCopy);
			}
		});
	}
}
