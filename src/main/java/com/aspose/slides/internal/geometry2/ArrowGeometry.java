/*
 * Builds a left-pointing arrow outline: a triangular head with its tip at the middle of the left
 * edge, joined to a rectangular shaft that runs to the right edge. adj1 sets the shaft thickness
 * as a share of the height, and adj2 sets the head length against the shorter side. Both are
 * clamped before use, and the path is one closed seven-point figure.
 */
package com.aspose.slides.internal.geometry2;

public class ArrowGeometry extends PresetGeometry
{
    public ArrowGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // max1 limits adj2 so the head length y never exceeds the width. On a 400 x 200 frame,
        // adj2 = 50000 gives y = 100 = yA.
        final double max1 = GeometryMath.scale(100000.0, getFrame().getSize().getWidth(), com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        final double adj1 = GeometryMath.clamp(0.0, getAdjustValues().get("adj1"), 100000.0);
        final double adj2 = GeometryMath.clamp(0.0, getAdjustValues().get("adj2"), max1);
        double y = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj2, 100000.0);
        final double yA = GeometryMath.subtract(0.0, y, 0.0);
        // x is half the shaft thickness: 200 * 50000 / 200000 = 50 in the example, so a and a2 put
        // the shaft edges at 50 and 150, centred on the midline. adj1 = 100000 makes the shaft
        // fill the full height.
        final double x = GeometryMath.scale(getFrame().getSize().getHeight(), adj1, 200000.0);
        final double a = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, 0.0, x);
        final double a2 = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, x, 0.0);
        // xE moves left by a * y / (height / 2). In the example that is 100 - 50 * 100 / 100 =
        // 50, where the head meets the shaft's top edge.
        final double xE = GeometryMath.subtract(yA, 0.0, GeometryMath.scale(a, y, getFrame().getSize().getHeight() / 2.0));
        final PathGeometry path1 = new PathGeometry(getFrame());
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        // From the tip the outline goes up the head to (yA, 0), in to the shaft's top edge and
        // along it to the right side, back along the bottom edge, then down the head to (yA,
        // height) before closing at the tip.
        path1.moveTo(0.0, getFrame().getSize().getHeight() / 2.0);
        path1.lineTo(yA, 0.0);
        path1.lineTo(yA, a);
        path1.lineTo(getFrame().getSize().getWidth(), a);
        path1.lineTo(getFrame().getSize().getWidth(), a2);
        path1.lineTo(yA, a2);
        path1.lineTo(yA, getFrame().getSize().getHeight());
        path1.closePath();
        path1.setBounds(new Rectangle(xE, a, getFrame().getSize().getWidth(), a2));
        return path1;
    }


    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        // On the 400 x 200 example these give a head 100 long, half the shorter side, and a shaft
        // 100 thick, half the height.
        values.setDefault("adj1", 50000.0);
        values.setDefault("adj2", 50000.0);
    }
}
