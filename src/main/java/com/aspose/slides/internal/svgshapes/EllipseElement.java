/*
 * Represents an SVG ellipse given by cx, cy, rx and ry, read from attributes on each call and
 * written back by the setters as text. create resolves the lengths through the render context into
 * a bounding box. toPaths writes the outline as two arcs of path text and parses it.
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

public class EllipseElement extends PaintableElement implements ResourceFactory, PathSource
{
	public EllipseElement()
	{
		this.tagName = "ellipse";
	}

	public final SvgLength getCx()
	{
		return SvgLength.parseOrDefault(attributes.getValue("cx"), SvgLength.fromNumber(0f));
	}

	public final void setCx(SvgLength value)
	{
		attributes.setValue("cx", value.toString());
	}

	public final SvgLength getCy()
	{
		return SvgLength.parseOrDefault(attributes.getValue("cy"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getRx()
	{
		// The keys are tried in the order rx then ry, so a missing rx can take ry's value; getRy
		// uses the reverse order.
		return SvgLength.parseOrDefault(attributes.getFirstValue(new String[] { "rx", "ry" }), SvgLength.fromNumber(0f));
	}

	public final void setRx(SvgLength value)
	{
		attributes.setValue("rx", value.toString());
	}

	public final SvgLength getRy()
	{
		return SvgLength.parseOrDefault(attributes.getFirstValue(new String[] { "ry", "rx" }), SvgLength.fromNumber(0f));
	}

	public final void setRy(SvgLength value)
	{
		attributes.setValue("ry", value.toString());
	}

	@Override
	public final GeometryMath create(RenderContext context, SizeF2 viewport)
	{

		float cx = context.resolveLength(getCx(), "cx", this, viewport.cloneSize());
		float cy = context.resolveLength(getCy(), "cy", this, viewport.cloneSize());
		float rx = context.resolveLength(getRx(), "rx", this, viewport.cloneSize());
		float ry = context.resolveLength(getRy(), "ry", this, viewport.cloneSize());

		// If either radius is zero or negative, the result is an empty box. cx = 50, cy = 40, rx =
		// 30, ry = 10 gives a box at (20, 30) of size 60 by 20.
		if (rx <= 0 || ry <= 0)
			return new GeometryMath();

		return new GeometryMath(cx - rx, cy - ry, rx * 2, ry * 2);
	}

	@Override
	public final List<PathSegment> toPaths(RenderContext context, SizeF2 viewport)
	{
		TextBuilder sb = new TextBuilder();

		// The unresolved attribute numbers build the text. It moves to the left end of the
		// horizontal axis, then draws an arc with radii rx and ry that ends 2rx to the right and a
		// second arc that returns. For rx = 30 the arcs end 60 right and then 60 left.
		sb.appendFormat("M {0} {1} ", getCx().getValue(), getCy().getValue());
		sb.appendFormat("m {0} 0 ", -getRx().getValue());
		sb.appendFormat("a {0} {1} ", getRx().getValue(), getRy().getValue());
		sb.appendFormat("0 1 0 {0} 0 ", getRx().getValue() * 2);
		sb.appendFormat("a {0} {1} ", getRx().getValue(), getRy().getValue());
		sb.appendFormat("0 1 0 {0} 0 ", getRx().getValue() * -2);

		return PathParser.parse(sb.toString(), context);
	}
}
