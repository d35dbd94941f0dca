/*
 * Checks the size bookkeeping and flag packing of two EMF+ records. A curve record's sizes depend
 * on its points. A clip record packs its compositing mode into the flags, and toString reflects
 * both.
 */
package com.aspose.slides.internal.emfplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.geometry.PointF;
import com.aspose.slides.internal.geometry.RectF;
import org.junit.Test;

/**
 * EMF+ record sizes (body padded to 4 bytes plus the 12-byte header) and the values kept in the
 * flags.
 */
public class EmfPlusRecordTest
{
	@Test
	public void curveRecordSizeCountsItsPoints()
	{
		EmfPlusCurveRecord curve = new EmfPlusCurveRecord();
		curve.setPointData(new PointF[] {new PointF(0, 0), new PointF(1, 2), new PointF(3, 4)});
		// The sizes are read only after updateSizes has run on the current points.
		curve.updateSizes();
		// The 12-byte header plus the 36-byte body gives 48.
		assertEquals(48, curve.getSize());
		assertEquals(36, curve.getDataSize());
	}

	@Test
	public void clipRecordKeepsCompositingModeInTheLowFlagByte()
	{
		EmfPlusClipRecord clip = new EmfPlusClipRecord();
		clip.setClipRect(new RectF(0, 0, 10, 20));
		clip.setFlag(15, true);
		clip.setCompositingMode((byte) 1);
		// Setting bit 15 gives 0x8000, and compositing mode 1 fills the low byte, so the flags are
		// 0x8001.
		assertEquals((short) 0x8001, clip.getFlags());
		// The 16-byte body for the rectangle plus the 12-byte header gives 28.
		assertEquals(28, clip.getRecordSize());
		// As a signed short, 0x8001 prints as -32767.
		assertTrue(clip.toString(), clip.toString().startsWith("Type: SetClipRect, Flags: -32767"));
		// Compositing mode 1 is printed by name as SourceCopy.
		assertTrue(clip.toString(), clip.toString().endsWith("Cm: SourceCopy"));
	}
}
