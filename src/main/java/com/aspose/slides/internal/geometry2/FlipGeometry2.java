/*
 * Builds a closed five-point preset path from two adjustments, hf and vf, with its second point at
 * the top center of the frame. hf is combined with the half width and vf with the half height,
 * each against 100000. The results are compared with fixed constants and interpolated into corner
 * coordinates, and a bounds rectangle is set after closing. Defaults are 105146 for hf and 110557
 * for vf.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry with an apex at the top center of the frame.
 */
public class FlipGeometry2 extends PresetGeometry {

  public FlipGeometry2(ShapeContext context) {
    super(context);
  }

  /**
   * Builds the preset path for this geometry.
   */
  @Override
  public PathGeometry buildPath() {
    double a2 = GeometryMath.mulDiv(getContext().getFrame().getWidth()
        / 2.0d, getAdjustValues().getValue("hf"), 100000.0d);
    double a1 = GeometryMath.mulDiv(getContext().getFrame().getHeight()
        / 2.0d, getAdjustValues().getValue("vf"), 100000.0d);

    // adj2 repeats a1's computation exactly, so both hold the same value.
    double adj2 = GeometryMath.mulDiv(getContext().getFrame().getHeight()
        / 2.0d, getAdjustValues().getValue("vf"), 100000.0d);
    double dyt = GeometryMath.minValue(a2, 1080000.0d);

    double dyb = GeometryMath.minValue(a2, 18360000.0d);
    double dxl = GeometryMath.maxValue(a1, 1080000.0d);

    double dxr = GeometryMath.maxValue(a1, 18360000.0d);
    double hRIns = GeometryMath.interpolate(getContext().getFrame()
        .getWidth() / 2.0d, 0.0d, dyt);

    double hLIns = GeometryMath.interpolate(getContext().getFrame()
        .getWidth() / 2.0d, 0.0d, dyb);
    double hRIns2 = GeometryMath.interpolate(getContext().getFrame()
        .getWidth() / 2.0d, dyb, 0.0d);

    double hLIns2 = GeometryMath.interpolate(getContext().getFrame()
        .getWidth() / 2.0d, dyt, 0.0d);
    double wTIns = GeometryMath.interpolate(adj2, 0.0d, dxl);

    double wBIns = GeometryMath.interpolate(adj2, 0.0d, dxr);

    // yIns is the top edge of the bounds. The other edges reuse hLIns, hRIns2 and wBIns from the
    // path itself.
    double yIns = GeometryMath.mulDiv(wTIns, dyb, dyt);

    PathGeometry path = new PathGeometry(getContext());

    path.addSegment(getContext().getFrame().getWidth(), getContext()
        .getFrame().getHeight(), 0, false, true);

    // From (hRIns, wTIns) the path goes up to the apex and back to the same y at hLIns2, then to
    // two points at height wBIns before closing.
    path.moveTo(hRIns, wTIns);
    path.lineTo(getContext().getFrame().getWidth() / 2.0d, 0.0d);
    path.lineTo(hLIns2, wTIns);
    path.lineTo(hRIns2, wBIns);
    path.lineTo(hLIns, wBIns);
    path.closePath();
    path.setBounds(new Rectangle(hLIns, yIns, hRIns2, wBIns));

    return path;
  }

  /**
   * Registers the default adjustment values.
   */
  @Override
  protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
    adjustValues.addDefault("hf", 105146.0d);
    adjustValues.addDefault("vf", 110557.0d);
  }
}
