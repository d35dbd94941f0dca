/*
 * Represents an SVG polyline given by a points attribute. toPaths reads the numbers as x, y pairs
 * and writes a move to the first pair and a line to each later one, with no closing command. It
 * then parses the text, and create takes the bounds of the geometry built from that path.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.pathdata.PointList;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.pathgeom.PathGeometry;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgpaths.PathSource;

public class PolylineElement extends PaintableElement implements ResourceFactory, PathSource
{
	public PolylineElement()
	{
		this.tagName = "polyline";
	}

	public final String getPoints()
	{
		return attributes.getValue("points");
	}

	@Override
	public final GeometryMath create(RenderContext context, SizeF2 viewport)
	{
		return PathGeometry.buildPath(toPaths(context, viewport.cloneSize())).getBounds();
	}

	@Override
	public final List<PathSegment> toPaths(RenderContext context, SizeF2 viewport)
	{

		// The numbers are used as parsed, without context resolution or scaling.
		List<Float> numbers = PointList.parse(getPoints());

		if (numbers.size() == 0)
		{
			return new List<PathSegment>();
		}

		TextBuilder sb = new TextBuilder();

		sb.appendFormat("M {0} {1}", SvgNumber.format( numbers.get_Item(0)), SvgNumber.format( numbers.get_Item(1)));

		// Index i is the y of each pair after the first. [0,0,5,5,10,0,7] gives M 0 0 L 5 5 L 10
		// 0; the lone 7 is dropped because i = 7 is not below 7.
		for (int i = 3; i < numbers.size(); i += 2)
		{
			sb.appendFormat(" L {0} {1}", SvgNumber.format( numbers.get_Item(i - 1)),
					SvgNumber.format( numbers.get_Item(i)));
		}
		
		// Unlike the polygon, no z is appended, so the shape stays open.
		return PathParser.parse(sb.toString(), context);
	}
}
