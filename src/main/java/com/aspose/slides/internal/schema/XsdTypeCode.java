package com.aspose.slides.internal.schema;

public class XsdTypeCode extends ChartBounds
{
	/**
	 Returns the type code of this type.

	 @return The type code.
	*/
	@Override
	public int getTypeCode()
	{
		// The code is 33 for every instance, regardless of state.
		return 33;
	}
}
