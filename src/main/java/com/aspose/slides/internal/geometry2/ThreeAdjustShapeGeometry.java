/*
 * Builds an outline of two horizontal arrows, one with its tip on the left edge and one with its
 * tip on the right edge. Their shafts are shifted apart vertically and joined in the middle by a
 * fold drawn with elliptical arcs. buildPath clamps adj3 first because it caps adj1, while the cap
 * on adj2 comes only from the bounds. The path has three segments: the outline, a closed piece on
 * the fold's right side, and a repeat of the outline with two straight fold lines.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ThreeAdjustShapeGeometry extends PresetGeometry {
	
	public ThreeAdjustShapeGeometry(ShapeFrame frame) {
		super(frame);
	}

	@Override
	public ShapePathBuilder buildPath() {
		// adj3 sets both the vertical shift between the shafts and the fold radius, and adj1 is
		// capped at 100000 − adj3. With the defaults, that cap is 83333.
		double adj3 = GeometryFormulas.pin(0.0D, getAdjustValues().getValue("adj3"), 33333.0D);
		double maxAdj1 = GeometryFormulas.addSubtract(100000.0D, 0.0D, adj3);
		double adj1 = GeometryFormulas.pin(0.0D, getAdjustValues().getValue("adj1"), maxAdj1);
		// This limit stops leftBodyX from passing the fold's left edge. For width 320 and height
		// 160 it is (160 − 10) × 100000 / 160 = 93750, which puts leftBodyX at 150 = foldLeftX.
		double maxAdj2 = GeometryFormulas.multiplyDivide(100000.0D,
				GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2D, 0.0D, getBounds().getSize().getWidth() / 32D),
				Math.min(getBounds().getSize().getHeight(), getBounds().getSize().getWidth()));
		double adj2 = GeometryFormulas.pin(0.0D, getAdjustValues().getValue("adj2"), maxAdj2);
		double leftBodyX = GeometryFormulas.multiplyDivide(Math.min(getBounds().getSize().getHeight(),
				getBounds().getSize().getWidth()), adj2, 100000.0D);
		double rightBodyX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth(), 0.0D, leftBodyX);
		// For width 320, height 160 and the defaults, bodyHalfHeight is 40 and gapHalfHeight about
		// −13.33. That makes bandTopY about 26.67, bandBottomY about 133.33 and headTopY about
		// 66.67. Each shaft is 2·bodyHalfHeight = 80 thick, and the right one sits
		// height·adj3/100000, about 26.67, below the left.
		double bodyHalfHeight = GeometryFormulas.multiplyDivide(getBounds().getSize().getHeight(), adj1, 200000.0D);
		double gapHalfHeight = GeometryFormulas.multiplyDivide(getBounds().getSize().getHeight(), adj3, -200000.0D);
		double bandTopY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2D, gapHalfHeight, bodyHalfHeight);
		double bandBottomY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight() / 2D, bodyHalfHeight, gapHalfHeight);
		double headTopY = GeometryFormulas.addSubtract(bandTopY, bodyHalfHeight, 0.0D);
		double headBottomY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight(), 0.0D, headTopY);
		// These bound each head: in the example the left head spans y 0 to 133.33 about its tip at
		// headTopY, and the right head spans 26.67 to 160 about headBottomY, about 93.33.
		double doubleHeadTopY = GeometryFormulas.multiplyDivide(headTopY, 2.0D, 1.0D);
		double mirroredDoubleY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight(), 0.0D, doubleHeadTopY);
		double innerBandY = GeometryFormulas.addSubtract(doubleHeadTopY, 0.0D, bandTopY);
		double mirroredInnerBandY = GeometryFormulas.addSubtract(getBounds().getSize().getHeight(), 0.0D, innerBandY);
		// foldRadius is adj3·min(width, height)/400000, about 6.67 here. The fold's horizontal
		// radius is width/32 = 10, so foldLeftX and foldRightX are 150 and 170.
		double foldRadius = GeometryFormulas.multiplyDivide(adj3,
				Math.min(getBounds().getSize().getHeight(), getBounds().getSize().getWidth()), 400000.0D);
		double foldLeftX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2D, 0.0D, getBounds().getSize().getWidth() / 32D);
		double foldRightX = GeometryFormulas.addSubtract(getBounds().getSize().getWidth() / 2D, getBounds().getSize().getWidth() / 32D, 0.0D);
		double foldTopY = GeometryFormulas.addSubtract(bandTopY, foldRadius, 0.0D);
		double foldBottomY = GeometryFormulas.addSubtract(mirroredInnerBandY, 0.0D, foldRadius);

		ShapePathBuilder path = new ShapePathBuilder(getBounds());
		// The first segment is the whole outline. It runs from the left head along the left
		// shaft's top to the centre, through two fold arcs, round the right shaft and head, and
		// back along the lower edge through one arc.
		path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, false);
		path.moveTo(0D, headTopY);
		path.lineTo(leftBodyX, 0D);
		path.lineTo(leftBodyX, bandTopY);
		path.lineTo(getBounds().getSize().getWidth() / 2D, bandTopY);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 16200000D, 10800000D);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 16200000D, -10800000D);
		path.lineTo(rightBodyX, mirroredInnerBandY);
		path.lineTo(rightBodyX, mirroredDoubleY);
		path.lineTo(getBounds().getSize().getWidth(), headBottomY);
		path.lineTo(rightBodyX, getBounds().getSize().getHeight());
		path.lineTo(rightBodyX, bandBottomY);
		path.lineTo(getBounds().getSize().getWidth() / 2D, bandBottomY);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 5400000D, 5400000D);
		path.lineTo(foldLeftX, innerBandY);
		path.lineTo(leftBodyX, innerBandY);
		path.lineTo(leftBodyX, doubleHeadTopY);
		path.closePath();
		// This closed piece retraces the fold's right side, from foldTopY down to
		// mirroredInnerBandY.
		path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 2, false, false);
		path.moveTo(foldRightX, foldTopY);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 0D, 5400000D);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 16200000D, -10800000D);
		path.lineTo(foldRightX, mirroredInnerBandY);
		path.closePath();
		// This segment repeats the outline, then adds the two fold lines as separate open
		// subpaths, each begun by moveTo.
		path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 5, false, true);
		path.moveTo(0D, headTopY);
		path.lineTo(leftBodyX, 0D);
		path.lineTo(leftBodyX, bandTopY);
		path.lineTo(getBounds().getSize().getWidth() / 2D, bandTopY);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 16200000D, 10800000D);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 16200000D, -10800000D);
		path.lineTo(rightBodyX, mirroredInnerBandY);
		path.lineTo(rightBodyX, mirroredDoubleY);
		path.lineTo(getBounds().getSize().getWidth(), headBottomY);
		path.lineTo(rightBodyX, getBounds().getSize().getHeight());
		path.lineTo(rightBodyX, bandBottomY);
		path.lineTo(getBounds().getSize().getWidth() / 2D, bandBottomY);
		path.quadTo(foldRadius, getBounds().getSize().getWidth() / 32D, 5400000D, 5400000D);
		path.lineTo(foldLeftX, innerBandY);
		path.lineTo(leftBodyX, innerBandY);
		path.lineTo(leftBodyX, doubleHeadTopY);
		path.closePath();
		path.moveTo(foldRightX, foldTopY);
		path.lineTo(foldRightX, mirroredInnerBandY);
		path.moveTo(foldLeftX, foldBottomY);
		path.lineTo(foldLeftX, innerBandY);
		// The rectangle spans from the left head's base to the right head's base, and from the top
		// of the left shaft to the bottom of the right one: (80, 26.67) to (240, 133.33) in the
		// example.
		path.setBounds(new GeometryRect(leftBodyX, bandTopY, rightBodyX, bandBottomY));
		
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues gl) {
		gl.setDefault("adj1", 50000D);
		gl.setDefault("adj2", 50000D);
		gl.setDefault("adj3", 16667D);
	}
}
