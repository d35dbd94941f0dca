/*
 * Builds a preset outline from three adjust values by deriving a chain of lengths and atan2
 * results from the frame size, then emitting three figures. adj2 and adj1 are pinned first, and
 * they fix a1, a2 and q. Those set dy1, and dy1 in turn sets the upper pin for adj3, so the range
 * allowed for adj3 moves with the other two values. The first two figures are closed with
 * closePath; the third, added with argument 5 and a true last flag, traces edges of both without
 * closing.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FivePresetShape extends PresetGeometry
{
	public FivePresetShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// minDimension holds the smaller of height and width. The same smaller value also scales a1,
		// a2 and h3d.
		double minDimension = MathUtil.min(this.getContext().getFrame().height(), this.getContext().getFrame().width());
		// adj2 is capped by a limit that shrinks as the width falls relative to the shorter side.
		// adj1 is kept within 0..100000.
		double adj2Max = GeometryMath.multiplyDiv(50000.0, this.getContext().getFrame().width(), minDimension);
		double adj2 = GeometryMath.pin(0.0, this.getAdjustValues().get("adj2"), adj2Max);
		double adj1 = GeometryMath.pin(0.0, this.getAdjustValues().get("adj1"), 100000.0);
		double a1 = GeometryMath.multiplyDiv(MathUtil.min(this.getContext().getFrame().height(), this.getContext().getFrame().width()), adj1, 100000.0);
		double a2 = GeometryMath.multiplyDiv(MathUtil.min(this.getContext().getFrame().height(), this.getContext().getFrame().width()), adj2, 100000.0);
		double maxAdj2 = GeometryMath.average(a1, a2, 4.0);
		// q is built from half the width and maxAdj2. It reappears as the second size argument of
		// every quadTo call and as the last multiplyDiv argument for dy1 and xl2.
		double q = GeometryMath.plusMinus(this.getContext().getFrame().width() / 2, 0.0, maxAdj2);
		double qd = GeometryMath.multiplyDiv(q, 2.0, 1.0);
		double dw2 = GeometryMath.multiplyDiv(qd, qd, 1.0);
		double a1d = GeometryMath.multiplyDiv(a1, a1, 1.0);
		double mn_a1d = GeometryMath.plusMinus(dw2, 0.0, a1d);
		// mn_a1d combines the squares of qd and a1. Its square root yields dy1, which later feeds
		// rt, wt2 and the adj3 limit.
		double sqrt_a1d = MathUtil.sqrt(mn_a1d);
		double dy1 = GeometryMath.multiplyDiv(sqrt_a1d, this.getContext().getFrame().height(), qd);
		// dy2 re-expresses dy1 in the 100000-based units of the shorter frame side, so it can
		// serve as the upper pin for adj3 on the next line.
		double dy2 = GeometryMath.multiplyDiv(100000.0, dy1, MathUtil.min(this.getContext().getFrame().height(), this.getContext().getFrame().width()));
		double adj3 = GeometryMath.pin(0.0, this.getAdjustValues().get("adj3"), dy2);
		// h3d reads the clamped adj3. dl1 below needs h3d no larger than the height to keep its
		// square root real.
		double h3d = GeometryMath.multiplyDiv(MathUtil.min(this.getContext().getFrame().height(), this.getContext().getFrame().width()), adj3, 100000.0);
		double xl1 = GeometryMath.plusMinus(q, a1, 0.0);
		double dl1Temp = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), this.getContext().getFrame().height(), 1.0);
		double dl1Temp2 = GeometryMath.multiplyDiv(h3d, h3d, 1.0);
		double dl1 = MathUtil.sqrt(GeometryMath.plusMinus(dl1Temp, 0.0, dl1Temp2));
		double xl2 = GeometryMath.multiplyDiv(dl1, q, this.getContext().getFrame().height());
		double l4dx = GeometryMath.plusMinus(q, xl2, 0.0);
		double l5dx = GeometryMath.plusMinus(xl1, xl2, 0.0);
		double r120 = GeometryMath.multiplyDiv(GeometryMath.plusMinus(a2, 0.0, a1), 1.0, 2.0);
		double r113 = GeometryMath.plusMinus(l4dx, 0.0, r120);
		double r115 = GeometryMath.plusMinus(l5dx, r120, 0.0);
		double y2 = GeometryMath.multiplyDiv(a2, 1.0, 2.0);
		double y4 = GeometryMath.plusMinus(this.getContext().getFrame().width(), 0.0, y2);
		double y6 = GeometryMath.plusMinus(this.getContext().getFrame().height(), 0.0, h3d);
		// y3 and wt2 are the only atan2 results. y3, yB and wR feed the quadTo calls of the first
		// and third figures, while wt2 yields wB, hL and hR for the second.
		double y3 = GeometryMath.atan2(h3d, xl2);
		double yB = GeometryMath.plusMinus(0.0, 0.0, y3);

		double rt = GeometryMath.plusMinus(this.getContext().getFrame().height(), 0.0, dy1);
		double lf = GeometryMath.average(q, xl1, 2.0);

		double wt2 = GeometryMath.atan2(dy1, GeometryMath.multiplyDiv(a1, 1.0, 2.0));
		double wR = GeometryMath.plusMinus(16200000.0, y3, 0.0);
		double wB = GeometryMath.plusMinus(16200000.0, 0.0, wt2);
		double hL = GeometryMath.plusMinus(wt2, 0.0, 5400000.0);
		double hR = GeometryMath.plusMinus(5400000.0, wt2, 0.0);

		PathGeometry path = new PathGeometry(this.getContext());
		// The first figure starts on the bottom edge at x = y4, rises to y6, and passes through
		// the top point (xl1, 0) between two quadTo calls.
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 0, false, false);
		path.moveTo(y4, this.getContext().getFrame().height());
		path.lineTo(r113, y6);
		path.lineTo(l4dx, y6);
		path.quadTo(this.getContext().getFrame().height(), q, wR, yB);
		path.lineTo(xl1, 0.0);
		path.quadTo(this.getContext().getFrame().height(), q, 16200000.0, y3);
		path.lineTo(r115, y6);
		path.closePath();
		// The second figure starts at (lf, rt), reaches the bottom-left corner between two quadTo
		// calls, and is closed.
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 2, false, false);
		path.moveTo(lf, rt);
		path.quadTo(this.getContext().getFrame().height(), q, wB, hL);
		path.lineTo(0.0, this.getContext().getFrame().height());
		path.quadTo(this.getContext().getFrame().height(), q, 10800000.0, hR);
		path.closePath();
		// The third figure replays pieces of both earlier figures in one stroke. Its second quadTo
		// passes the constant 5400000.0 where the second figure passed hR, and it ends on a quadTo
		// with no closePath.
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(lf, rt);
		path.quadTo(this.getContext().getFrame().height(), q, wB, hL);
		path.lineTo(0.0, this.getContext().getFrame().height());
		path.quadTo(this.getContext().getFrame().height(), q, 10800000.0, 5400000.0);
		path.lineTo(xl1, 0.0);
		path.quadTo(this.getContext().getFrame().height(), q, 16200000.0, y3);
		path.lineTo(r115, y6);
		path.lineTo(y4, this.getContext().getFrame().height());
		path.lineTo(r113, y6);
		path.lineTo(l4dx, y6);
		path.quadTo(this.getContext().getFrame().height(), q, wR, yB);
		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj1", 25000.0);
		adjust.add("adj2", 50000.0);
		adjust.add("adj3", 25000.0);
	}
}
