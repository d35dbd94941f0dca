/*
 * Holds an AutoShape and a bounds span for a renderer; copyBoundsTo copies that span into the
 * caller's span, and getHeight5 reports the held shape's height.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.tree.TreeElement;

public abstract class AutoShapeHolder extends ShapeRenderer2 {
    protected AutoShapeHolder(RenderState state, TreeElement treeElement)
    {
        super(state, treeElement);
    }

    /**
     * Stays null until setShape runs, and getHeight5 dereferences it, so set it first.
     */
    private AutoShape shape;

    public final void setShape(AutoShape value) {
        shape = value;
    }

    @Override
    public void copyBoundsTo(Span value) {
        value.assign(bounds);
    }

    /**
     * Each instance gets its own span, and getBounds hands out this same object.
     */
    private Span bounds = new Span();

    @Override
    public float getHeight5() {
        return getShape().getHeight();
    }

    public Span getBounds() {
        return bounds;
    }

    public final AutoShape getShape() {
        return shape;
    }
}
