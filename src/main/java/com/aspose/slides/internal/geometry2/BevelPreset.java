/*
 * Draws an outer rectangle over the owner's full origin-by-size extent and an inner rectangle
 * inset on every side by a margin scaled from adj1 and the shorter dimension. The inner rectangle
 * is stored as the path bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class BevelPreset extends PresetGeometry {
    public BevelPreset(ShapeContext context) {
        super(context);
    }
    @Override
    public PathGeometry buildPath() {
        // Pinning adj1 to at most 50000 keeps the inset at no more than half the shorter side.
        double adj1 = GeometryMath.pin(0d, getAdjustValues().get("adj1")
                , 50000d);
        // With origin 200, size 100 and the default adj1 of 12500, the inset is 100 * 12500 /
        // 100000 = 12.5, so the inner corners are (12.5, 12.5) and (187.5, 87.5).
        double p14 = GeometryMath.mulDiv(SystemMath.min(getOwner().getSize().getSize
                (), getOwner().getSize().getOrigin()), adj1, 100000d);
        double p12 = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d
                , p14);
        double p13 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, p14);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getOrigin(), getOwner().getSize()
                .getSize(), 0, false, true);
        // outer rectangle
        path.moveTo(0d, 0d);
        path.lineTo(getOwner().getSize().getOrigin(), 0d);
        path.lineTo(getOwner().getSize().getOrigin(), getOwner().getSize().getSize
                ());
        path.lineTo(0d, getOwner().getSize().getSize());
        path.closePath();
        // inner rectangle
        path.moveTo(p14, p14);
        path.lineTo(p14, p13);
        path.lineTo(p12, p13);
        path.lineTo(p12, p14);
        path.closePath();
        // The bounds take the inner rectangle's corners, not the outer box.
        path.setBounds(new Rectangle(p14, p14, p12, p13));
        return path;
    }
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues avLst) {
        avLst.put("adj1", 12500d);
    }
}
