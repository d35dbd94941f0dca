/*
 * Enumeration type whose four named constants, valued 0 to 3, are registered with EnumBase when
 * the class loads; the private constructor prevents instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ChildRelation extends EnumBase
{
	private ChildRelation()
	{
	}

	static
	{
		register(new Definition(ChildRelation.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("crSelf", 1L);
				addConstant("crCh", 2L);
				addConstant("crDes", 3L);
			}
		});
	}
}
