/*
 * Declares one factory method that builds a GeometryMath from a render context and a size.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgrender.RenderContext;

public interface ResourceFactory {
    GeometryMath create(RenderContext context, SizeF2 size);
}
