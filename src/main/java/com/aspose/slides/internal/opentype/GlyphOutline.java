/*
 * Stores one glyph's contours as parallel point arrays and turns them into a list of shape
 * entries. toPath checks the contour end indices and reduces the on-curve flags to bit 0. It then
 * walks each contour: a starting PointShape, a RectShape for each on-curve point, curve entries
 * computed from each run of off-curve points, and a closing Point2D at the contour's start.
 * Instances come only from create, createEmpty or copy, because the constructor is private. copy
 * allocates arrays of the same lengths and block-copies the contents into them.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.BufferUtils;

/**
 Glyph outline data: contour end points, on-curve flags and point coordinates.
 */
public class GlyphOutline extends ShapeSource {
	public boolean[] dropoutFlags;
	public boolean[] hintFlags;
	public byte[] instructions;

	public int glyphType;

	// end points of each contour
	public int[] contourEnds;

	// on-curve flag for each point
	public byte[] onCurveFlags;

	// number of points contained in this glyph
	public int pointCount;

	// X and Y coordinates for each point of all contours
	public double[] xCoords;

	public double[] yCoords;

	// instances are created through the factory methods
	private GlyphOutline() {
	}

	/**
	 * All arrays stay null here, so callers must fill contourEnds, onCurveFlags, xCoords and
	 * yCoords before toPath, and every array before copy.
	 */
	public static GlyphOutline create() {
		return new GlyphOutline();
	}

	/** Creates an instance with empty arrays */
	public static GlyphOutline createEmpty() {
		// Zero-length arrays mean toPath finds no contours and adds nothing to what the base class
		// returns.
		GlyphOutline outline = new GlyphOutline();
		outline.glyphType = 0;

		outline.contourEnds = new int[0];
		outline.onCurveFlags = new byte[0];
		outline.pointCount = 0;
		outline.xCoords = new double[0];
		outline.yCoords = new double[0];
		outline.dropoutFlags = new boolean[0];
		outline.hintFlags = new boolean[0];
		outline.instructions = new byte[0];
		return outline;
	}

	@Override
	public ShapeList toPath() {
		ShapeList shapes = super.toPath();
		// The check must run before the loops, so that pointCount fits onCurveFlags and every
		// masked contour end indexes into all three point arrays.
		checkPointIndices();
		// make sure all on-curve flags are strict booleans instead of masks
		for (int i = 0; i < pointCount; i++) {
			// Only bit 0 is kept, so a flag byte of 0x33 becomes 1 and 0x32 becomes 0.
			onCurveFlags[i] = (byte) (0x01 & onCurveFlags[i] & 0xFF);
		}

		int contourStart;
		// Contour ends are read as unsigned 16-bit values, and each contour starts one past the
		// previous end. For example, ends {3, 7} give contours 0..3 and 4..7.
		for (int i = contourStart = 0; i < contourEnds.length; contourStart = (contourEnds[i++] & 65535) + 1) {
			int start = contourStart;

			double initX = 0.0;
			double initY = 0.0;

			boolean first = true;
			for (int p = start; p <= (contourEnds[i] & 65535); p++) {
				if (p == start && first) {
					first = false;

					// If the first point is off-curve and the contour's last point is on-curve,
					// the last point becomes the start.
					if ((onCurveFlags[p] & 0xFF & 1) == 0 && (onCurveFlags[contourEnds[i] & 65535] & 0xFF & 1) != 0) {
						initX = xCoords[contourEnds[i] & 65535];
						initY = yCoords[contourEnds[i] & 65535];

						shapes.getItems().add(new PointShape(initX, initY));
						// Stepping p back lets the loop's p++ return to the first point with first
						// already false, so the off-curve branch handles it with prevPt equal to
						// contourStart - 1.
						p--;
					} else {
						// Otherwise the first point itself is the start, even when it and the last
						// point are both off-curve.
						initX = xCoords[p];
						initY = yCoords[p];

						shapes.getItems().add(new PointShape(initX, initY));
					}
				} else if ((onCurveFlags[p] & 0xFF & 1) == 0) {
					// off-curve point: collect the run of control points up to the next on-curve point
					int prevPt = p - 1;
					// the point before the run, wrapping to the contour end
					int startPt = prevPt;
					// startPt is the anchor before the run. For a run that begins at the contour's
					// first point, it wraps to the contour's last point.
					if (prevPt == contourStart - 1) {
						startPt = contourEnds[i] & 65535;
					}

					int controlPtCount = 0;
					int endPt = contourStart;
					// Advances p over consecutive off-curve points and counts them. The run ends
					// at the next on-curve point, or past the contour end it wraps to the
					// contour's first point. p is left on endPt, so the for loop's p++ skips the
					// point already used as the curve end.
					while (true) {
						if (p == (contourEnds[i] & 65535) + 1) {
							endPt = contourStart;
							break;
						}
						if ((onCurveFlags[p] & 0xFF & 1) != 0) {
							endPt = p;
							break;
						}

						p++;
						controlPtCount++;
					}

					switch (controlPtCount) {
					case 0:
						double x = xCoords[endPt];
						double y = yCoords[endPt];
						shapes.getItems().add(new RectShape(x, y));
						break;
					case 1:
						x = xCoords[endPt];
						y = yCoords[endPt];
						// A control Q between anchors P0 and P2 gives the points (P0+2Q)/3 and
						// (2Q+P2)/3 before the end point. For example, P0=(0,0), Q=(3,3) and
						// P2=(6,0) yield (2,2), (4,2) and then (6,0).
						shapes.getItems().add(new AffineMatrix(
								(xCoords[startPt] + 2.0D * xCoords[prevPt + 1]) / 3.0D,
								(yCoords[startPt] + 2.0D * yCoords[prevPt + 1]) / 3.0D,
								(2.0D * xCoords[prevPt + 1] + xCoords[endPt]) / 3.0D,
								(2.0D * yCoords[prevPt + 1] + yCoords[endPt]) / 3.0D, x, y));

						break;
					case 2:
						x = xCoords[endPt];
						y = yCoords[endPt];
						// Two controls use (4·Q1 − P0)/3 and (4·Q2 − P3)/3. For example, P0=(0,0),
						// Q1=(3,3), Q2=(6,3) and P3=(9,0) give (4,4) and (5,4), ending at (9,0).
						shapes.getItems().add(new AffineMatrix(
								(-xCoords[startPt] + 4.0D * xCoords[prevPt + 1]) / 3.0D,
								(-yCoords[startPt] + 4.0D * yCoords[prevPt + 1]) / 3.0D,
								(4.0D * xCoords[prevPt + 2] - xCoords[endPt]) / 3.0D,
								(4.0D * yCoords[prevPt + 2] - yCoords[endPt]) / 3.0D, xCoords[endPt],
								yCoords[endPt]));

						break;
					case 3:

						// Three controls split into three segments. The inner joins sit at
						// midpoints between neighbouring controls and use 1/6 and 5/6 weights,
						// while the outer points use 1/3 and 2/3 weights toward startPt and endPt.
						// For example, Q1=(0,0) and Q2=(6,0) give the first segment a second point
						// of (1,0) and an end of (3,0).
						shapes.getItems()
								.add(new AffineMatrix(
										(xCoords[startPt] + 2.0D * xCoords[prevPt + 1]) / 3.0D,
										(yCoords[startPt] + 2.0D * yCoords[prevPt + 1]) / 3.0D,
										(5.0D * xCoords[prevPt + 1] + xCoords[prevPt + 2]) / 6.0D,
										(5.0D * yCoords[prevPt + 1] + yCoords[prevPt + 2]) / 6.0D,
										(xCoords[prevPt + 1] + xCoords[prevPt + 2]) / 2.0D,
										(yCoords[prevPt + 1] + yCoords[prevPt + 2]) / 2.0D));

						shapes.getItems().add(new AffineMatrix((xCoords[prevPt + 1] + 5.0D * xCoords[prevPt + 2]) / 6.0D,
								(yCoords[prevPt + 1] + 5.0D * yCoords[prevPt + 2]) / 6.0D,
								(5.0D * xCoords[prevPt + 2] + xCoords[prevPt + 3]) / 6.0D,
								(5.0D * yCoords[prevPt + 2] + yCoords[prevPt + 3]) / 6.0D,
								(xCoords[prevPt + 2] + xCoords[prevPt + 3]) / 2.0D,
								(yCoords[prevPt + 2] + yCoords[prevPt + 3]) / 2.0D));

						shapes.getItems().add(new AffineMatrix(
								(xCoords[prevPt + 2] + 5.0D * xCoords[prevPt + 3]) / 6.0D,
								(yCoords[prevPt + 2] + 5.0D * yCoords[prevPt + 3]) / 6.0D,
								(2.0D * xCoords[prevPt + 3] + xCoords[endPt]) / 3.0D,
								(2.0D * yCoords[prevPt + 3] + yCoords[endPt]) / 3.0D,
								xCoords[endPt], yCoords[endPt]));

						break;
					default:

						// Four or more controls produce the same first segment as case 3, then one
						// segment for each interior control from prevPt+2 to
						// prevPt+controlPtCount-1, each ending midway to the next control, and a
						// last segment to endPt. For five controls that is 1 + 3 + 1 = 5 entries.
						shapes.getItems()
								.add(new AffineMatrix(
										(xCoords[startPt] + 2.0D * xCoords[prevPt + 1]) / 3.0D,
										(yCoords[startPt] + 2.0D * yCoords[prevPt + 1]) / 3.0D,
										(5.0D * xCoords[prevPt + 1] + xCoords[prevPt + 2]) / 6.0D,
										(5.0D * yCoords[prevPt + 1] + yCoords[prevPt + 2]) / 6.0D,
										(xCoords[prevPt + 1] + xCoords[prevPt + 2]) / 2.0D,
										(yCoords[prevPt + 1] + yCoords[prevPt + 2]) / 2.0D));

						for (int idx = prevPt + 2; idx <= prevPt + controlPtCount - 1; idx++) {
							shapes.getItems().add(new AffineMatrix(
									(xCoords[idx - 1] + 5.0D * xCoords[idx]) / 6.0D,
									(yCoords[idx - 1] + 5.0D * yCoords[idx]) / 6.0D,
									(5.0D * xCoords[idx] + xCoords[idx + 1]) / 6.0D,
									(5.0D * yCoords[idx] + yCoords[idx + 1]) / 6.0D,
									(xCoords[idx] + xCoords[idx + 1]) / 2.0D,
									(yCoords[idx] + yCoords[idx + 1]) / 2.0D));
						}

						x = xCoords[endPt];
						y = yCoords[endPt];

						shapes.getItems().add(
								new AffineMatrix(
										(xCoords[prevPt + controlPtCount - 1]
												+ 5.0D * xCoords[prevPt + controlPtCount]) / 6.0D,
										(yCoords[prevPt + controlPtCount - 1]
												+ 5.0D * yCoords[prevPt + controlPtCount]) / 6.0D,
										(2.0D * xCoords[prevPt + controlPtCount] + xCoords[endPt]) / 3.0D,
										(2.0D * yCoords[prevPt + controlPtCount] + yCoords[endPt]) / 3.0D,
										x, y));

						break;
					}
				} else {
					shapes.getItems().add(new RectShape(xCoords[p], yCoords[p]));
				}
			}

			// Each contour closes with an entry at the start coordinates that were chosen for its
			// first point.
			shapes.getItems().add(new Point2D(initX, initY));
		}

		return shapes;
	}

	private void checkPointIndices() {
		// limit is the shortest of onCurveFlags, xCoords and yCoords. For example, with 10
		// coordinates a contour end of 10 throws FontFormatException.
		int limit = Math.min(onCurveFlags.length, Math.min(xCoords.length, yCoords.length));
		// pointCount bounds the flag loop in toPath, so it must lie in 0..onCurveFlags.length.
		if (pointCount < 0 || pointCount > onCurveFlags.length) {
			throw new FontFormatException("Incorrect point count in glyph outline");
		}
		for (int i = 0; i < contourEnds.length; i++) {
			if ((contourEnds[i] & 65535) >= limit) {
				throw new FontFormatException("Incorrect contour end point in glyph outline");
			}
		}
	}

	public final GlyphOutline copy() {
		GlyphOutline outline = new GlyphOutline();
		outline.contourEnds = new int[this.contourEnds.length];
		outline.onCurveFlags = new byte[this.onCurveFlags.length];
		outline.xCoords = new double[this.xCoords.length];
		outline.yCoords = new double[this.yCoords.length];
		outline.instructions = new byte[this.instructions.length];
		outline.dropoutFlags = new boolean[this.dropoutFlags.length];
		outline.hintFlags = new boolean[this.hintFlags.length];
		// blockCopy counts bytes, so int arrays pass length*4 and double arrays length*8, while
		// byte and boolean arrays pass their element count.
		BufferUtils.blockCopy(Array.boxing(this.contourEnds), 0,
				Array.boxing(outline.contourEnds), 0, this.contourEnds.length * 4);
		BufferUtils.blockCopy(Array.boxing(this.onCurveFlags), 0,
				Array.boxing(outline.onCurveFlags), 0, this.onCurveFlags.length);
		BufferUtils.blockCopy(Array.boxing(this.xCoords), 0,
				Array.boxing(outline.xCoords), 0, this.xCoords.length * 8);
		BufferUtils.blockCopy(Array.boxing(this.yCoords), 0,
				Array.boxing(outline.yCoords), 0, this.yCoords.length * 8);
		BufferUtils.blockCopy(Array.boxing(this.dropoutFlags), 0,
				Array.boxing(outline.dropoutFlags), 0, this.dropoutFlags.length);
		BufferUtils.blockCopy(Array.boxing(this.hintFlags), 0,
				Array.boxing(outline.hintFlags), 0, this.hintFlags.length);
		BufferUtils.blockCopy(Array.boxing(this.instructions), 0,
				Array.boxing(outline.instructions), 0, this.instructions.length);
		// The two scalar fields are copied last, after all arrays have been allocated and filled.
		outline.pointCount = this.pointCount;
		outline.glyphType = this.glyphType;
		return outline;
	}
}
