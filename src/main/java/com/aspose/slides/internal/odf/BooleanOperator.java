/*
 * Registers five integer enum constants with EnumBase, NotDefined as 0 and boNone through boLte as
 * 1 to 4; the private constructor prevents instances.
 */
package com.aspose.slides.internal.odf;

public final class BooleanOperator extends com.aspose.slides.ms.System.EnumBase {
	private BooleanOperator() {
	}

	static {
		register(new Definition(BooleanOperator.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("boNone", 1L);
				addConstant("boEqu", 2L);
				addConstant("boGte", 3L);
				addConstant("boLte", 4L);
			}
		});
	}
}
