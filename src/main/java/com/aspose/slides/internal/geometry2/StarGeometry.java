/*
 * Draws a frame rectangle with a centred outline made of straight runs and curved turns, repeated
 * across segments tagged 0, 1 and 5. It finishes with another rectangle under tag 5. There are no
 * adjust values, so everything derives from the owner's size, and inner offsets scale only with
 * the shorter side through x15 and x38, placed around w/2 and h/2. Tags 0 and 1 repeat the outline
 * with identical calls, so edits must be made in both. The tag 5 copy is written separately.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class StarGeometry extends PresetGeometry {

    public StarGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }

    @Override
    public ShapePathBuilder buildPath() {

        double x15 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3, 8);
        // Guides built on h/2 (x20, x28 and y11 to y14) are passed as the second coordinate, and
        // those built on w/2 (x29, y3 and x90 to x98) as the first, despite their names.
        double x20 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, 0, x15);
        double x28 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, x15, 0);
        double x29 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x15);
        double y3 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x15, 0);
        double x38 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3, 4);
        double x83 = GeometryFormulas.mulDiv(x38, 7, 8);
        double y6 = GeometryFormulas.mulDiv(x38, 3, 4);
        double y7 = GeometryFormulas.mulDiv(x38, 5, 8);
        double y8 = GeometryFormulas.mulDiv(x38, 3, 8);
        double y9 = GeometryFormulas.mulDiv(x38, 1, 4);
        double y11 = GeometryFormulas.addSub(x20, y6, 0);
        double y13 = GeometryFormulas.addSub(x20, y7, 0);
        double y14 = GeometryFormulas.addSub(x20, y9, 0);
        double x90 = GeometryFormulas.addSub(x29, x83, 0);
        double x92 = GeometryFormulas.addSub(x29, y6, 0);
        double x94 = GeometryFormulas.addSub(x29, y7, 0);
        double x96 = GeometryFormulas.addSub(x29, y8, 0);
        double x97 = GeometryFormulas.addSub(x29, y9, 0);
        double x98 = GeometryFormulas.mulDiv(x38, 1, 8);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        // Tag 0 and tag 1 both pass false as the last flag, while both tag 5 segments pass true.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.moveTo(y3, y14);
        path.lineTo(x92, x20);
        path.lineTo(getOwner().getSize().getWidth() / 2, y14);
        path.lineTo(x94, y14);
        path.lineTo(x94, y13);
        // Each quadTo gets a repeated radius guide and two large constants. x98, from x38 with 1
        // and 8, serves the small turns, and y8, from x38 with 3 and 8, serves the large ones. The
        // constant pair differs per call.
        path.quadTo(x98, x98, 0, 5400000);
        path.lineTo(x96, y11);
        path.quadTo(x98, x98, 5400000, 5400000);
        path.lineTo(x97, y14);
        path.lineTo(x29, y14);
        path.lineTo(x29, y13);
        path.quadTo(y8, y8, 10800000, -5400000);
        path.lineTo(getOwner().getSize().getWidth() / 2, x28);
        path.quadTo(y8, y8, 5400000, -5400000);
        path.lineTo(x90, y14);
        path.closePath();
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 1, false, false);
        path.moveTo(y3, y14);
        path.lineTo(x92, x20);
        path.lineTo(getOwner().getSize().getWidth() / 2, y14);
        path.lineTo(x94, y14);
        path.lineTo(x94, y13);
        path.quadTo(x98, x98, 0, 5400000);
        path.lineTo(x96, y11);
        path.quadTo(x98, x98, 5400000, 5400000);
        path.lineTo(x97, y14);
        path.lineTo(x29, y14);
        path.lineTo(x29, y13);
        path.quadTo(y8, y8, 10800000, -5400000);
        path.lineTo(getOwner().getSize().getWidth() / 2, x28);
        path.quadTo(y8, y8, 5400000, -5400000);
        path.lineTo(x90, y14);
        path.closePath();
        // The tag 5 outline starts at the same point but visits other vertices, such as (x90, y13)
        // and (x96, x28), and takes the large y8 turns before the small x98 ones. It cannot be
        // made by copying the tag 0 block.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        path.moveTo(y3, y14);
        path.lineTo(x90, y14);
        path.lineTo(x90, y13);
        path.quadTo(y8, y8, 0, 5400000);
        path.lineTo(x96, x28);
        path.quadTo(y8, y8, 5400000, 5400000);
        path.lineTo(x29, y14);
        path.lineTo(x97, y14);
        path.lineTo(x97, y13);
        path.quadTo(x98, x98, 10800000, -5400000);
        path.lineTo(getOwner().getSize().getWidth() / 2, y11);
        path.quadTo(x98, x98, 5400000, -5400000);
        path.lineTo(x94, y14);
        path.lineTo(getOwner().getSize().getWidth() / 2, y14);
        path.lineTo(x92, x20);
        path.closePath();
        // A last tag 5 segment redraws the full frame rectangle. The bounds are then set to the
        // whole frame.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
        return path;
    }
}
