package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;

import org.junit.Test;

/**
 * Preset kinds built through PresetGeometry.create: their text boxes follow the shape guide
 * formulas for the frame size and the adjust values.
 */
public class PresetGeometryTest
{
	private static final ShapeFrame FRAME = new ShapeFrame(0, 0, 200, 100);

	private static void assertBox(double l, double t, double r, double b, Rectangle box)
	{
		assertEquals(l, box.getOrigin().getX(), 1e-6);
		assertEquals(t, box.getOrigin().getY(), 1e-6);
		assertEquals(r - l, box.getSize().getWidth(), 1e-6);
		assertEquals(b - t, box.getSize().getHeight(), 1e-6);
	}

	@Test
	public void textBoxesFollowTheGuides()
	{
		// Triangle (3): apex at the default adj 50000, box from half the apex to half the base.
		assertBox(50, 50, 150, 100, PresetGeometry.create(3, FRAME).buildPath().getBounds());
		// Trapezoid (8): ss 100, maxAdj 100000, adj 25000 gives insets of a third of each half.
		assertBox(200.0 / 12, 100.0 / 12, 200 - 200.0 / 12, 100, PresetGeometry.create(8, FRAME).buildPath().getBounds());
		// Ellipse (35): the rectangle inscribed at 45 degrees.
		double dx = 100 / Math.sqrt(2), dy = 50 / Math.sqrt(2);
		assertBox(100 - dx, 50 - dy, 100 + dx, 50 + dy, PresetGeometry.create(35, FRAME).buildPath().getBounds());
		// Teardrop (36): the box is the ellipse's inscribed rectangle, whatever adj is.
		assertBox(100 - dx, 50 - dy, 100 + dx, 50 + dy, PresetGeometry.create(36, FRAME).buildPath().getBounds());
		// Hexagon (11): ss 100 gives maxAdj 100000, so adj 25000 leaves q2 at -25000, the inset
		// factor q8 is 2 + 1 and the box is inset by 3/24 of the frame on each side.
		assertBox(200 * 3 / 24.0, 100 * 3 / 24.0, 200 - 200 * 3 / 24.0, 100 - 100 * 3 / 24.0,
				PresetGeometry.create(11, FRAME).buildPath().getBounds());
		// Block arc (41): the default band runs from 180 degrees round through the top to 0, so
		// its box is the upper half of the frame.
		assertBox(0, 0, 200, 50, PresetGeometry.create(41, FRAME).buildPath().getBounds());
		// Plaque tabs (184): dx = mod(w, h) / 20.
		double tab = Math.sqrt(200 * 200 + 100 * 100) / 20;
		assertBox(tab, tab, 200 - tab, 100 - tab, PresetGeometry.create(184, FRAME).buildPath().getBounds());
	}

	@Test
	public void adjustValuesChangeTheShape()
	{
		PresetGeometry star = PresetGeometry.create(24, FRAME);
		// Star 24: the default 37500 puts the inner ellipse at 3/4 of the frame's.
		assertEquals(37500.0, star.getAdjustValues().get("adj"), 0.0);
		double dx = 75 / Math.sqrt(2), dy = 37.5 / Math.sqrt(2);
		assertBox(100 - dx, 50 - dy, 100 + dx, 50 + dy, star.buildPath().getBounds());
		// Above 50000 the value is held at 50000: the inner ellipse reaches the frame's.
		star.getAdjustValues().set("adj", 90000.0);
		assertBox(100 - 100 / Math.sqrt(2), 50 - 50 / Math.sqrt(2), 100 + 100 / Math.sqrt(2), 50 + 50 / Math.sqrt(2),
				star.buildPath().getBounds());
		// Defaults come from each preset's own hook; a name it never registered throws.
		assertEquals(105146.0, PresetGeometry.create(17, FRAME).getAdjustValues().get("hf"), 0.0);
		assertThrows(AdjustNotFoundException.class, () -> PresetGeometry.create(3, FRAME).getAdjustValues().get("adj2"));
	}

	@Test
	public void octagonCutsFollowTheShorterSide()
	{
		// Octagon (13) in a 400x100 frame: the default 29289 cuts 29.289 off each corner, and the
		// box is inset by half of that.
		double inset = 100 * 29289 / 100000.0 / 2;
		assertBox(inset, inset, 400 - inset, 100 - inset,
				PresetGeometry.create(13, new ShapeFrame(0, 0, 400, 100)).buildPath().getBounds());
	}

	@Test
	public void magneticDrumTextEndsAtTwoThirdsOfTheWidth()
	{
		// Magnetic drum (156): the right edge of the text box is w * 2 / 3.
		Rectangle box = PresetGeometry.create(156, new ShapeFrame(0, 0, 600, 300)).buildPath().getBounds();
		assertEquals(400.0, box.getOrigin().getX() + box.getSize().getWidth(), 1e-6);
	}

	@Test
	public void insetsScaleWithTheShorterSide()
	{
		// Plaque (34): the default 16667 of the shorter side gives corners of 16.667, and the box
		// is inset by 70711 / 100000 of that.
		double a = 100 * 16667 / 100000.0 * 70711 / 100000.0;
		assertBox(a, a, 200 - a, 100 - a, PresetGeometry.create(34, FRAME).buildPath().getBounds());
		// Bevel (83): the default 12500 of the shorter side puts the inner rectangle 12.5 in.
		assertBox(12.5, 12.5, 187.5, 87.5, PresetGeometry.create(83, FRAME).buildPath().getBounds());
		// Plus (131): the default 25000 of the shorter side gives arms 25 in; on a wide frame the
		// box is the horizontal arm.
		assertBox(0, 25, 200, 75, PresetGeometry.create(131, FRAME).buildPath().getBounds());
	}

	@Test
	public void flowchartTextBoxesTakeFractionsOfTheFrame()
	{
		// Display (157): from a sixth to five sixths of the width.
		assertBox(200 / 6.0, 0, 200 * 5 / 6.0, 100, PresetGeometry.create(157, FRAME).buildPath().getBounds());
		// Decision (133), input/output (134), extract (150), magnetic disk (155).
		assertBox(50, 25, 150, 75, PresetGeometry.create(133, FRAME).buildPath().getBounds());
		assertBox(40, 0, 160, 100, PresetGeometry.create(134, FRAME).buildPath().getBounds());
		assertBox(50, 50, 150, 100, PresetGeometry.create(150, FRAME).buildPath().getBounds());
		assertBox(0, 100 / 3.0, 200, 100 * 5 / 6.0, PresetGeometry.create(155, FRAME).buildPath().getBounds());
	}

	@Test
	public void waveTextBoxStaysWithinBothEdges()
	{
		// Wave (129): adj2 5000 shifts the top edge to 0..180 and the bottom edge to 20..200; the
		// box spans only what both cover, between twice adj1 of the height from top and bottom.
		PresetGeometry wave = PresetGeometry.create(129, FRAME);
		wave.getAdjustValues().set("adj2", 5000.0);
		assertBox(20, 25, 180, 75, wave.buildPath().getBounds());
	}

	@Test
	public void unknownKindsThrow()
	{
		assertThrows(NotImplementedException.class, () -> PresetGeometry.create(46, FRAME));
		assertThrows(ArgumentOutOfRangeException.class, () -> PresetGeometry.create(0, FRAME));
		assertThrows(ArgumentOutOfRangeException.class, () -> PresetGeometry.create(188, FRAME));
	}
}
