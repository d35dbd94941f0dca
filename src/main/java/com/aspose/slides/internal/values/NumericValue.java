package com.aspose.slides.internal.values;

/**
 * A value read as a number; getTypeCode gives its dimension (0 for a plain number).
 */
public interface NumericValue
{
	double toDouble();
	double toDoubleWith(ValueContext context);
	void noOp(int index);
	boolean isSpecified();
	int toInt();
	int getTypeCode();
	int toIntWith(ValueContext context);
}
