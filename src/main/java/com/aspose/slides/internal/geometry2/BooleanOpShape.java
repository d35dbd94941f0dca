/*
 * Builds a single closed polygon whose vertices come from three adjust values and from the owner's
 * width and height. Each adjust value is read from the guides and passed through pinValue with 0
 * and 50000. The values then become offsets, and every vertex is placed in the owner's own
 * width-by-height space. The bounds run from y py2 to the owner height.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Preset geometry driven by the adjust values adj1, adj2 and adj3.
 */
public class BooleanOpShape extends PresetGeometry {
    public BooleanOpShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) {
        // Each adjust value defaults to 25000, the midpoint of the 0 to 50000 range buildPath
        // passes to pinValue.
        av.setDefault("adj1", 25000.0D);
        av.setDefault("adj2", 25000.0D);
        av.setDefault("adj3", 25000.0D);
    }

    @Override
    public PathGeometry buildPath() {
        final double rawAdj1;
        final double rawAdj2;
        final double rawAdj3;
        final double diameter;
        final double slope;
        final double px1;
        final double disNx1;
        final double disPx1;
        final double disPx2;
        rawAdj1 = GeometryMath.pinValue(0.0D, getGuides().getValue("adj1"), 50000.0D);
        rawAdj2 = GeometryMath.pinValue(0.0D, getGuides().getValue("adj2"), 50000.0D);
        rawAdj3 = GeometryMath.pinValue(0.0D, getGuides().getValue("adj3"), 50000.0D);
        // diameter, slope, disNx1, disPx2 and nw2 are all pinned against the smaller of height and
        // width, so a tall, narrow owner scales them by its width.
        diameter = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), rawAdj3, 100000.0D);
        // slope and disNx1 take the same rawAdj2 and the same shorter side, and differ only in the
        // 50000 versus 100000 divisor argument.
        slope = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), rawAdj2,
                50000.0D);
        // px1 is the x of the point left of the peak. disPx1 is the peak's own x at y 0. The point
        // right of the peak sits at the full owner width.
        px1 = GeometryMath.addSub(getOwner().getSize().width(), 0.0D, slope);
        disNx1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), rawAdj2,
                100000.0D);
        disPx1 = GeometryMath.addSub(getOwner().getSize().width(), 0.0D, disNx1);
        // disPx2 uses rawAdj1 with a 200000 divisor, while nw2 uses the same inputs with 100000.
        disPx2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), rawAdj1,
                200000.0D);

        // disNx2 and disNx3 put disPx2 into opposite addSub slots around disPx1. They become the x
        // of the two vertical edges that run from y diameter down.
        final double disNx2 = GeometryMath.addSub(disPx1, 0.0D, disPx2);
        final double disNx3 = GeometryMath.addSub(disPx1, disPx2, 0.0D);
        final double nw2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), rawAdj1,
                100000.0D);
        // py2 is the y of the left bar's top edge, derived from the owner height and nw2.
        final double py2 = GeometryMath.addSub(getOwner().getSize().height(), 0.0D, nw2);
        GeometryMath.mulDiv(disNx3, 1.0D, 2.0D);
        GeometryMath.adjustRatio(py2, getOwner().getSize().height(), 2.0D);
        GeometryMath.adjustRatio(diameter, getOwner().getSize().height(), 2.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, true);

        // The outline runs from the left edge at py2 across to disNx2, up to y diameter, out to
        // px1, to the peak at (disPx1, 0), on to the owner width, back in to disNx3, down to the
        // bottom edge and left to x 0.
        g.moveTo(0.0D, py2);
        g.lineTo(disNx2, py2);
        g.lineTo(disNx2, diameter);
        g.lineTo(px1, diameter);
        g.lineTo(disPx1, 0.0D);
        g.lineTo(getOwner().getSize().width(), diameter);
        g.lineTo(disNx3, diameter);
        g.lineTo(disNx3, getOwner().getSize().height());
        g.lineTo(0.0D, getOwner().getSize().height());
        g.closePath();

        // The bounds start at (0, py2) and take disNx3 and the owner height as their last two
        // values.
        g.setBounds(new Rectangle(0.0D, py2, disNx3, getOwner().getSize().height()));

        return g;
    }
}
