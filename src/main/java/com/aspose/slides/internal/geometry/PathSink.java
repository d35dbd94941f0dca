/*
 * Receives path output, and addCurve hands its values back through the caller's array.
 */
package com.aspose.slides.internal.geometry;

public interface PathSink {
	void beginPath();

	void setWidth(float width);

	void addCurve(float x, float y, Vector4[] results);

	void endPath();
}
