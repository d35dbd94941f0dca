/*
 * Builds a preset outline as three figures in one path: a closed rectangle filling the frame, a
 * vertical line spanning the frame's height at x = dang0, and an open two-segment leader line. All
 * positions come from six adjust values scaled by the frame size. The bounds are set to the frame
 * whether or not the leader points fall inside it.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry made of a rectangular frame and a three-point leader line.
 */
public class ArcShapeGeometry extends PresetGeometry
{
    /// <summary>
    /// Initializes a new instance of the <see cref="ArcShapeGeometry"/> class.
    /// </summary>
    /// <param name="context">The shape context.</param>
    public ArcShapeGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // Each adjust value is a fraction of the frame in 100000ths: adj1, adj3 and adj5 scale the
        // height, and adj2, adj4 and adj6 scale the width. With the defaults on a 200 x 100 frame,
        // dang0 ≈ -16.67, dr = hr = 18.75, wr ≈ -33.33 and the end point is about (-93.33, 112.5),
        // left of and below the frame.
        double dr = GeometryMath.mulDiv(getContext().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000);
        double dang0 = GeometryMath.mulDiv(getContext().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000);
        double hr = GeometryMath.mulDiv(getContext().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000);
        double wr = GeometryMath.mulDiv(getContext().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000);
        double iHeightAdj = GeometryMath.mulDiv(getContext().getSize().getHeight(), getAdjustValues().getValue("adj5"), 100000);
        double iWidthAdj = GeometryMath.mulDiv(getContext().getSize().getWidth(), getAdjustValues().getValue("adj6"), 100000);

        PathGeometry path = new PathGeometry(getContext());        

        // The frame figure is added with the addSegment arguments 0, false, false, while the two
        // line figures below use 5, false, true.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.closePath();

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // The vertical line runs at x = dang0 from the top edge to the bottom edge.
        path.moveTo(dang0, 0);
        path.lineTo(dang0, getContext().getSize().getHeight());

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // The leader starts on the vertical line at (dang0, dr), bends at (wr, hr) and ends at
        // (iWidthAdj, iHeightAdj). It is not closed.
        path.moveTo(dang0, dr);
        path.lineTo(wr, hr);
        path.lineTo(iWidthAdj, iHeightAdj);

        // The bounds are the frame rectangle, set whatever values the adjust values give the line
        // points.
        path.setBounds(new Rectangle(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return path;
    }

    /// <summary>
    /// Applies the defaults.
    /// </summary>
    /// <param name="values">The default values.</param>
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj1", 18750);
        values.setDefault("adj2", -8333);
        values.setDefault("adj3", 18750);
        values.setDefault("adj4", -16667);
        values.setDefault("adj5", 112500);
        values.setDefault("adj6", -46667);
    }
}
