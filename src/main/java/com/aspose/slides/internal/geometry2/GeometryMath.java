package com.aspose.slides.internal.geometry2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The DrawingML shape guide formulas the preset geometries compute their points with, under the
 * names the presets call them by. Angles are in 60000ths of a degree (21600000 is a full turn).
 * The formulas, with x, y, z their three arguments in order:
 * <ul>
 * <li>"*&#47;" x * y / z: mulDiv, muldiv, multDiv, multiplyDivide, multiplyDiv, scale, select, compute, scaleRatio</li>
 * <li>"+-" x + y - z: addSub, addSubtract, plusMinus, addThenSubtract, subtract, subtractAdd, combine, pairSum,
 * interpolate, interpolateOpposite, lerp</li>
 * <li>"+&#47;" (x + y) / z: addDiv, addDivide, average, sumDivide, blend, intersect, angle, mean,
 * evaluate, proportion, pow, adjustRatio, sqrtSum, choose</li>
 * <li>"?:" x &gt; 0 ? y : z: ifElse, pick, mulSub, sum (three values), getConditionValue, median</li>
 * <li>"pin" y held within x..z: pin, clamp, limit, pinTo, pinValue, clampValue, clampRange,
 * clampOrder, clampToRange, clampMid, validate, checkRange, setRange</li>
 * <li>"sin" / "cos" x * sin(y), x * cos(y): sin, sine, maxValue, scaleSin, offsetY; cos, minValue, cosine,
 * scaleCos, offsetX</li>
 * <li>"tan" x * tan(y): tan</li>
 * <li>"sat2" / "cat2" x * sin(atan2(z, y)), x * cos(atan2(z, y)): sat2, blendHigh, getGeomHeight2,
 * sineAtan2, sinAtan2; cat2, blendLow, getGeomWidth2,
 * cosineAtan2, cosAtan2, catAngle</li>
 * <li>"at2" the angle of the vector (x, y): atan2, sumPair, normalize, angleOf</li>
 * <li>"mod" the length of the vector (x, y, z): modulus, ratioOf, conditional, distance, hypot,
 * hypotenuse</li>
 * </ul>
 * Presets derive from it through GeometryHost, which calls onOwnerChanged when its owner changes.
 */
public abstract class GeometryMath
{
	/** 60000ths of a degree in half a turn. */
	private static final double HALF_TURN = 10800000.0;

	/**
	 * Called after the owner has been replaced. Geometries keep no values derived from the owner
	 * between calls, so there is nothing to drop here; a subclass that caches overrides it.
	 */
	protected void onOwnerChanged()
	{
	}

	private static double toRadians(double angle)
	{
		return angle * Math.PI / HALF_TURN;
	}

	// "*/"

	public static double mulDiv(double x, double y, double z)
	{
		return x * y / z;
	}

	public static double muldiv(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double multDiv(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double multiplyDivide(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double multiplyDiv(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double scale(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double select(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double compute(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	public static double scaleRatio(double x, double y, double z)
	{
		return mulDiv(x, y, z);
	}

	// "+-"

	public static double addSub(double x, double y, double z)
	{
		return x + y - z;
	}

	public static double addSubtract(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double plusMinus(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double addThenSubtract(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double subtract(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double subtractAdd(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double combine(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double pairSum(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double interpolate(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double interpolateOpposite(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	public static double lerp(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	// "+/"

	public static double addDiv(double x, double y, double z)
	{
		return (x + y) / z;
	}

	public static double mean(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double evaluate(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double proportion(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double pow(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double adjustRatio(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double sqrtSum(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double choose(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double addDivide(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double average(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double sumDivide(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double blend(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double intersect(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	public static double angle(double x, double y, double z)
	{
		return addDiv(x, y, z);
	}

	// "?:"

	/** y when x is above zero, else z; zero and NaN take z. */
	public static double ifElse(double x, double y, double z)
	{
		return x > 0 ? y : z;
	}

	public static double pick(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	public static double mulSub(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	public static double sum(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	public static double getConditionValue(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	public static double median(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	// "pin"

	/**
	 * y held within x..z: below x gives x, above z gives z. x is tested first, so it wins when
	 * the bounds cross; NaN passes through.
	 */
	public static double pin(double x, double y, double z)
	{
		if (y < x)
			return x;
		if (y > z)
			return z;
		return y;
	}

	public static double clamp(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double limit(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double pinTo(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double pinValue(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double clampValue(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double clampRange(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double clampOrder(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double clampToRange(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double clampMid(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double validate(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double checkRange(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	public static double setRange(double x, double y, double z)
	{
		return pin(x, y, z);
	}

	// "sin" and "cos"

	public static double sin(double x, double angle)
	{
		return x * Math.sin(toRadians(angle));
	}

	public static double maxValue(double x, double angle)
	{
		return sin(x, angle);
	}

	public static double sine(double x, double angle)
	{
		return sin(x, angle);
	}

	public static double scaleSin(double x, double angle)
	{
		return sin(x, angle);
	}

	public static double offsetY(double x, double angle)
	{
		return sin(x, angle);
	}

	/** The two-argument limit is the "sin" guide: x times the sine of the angle. */
	public static double limit(double x, double angle)
	{
		return sin(x, angle);
	}

	public static double cos(double x, double angle)
	{
		return x * Math.cos(toRadians(angle));
	}

	public static double minValue(double x, double angle)
	{
		return cos(x, angle);
	}

	public static double cosine(double x, double angle)
	{
		return cos(x, angle);
	}

	public static double scaleCos(double x, double angle)
	{
		return cos(x, angle);
	}

	public static double offsetX(double x, double angle)
	{
		return cos(x, angle);
	}

	// "tan"

	/** "tan": x * tan(angle). */
	public static double tan(double x, double angle)
	{
		return x * Math.tan(toRadians(angle));
	}

	// "sat2" and "cat2"

	public static double sat2(double x, double y, double z)
	{
		return x * Math.sin(Math.atan2(z, y));
	}

	public static double blendHigh(double x, double y, double z)
	{
		return sat2(x, y, z);
	}

	public static double getGeomHeight2(double x, double y, double z)
	{
		return sat2(x, y, z);
	}

	public static double sineAtan2(double x, double y, double z)
	{
		return sat2(x, y, z);
	}

	public static double sinAtan2(double x, double y, double z)
	{
		return sat2(x, y, z);
	}

	public static double cat2(double x, double y, double z)
	{
		return x * Math.cos(Math.atan2(z, y));
	}

	public static double blendLow(double x, double y, double z)
	{
		return cat2(x, y, z);
	}

	public static double getGeomWidth2(double x, double y, double z)
	{
		return cat2(x, y, z);
	}

	public static double cosineAtan2(double x, double y, double z)
	{
		return cat2(x, y, z);
	}

	public static double cosAtan2(double x, double y, double z)
	{
		return cat2(x, y, z);
	}

	public static double catAngle(double x, double y, double z)
	{
		return cat2(x, y, z);
	}

	// "at2"

	/** The angle of the vector (x, y) in 60000ths of a degree, in -10800000..10800000. */
	public static double atan2(double x, double y)
	{
		return Math.atan2(y, x) * HALF_TURN / Math.PI;
	}

	public static double sumPair(double x, double y)
	{
		return atan2(x, y);
	}

	public static double normalize(double x, double y)
	{
		return atan2(x, y);
	}

	public static double angleOf(double x, double y)
	{
		return atan2(x, y);
	}

	// "mod"

	public static double modulus(double x, double y, double z)
	{
		return Math.sqrt(x * x + y * y + z * z);
	}

	public static double ratioOf(double x, double y, double z)
	{
		return modulus(x, y, z);
	}

	public static double conditional(double x, double y, double z)
	{
		return modulus(x, y, z);
	}

	public static double distance(double x, double y, double z)
	{
		return modulus(x, y, z);
	}

	public static double hypot(double x, double y)
	{
		return modulus(x, y, 0);
	}

	public static double hypotenuse(double x, double y)
	{
		return modulus(x, y, 0);
	}

	// "min", "max" and plain arithmetic

	public static double min(double x, double y)
	{
		return Math.min(x, y);
	}

	public static double max(double x, double y)
	{
		return Math.max(x, y);
	}

	public static double min(double x, double y, double z)
	{
		return Math.min(x, Math.min(y, z));
	}

	public static double max(double x, double y, double z)
	{
		return Math.max(x, Math.max(y, z));
	}

	public static double maxOf(double x, double y, double z)
	{
		return max(x, y, z);
	}

	public static double add(double x, double y)
	{
		return x + y;
	}

	public static double sum(double x, double y)
	{
		return x + y;
	}

	public static double sumOf(double x, double y)
	{
		return x + y;
	}

	public static double subtract(double x, double y)
	{
		return x - y;
	}

	public static double differenceOf(double x, double y)
	{
		return x - y;
	}

	public static double multiply(double x, double y)
	{
		return x * y;
	}

	/** No guard: a zero divisor gives infinity or NaN. */
	public static double divide(double x, double y)
	{
		return x / y;
	}

	/**
	 * The named adjust values of a shape, in the order they were first given. Every form of
	 * "define" and "set" stores the value under its name, replacing an earlier one; reading a
	 * name that was never given throws.
	 */
	public static class AdjustValues
	{
		private final Map<String, Double> values = new LinkedHashMap<String, Double>();

		public void setDefault(String name, double value)
		{
			values.put(name, value);
		}

		public void put(String name, double value)
		{
			setDefault(name, value);
		}

		public void add(String name, double value)
		{
			setDefault(name, value);
		}

		public void defineDefault(String name, double value)
		{
			setDefault(name, value);
		}

		public void define(String name, double value)
		{
			setDefault(name, value);
		}

		public void addDefault(String name, double value)
		{
			setDefault(name, value);
		}

		public void addGuide(String name, double value)
		{
			setDefault(name, value);
		}

		public void addAdjust(String name, double value)
		{
			setDefault(name, value);
		}

		public void set(String name, double value)
		{
			setDefault(name, value);
		}

		public void setValue(String name, double value)
		{
			setDefault(name, value);
		}

		public void setAdjustment(String name, double value)
		{
			setDefault(name, value);
		}

		public double get(String name)
		{
			Double value = values.get(name);
			if (value == null)
				throw new AdjustNotFoundException("The shape has no adjust value with name '" + name + "'.");
			return value;
		}

		public double getValue(String name)
		{
			return get(name);
		}

		public double getAdjust(String name)
		{
			return get(name);
		}

		public double getAdjustment(String name)
		{
			return get(name);
		}
	}

	/** The guide list of a shape: named values kept like adjust values. */
	public static class GeometryGuideList extends AdjustValues
	{
	}
}
