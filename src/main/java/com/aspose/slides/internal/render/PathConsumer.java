package com.aspose.slides.internal.render;

/**
 * Receives a path as drawing commands, in order: moveTo starts a figure, lineTo, quadTo and
 * curveTo extend it from the current point, closePath joins it back to its start.
 */
public interface PathConsumer
{
	void moveTo(float x, float y);

	void lineTo(float x, float y);

	void quadTo(float controlX, float controlY, float x, float y);

	void curveTo(float control1X, float control1Y, float control2X, float control2Y, float x, float y);

	void closePath();
}
