/*
 * Builds a three-segment outline from one adjust value, "adj". It sets a base size a from the
 * shorter side, and a2 and a3 are its half and quarter, the sizes passed to each quadTo call. The
 * first segment holds the main closed body and a small closed figure. The second repeats that
 * figure and adds another near the top-right. The third holds a closed outline followed by
 * unclosed strokes. Every coordinate is an offset of a, a2 or a3 from a frame edge, so the shape
 * follows the frame size.
 */
package com.aspose.slides.internal.geometry2;

public class RoundedArcGeometry extends PresetGeometry
{
    public RoundedArcGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // adj is held to 0..25000, so a is at most a quarter of the shorter frame side. With the
        // default 12500 on a 400 x 200 frame: a = 200 * 12500 / 100000 = 25, a2 = 12.5 and a3 =
        // 6.25.
        final double adj = GeometryMath.clamp(0.0, getAdjustValues().get("adj"), 25000.0);
        final double a = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj, 100000.0);
        final double a2 = GeometryMath.scale(a, 1.0, 2.0);
        final double a3 = GeometryMath.scale(a, 1.0, 4.0);
        // xA through xE are vertical positions and xF, xG horizontal ones. In the 400 x 200
        // example xA = 37.5, xB = 50, xC = 175, xD = 187.5, xE = 162.5, xF = 375 and xG = 387.5.
        final double xA = GeometryMath.subtract(a, a2, 0.0);
        final double xB = GeometryMath.subtract(a, a, 0.0);
        final double xC = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, a);
        final double xD = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, a2);
        final double xE = GeometryMath.subtract(xC, 0.0, a2);
        final double xF = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, a);
        final double xG = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, a2);
        final PathGeometry path1 = new PathGeometry(getFrame());
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, false);
        // The main body starts on the right edge at height a2 (12.5 in the example) and closes
        // after its last quadTo from (xG, xC).
        path1.moveTo(getFrame().getSize().getWidth(), a2);
        path1.quadTo(a2, a2, 0.0, 5400000.0);
        path1.lineTo(xG, a2);
        path1.quadTo(a3, a3, 0.0, 10800000.0);
        path1.lineTo(xF, a);
        path1.lineTo(a2, a);
        path1.quadTo(a2, a2, 16200000.0, -5400000.0);
        path1.lineTo(0.0, xD);
        path1.quadTo(a2, a2, 10800000.0, -10800000.0);
        path1.lineTo(a, xC);
        path1.lineTo(xG, xC);
        path1.quadTo(a2, a2, 5400000.0, -5400000.0);
        path1.closePath();
        // A second closed figure starts at (a2, xB), that is (12.5, 50) in the example. The next
        // segment draws it again with the same three calls.
        path1.moveTo(a2, xB);
        path1.quadTo(a2, a2, 5400000.0, -5400000.0);
        path1.quadTo(a3, a3, 0.0, -10800000.0);
        path1.closePath();
        // The second segment, passed 2 and false, false, holds two small closed figures: the one
        // at (a2, xB) and one starting at (xG, a).
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 2, false, false);
        path1.moveTo(a2, xB);
        path1.quadTo(a2, a2, 5400000.0, -5400000.0);
        path1.quadTo(a3, a3, 0.0, -10800000.0);
        path1.closePath();
        path1.moveTo(xG, a);
        path1.quadTo(a2, a2, 5400000.0, -16200000.0);
        path1.quadTo(a3, a3, 10800000.0, -10800000.0);
        path1.closePath();
        // The third segment, passed 5 with a final true, traces an outline from (0, xA) and closes
        // it, then adds strokes that no closePath ends.
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        path1.moveTo(0.0, xA);
        path1.quadTo(a2, a2, 10800000.0, 5400000.0);
        path1.lineTo(xF, a);
        path1.lineTo(xF, a2);
        path1.quadTo(a2, a2, 10800000.0, 10800000.0);
        path1.lineTo(getFrame().getSize().getWidth(), xE);
        path1.quadTo(a2, a2, 0.0, 5400000.0);
        path1.lineTo(a, xC);
        path1.lineTo(a, xD);
        path1.quadTo(a2, a2, 0.0, 10800000.0);
        path1.closePath();
        // Each moveTo from here begins a separate unclosed stroke: from (xF, a), from (xG, a),
        // from (a2, xB), and a straight line from (a, xA) down to (a, xC), which is 37.5 to 175 in
        // the example.
        path1.moveTo(xF, a);
        path1.lineTo(xG, a);
        path1.quadTo(a2, a2, 5400000.0, -5400000.0);
        path1.moveTo(xG, a);
        path1.lineTo(xG, a2);
        path1.quadTo(a3, a3, 0.0, 10800000.0);
        path1.moveTo(a2, xB);
        path1.lineTo(a2, xA);
        path1.quadTo(a3, a3, 10800000.0, 10800000.0);
        path1.quadTo(a2, a2, 0.0, 10800000.0);
        path1.moveTo(a, xA);
        path1.lineTo(a, xC);
        // Bounds run from (a, a) to (xG, xC). On the 400 x 200 example that is (25, 25) to (387.5,
        // 175).
        path1.setBounds(new Rectangle(a, a, xG, xC));
        return path1;
    }


    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        // The default 12500 is half the clamp's upper limit of 25000.
        values.setDefault("adj", 12500.0);
    }
}
