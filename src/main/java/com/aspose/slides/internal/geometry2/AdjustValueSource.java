package com.aspose.slides.internal.geometry2;

/**
 * Named adjust values as GeometryFormulas hands them out: read and change a value by name, or
 * add a new name.
 */
public interface AdjustValueSource
{
	double getAdjust(String name);

	void setAdjust(String name, double value);

	void addAdjust(String name, double value);
}
