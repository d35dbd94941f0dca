package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry2.GeometryFormulas;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * Guide, adjustment, connection-site, handle and path tables of a shape geometry. Values are
 * encoded longs: -27273042329601..-27273042329611 the built-in guides (c w h ss ls hc vc l t r b),
 * -27273042329612 and lower the formulas, 27273042316900 + n adjustment n (1-based), Long.MAX_VALUE
 * absent, anything else a literal. Evaluation tables hold the built-ins at 0..10 and formula i at
 * 11 + i; a type byte of 1 marks a computed slot.
 */
public class Geometry2DPPTXUnsupportedProps
{
	private GuideAdjustment[] adjustValues;
	private GeometryFormula[] guides;
	private Geometry2DStep[] connectionSites;
	private ShapeGeometry[] adjustHandles;
	private PathData[] paths;
	private GuidePair[] textRectTopLeft;
	private GuidePair[] textRectBottomRight;

	public Geometry2DPPTXUnsupportedProps(GuideAdjustment[] adjustValues, GeometryFormula[] guides,
			Geometry2DStep[] connectionSites, ShapeGeometry[] adjustHandles, PathData[] paths,
			GuidePair textRectTopLeft, GuidePair textRectBottomRight)
	{
		this.adjustValues = adjustValues;
		this.guides = guides;
		this.connectionSites = connectionSites;
		this.adjustHandles = adjustHandles;
		this.paths = paths;
		// The text rectangle is kept as one-element arrays; without a corner the array is null.
		this.textRectTopLeft = textRectTopLeft == null ? null : new GuidePair[]{textRectTopLeft};
		this.textRectBottomRight = textRectBottomRight == null ? null : new GuidePair[]{textRectBottomRight};
	}

	public final GuideAdjustment[] getAdjustValues() { return adjustValues; }
	public final void setAdjustValues(GuideAdjustment[] value) { adjustValues = value; }
	public final GeometryFormula[] getGuides() { return guides; }
	public final void setGuides(GeometryFormula[] value) { guides = value; }
	public final GuideAdjustment[] getAdjustments() { return adjustValues; }
	public final void setAdjustments(GuideAdjustment[] value) { adjustValues = value; }
	public final GeometryFormula[] getFormulas() { return guides; }
	public final void setFormulas(GeometryFormula[] value) { guides = value; }
	public final Geometry2DStep[] getConnectionSites() { return connectionSites; }
	public final void setConnectionSites(Geometry2DStep[] value) { connectionSites = value; }
	public final ShapeGeometry[] getAdjustHandles() { return adjustHandles; }
	public final void setAdjustHandles(ShapeGeometry[] value) { adjustHandles = value; }
	public final PathData[] getPaths() { return paths; }
	public final void setPaths(PathData[] value) { paths = value; }
	public final GuidePair[] getTextRectTopLeft() { return textRectTopLeft; }
	public final void setTextRectTopLeft(GuidePair[] value) { textRectTopLeft = value; }
	public final GuidePair[] getTextRectBottomRight() { return textRectBottomRight; }
	public final void setTextRectBottomRight(GuidePair[] value) { textRectBottomRight = value; }

	/** Appends a formula and returns its encoded reference. */
	static long addFormula(List<GeometryFormula> formulas, byte opcode, long arg1, long arg2, long arg3)
	{
		formulas.addItem(new GeometryFormula("", opcode, arg1, arg2, arg3));
		return -27273042329612L - (formulas.size() - 1);
	}

	/**
	 * A name registered in names at a negative index is a guide (-1..-11 built-in, -12.. formula),
	 * at a positive one an adjustment; other text is a literal number; null is absent.
	 */
	static long encodeValue(String value, Dictionary<String, Integer> names, List<GeometryFormula> formulas)
	{
		if (value == null)
			return Long.MAX_VALUE;
		if (names != null && names.containsKey(value))
		{
			int index = names.get_Item(value);
			return index < 0 ? -27273042329600L + index : 27273042316900L + index;
		}
		return NameValidator.parseLong(value);
	}

	static long parseCoordinate(String value, Dictionary<String, Integer> names, List<GeometryFormula> formulas)
	{
		return encodeValue(value, names, formulas);
	}

	static long parseFormula(String value, Dictionary<String, Integer> names, List<GeometryFormula> formulas)
	{
		return encodeValue(value, names, formulas);
	}

	static long parseGuide(String value, Dictionary<String, Integer> names, List<GeometryFormula> formulas)
	{
		return encodeValue(value, names, formulas);
	}

	static long resolveOperand(String value, Dictionary<String, Integer> names, List<GeometryFormula> formulas)
	{
		return encodeValue(value, names, formulas);
	}

	/** The text of an encoded value: guide, formula or adjustment name, or the literal; absent is empty. */
	static String decodeValue(long value, GeometryFormula[] formulas, GuideAdjustment[] adjustments, String[] guideNames)
	{
		if (value < -27273042329600L)
			return value <= -27273042329612L
					? formulas[(int) (-27273042329612L - value)].getName()
					: guideNames[(int) (-27273042329601L - value)];
		if (value <= 27273042316900L)
			return NameValidator.toXmlString(value);
		return value == Long.MAX_VALUE ? "" : adjustments[(int) (value - 27273042316900L - 1L)].getName();
	}

	static String formatOperand(long value, GeometryFormula[] formulas, GuideAdjustment[] adjustments, String[] guides)
	{
		return decodeValue(value, formulas, adjustments, guides);
	}

	/** Fills a table for a width and height by evaluating every formula. */
	static void computeGuides(double width, double height, GeometryFormula[] formulas, GuideAdjustment[] adjustments,
			byte[][] typesOut, double[][] valuesOut)
	{
		double[] values = new double[11 + formulas.length];
		byte[] types = new byte[values.length];
		double[] builtIn = {21600000, width, height, Math.min(width, height), Math.max(width, height),
				width / 2, height / 2, 0, 0, width, height};
		for (int i = 0; i < 11; i++)
		{
			values[i] = builtIn[i];
			types[i] = 1;
		}
		for (int i = 0; i < formulas.length; i++)
			valueOf(-27273042329612L - i, values, types, formulas, adjustments);
		typesOut[0] = types;
		valuesOut[0] = values;
	}

	/** Evaluates an encoded value, computing a formula slot (and those it refers to) on first use. */
	static double valueOf(long value, double[] values, byte[] types, GeometryFormula[] formulas,
			GuideAdjustment[] adjustments)
	{
		if (value == Long.MAX_VALUE)
			return 0;
		if (value > 27273042316900L)
			return adjustments[(int) (value - 27273042316900L - 1L)].getRawValue();
		if (value >= -27273042329600L)
			return value;
		int slot = (int) (-27273042329601L - value);
		if (types[slot] != 0)
			return values[slot];
		GeometryFormula f = formulas[slot - 11];
		double x = valueOf(f.getFirstArg(), values, types, formulas, adjustments);
		double y = valueOf(f.getSecondArg(), values, types, formulas, adjustments);
		double z = valueOf(f.getThirdArg(), values, types, formulas, adjustments);
		double r;
		switch (f.getOpcode())
		{
			case 0: r = GeometryFormulas.mulDiv(x, y, z); break;
			case 1: r = GeometryFormulas.addThenSubtract(x, y, z); break;
			case 2: r = (x + y) / z; break;
			case 3: r = x > 0 ? y : z; break;
			case 4: r = Math.abs(x); break;
			case 5: r = GeometryFormulas.angleOf(x, y); break;
			case 6: r = x * Math.cos(MathUtil.atan2(z, y)); break;
			case 7: r = GeometryFormulas.scaleCos(x, y); break;
			case 8: r = Math.max(x, y); break;
			case 9: r = Math.min(x, y); break;
			case 10: r = Math.sqrt(x * x + y * y + z * z); break;
			case 11: r = GeometryFormulas.clamp(x, y, z); break;
			case 12: r = x * Math.sin(MathUtil.atan2(z, y)); break;
			case 13: r = GeometryFormulas.scaleSin(x, y); break;
			case 14: r = Math.sqrt(x); break;
			case 15: r = x * Math.tan(y * Math.PI / 10800000); break;
			default: r = x; break;
		}
		values[slot] = r;
		types[slot] = 1;
		return r;
	}

	/** Evaluates an encoded value against a table made by computeGuides for this geometry. */
	public final float evaluate(double[] values, byte[] types, long value)
	{
		return (float) valueOf(value, values, types, guides, adjustValues);
	}

	/** As evaluate, converted from 60000ths of a degree to degrees. */
	public final float evaluateAngle(double[] values, byte[] types, long value)
	{
		return (float) (valueOf(value, values, types, guides, adjustValues) / 60000);
	}

	public final float getGuideValue(double[] values, byte[] types, long value)
	{
		return evaluate(values, types, value);
	}
}
