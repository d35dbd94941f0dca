package com.aspose.slides.internal.color;

/**
 * Conversions between the two profile connection spaces on ICC-normalized values (each channel
 * in 0..1): Lab (L* 0..100, a* and b* -128..127) and XYZ (0..1 + 32767/32768, D50 white). The
 * CIE function between them is a cube root above (6/29)^3 and a straight line below; the Curves
 * forms use the whole function, the Linear forms only its straight-line branch, as a transform
 * that is linear end to end has it.
 */
public final class ToneCurveHelper
{
	private static final double DELTA = 6.0 / 29.0;
	/** The largest XYZ value a normalized 1 stands for (u1Fixed15). */
	private static final double XYZ_MAX = 1.0 + 32767.0 / 32768.0;
	/** The D50 white point. */
	private static final double WHITE_X = 0.9642;
	private static final double WHITE_Y = 1.0;
	private static final double WHITE_Z = 0.8249;

	private ToneCurveHelper()
	{
	}

	/** Lab to XYZ, in place, with the full CIE function; clip holds the results to 0..1. */
	public static void applyCurves(float[] buffer, boolean clip)
	{
		labToXyz(buffer, false, clip);
	}

	/** XYZ to Lab, in place, with the full CIE function; clip holds the results to 0..1. */
	public static void applyCurvesInverse(float[] buffer, boolean clip)
	{
		xyzToLab(buffer, false, clip);
	}

	/** Lab to XYZ, in place, with the straight-line branch only. */
	public static void applyLinear(float[] buffer, boolean clip)
	{
		labToXyz(buffer, true, clip);
	}

	/** XYZ to Lab, in place, with the straight-line branch only. */
	public static void applyLinearInverse(float[] buffer, boolean clip)
	{
		xyzToLab(buffer, true, clip);
	}

	private static void labToXyz(float[] buffer, boolean linear, boolean clip)
	{
		double l = buffer[0] * 100.0;
		double a = buffer[1] * 255.0 - 128.0;
		double b = buffer[2] * 255.0 - 128.0;
		double fy = (l + 16.0) / 116.0;
		double fx = fy + a / 500.0;
		double fz = fy - b / 200.0;
		buffer[0] = store(WHITE_X * inverse(fx, linear) / XYZ_MAX, clip);
		buffer[1] = store(WHITE_Y * inverse(fy, linear) / XYZ_MAX, clip);
		buffer[2] = store(WHITE_Z * inverse(fz, linear) / XYZ_MAX, clip);
	}

	private static void xyzToLab(float[] buffer, boolean linear, boolean clip)
	{
		double fx = forward(buffer[0] * XYZ_MAX / WHITE_X, linear);
		double fy = forward(buffer[1] * XYZ_MAX / WHITE_Y, linear);
		double fz = forward(buffer[2] * XYZ_MAX / WHITE_Z, linear);
		buffer[0] = store((116.0 * fy - 16.0) / 100.0, clip);
		buffer[1] = store((500.0 * (fx - fy) + 128.0) / 255.0, clip);
		buffer[2] = store((200.0 * (fy - fz) + 128.0) / 255.0, clip);
	}

	private static double forward(double t, boolean linear)
	{
		if (!linear && t > DELTA * DELTA * DELTA)
			return Math.cbrt(t);
		return t / (3.0 * DELTA * DELTA) + 4.0 / 29.0;
	}

	private static double inverse(double f, boolean linear)
	{
		if (!linear && f > DELTA)
			return f * f * f;
		return 3.0 * DELTA * DELTA * (f - 4.0 / 29.0);
	}

	private static float store(double value, boolean clip)
	{
		return clip ? IccUtils.clamp01((float) value) : (float) value;
	}
}
