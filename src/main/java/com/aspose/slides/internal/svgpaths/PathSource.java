/*
 * Lets an element turn itself into parsed path segments for a given render context and size.
 */
package com.aspose.slides.internal.svgpaths;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgrender.RenderContext;

public interface PathSource
{
	List<PathSegment> toPaths(RenderContext context, SizeF2 size);
}
