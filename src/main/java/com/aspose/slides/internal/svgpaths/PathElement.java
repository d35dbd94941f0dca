/*
 * Represents an SVG path element whose outline comes from its d attribute text. toPaths parses
 * that text with the render context into path segments, and create builds geometry from those
 * segments and returns its bounds, so both outputs come from the same parse.
 */
package com.aspose.slides.internal.svgpaths;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.pathgeom.PathGeometry;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgdom.SvgElement;

public class PathElement extends PaintableElement implements ResourceFactory, PathSource
{
	public PathElement()
	{
		// The no-argument form fixes the tag to path, while the three-argument constructor passes
		// the caller's tag name to the base class unchanged.
		this.tagName = "path";
	}

	public final String getData()
	{
		return attributes.getValue("d");
	}

	public final void setData(String value)
	{
		attributes.setValue("d", value);
	}

	public PathElement(String tagName, StyleDictionary pairs, SvgElement parent)
	{
		super(tagName, pairs, parent);
	}

	@Override
	public final GeometryMath create(RenderContext context, SizeF2 viewport)
	{
		// The viewport copy is handed to toPaths, but toPaths does not use it, so the bounds
		// depend only on d and the context.
		return PathGeometry.buildPath(toPaths(context, viewport.cloneSize())).getBounds();
	}

	@Override
	public final List<PathSegment> toPaths(RenderContext context, SizeF2 viewport)
	{
		return PathParser.parse(getData(), context);
	}
}
