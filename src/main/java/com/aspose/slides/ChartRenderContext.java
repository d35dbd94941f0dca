/*
 * Wraps a PathRenderer built from the given render state and surface, and keeps its own copy of
 * the passed geometry state, taken at construction. renderVoid passes only RenderPath items to
 * that renderer and ignores every other item.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.graphics.DrawingSurface;
import com.aspose.slides.internal.render.RenderItem;
import com.aspose.slides.internal.render.RenderPath;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ChartRenderContext
{
    private GeometryMath renderState = new GeometryMath();
    private final PathRenderer renderer;

    public ChartRenderContext(GeometryMath ctx, DrawingSurface surface, RenderState state)
    {
        renderer = new PathRenderer(state, surface);
        ctx.copyTo(renderState);
    }

    final PathRenderer getRenderer()
    {
        return renderer;
    }

    public final void renderVoid(RenderItem item)
    {
        if (TypeHelper.isInstance(item, RenderPath.class))
        {
            renderer.render((RenderPath) item);
        }
    }
}
