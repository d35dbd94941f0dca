/*
 * Draws the spokes of a radar chart's axis. The layout fills its constraint. updateBounds draws
 * one line per label of the crossing axis, from a point on a circle of half the layout's width to
 * the centre. It works in absolute coordinates and uses the same top-first clockwise angles as
 * RadarAxisLayout's labels.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Draws the radial lines of an axis in radar chart.
 */
public class RadarCircleLayout extends TickMarkRenderer {
    RadarCircleLayout(AxisElementBase parent) {
        super(parent);
    }

    @Override
    protected void positionLabels(SizeF2 size) {

    }

    @Override
    protected void arrange(SizeF2 constraint) {
        setWidth(constraint.getWidth());
        setHeight(constraint.getHeight());
    }

    @Override
    protected void updateBounds() {
        // With no labels on the crossing axis the loop draws nothing.
        int count = this.getAxisElement().getCrossingAxis().labelItems.size();
        double phi = (2.0 * Math.PI) / count;
        double centerX = this.getAbsoluteX() + this.getWidth() / 2f;
        double centerY = this.getAbsoluteY() + this.getHeight() / 2f;
        Span centerPoint = new Span((float)centerX, (float)centerY);
        double angle = Math.PI / 2.0 + phi;
        // For example, four labels on a 200 by 200 layout at absolute (0, 0) give spokes from
        // (100, 0), (200, 100), (100, 200) and (0, 100) to the centre (100, 100).
        double radius = this.getWidth() / 2f;
        float relativeX;
        float relativeY;

        for (int i = 0; i < count; i++) {
            angle -= phi;
            relativeX = (float)(centerX + radius * MathUtil.cos(angle));
            relativeY = (float)(centerY - radius * MathUtil.sin(angle));

            this.getAxisElement().getAxisData().drawAxisLine(relativeX, relativeY, centerPoint.getX(), centerPoint.getY());
        }
    }
}
