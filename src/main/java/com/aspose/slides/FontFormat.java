/*
 * Enum-style type registering two integer constants, Woff as 0 and another as 1; the private
 * constructor blocks instances.
 */
package com.aspose.slides;

public final class FontFormat extends com.aspose.slides.ms.System.EnumBase
{
	private FontFormat()
	{
	}
	

	static
	{
		register(new EnumInfo(FontFormat.class, Integer.class)
			{
				{
					addConstant("Woff", 0L);
					addConstant("", 1L);
				}
			});
	}
	
}
