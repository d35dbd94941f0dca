/*
 * Draws a vertical shaft with an arrowhead at each end, tips at the top and bottom centre, as one
 * closed polygon. It then sets bounds to a rectangle inside the shaft, limited above and below by
 * the heads' sloped edges.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType3 extends PresetGeometry {

    public PresetShapeType3(final ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // adj2, the head height, is capped at half the height over the longer side, so x3 <= h/2
        // and num3 >= x3: the heads never overlap. adj1 sets the shaft width as a fraction of the
        // width, in 0..100000.
        final double num = GeometryMath.mulDiv(50000.0, this.getContext().getSize().getHeight(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double num2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj1"), 100000.0);
        final double x2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj2"), num);
        final double x3 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x2, 100000.0);
        final double num3 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, x3);
        final double num4 = GeometryMath.mulDiv(this.getContext().getSize().getWidth(), num2, 200000.0);
        final double num5 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, num4);
        final double num6 = GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num4, 0.0);
        // num7 is how far a sloped head edge rises over the span from the side to the shaft, which
        // gives bound top num8 and bottom x4. Example, 100 wide and 200 high with defaults: x3 =
        // 100 and the shaft runs 25..75. Then num7 = 25*100/50 = 50, so the bounds span y 50..150.
        final double num7 = GeometryMath.mulDiv(num5, x3, this.getContext().getSize().getWidth() / 2.0);
        final double num8 = GeometryMath.addSubtract(x3, 0.0, num7);
        final double x4 = GeometryMath.addSubtract(num3, num7, 0.0);
        final PathGeometry pathGeometry = new PathGeometry(this.getContext());
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        pathGeometry.moveTo(0.0, x3);
        pathGeometry.lineTo(this.getContext().getSize().getWidth() / 2.0, 0.0);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), x3);
        pathGeometry.lineTo(num6, x3);
        pathGeometry.lineTo(num6, num3);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), num3);
        pathGeometry.lineTo(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getHeight());
        pathGeometry.lineTo(0.0, num3);
        pathGeometry.lineTo(num5, num3);
        pathGeometry.lineTo(num5, x3);
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(num5, num8, num6, x4));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj1", 50000.0);
        adjustValues.add("adj2", 50000.0);
    }
}
