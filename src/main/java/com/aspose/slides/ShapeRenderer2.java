/*
 * Abstract base for shape renderers. Each instance holds the shared RenderState and its own target
 * RenderNode, both set once in the constructor, while subclasses supply drawing, clipping and
 * opacity.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.render.RenderNode;

public abstract class ShapeRenderer2 {
    private final RenderState renderState;
    private final RenderNode target;

    protected ShapeRenderer2(RenderState renderState, RenderNode target) {
        this.renderState = renderState;
        this.target = target;
    }

    public abstract void render();

    public abstract void applyClip(Span clipRect);

    public abstract float getOpacity();

    public final RenderState getRenderState() {
        return renderState;
    }

    public final RenderNode getTarget() {
        return target;
    }
}
