/*
 * Builds a left-right double arrow: two full-height heads joined by a shaft centred vertically.
 * adj1 sets the shaft thickness as a share of the height. adj2 sets the head length as a share of
 * the shorter side, capped so each head is at most half the width. The shaft, widened to where its
 * edges meet the heads' slanted sides, becomes the text bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TwoAdjustShapeGeometry extends PresetGeometry
{
	public TwoAdjustShapeGeometry(ShapeContext shapeContext1)
	{
		super(shapeContext1);
	}

	@Override
	public PathGeometry buildPath()
	{
		// upperAdjVal caps adj2 so that upperAdjPx ≤ width/2 and the heads cannot cross. For
		// 800x400 it is 100000, so adj2 = 50000 gives a head length of 200.
		double upperAdjVal = GeometryMath.multiplyDivide(50000.0, getContext().getSize().getWidth(),
				MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double horizAdjAx = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), 100000);
		double upperAdjAx = GeometryMath.pin(0, getAdjustValues().getValue("adj2"), upperAdjVal);
		double upperAdjPx = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), upperAdjAx,
				100000);
		double upperAdjHeight = GeometryMath.addSubtract(getContext().getSize().getWidth(), 0, upperAdjPx);
		// horiAdjPx is half the shaft thickness. adj1 = 100000 makes the shaft fill the height, so
		// horizAdjWidth1 becomes 0 and the heads have no notch. With defaults on 800x400, the
		// shaft runs from y = 100 to 300.
		double horiAdjPx = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), horizAdjAx, 200000);
		double horizAdjWidth1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, 0, horiAdjPx);
		double horizAdjWidth2 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2f, horiAdjPx, 0);
		// The upper shaft edge meets a head's slanted edge at upperAdjPx − upperAdjWidth. The text
		// bounds reach to those meeting points. Example: 800x400 with defaults gives bounds x from
		// 100 to 700.
		double upperAdjWidth = GeometryMath.multiplyDivide(horizAdjWidth1, upperAdjPx, getContext().getSize().getHeight() / 2f);
		double upperAdjWMAx1 = GeometryMath.addSubtract(upperAdjPx, 0, upperAdjWidth);
		double upperAdjWMAx2 = GeometryMath.addSubtract(upperAdjHeight, upperAdjWidth, 0);

		PathGeometry path = new PathGeometry(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

		// The outline goes from the left tip up to the top of the left head, in along the shaft's
		// top edge, out to the right head and tip, then mirrors back along the bottom.
		path.moveTo(0, getContext().getSize().getHeight() / 2f);
		path.lineTo(upperAdjPx, 0);
		path.lineTo(upperAdjPx, horizAdjWidth1);
		path.lineTo(upperAdjHeight, horizAdjWidth1);
		path.lineTo(upperAdjHeight, 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2f);
		path.lineTo(upperAdjHeight, getContext().getSize().getHeight());
		path.lineTo(upperAdjHeight, horizAdjWidth2);
		path.lineTo(upperAdjPx, horizAdjWidth2);
		path.lineTo(upperAdjPx, getContext().getSize().getHeight());
		path.closePath();

		path.setBounds(new Rectangle(upperAdjWMAx1, horizAdjWidth1, upperAdjWMAx2, horizAdjWidth2));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues gdl)
	{
		gdl.setValue("adj1", 50000.0);
		gdl.setValue("adj2", 50000.0);
	}
}
