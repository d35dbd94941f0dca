/*
 * Enumeration type that registers eleven Integer-backed constants with EnumBase in a static
 * initializer when the class loads, from NotDefined at 0 through etSibTrans at 10; the private
 * constructor prevents instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ElementType extends EnumBase
{
	private ElementType()
	{
	}

	static
	{
		register(new Definition(ElementType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("etAll", 1L);
				addConstant("etDoc", 2L);
				addConstant("etNode", 3L);
				addConstant("etNorm", 4L);
				addConstant("etNonNorm", 5L);
				addConstant("etAsst", 6L);
				addConstant("etNonAsst", 7L);
				addConstant("etParTrans", 8L);
				addConstant("etPres", 9L);
				addConstant("etSibTrans", 10L);
			}
		});
	}
}
