/*
 * Builds a closed preset path from two adjustment values, adj1 and adj2, and the shape context's
 * frame. buildPath combines the frame's half width and half height with the two adjustments
 * through GeometryMath helpers. It then records one segment, a move to the derived start point, a
 * quadTo, a line to the frame center and a close, and finishes by setting a bounds rectangle.
 * applyDefaults supplies adj1 as 0 and adj2 as 16200000.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry driven by the adj1 and adj2 adjustment values.
 */
public class AdjustedGeometry2 extends PresetGeometry {

  public AdjustedGeometry2(ShapeContext context) {
    super(context);
  }

  /**
   * Builds the preset path for this geometry.
   */
  @Override
  public PathGeometry buildPath() {
    // adj1 feeds a2 and adj2 feeds a1, the reverse of their names. Both go through pin with bounds
    // 0 and 21599999, and the default adj2 of 16200000 lies inside that range.
    double a2 = GeometryMath.pin(0.0d, getAdjustValues().getValue(
        "adj1"), 21599999.0d);
    double a1 = GeometryMath.pin(0.0d, getAdjustValues().getValue(
        "adj2"), 21599999.0d);

    double tInsH2 = GeometryMath.interpolate(a1, 0.0d, a2);

    // tInsH1 equals tInsH2: the sweep is the difference when positive, else it wraps by a turn.
    double tInsH1 = tInsH2;
    double tInsV = GeometryMath.ifElse(tInsH2, tInsH1, GeometryMath
        .interpolate(tInsH2, 21600000.0d, 0.0d));
    // dyt and dyb are the sine and cosine of a2 on the half width and half height; dxl and dxr
    // the same for a1.
    double dyt = GeometryMath.maxValue(getContext().getFrame().getWidth()
        / 2.0d, a2);
    double dyb = GeometryMath.minValue(getContext().getFrame()
        .getHeight() / 2.0d, a2);

    // These combine the half frame sizes with dyb and dyt, and through hRIns and hLIns they give
    // the point where the path starts.
    double wTIns = GeometryMath.blendLow(
        getContext().getFrame().getWidth() / 2.0d, dyb, dyt);
    double wBIns = GeometryMath.blendHigh(getContext().getFrame()
        .getHeight() / 2.0d, dyb, dyt);
    double hRIns = GeometryMath.interpolate(getContext().getFrame()
        .getWidth() / 2.0d, wTIns, 0.0d);

    double hLIns = GeometryMath.interpolate(getContext().getFrame()
        .getHeight() / 2.0d, wBIns, 0.0d);
    double dxl = GeometryMath.maxValue(getContext().getFrame().getWidth()
        / 2.0d, a1);

    double dxr = GeometryMath.minValue(getContext().getFrame()
        .getHeight() / 2.0d, a1);
    double wTIns2 = GeometryMath.blendLow(
        getContext().getFrame().getWidth() / 2.0d, dxr, dxl);
    double wBIns2 = GeometryMath.blendHigh(getContext().getFrame().getHeight() / 2.0d, dxr, dxl);

    GeometryMath.interpolate(getContext().getFrame().getWidth() / 2.0d, wTIns2, 0.0d);

    GeometryMath.interpolate(getContext().getFrame()
        .getHeight() / 2.0d, wBIns2, 0.0d);
    // These four values come only from the frame and the constant 2700000, never from the
    // adjustments, and they are the four arguments of the bounds rectangle set at the end.
    double hRIns3 = GeometryMath.minValue(getContext().getFrame().getWidth() / 2.0d, 2700000.0d);

    double dxr2 = GeometryMath.maxValue(getContext().getFrame().getHeight() / 2.0d, 2700000.0d);
    double hRIns4 = GeometryMath.interpolate(getContext().getFrame().getWidth() / 2.0d, 0.0d, hRIns3);

    double hLIns3 = GeometryMath.interpolate(getContext().getFrame().getWidth() / 2.0d, hRIns3, 0.0d);
    double wTIns3 = GeometryMath.interpolate(getContext().getFrame().getHeight() / 2.0d, 0.0d, dxr2);

    double wBIns3 = GeometryMath.interpolate(getContext().getFrame().getHeight() / 2.0d, dxr2, 0.0d);

    PathGeometry path = new PathGeometry(getContext());

    path.addSegment(getContext().getFrame().getWidth(), getContext()
        .getFrame().getHeight(), 0, false, true);

    path.moveTo(hRIns, hLIns);
    // quadTo receives the half height before the half width, then a2 (from adj1) and the derived
    // tInsV.
    path.quadTo(getContext().getFrame().getHeight()
        / 2.0d, getContext().getFrame().getWidth() / 2.0d, a2, tInsV);
    // The figure returns to the frame center before closePath.
    path.lineTo(getContext().getFrame().getWidth() / 2.0d,
        getContext().getFrame().getHeight() / 2.0d);
    path.closePath();
    path.setBounds(new Rectangle(hRIns4, wTIns3, hLIns3, wBIns3));

    return path;
  }

  /**
   * Registers the default adjustment values.
   */
  @Override
  protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
    // buildPath reads these back through getAdjustValues under the same keys.
    adjustValues.addDefault("adj1", 0.0d);
    adjustValues.addDefault("adj2", 16200000.0d);
  }
}
