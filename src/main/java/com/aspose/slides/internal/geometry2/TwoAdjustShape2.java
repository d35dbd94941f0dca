package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TwoAdjustShape2 extends PresetGeometry {
    public TwoAdjustShape2(ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // midStop caps adj so that v never exceeds the width. For example, width 100 and height
        // 200 give midStop 100000, so v is at most 100.
        double midStop = GeometryMath
                .multiplyDivide(100000, getContext().getSize().getWidth(), MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj = GeometryMath.pin(0, getAdjustValues().getValue("adj"), midStop);
        double v = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj,
                100000);
        double left = GeometryMath.addSubtract(getContext().getSize().getWidth(), 0, v);
        // result is not used
        GeometryMath.multiplyDivide(left, 1, 2);
        // x2 goes negative when the notch depth v passes the arrow base at left.
        double x2 = GeometryMath.addSubtract(left, 0, v);
        double x1 = v;
        // With width 400, height 100 and adj 25000: v is 25, left 375, x2 350, so the bounds run
        // 25..375. When x2 is negative, they fall back to 0..width.
        double mid = GeometryMath.ifElse(x2, v, 0);
        double v1 = GeometryMath.ifElse(x2, left, getContext().getSize().getWidth());
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0, 0);
        path.lineTo(left, 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
        path.lineTo(left, getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        // The notch point sits v in from the left edge at half height.
        path.lineTo(x1, getContext().getSize().getHeight() / 2);
        path.closePath();
        path.setBounds(new Rectangle(mid, 0, v1, getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 50000);
    }
}
