/*
 * Represents an SVG circle given by cx, cy and r, with each attribute read on every call. create
 * resolves those lengths through the render context into a bounding box. toPaths writes the circle
 * as path text made of two arcs and parses it.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgpaths.PathSource;

public class CircleElement extends PaintableElement implements ResourceFactory, PathSource
{
	public CircleElement()
	{
		this.tagName = "circle";
	}

	public final SvgLength getCx()
	{
		// A zero length is passed as the default to parseOrDefault, as in the other two getters.
		return SvgLength.parseOrDefault(attributes.getValue("cx"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getCy()
	{
		return SvgLength.parseOrDefault(attributes.getValue("cy"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getR()
	{
		return SvgLength.parseOrDefault(attributes.getValue("r"), SvgLength.fromNumber(0f));
	}

	@Override
	public final GeometryMath create(RenderContext context, SizeF2 viewport)
	{
		float cx = context.resolveLength(getCx(), "cx", this, viewport.cloneSize());
		float cy = context.resolveLength(getCy(), "cy", this, viewport.cloneSize());
		float r = context.resolveLength(getR(), "xy", this, viewport.cloneSize());

		// A zero or negative radius gives an empty box; otherwise cx = 10, cy = 20, r = 5 gives a
		// box at (5, 15) of size 10 by 10.
		if (r <= 0)
		{
			return new GeometryMath();
		}

		return new GeometryMath(cx - r, cy - r, r * 2, r * 2);
	}

	@Override
	public final List<PathSegment> toPaths(RenderContext context, SizeF2 viewport)
	{
		TextBuilder sb = new TextBuilder();

		// The raw attribute numbers are used here, not context-resolved lengths. The path moves to
		// the left edge, then two large-arc half circles with sweep flag 0 go 2r right and 2r
		// back. For r = 5 they go 10 right and then 10 left.
		sb.appendFormat("M {0} {1} ", getCx().getValue(), getCy().getValue());
		sb.appendFormat("m {0} 0 ", -getR().getValue());
		sb.appendFormat("a {0} {1} ", getR().getValue(), getR().getValue());
		sb.appendFormat("0 1 0 {0} ", getR().getValue() * 2);
		sb.appendFormat(" 0 a {0} {1} ", getR().getValue(), getR().getValue());
		sb.appendFormat("0 1 0 {0} 0 ", getR().getValue() * -2);

		return PathParser.parse(sb.toString(), context);
	}
}
