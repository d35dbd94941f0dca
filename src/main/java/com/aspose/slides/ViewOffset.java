/*
 * Stores an x/y offset pair on a layout node that is hidden from construction on and that resets
 * to zero width and height whatever bounds it receives. getOffsetX2 returns offsetX, and
 * onLayoutChanged does nothing.
 */
package com.aspose.slides;

public class ViewOffset extends LayoutNode2 {
    ViewOffset() {

        setVisible(false);
    }

    private double offsetX;
    private double offsetY;

    final double getOffsetY() {
        return offsetY;
    }

    final void setOffsetX(double value) {
        offsetX = value;
    }

    @Override
    protected void resetLayout(ChartBounds newBounds) {
        setWidth((float) 0.0);
        setHeight((float) 0.0);
    }


    final void setOffsetY(double value) {
        offsetY = value;
    }

    final double getOffsetX2() {
        return offsetX;
    }

    @Override
    protected void onLayoutChanged(ChartBounds oldBounds) {
    }
}
