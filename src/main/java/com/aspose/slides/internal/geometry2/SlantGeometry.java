/*
 * Builds a closed preset path that starts at the bottom-left corner, runs a quadTo sized by the
 * frame, and ends at the bottom-right corner before setting a bounds rectangle. There are no
 * adjustments, so applyDefaults registers nothing.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry without adjustment values.
 */
public class SlantGeometry extends PresetGeometry {

  public SlantGeometry(ShapeContext context) {
    super(context);
  }

  /**
   * Builds the preset path for this geometry.
   */
  @Override
  public PathGeometry buildPath() {
    // The left and top of the bounds come only from the frame and the constant 13500000; the right
    // and bottom are the full frame width and height.
    double tInsH2 = GeometryMath.minValue(getContext().getFrame().getWidth(), 13500000.0d);
    double tInsH1 = GeometryMath.maxValue(getContext().getFrame().getHeight(), 13500000.0d);

    double tInsV2 = GeometryMath.interpolate(getContext().getFrame().getWidth(), tInsH2, 0.0d);

    double tInsV1 = GeometryMath.interpolate(getContext().getFrame().getHeight(), tInsH1, 0.0d);

    PathGeometry path = new PathGeometry(getContext());

    path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);

    path.moveTo(0.0d, getContext().getFrame().getHeight());
    // quadTo gets the frame height before the width, then 10800000 and 5400000.
    path.quadTo(getContext().getFrame().getHeight(), getContext().getFrame().getWidth(), 10800000.0d, 5400000.0d);
    path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
    path.closePath();
    path.setBounds(new Rectangle(tInsV2, tInsV1, getContext().getFrame().getWidth(), getContext().getFrame().getHeight()));

    return path;
  }

  @Override
  protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
  }
}
