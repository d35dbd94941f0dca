/*
 * Draws one line segment for a chart series node. The segment runs from the node's absolute
 * position shifted by the primary layer's offset to the same position shifted by the secondary
 * layer's offset. Layout sizes the node to the given rectangle and lays out both layers against
 * it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.PointF;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

public class ShapePainter extends LayoutNode2 {
    private ChartSeries host;
    private ViewOffset primaryLayer = new ViewOffset();
    private ViewOffset secondaryLayer = new ViewOffset();

    ShapePainter(ChartSeries sPlot) {
        this.host = sPlot;
    }

    @Override
    protected void paint() {
        Color fillColor = host.getOwner().getColors().getColor((byte) 0).copy();
        LineDrawer.scale(fillColor.copy(), 0.75).copyTo(fillColor);
        // The scaled color is made fully opaque and written back into fillColor before the fill
        // format uses it.
        Color borderColor = Color.fromArgb(255, fillColor.copy());
        borderColor.copyTo(fillColor);
        FillFormat2 fillFormat = new FillFormat2(fillColor.copy(), 0.1F);
        fillFormat.setStyle((byte) 2);
        GraphicsPath path = new GraphicsPath();
        // The path is disposed in finally even if drawing fails; the canvas receives a deep clone.
        try {
            // For example, absolute X 10 with primary offset 5 and secondary offset 30 draws from
            // x 15 to x 40.
            path.addLine(new PointF(this.getAbsoluteX() + primaryLayer.getOffsetX(), this.getAbsoluteY() + primaryLayer.getOffsetY()), new PointF(this.getAbsoluteX() + secondaryLayer.getOffsetX(), this.getAbsoluteY() + secondaryLayer.getOffsetY()));
            GraphicsPath pathClone = (GraphicsPath) path.deepClone();
            host.getOwner().getCanvas().drawPath(pathClone, fillFormat, new FillFormatHelper(Color.EMPTY.copy()));
        } finally {
            path.dispose();
        }
    }

    @Override
    protected void layoutContent(ChartBounds layoutRect) {
        setWidth(layoutRect.getWidth());
        setHeight(layoutRect.getHeight());
        this.getPrimaryLayer().layout(layoutRect);
        this.getSecondaryLayer().layout(layoutRect);
    }

    @Override
    protected void markChildrenDirty(ChartBounds layoutRect) {
        // The rectangle is not used; every child is marked dirty.
        for (LayoutNode2 child : toChildArray()) {
            child.markDirty();
        }
    }
    public final ViewOffset getPrimaryLayer() {
        return this.primaryLayer;
    }
    public final ViewOffset getSecondaryLayer() {
        return this.secondaryLayer;
    }
}
