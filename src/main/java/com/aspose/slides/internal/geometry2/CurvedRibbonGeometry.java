/*
 * Builds the box outline with a triangular notch on each edge, of which only one is pulled out to
 * a tip point set by adj1 and adj2 relative to the center. The other notches collapse onto their
 * edge, so those sides stay straight. Which edge carries the tip depends on whether the tip leans
 * more vertically or more horizontally, and on the sign of its offset along that axis.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CurvedRibbonGeometry extends PresetGeometry
{
	public CurvedRibbonGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public PathGeometry buildPath()
	{
		double offsetX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), getAdjustValues().getValue("adj1"), 100000);
		double offsetY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), getAdjustValues().getValue("adj2"), 100000);
		double tipX = GeometryMath.addSub(getOwner().getSize().getWidth() / 2, offsetX, 0);
		double tipY = GeometryMath.addSub(getOwner().getSize().getHeight() / 2, offsetY, 0);
		// Guide values that the path does not use
		GeometryMath.addSub(tipX, 0, getOwner().getSize().getWidth() / 2);
		GeometryMath.addSub(tipY, 0, getOwner().getSize().getHeight() / 2);
		// Scaling offsetX by height over width puts both offsets on one scale before they are
		// compared; width 200, height 100 and offsetX -41.67 give -20.83.
		double scaledOffsetX = GeometryMath.mulDiv(offsetX, getOwner().getSize().getHeight(), getOwner().getSize().getWidth());
		// Positive when the tip lies more vertically than horizontally
		double verticalDominance = GeometryMath.addSub(MathUtil.abs(offsetY), 0, MathUtil.abs(scaledOffsetX));
		// Each notch spans 7/12..10/12 of its edge when the tip's offset on that axis is positive,
		// and 2/12..5/12 otherwise, which keeps the notch on the tip's side. Width 200 with a
		// negative offsetX puts it at 33.33..83.33.
		double startTwelfthsX = GeometryMath.ifElse(offsetX, 7, 2);
		double endTwelfthsX = GeometryMath.ifElse(offsetX, 10, 5);
		double notchStartX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), startTwelfthsX, 12);
		double notchEndX = GeometryMath.mulDiv(getOwner().getSize().getWidth(), endTwelfthsX, 12);
		double startTwelfthsY = GeometryMath.ifElse(offsetY, 7, 2);
		double endTwelfthsY = GeometryMath.ifElse(offsetY, 10, 5);
		double notchStartY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), startTwelfthsY, 12);
		double notchEndY = GeometryMath.mulDiv(getOwner().getSize().getHeight(), endTwelfthsY, 12);
		// When verticalDominance is positive, the tip goes to the top edge for a negative offsetY
		// and to the bottom edge for a positive one. Otherwise it goes to the left edge for a
		// negative offsetX and to the right edge for a positive one. An unpulled notch point
		// equals one of its notch corners, for example (notchStartX, 0) on top, so it adds no
		// bend.
		double leftTipX = GeometryMath.ifElse(verticalDominance, 0, GeometryMath.ifElse(offsetX, 0, tipX));
		double topTipX = GeometryMath.ifElse(verticalDominance, GeometryMath.ifElse(offsetY, notchStartX, tipX), notchStartX);
		double rightTipXCandidate = GeometryMath.ifElse(offsetX, tipX, getOwner().getSize().getWidth());
		double rightTipX = GeometryMath.ifElse(verticalDominance, getOwner().getSize().getWidth(), rightTipXCandidate);
		double bottomTipX = GeometryMath.ifElse(verticalDominance, GeometryMath.ifElse(offsetY, tipX, notchStartX), notchStartX);
		double leftTipY = GeometryMath.ifElse(verticalDominance, notchStartY, GeometryMath.ifElse(offsetX, notchStartY, tipY));
		double topTipY = GeometryMath.ifElse(verticalDominance, GeometryMath.ifElse(offsetY, 0, tipY), 0);
		double rightTipY = GeometryMath.ifElse(verticalDominance, notchStartY, GeometryMath.ifElse(offsetX, tipY, notchStartY));
		// The defaults with width 200 and height 100 give verticalDominance 41.67 and a positive
		// offsetY, so only the bottom notch reaches the tip, at (58.33, 112.5).
		double bottomTipY = GeometryMath.ifElse(verticalDominance, GeometryMath.ifElse(offsetY, tipY, getOwner().getSize().getHeight()),
				getOwner().getSize().getHeight());
		PathGeometry _tempPath = new PathGeometry(getOwner());
		_tempPath.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		// The outline walks the top edge left to right, the right edge downward, the bottom edge
		// right to left and the left edge upward, with each notch's three points in the middle of
		// its edge.
		_tempPath.moveTo(0, 0);
		_tempPath.lineTo(notchStartX, 0);
		_tempPath.lineTo(topTipX, topTipY);
		_tempPath.lineTo(notchEndX, 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), 0);
		_tempPath.lineTo(getOwner().getSize().getWidth(), notchStartY);
		_tempPath.lineTo(rightTipX, rightTipY);
		_tempPath.lineTo(getOwner().getSize().getWidth(), notchEndY);
		_tempPath.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		_tempPath.lineTo(notchEndX, getOwner().getSize().getHeight());
		_tempPath.lineTo(bottomTipX, bottomTipY);
		_tempPath.lineTo(notchStartX, getOwner().getSize().getHeight());
		_tempPath.lineTo(0, getOwner().getSize().getHeight());
		_tempPath.lineTo(0, notchEndY);
		_tempPath.lineTo(leftTipX, leftTipY);
		_tempPath.lineTo(0, notchStartY);
		_tempPath.closePath();
		// The text bounds are the whole box, wherever the tip is.
		_tempPath.setBounds(new Rectangle(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return _tempPath;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides)
	{
		guides.setDefault("adj1", -20833d);
		guides.setDefault("adj2", 62500d);
	}

}
