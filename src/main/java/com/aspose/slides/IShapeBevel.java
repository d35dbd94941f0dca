/*
 * A bevel as an integer type plus a double width and height, all writable.
 */
package com.aspose.slides;

public interface IShapeBevel
{
	int getBevelType();
	void setBevelType(int value);
	double getWidth();
	void setWidth(double value);
	double getHeight();
	void setHeight(double value);
}
