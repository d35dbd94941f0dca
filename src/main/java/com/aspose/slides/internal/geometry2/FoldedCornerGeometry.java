/*
 * Builds a shape from one adjust value, adj, pinned to a limit set by the owner's aspect. It
 * derives a radius from adj and text insets from that radius. The arc-and-line contour is drawn
 * closed under the first segment, then repeated without close under a second. applyDefaults puts
 * 8333 for adj.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FoldedCornerGeometry extends PresetGeometry
{

    public FoldedCornerGeometry(ShapeContext owner)
    {
        super(owner);
    }

    @Override
    public PathGeometry buildPath()
    {
        // The limit is 50000 scaled by height over the shorter side: a 100-high, 200-wide shape
        // allows 50000, while a 200-high, 100-wide shape allows 100000.
        double maxAdj = GeometryFormulas.mulDiv(50000.0, getOwner().getSize().height(),
                MathUtil.min(getOwner().getSize().height(), getOwner().getSize().width()));
        double adj = GeometryFormulas.pin(0.0, getAdjustValues().get("adj"), maxAdj);
        // radius is the shorter side times adj/100000; 8333 on a 100-wide shape gives about 8.3.
        double radius = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), adj, 100000.0);
        GeometryFormulas.addSubtract(getOwner().getSize().height(), 0.0, radius);
        // Unlike the inset in the cube shape, this one is taken from the full width, not half of
        // it.
        double insetX = GeometryFormulas.cos(getOwner().getSize().width(), 2.7E06);
        double insetY = GeometryFormulas.sin(radius, 2.7E06);
        double textLeft = GeometryFormulas.addSubtract(getOwner().getSize().width(), 0.0, insetX);
        double textTop = GeometryFormulas.addSubtract(radius, 0.0, insetY);
        double textBottom = GeometryFormulas.addSubtract(getOwner().getSize().height(), insetY, radius);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, false);
        path.moveTo(getOwner().getSize().width(), getOwner().getSize().height());
        path.arcTo(radius, getOwner().getSize().width(), 5.4E06, 5.4E06);
        path.lineTo(0.0, radius);
        path.arcTo(radius, getOwner().getSize().width(), 1.08E07, 5.4E06);
        path.close();

        // outline only, left open
        path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);
        // Keep these calls in step with the closed pass above, so both segments follow the same
        // contour.
        path.moveTo(getOwner().getSize().width(), getOwner().getSize().height());
        path.arcTo(radius, getOwner().getSize().width(), 5.4E06, 5.4E06);
        path.lineTo(0.0, radius);
        path.arcTo(radius, getOwner().getSize().width(), 1.08E07, 5.4E06);

        path.setBounds(new Rectangle(textLeft, textTop, getOwner().getSize().width(), textBottom));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
        adjustValues.put("adj", 8333.0);
    }
}
