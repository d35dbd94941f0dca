/*
 * Contract for objects that report an integer width and height.
 */
package com.aspose.slides.internal.units;

public interface SizeProvider
{
	int getWidth();
	int getHeight();
}
