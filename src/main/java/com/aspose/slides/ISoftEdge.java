/*
 * A soft-edge effect described by one writable double radius.
 */
package com.aspose.slides;

public interface ISoftEdge
{
	double getRadius();
	void setRadius(double value);
}
