package com.aspose.slides.internal.geometry2;

/**
 * The DrawingML shape guide formulas under the names the presets that call GuideFormulas use;
 * each name stands for one formula of GeometryMath, with x, y, z its arguments in order:
 * <ul>
 * <li>"*&#47;" x * y / z: clamp, multiplyDivide</li>
 * <li>"+-" x + y - z: pinValue</li>
 * <li>"+&#47;" (x + y) / z: scaleBy</li>
 * <li>"?:" x &gt; 0 ? y : z: blend</li>
 * <li>"pin" y held within x..z: pin, pinAdjust</li>
 * <li>"mod" the length of the vector (x, y, z): selectValue</li>
 * <li>"cos" / "sin" x * cos(y), x * sin(y): min, max; "sin" / "cos" for the start angle of an
 * arc: complement, supplement</li>
 * <li>"cat2" / "sat2" x * cos(atan2(z, y)), x * sin(atan2(z, y)): reflect, reflectOpposite</li>
 * </ul>
 */
public final class GuideFormulas
{
	private GuideFormulas()
	{
	}

	public static double clamp(double x, double y, double z)
	{
		return GeometryMath.mulDiv(x, y, z);
	}

	public static double multiplyDivide(double x, double y, double z)
	{
		return GeometryMath.mulDiv(x, y, z);
	}

	public static double pinValue(double x, double y, double z)
	{
		return GeometryMath.addSub(x, y, z);
	}

	public static double scaleBy(double x, double y, double z)
	{
		return GeometryMath.addDiv(x, y, z);
	}

	public static double blend(double x, double y, double z)
	{
		return GeometryMath.ifElse(x, y, z);
	}

	public static double pin(double x, double y, double z)
	{
		return GeometryMath.pin(x, y, z);
	}

	public static double pinAdjust(double x, double y, double z)
	{
		return GeometryMath.pin(x, y, z);
	}

	public static double selectValue(double x, double y, double z)
	{
		return GeometryMath.modulus(x, y, z);
	}

	public static double min(double x, double angle)
	{
		return GeometryMath.cos(x, angle);
	}

	public static double max(double x, double angle)
	{
		return GeometryMath.sin(x, angle);
	}

	public static double complement(double x, double angle)
	{
		return GeometryMath.sin(x, angle);
	}

	public static double supplement(double x, double angle)
	{
		return GeometryMath.cos(x, angle);
	}

	public static double reflect(double x, double y, double z)
	{
		return GeometryMath.cat2(x, y, z);
	}

	public static double reflectOpposite(double x, double y, double z)
	{
		return GeometryMath.sat2(x, y, z);
	}
}
