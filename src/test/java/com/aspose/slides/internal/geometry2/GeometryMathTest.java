package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The shape guide formulas, checked against the worked examples in the preset geometries'
 * comments.
 */
public class GeometryMathTest
{
	@Test
	public void trapezoidTopFollowsPinnedAdjust()
	{
		// TrapezoidGeometry: the default 40000 on a 200-high frame gives topY = 80; adj is held to
		// 0..50000.
		double topY = GeometryMath.subtract(0.0, GeometryMath.scale(GeometryMath.clamp(0.0, 40000.0, 50000.0), 200.0, 100000.0), 0.0);
		assertEquals(80.0, topY, 1e-9);
		assertEquals(100.0, GeometryMath.scale(GeometryMath.clamp(0.0, 90000.0, 50000.0), 200.0, 100000.0), 1e-9);
		assertEquals(0.0, GeometryMath.pin(0.0, -5.0, 50000.0), 0.0);
	}

	@Test
	public void arcCornerOffsets()
	{
		// ArcCornerGeometry: a 400-wide frame gives sw = 400*73490/200000 = 146.98, so x1 is
		// about 53.02.
		double sw = GeometryMath.mulDiv(400.0, 73490.0, 200000.0);
		assertEquals(146.98, sw, 1e-9);
		assertEquals(53.02, GeometryMath.addSub(200.0, 0.0, sw), 1e-9);
		// ArcGeometry3: span 180 over 3 gives control steps of 60.
		assertEquals(60.0, GeometryMath.addDiv(0.0, 180.0, 3.0), 1e-9);
	}

	@Test
	public void anglesAreSixtyThousandthsOfADegree()
	{
		// BentArrowGeometry: 2700000 is an eighth of a turn; width 200 gives insetDx about 70.71.
		assertEquals(70.7107, GeometryMath.cos(100.0, 2700000), 1e-4);
		assertEquals(70.7107, GeometryMath.sin(100.0, 2700000), 1e-4);
		assertEquals(5400000.0, GeometryMath.atan2(0.0, 1.0), 1e-6);
		// Point on an ellipse with half-axes 100 and 50 in the direction (1, 1).
		assertEquals(100.0 / Math.sqrt(2), GeometryMath.cat2(100.0, 1.0, 1.0), 1e-9);
		assertEquals(50.0 / Math.sqrt(2), GeometryMath.sat2(50.0, 1.0, 1.0), 1e-9);
		assertEquals(5.0, GeometryMath.modulus(3.0, 4.0, 0.0), 1e-12);
	}

	@Test
	public void ifElseWrapsNonPositiveSweep()
	{
		// CircularArrow: a difference that is not positive wraps by adding 21600000; -16200000
		// gives 5400000. Zero also wraps.
		double sweep = -16200000.0;
		assertEquals(5400000.0, GeometryMath.ifElse(sweep, sweep, GeometryMath.addSub(sweep, 21600000, 0)), 0.0);
		assertEquals(21600000.0, GeometryMath.ifElse(0.0, 0.0, GeometryMath.addSub(0.0, 21600000, 0)), 0.0);
	}

	@Test
	public void adjustValuesRejectUnknownNames()
	{
		GeometryMath.AdjustValues values = new GeometryMath.AdjustValues();
		values.setDefault("adj", 40000.0);
		values.set("adj", 25000.0);
		assertEquals(25000.0, values.get("adj"), 0.0);
		assertThrows(AdjustNotFoundException.class, () -> values.get("adj2"));
	}
}
