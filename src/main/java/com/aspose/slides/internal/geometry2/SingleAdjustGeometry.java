/*
 * Builds a ten-corner closed outline. It starts at mid-height on the left edge, passes four
 * corners above the middle placed at 36 and 72 degrees around the centre, reaches mid-height on
 * the right edge, and returns through the mirrored corners below. The vertical reach is scaled by
 * the vf guide. It draws a single stroked segment and sets its bounds to the rectangle between the
 * 36-degree corners, not the whole frame.
 */
package com.aspose.slides.internal.geometry2;

public class SingleAdjustGeometry extends PresetGeometry {
	public SingleAdjustGeometry(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// vf scales the half height: h=100 with the default vf of 105146 gives 50*105146/100000 =
		// 52.573, which reaches past the half height.
		double adjYPix = GeometryFormulas.muldiv(getOwner().getSize().getHeight() / 2.0, getGuides().getValue("vf"),
				100000);

		// Horizontal offsets of the corners at 36 and 72 degrees on the half width.
		double gdRvAPin3 = GeometryFormulas.cos(getOwner().getSize().getWidth() / 2.0, 2160000);

		double gdRvBPin3 = GeometryFormulas.cos(getOwner().getSize().getWidth() / 2.0, 4320000);

		double gdRvAPin3Os = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2.0, 0, gdRvAPin3);

		double gdRvBPin3Os = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2.0, 0, gdRvBPin3);

		double yAdjs1 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2.0, gdRvBPin3, 0);

		double yAdjs2 = GeometryFormulas.addSub(getOwner().getSize().getWidth() / 2.0, gdRvAPin3, 0);

		// Vertical offsets of the same corners on the vf-scaled half height.
		double wdh2Adj2 = GeometryFormulas.sin(adjYPix, 4320000);

		double wdh2Adj2Ls = GeometryFormulas.sin(adjYPix, 2160000);
		double mxX1PlMnY = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2.0, 0, wdh2Adj2);

		double mxXAdjOs = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2.0, 0, wdh2Adj2Ls);

		double mxXAdjOs0 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2.0, wdh2Adj2Ls, 0);

		double mxX1PlMnY0 = GeometryFormulas.addSub(getOwner().getSize().getHeight() / 2.0, wdh2Adj2, 0);

		PathGeometry result = new PathGeometry(getOwner());

		// Fill mode 0, and the last argument is the stroke flag, so this single figure is both
		// filled and outlined.
		result.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		result.moveTo(0, getOwner().getSize().getHeight() / 2.0);
		result.lineTo(gdRvAPin3Os, mxXAdjOs);
		result.lineTo(gdRvBPin3Os, mxX1PlMnY);
		result.lineTo(yAdjs1, mxX1PlMnY);
		result.lineTo(yAdjs2, mxXAdjOs);
		result.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2.0);
		// The lower corners are visited right to left, so the outline runs in one direction before
		// closing.
		result.lineTo(yAdjs2, mxXAdjOs0);
		result.lineTo(yAdjs1, mxX1PlMnY0);
		result.lineTo(gdRvBPin3Os, mxX1PlMnY0);
		result.lineTo(gdRvAPin3Os, mxXAdjOs0);
		result.closePath();
		result.setBounds(new GeometryRect(gdRvAPin3Os, mxXAdjOs, yAdjs2, mxXAdjOs0));
		return result;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guideList) {
		guideList.setValue("vf", 105146.0);
	}
}
