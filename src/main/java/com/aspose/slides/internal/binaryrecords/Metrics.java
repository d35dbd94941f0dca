/*
 * Reports a rectangle's position and size as integer left, top, width and height.
 */
package com.aspose.slides.internal.binaryrecords;

public interface Metrics
{
	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getLeft();

	public abstract int getTop();
}
