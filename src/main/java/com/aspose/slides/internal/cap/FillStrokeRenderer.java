package com.aspose.slides.internal.cap;

import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.render.PathConsumer;

/**
 * Draws the cap at one line end into a path: renderFill for the filled cap shape, renderStroke
 * for its outline, on the given side of the line.
 */
public interface FillStrokeRenderer
{
	void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side);

	void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side);
}
