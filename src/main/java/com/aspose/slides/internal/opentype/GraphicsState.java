/*
 * Mutable bundle of drawing settings: fill and stroke styles, brushes, dash pattern, axis vectors
 * with their projections, and rendering modes, with defaults set in the constructor.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Hashtable;

public class GraphicsState {

    int fillRule;

    BrushSet fillBrush;

    int lineJoin;

    int lineCap;

    double miterLimit;

    BrushSet strokeBrush;

    BrushSet clipBrush;

    BrushSet textBrush;

    BrushSet shadowBrush;

    int fontStyle = 0;

    boolean antialias = false;

    ByteSource pathBuffer = new ByteSource();

    Hashtable resourceCache = new Hashtable();

    double[] dashArray = new double[4];

    UnitVector xAxis;

    UnitVector yAxis;

    UnitVector zAxis;

    AxisProjection xProjection;

    AxisProjection yProjection;

    double strokeWidth;

    double opacity;

    boolean strokeEnabled;

    int blendMode;

    int alphaMode;

    int renderQuality;

    public GraphicsState() {
        for (int i = 0; i < 4; i++) {
            dashArray[i] = 0.0;
        }

        // All three axes start at the normalized vector (1, 0), and both projections start as
        // PerpendicularProjection.
        this.xAxis = new UnitVector();
        this.xAxis.setDirection(1.0, 0.0);
        this.yAxis = new UnitVector();
        this.yAxis.setDirection(1.0, 0.0);
        this.zAxis = new UnitVector();
        this.zAxis.setDirection(1.0, 0.0);
        this.xProjection = new PerpendicularProjection();
        this.yProjection = new PerpendicularProjection();
        this.strokeWidth = 0.0;
        this.opacity = 0.0;
        this.strokeEnabled = true;
        blendMode = 1;
        alphaMode = 1;
        renderQuality = 1;
    }

    /**
     * Builds one BrushSet from the transformer's source, which must be a GlyphOutline or the cast
     * throws, and assigns that single object to all five brush fields, so a change made through
     * one is seen by all.
     */
    public final void applyBrushes(ShapeTransformer renderContext) {
        BrushSet brush = new BrushSet((GlyphOutline) renderContext.getSource());
        clipBrush = brush;
        strokeBrush = brush;
        textBrush = brush;
        shadowBrush = brush;
        fillBrush = brush;
    }
}
