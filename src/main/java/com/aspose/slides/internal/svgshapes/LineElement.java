/*
 * Represents an SVG line from (x1, y1) to (x2, y2). toPaths resolves each coordinate through the
 * render context, multiplies it by the static scale from RenderContext, writes a move-then-line
 * path and parses it. create builds geometry from those same segments and returns the bounds,
 * which are therefore in scaled units.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.pathgeom.PathGeometry;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgpaths.PathSource;
import com.aspose.slides.ms.System.StringExtensions;

public class LineElement extends PaintableElement implements ResourceFactory, PathSource
{
	public LineElement()
	{
		this.tagName = "line";
	}

	public final SvgLength getX1()
	{
		// Each endpoint attribute gets a zero length as the default, so a line with no attributes
		// starts and ends at the origin.
		return SvgLength.parseOrDefault(attributes.getValue("x1"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getY1()
	{
		return SvgLength.parseOrDefault(attributes.getValue("y1"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getX2()
	{
		return SvgLength.parseOrDefault(attributes.getValue("x2"), SvgLength.fromNumber(0f));
	}

	public final SvgLength getY2()
	{
		return SvgLength.parseOrDefault(attributes.getValue("y2"), SvgLength.fromNumber(0f));
	}

	@Override
	public final GeometryMath create(RenderContext context, SizeF2 viewport)
	{
		return PathGeometry.buildPath(toPaths(context, viewport.cloneSize())).getBounds();
	}

	@Override
	public final List<PathSegment> toPaths(RenderContext context, SizeF2 viewport)
	{

		// Each coordinate is resolved with its own attribute name as the key before scaling. For
		// x1 = 1, y1 = 2, x2 = 3, y2 = 4 and a scale of 2, the path runs from (2, 4) to (6, 8).
		float x1 = context.resolveLength(getX1(), "x1", this, viewport.cloneSize())
				* RenderContext.getScale();
		float y1 = context.resolveLength(getY1(), "y1", this, viewport.cloneSize())
				* RenderContext.getScale();
		float x2 = context.resolveLength(getX2(), "x2", this, viewport.cloneSize())
				* RenderContext.getScale();
		float y2 = context.resolveLength(getY2(), "y2", this, viewport.cloneSize())
				* RenderContext.getScale();

		return PathParser.parse(
				StringExtensions.format("M {0} {1} L {2} {3}", SvgNumber.format(x1), SvgNumber.format(y1),
						SvgNumber.format(x2), SvgNumber.format(y2)), context);
	}
}
