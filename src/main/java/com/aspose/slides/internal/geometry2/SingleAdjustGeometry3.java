package com.aspose.slides.internal.geometry2;

/// <summary>
/// Scaled path geometry with a single adjust value.
/// </summary>
/// <seealso cref="ScaledPathGeometry" />
public class SingleAdjustGeometry3 extends ScaledPathGeometry
{
    @Override
    public Object cloneT() 
    {
        return copy();
    }

    /// <summary>
    /// Gets the tag of the type.
    /// </summary>
    @Override
    public int getShapeType() 
    {
        return 11;
    }

    /**
     * Applies the defaults.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj", 10800000);
    }

    /// <summary>
    /// Returns a copy of this instance.
    /// </summary>
    /// <returns>A copy of this <see cref="GeometryBase" /> instance.</returns>
    @Override
    public GeometryBase2 copy()
    {
        // Only the adj value is carried over; no other state of this instance is passed to the new
        // one.
        SingleAdjustGeometry3 result = new SingleAdjustGeometry3();
        result.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return result;
    }	

    /// <summary> 
    /// Builds the outline from the adjust values.
    /// </summary>
    /// <returns>Resulting outline geometry.</returns>
    @Override
    public PathGeometry2 buildPath()
    {
        // The pinned adj feeds dpp, dpm and quadTo, while lC and sC below read the unpinned value
        // from getAdjustValues.
        double adj = GeometryMath.pin(0, getAdjustValues().getValue("adj"), 21599999);

        // dpp and dpm are adj measured from 10800000 in opposite directions; at adj = 10800000
        // both are 0.
        double dpp = GeometryMath.addSub(adj, 0, 10800000);
        double dpm = GeometryMath.addSub(10800000, 0, adj);

        double dpv = GeometryMath.ifElse(dpp, GeometryMath.addSub(21600000, 0, adj), GeometryMath.ifElse(dpm, dpm, 10799999));
        double dpvr = GeometryMath.mulDiv(dpv, 2, 1);

        double lC = GeometryMath.sin(getContext().getSize().getWidth() / 2, getAdjustValues().getValue("adj"));
        double sC = GeometryMath.cos(getContext().getSize().getHeight() / 2, getAdjustValues().getValue("adj"));

        // Offsets from the centre (width/2, height/2), which give the figure's start point.
        double dx2 = GeometryMath.cat2(getContext().getSize().getWidth() / 2, sC, lC);
        double dy2 = GeometryMath.sat2(getContext().getSize().getHeight() / 2, sC, lC);

        double no2x = GeometryMath.addSub(getContext().getSize().getWidth() / 2, dx2, 0);
        double no2y = GeometryMath.addSub(getContext().getSize().getHeight() / 2, dy2, 0);

        PathGeometry2 Path = new PathGeometry2(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        Path.startFigure();
        Path.addPoint(no2x, no2y);

        // The half height is passed before the half width, the same order used for quadTo in
        // ComplexPresetGeometry.
        Path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, adj, dpvr);
        return Path;
    }
}
