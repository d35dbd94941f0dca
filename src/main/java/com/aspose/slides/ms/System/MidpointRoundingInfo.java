/*
 * Defines ToEven as 0 and AwayFromZero as 1, the only modes MathUtil accepts.
 */
package com.aspose.slides.ms.System;

public final class MidpointRoundingInfo extends EnumBase.Definition
{
	MidpointRoundingInfo(Class typeClass, Class underlyingType)
	{
		super(typeClass, underlyingType);
		this.addConstant("ToEven", 0L);
		this.addConstant("AwayFromZero", 1L);
	}
}
