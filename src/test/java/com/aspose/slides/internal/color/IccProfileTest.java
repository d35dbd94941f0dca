/*
 * Builds a small RGB profile byte by byte and checks how Profile, ColorTransform and
 * ToneCurveHelper read and apply it: header fields and tags, sampled and prepared curves, and
 * conversion between Lab and XYZ in both directions.
 */
package com.aspose.slides.internal.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import org.junit.Test;

/**
 * ICC profile reading and the colour rules of its tags and transforms: a small RGB profile (a
 * white point and a gamma 2.2 parametric curve) built in memory.
 */
public class IccProfileTest
{
	/**
	 * WTPT is the tag entry pointing at the XYZ data and RTRC the one pointing at the parametric
	 * curve.
	 */
	private static final int WTPT = 0x77747074;
	private static final int RTRC = 0x72545243;

	private static Profile rgbProfile()
	{
		// Header 128, tag count 4, two 12-byte entries, XYZ tag 20 and curve tag 16: 192 bytes,
		// also written as the size field.
		ByteBuffer b = ByteBuffer.allocate(128 + 4 + 24 + 20 + 16);
		b.putInt(b.capacity()).putInt(0).putInt(0x04200000).putInt(0x6D6E7472);
		b.putInt(0x52474220).putInt(0x58595A20); // 'RGB ', 'XYZ '
		b.position(64);
		b.putInt(0); // rendering intent
		// 0xF6D6 / 65536 = 0.9642 and 0xD32D / 65536 = 0.8249.
		b.putInt(0xF6D6).putInt(0x10000).putInt(0xD32D); // D50 illuminant, s15Fixed16
		b.position(128);
		b.putInt(2);
		// Offsets count from the profile start: 128 + 4 + 24 = 156 for the XYZ tag and 156 + 20 =
		// 176 for the curve.
		b.putInt(WTPT).putInt(156).putInt(20);
		b.putInt(RTRC).putInt(176).putInt(16);
		// X = 0xF351 / 65536 = 0.9505, Y = 1.0, Z = 0x116CC / 65536 = 1.0890.
		b.putInt(0x58595A20).putInt(0).putInt(0xF351).putInt(0x10000).putInt(0x116CC); // 'XYZ ' D65-like
		// Function type 0, y = x^g, with g = 0x23333 / 65536, about 2.2.
		b.putInt(0x70617261).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0x23333); // 'para' g = 2.2
		return new Profile(new ProfileReader(new MemoryStream(b.array())));
	}

	@Test
	public void tagsAreReadFromTheTagTable()
	{
		Profile profile = rgbProfile();
		assertEquals(0x52474220, profile.getHeader().colorSpace);
		assertEquals(0.9642f, profile.getHeader().illuminant.x, 1e-4f);
		XyzType white = (XyzType) profile.getTag(WTPT);
		assertEquals(0.9505f, white.getXyz().x, 1e-4f);
		assertEquals(1.0890f, white.getXyz().z, 1e-4f);
		Curve gamma = (Curve) profile.getTag(RTRC);
		assertEquals(Math.pow(0.5, 2.2), gamma.evaluate(0.5f), 1e-4);
		// A signature absent from the two-entry table gives null.
		assertEquals(null, profile.getTag(0x41324230));
	}

	@Test
	public void preparedCurveAndBuiltTableFollowTheCurve()
	{
		Profile profile = rgbProfile();
		// For this profile and these arguments create gives the identity transform; its built
		// table holds 2048 entries and still matches x^2.2.
		ColorTransform transform = ColorTransform.create(profile, true, 0);
		assertTrue(transform instanceof IdentityTransform);
		Curve table = transform.buildCurve(RTRC);
		assertEquals(2048, table.getTable().length);
		assertEquals(Math.pow(0.25, 2.2), table.evaluate(0.25f), 1e-4);
		Curve gamma = transform.getCurve(RTRC);
		gamma.prepare();
		assertEquals(Math.pow(0.75, 2.2), gamma.apply(0.75f), 1e-4);
	}

	@Test
	public void labAndXyzConvertBothWays()
	{
		// L* 100, a* b* 0 is the D50 white; XYZ values are stored over 1 + 32767/32768.
		float[] white = {1f, 128f / 255f, 128f / 255f};
		ToneCurveHelper.applyCurves(white, false);
		double max = 1 + 32767.0 / 32768.0;
		assertEquals(0.9642 / max, white[0], 1e-5);
		assertEquals(1.0 / max, white[1], 1e-5);
		assertEquals(0.8249 / max, white[2], 1e-5);
		// A darker colour converted and converted back must return within 1e-5 in each channel.
		float[] dark = {0.05f, 0.6f, 0.3f};
		float[] copy = dark.clone();
		ToneCurveHelper.applyCurves(copy, false);
		ToneCurveHelper.applyCurvesInverse(copy, false);
		assertEquals(dark[0], copy[0], 1e-5);
		assertEquals(dark[1], copy[1], 1e-5);
		assertEquals(dark[2], copy[2], 1e-5);
	}
}
