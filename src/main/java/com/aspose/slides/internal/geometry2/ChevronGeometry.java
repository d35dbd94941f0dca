package com.aspose.slides.internal.geometry2;

public class ChevronGeometry extends PresetGeometry
{
    public ChevronGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // max1 limits adj2 so that topWidth never exceeds half the height. On a 400 x 200 frame:
        // max1 = 50000 * 200 / 200 = 50000, and adj2 = 25000 gives topWidth = 50.
        final double max1 = GeometryMath.scale(50000.0, getFrame().getSize().getHeight(), com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        final double adj2 = GeometryMath.clamp(0.0, getAdjustValues().get("adj2"), max1);
        // adj1 is capped at twice adj2, and cutWidth divides by 200000, so cutWidth never exceeds
        // topWidth. This keeps x1 <= x2 <= x3 <= x4; in the example they are 50, 75, 125 and 150.
        final double max2 = GeometryMath.scale(adj2, 2.0, 1.0);
        final double adj1 = GeometryMath.clamp(0.0, getAdjustValues().get("adj1"), max2);
        final double max3 = GeometryMath.scale(100000.0, getFrame().getSize().getWidth(), com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        final double adj3 = GeometryMath.clamp(0.0, getAdjustValues().get("adj3"), max3);
        // max4 shrinks as adj3 grows, so rightWidth + notchWidth never exceeds the width and
        // midLeft stays at or right of rightWidth. In the example, adj3 = 25000 gives rightWidth =
        // 50 and max4 = 87500. adj4 = 64977 gives notchWidth = 259.908 and midLeft = 140.092.
        final double max4 = GeometryMath.subtract(100000.0, 0.0, GeometryMath.scale(adj3, com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), getFrame().getSize().getWidth()));
        final double adj4 = GeometryMath.clamp(0.0, getAdjustValues().get("adj4"), max4);
        final double topWidth = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj2, 100000.0);
        final double cutWidth = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj1, 200000.0);
        final double x1 = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, 0.0, topWidth);
        final double x2 = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, 0.0, cutWidth);
        final double x3 = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, cutWidth, 0.0);
        final double x4 = GeometryMath.subtract(getFrame().getSize().getHeight() / 2.0, topWidth, 0.0);
        final double rightWidth = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj3, 100000.0);
        final double notchWidth = GeometryMath.scale(getFrame().getSize().getWidth(), adj4, 100000.0);
        final double midLeft = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, notchWidth);
        GeometryMath.checkRange(midLeft, getFrame().getSize().getWidth(), 2.0);
        final PathGeometry path1 = new PathGeometry(getFrame());
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path1.moveTo(0.0, getFrame().getSize().getHeight() / 2.0);
        path1.lineTo(rightWidth, x1);
        path1.lineTo(rightWidth, x2);
        path1.lineTo(midLeft, x2);
        path1.lineTo(midLeft, 0.0);
        path1.lineTo(getFrame().getSize().getWidth(), 0.0);
        path1.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
        path1.lineTo(midLeft, getFrame().getSize().getHeight());
        path1.lineTo(midLeft, x3);
        path1.lineTo(rightWidth, x3);
        path1.lineTo(rightWidth, x4);
        path1.closePath();
        // The bounds cover only the block from midLeft to the right edge, over the full height.
        path1.setBounds(new Rectangle(midLeft, 0.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path1;
    }


    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj1", 25000.0);
        values.setDefault("adj2", 25000.0);
        values.setDefault("adj3", 25000.0);
        values.setDefault("adj4", 64977.0);
    }
}
