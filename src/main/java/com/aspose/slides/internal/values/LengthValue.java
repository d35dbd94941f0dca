package com.aspose.slides.internal.values;

/**
 * A length as a whole number of millipoints (toInt) or as a double.
 */
public interface LengthValue
{
	double toDouble();
	double toDoubleWith(ValueContext context);
	boolean isSpecified();
	int toInt();
	int toIntWith(ValueContext context);
}
