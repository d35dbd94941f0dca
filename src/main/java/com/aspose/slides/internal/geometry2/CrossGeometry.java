/*
 * Draws a rectangle that fills the frame, with a centred figure of six vertices and three short
 * strokes, repeated across segments tagged 0, 1 and 5. There are no adjust values, so
 * applyDefaults adds none and every coordinate comes from the owner's size. All inner offsets are
 * taken from the shorter side via MathUtil.min. The inner figure's outline appears three times, so
 * any change to its vertices has to be made in each copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CrossGeometry extends PresetGeometry {

    public CrossGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {

    }

    @Override
    public ShapePathBuilder buildPath() {

        double x3 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3, 8);
        // Guides built on h/2 (x25, x33 and x94 to x102) are passed as the second coordinate, and
        // those built on w/2 (y3, y4, y14 to y17) as the first, whatever their names suggest.
        double x25 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, 0, x3);
        double x33 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2, x3, 0);
        double y3 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, 0, x3);
        double y4 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2, x3, 0);
        double x78 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3, 4);
        double x63 = GeometryFormulas.mulDiv(x78, 1, 8);
        double x65 = GeometryFormulas.mulDiv(x78, 5, 16);
        double y6 = GeometryFormulas.mulDiv(x78, 5, 8);
        double y8 = GeometryFormulas.mulDiv(x78, 11, 16);
        double y10 = GeometryFormulas.mulDiv(x78, 3, 4);
        double y12 = GeometryFormulas.mulDiv(x78, 7, 8);
        double x94 = GeometryFormulas.addSub(x25, x63, 0);
        double x96 = GeometryFormulas.addSub(x25, x65, 0);
        double x100 = GeometryFormulas.addSub(x25, y8, 0);
        double x102 = GeometryFormulas.addSub(x25, y12, 0);
        double y14 = GeometryFormulas.addSub(y3, x65, 0);
        double y15 = GeometryFormulas.addSub(y3, y6, 0);
        double y17 = GeometryFormulas.addSub(y3, y10, 0);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        // Tag 0 carries both the full-frame rectangle and the inner figure as two subpaths, with
        // the last flag false here as for tag 1.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0,false,false);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.moveTo(y3, x96);
        path.lineTo(y3, x100);
        path.lineTo(y14, x100);
        path.lineTo(y15, x33);
        path.lineTo(y15, x25);
        path.lineTo(y14, x96);
        path.closePath();
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 1, false,false);
        path.moveTo(y3, x96);
        path.lineTo(y3, x100);
        path.lineTo(y14, x100);
        path.lineTo(y15, x33);
        path.lineTo(y15, x25);
        path.lineTo(y14, x96);
        path.closePath();
        // Under tag 5 the inner figure is walked in the opposite order from tags 0 and 1. It is
        // followed by three open strokes from y17 to y4 at the upper, middle and lower rows, and
        // these strokes are never closed.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5,false,true);
        path.moveTo(y3, x96);
        path.lineTo(y14, x96);
        path.lineTo(y15, x25);
        path.lineTo(y15, x33);
        path.lineTo(y14, x100);
        path.lineTo(y3, x100);
        path.closePath();
        path.moveTo(y17, x96);
        path.lineTo(y4, x94);
        path.moveTo(y17, getOwner().getSize().getHeight() / 2);
        path.lineTo(y4, getOwner().getSize().getHeight() / 2);
        path.moveTo(y17, x100);
        path.lineTo(y4, x102);
        // A second tag 5 segment repeats the full frame rectangle after the strokes, with the same
        // flags as the one before it.
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5,false,true);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));

        return path;
    }
}
