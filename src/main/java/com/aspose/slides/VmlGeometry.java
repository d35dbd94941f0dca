/*
 * Turns VML shape data (an adj list, coordsize and coordorigin, a path string and optional
 * formulas, path, stroke and fill children) into the geometry of a GeometryShape. applyGeometry is
 * the entry point: it sets a preset shape type and its adjust values, and for custom types calls
 * applyPathProps, which asks buildGeometry to combine buildAdjustments, buildFormulas,
 * buildSegments and readExtents into one property set. buildPaths is a separate public route that
 * tokenizes the same path string with nextToken and nextNumbers and draws scaled ShapePath
 * outlines. FORMULA_NAMES is the lookup shared by every switch here, so its order fixes the case
 * numbers of both path commands and formula operations.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.FillElement;
import com.aspose.slides.internal.odf.FormulaElement;
import com.aspose.slides.internal.odf.FormulasElement;
import com.aspose.slides.internal.odf.LineDataBase;
import com.aspose.slides.internal.odf.ShapeTypeElement;
import com.aspose.slides.internal.odf.VmlShape2;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Extensions;
import com.aspose.slides.ms.System.Int64Extensions;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * Holds only static helpers plus the nested PathSegment, and keeps no state between calls.
 */
public class VmlGeometry
{
	/**
	 * Maps a VML coordinate onto the output range: its offset from the origin v, times the target
	 * size f, divided by the coordinate extent emuWidth. With value 500, origin 0, extent 1000 and
	 * f 200 the result is 100.
	 */
	private static float scaleCoord(float value, float v, long emuWidth, float f)
	{
		return ((value - v) * f) / emuWidth;
	}
	/**
	 * Turns one formula operand into a number: a name already in formulaValues (such as width or
	 * xcenter) wins, otherwise the text is parsed, with '#' and '@' prefixes shifted by fixed
	 * offsets. The trimmed name must be non-empty, since its first character is read.
	 */
	private static long resolveValue(String name, Dictionary<String, Long> formulaValues)
	{
		String trimmed = StringExtensions.trim(name);
		if (formulaValues.containsKey(trimmed))
		{
			return formulaValues.get_Item(trimmed);
		}
		// '#' and '@' prefixed references are encoded by offsetting the parsed index
		if (trimmed.charAt(0) == '#')
		{
			// For "#2" the result is 2 + 27273042316901; the '@' branch below subtracts from a
			// negative base instead, the same encoding PathSegment.parseCoord uses for '@' in path
			// coordinates.
			return NameValidator.toInt64(StringExtensions.substring(trimmed, 1)) + 27273042316901L;
		}
		else if (trimmed.charAt(0) == '@')
		{
			return -27273042329612L - NameValidator.toInt64(StringExtensions.substring(trimmed, 1));
		}
		else
		{
			return NameValidator.toInt64(trimmed);
		}
	}
	/**
	 * Shared name table: positions 0 to 5 and 25 are path commands, 6 to 22 formula operations,
	 * and 23 and 24 the nf and ns flags; every switch on indexOf in this class relies on this
	 * order, so entries must not be reordered.
	 */
	private final static NameIndex FORMULA_NAMES = new NameIndex("m", "c", "v", "l", "r", "e", "val", "sum",
			"prod", "product", "mid", "abs", "min", "max", "if", "mod", "atan", "sin", "cos", "cosatan2",
			"sinatan2", "sqrt", "tan", "nf", "ns", "x");
	/**
	 * Builds the full custom geometry for one VML shape; the two GuidePairs are the corners of the
	 * coordinate box, so coordorigin 0,0 with coordsize 1000,500 gives (0,0) and (1000,500).
	 */
	private static Geometry2DPPTXUnsupportedProps buildGeometry(LineDataBase shapeType)
	{
		long emuScaleX = 0;
		long emuScaleY = 0;
		long emuWidth = 0;
		long emuHeight = 0;
		// readExtents writes through these one-element arrays, which serve as out parameters.
		long[] tempVar_emuScaleX = new long[]{ emuScaleX };
		long[] tempVar_emuScaleY = new long[]{ emuScaleY };
		long[] tempVar_emuWidth = new long[]{ emuWidth };
		long[] tempVar_emuHeight = new long[]{ emuHeight };
		readExtents(shapeType, tempVar_emuScaleX, tempVar_emuScaleY, tempVar_emuWidth, tempVar_emuHeight);
		emuScaleX = tempVar_emuScaleX[0];
		emuScaleY = tempVar_emuScaleY[0];
		emuWidth = tempVar_emuWidth[0];
		emuHeight = tempVar_emuHeight[0];
		return new Geometry2DPPTXUnsupportedProps(buildAdjustments(shapeType), buildFormulas(shapeType),
				null, null, buildSegments(shapeType), new GuidePair(emuScaleX, emuScaleY), new GuidePair(
						emuScaleX + emuWidth, emuScaleY + emuHeight));
	}
	/**
	 * Converts one tokenized formula into guide number n, named g_n so later operands can refer to
	 * it by position. stringList[0] is the lowercase operation and the operands follow; reading a
	 * missing operand token throws ArrayIndexOutOfBoundsException. Names outside cases 6 to 22,
	 * including path commands, raise PptxException.
	 */
	private static GeometryFormula buildFormula(int n, String[] stringList, Dictionary<String, Long> formulaValues)
	{
		switch (FORMULA_NAMES.indexOf(stringList[0]))
		{
		// val carries its single operand as the middle argument, with 0 and 50000 filling the
		// other two; "val width" takes width's value from formulaValues.
		case 6:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 11,
					0L, resolveValue(stringList[1], formulaValues), 50000L);
		case 7:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 1,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		// prod and product share one operation code.
		case 8:
		case 9:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 0,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		case 10:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 2,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 2L);
		case 11:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 4,
					resolveValue(stringList[1], formulaValues), 0L, 0L);
		case 12:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 9,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		case 13:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 8,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		case 14:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 3,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		case 15:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 10,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		case 16:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 5,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		case 17:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 13,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		case 18:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 7,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		case 19:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 6,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		case 20:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 12,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues),
					resolveValue(stringList[3], formulaValues));
		case 21:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 14,
					resolveValue(stringList[1], formulaValues), 0L, 0L);
		case 22:
			return new GeometryFormula("g_" + Int32Extensions.toString(n), (byte) 15,
					resolveValue(stringList[1], formulaValues), resolveValue(stringList[2], formulaValues), 0L);
		default:
			throw new PptxException("Can't read Vml geometry formula");
		}
	}
	/**
	 * Reads the next path command starting at ptr[0] and advances ptr[0] past it, skipping leading
	 * spaces and one run of commas. Returns the empty string when ptr[0] is out of range or only
	 * separators remain, which is what ends the loop in buildPaths.
	 */
	private static String nextToken(String d, int[] ptr)
	{
		if (ptr[0] < 0 || ptr[0] >= d.length())
		{
			return StringExtensions.Empty;
		}

		while (d.charAt(ptr[0]) == ' ' && ptr[0] < d.length())
		{
			ptr[0]++;
		}
		while (d.charAt(ptr[0]) == ',' && ptr[0] < d.length())
		{
			ptr[0]++;
		}
		while (d.charAt(ptr[0]) == ' ' && ptr[0] < d.length())
		{
			ptr[0]++;
		}
		if (ptr[0] >= d.length())
		{
			return StringExtensions.Empty;
		}

		char currentChar = d.charAt(ptr[0]);
		int c = ptr[0];
		// Two-letter command names consume two characters; all other commands consume one.
		if (currentChar == 'n' || currentChar == 'a' || currentChar == 'q' || currentChar == 'w')
		{
			// Clamped to the string length, so a lone trailing 'n' returns just that one
			// character.
			ptr[0] = Math.min(ptr[0] + 2, d.length());
			return StringExtensions.substring(d, c, ptr[0] - c);
		}

		ptr[0]++;
		return Char.toString(currentChar);
	}

	/**
	 * Replaces the shape's paths, formulas and adjustments with those built from shapeData after
	 * switching the unsupported props to mode 0; the guide rectangle from buildGeometry is not
	 * copied. Does nothing when either argument is null.
	 */
	private static void applyPathProps(GeometryShape shape, ShapeTypeElement shapeData)
	{
		if (shapeData != null && shape != null)
		{
			try
			{
				Geometry2DPPTXUnsupportedProps props = shape.getPresetGeometryData().getUnsupportedProps();
				props.setMode(0);
				Geometry2DPPTXUnsupportedProps geometry = buildGeometry(shapeData);

				props.setPaths(geometry.getPaths());
				props.setFormulas(geometry.getFormulas());
				props.setAdjustments(geometry.getAdjustments());
			}
			catch (RuntimeException tc)
			{
				// Any runtime failure while building the geometry, such as a formula missing an
				// operand, leaves the shape with shape type 5 instead of a partial custom path.
				shape.setShapeType(5);
			}
		}
	}

	/**
	 * Applies a VML shape's adj values and type to shape. When shapeType is given, its spt picks a
	 * preset type and the adj list feeds the preset; when the resulting type is -1 or 0, the
	 * custom path is built and the adj values overwrite the shape's adjustments in order. With
	 * shapeType null the existing shape type decides, and only the adjustment copy can run.
	 */
	public static void applyGeometry(GeometryShape shape, LineDataBase d, ShapeTypeElement shapeType)
	{
		// Unparsable adj entries become 10000.
		long[] adjval = parseLongs(d.getAdj(), 10000L);

		if (shapeType != null)
		{
			shape.setShapeType(GeometryHelper.toShapeType(TypeHelper.castToInt32(shapeType.getSpt(), 13)));

			// Type 41 takes its second adj value at half size, so "5400,8000" reaches the preset
			// as 5400 and 4000.
			if (shape.getShapeType() == 41 && adjval.length > 1)
			{
				adjval[1] /= 2;
			}
			// The int cast keeps only the low 32 bits of each value.
			int[] adjints = new int[adjval.length];
			for (int i = 0; i < adjval.length; i++)
				adjints[i] = (int)adjval[i];
			GeometryHelper.applyPreset(shape.getPresetGeometryData().getAdjustValues(), (shape.getShapeType()), adjints, (shape.getRawFrame().getWidth()), shape.getRawFrame().getHeight());
		}

		if (shape.getShapeType() == -1 || shape.getShapeType() == 0)
		{
			applyPathProps(shape, shapeType);

			// Copies only as many values as both lists hold; extra adj entries or extra
			// adjustments are left alone.
			for (int i = 0; i < adjval.length && i < shape.getAdjustments().size(); i++)
			{
				shape.getAdjustments().get_Item(i).setRawValue(adjval[i]);
			}
		}
	}

	/**
	 * Writes the coordinate extent and origin through the one-element arrays. A coordsize without
	 * exactly two entries falls back to 10000 by 10000, and a coordorigin likewise falls back to
	 * 0,0; a single value such as "800" is ignored rather than used for both axes.
	 */
	private static void readExtents(LineDataBase shapeType, long[] emuScaleX, long[] emuScaleY, long[] emuWidth, long[] emuHeight)
	{
		long[] originXY = parseLongs(shapeType.getCoordSize(), 10000L);
		emuWidth[0] = originXY.length == 2 ? originXY[0] : 10000L;
		emuHeight[0] = originXY.length == 2 ? originXY[1] : 10000L;

		originXY = parseLongs(shapeType.getCoordOrigin(), 0);
		emuScaleX[0] = originXY.length == 2 ? originXY[0] : 0;
		emuScaleY[0] = originXY.length == 2 ? originXY[1] : 0;
	}

	/**
	 * Parses a comma list of integers after removing all spaces. Empty or unparsable entries take
	 * default_, so "5400,,3" with default 10000 gives [5400, 10000, 3]; a null or empty string
	 * gives an empty array.
	 */
	static long[] parseLongs(String adjString, long default_)
	{
		if(!StringExtensions.isNullOrEmpty(adjString))
		{
			String[] strings = StringExtensions.split(StringExtensions.replace(adjString, " ", ""), ',');
			long[] result = new long[strings.length];
			for (int i = 0; i < strings.length; i++)
			{
				boolean value0;
				long value1 = 0;
				long[] ptr = new long[]{ value1 };
				value0 = !StringExtensions.isNullOrEmpty(strings[i]) && Int64Extensions.tryParse(strings[i], ptr);
				value1 = ptr[0];
				if(value0)
				{
					result[i] = value1;
				}
				else
				{
					result[i] = default_;
				}
			}
			return result;
		}
		else
		{
			return (new long[] {});
		}
	}

	/**
	 * Draws the path string as ShapePath outlines sized to scaleX by scaleY, mapping each
	 * coordinate with scaleCoord from the coordorigin/coordsize box, which defaults here to origin
	 * 0,0 and size 1000 by 1000. Only subpaths closed by 'e' are returned; commands other than m,
	 * c, v, l, r and e are read but draw nothing.
	 */
	public static com.aspose.slides.internal.drawing.ShapePath[] buildPaths(LineDataBase shapeType, float scaleX, float scaleY)
	{
		String adjString = shapeType.getPath();
		if (adjString != null && adjString.length() > 0)
		{
			long scaleOX = 0;
			long scaleOY = 0;
			String adjString2 = shapeType.getCoordOrigin();
			if (adjString2 != null && adjString2.length() > 0)
			{
				// When present, each of these strings must hold two values; they are parsed
				// directly, without the defaults parseLongs applies.
				String[] adjStrings = StringExtensions.split(StringExtensions.replace(adjString2, " ", ""), ',');
				scaleOX = NameValidator.toInt64(adjStrings[0]);
				scaleOY = NameValidator.toInt64(adjStrings[1]);
			}
			long scaleEX = 1000;
			long scaleEY = 1000;
			String adjString3 = shapeType.getCoordSize();
			if (adjString3 != null && adjString3.length() > 0)
			{
				String[] adjStrings = StringExtensions.split(StringExtensions.replace(adjString3, " ", ""), ',');
				scaleEX = NameValidator.toInt64(adjStrings[0]);
				scaleEY = NameValidator.toInt64(adjStrings[1]);
			}

			adjString = StringExtensions.trim(adjString);
			int[] ptr = new int[]{0};
			// Tokens alternate between a command and the run of numbers after it; ptr[0] carries
			// the read position across both helpers.
			String command = nextToken(adjString, ptr);
			int dp = ptr[0];
			String[] coordinates = nextNumbers(adjString, ptr);
			dp = ptr[0];
			List<com.aspose.slides.internal.drawing.ShapePath> pathList = new List<com.aspose.slides.internal.drawing.ShapePath>();
			com.aspose.slides.internal.drawing.ShapePath path = null;
			// lastX and lastY hold the current point in unscaled VML units, so relative commands
			// add their offsets before scaling.
			float lastX = 0;
			float lastY = 0;
			while (command.length() > 0)
			{
				switch (FORMULA_NAMES.indexOf(command))
				{
				case 1:
					// Absolute cubic: each six numbers are two control points and an end point,
					// drawn from the current point, which then moves to the end point. A subpath
					// must already be open from 'm'.
					for (int i = 0; i < coordinates.length; i+=6)
					{
						float sx0 = scaleCoord(lastX, scaleOX, scaleEX, scaleX);
						float sy0 = scaleCoord(lastY, scaleOY, scaleEY, scaleY);
						float sx1 = scaleCoord(SingleUtil.parse(coordinates[i]), scaleOX, scaleEX, scaleX);
						float sy1 = scaleCoord(SingleUtil.parse(coordinates[i+1]), scaleOY, scaleEY, scaleY);
						float sx2 = scaleCoord(SingleUtil.parse(coordinates[i+2]), scaleOX, scaleEX, scaleX);
						float sy2 = scaleCoord(SingleUtil.parse(coordinates[i+3]), scaleOY, scaleEY, scaleY);
						float sx3 = scaleCoord(lastX = SingleUtil.parse(coordinates[i+4]), scaleOX, scaleEX, scaleX);
						float sy3 = scaleCoord(lastY = SingleUtil.parse(coordinates[i+5]), scaleOY, scaleEY, scaleY);
						path.addBezier(sx0, sy0, sx1, sy1, sx2, sy2, sx3, sy3);
					}
					break;
				// Closes the current subpath: it joins the result and drawing again needs another
				// 'm'.
				case 5:
					pathList.addItem(path);
					path = null;
					break;
				case 2:
					// relative cubic bezier
					for (int i = 0; i < coordinates.length; i+=6)
					{
						float sx0 = scaleCoord(lastX, scaleOX, scaleEX, scaleX);
						float sy0 = scaleCoord(lastY, scaleOY, scaleEY, scaleY);
						float sx1 = scaleCoord(SingleUtil.parse(coordinates[i]) + lastX, scaleOX, scaleEX, scaleX);
						float sy1 = scaleCoord(SingleUtil.parse(coordinates[i+1]) + lastY, scaleOY, scaleEY, scaleY);
						float sx2 = scaleCoord(SingleUtil.parse(coordinates[i+2]) + lastX, scaleOX, scaleEX, scaleX);
						float sy2 = scaleCoord(SingleUtil.parse(coordinates[i+3]) + lastY, scaleOY, scaleEY, scaleY);
						lastX += SingleUtil.parse(coordinates[i+4]);
						lastY += SingleUtil.parse(coordinates[i+5]);
						path.addBezier(sx0, sy0, sx1, sy1, sx2, sy2, scaleCoord(lastX, scaleOX, scaleEX, scaleX),
								scaleCoord(lastY, scaleOY, scaleEY, scaleY));
					}
					break;
				// Starts a new subpath at the first coordinate pair, dropping any open subpath not
				// yet closed by 'e'; further pairs after 'm' are ignored here.
				case 0:
					path = (new com.aspose.slides.internal.drawing.ShapePath());
					lastX = SingleUtil.parse(coordinates[0]);
					lastY = SingleUtil.parse(coordinates[1]);
					break;
				case 3:
					// Each pair draws a line from the current point and becomes the new current
					// point; with origin 0, size 1000 and scaleX 200, x moving from 100 to 600
					// maps to 20 to 120.
					for (int i = 0; i < coordinates.length; i+=2)
					{
						float sx1 = scaleCoord(lastX, scaleOX, scaleEX, scaleX);
						float sy1 = scaleCoord(lastY, scaleOY, scaleEY, scaleY);
						float sx2 = scaleCoord(lastX = SingleUtil.parse(coordinates[i]), scaleOX, scaleEX, scaleX);
						float sy2 = scaleCoord(lastY = SingleUtil.parse(coordinates[i+1]), scaleOY, scaleEY, scaleY);
						path.addLine(sx1, sy1, sx2, sy2);
					}
					break;
				case 4:
					// relative line
					for (int i = 0; i < coordinates.length; i+=2)
					{
						float sx1 = scaleCoord(lastX, scaleOX, scaleEX, scaleX);
						float sy1 = scaleCoord(lastY, scaleOY, scaleEY, scaleY);
						lastX += SingleUtil.parse(coordinates[i]);
						lastY += SingleUtil.parse(coordinates[i+1]);
						path.addLine(sx1, sy1, scaleCoord(lastX, scaleOX, scaleEX, scaleX), scaleCoord(lastY, scaleOY, scaleEY, scaleY));
					}
					break;
				}
				ptr[0] = dp;
				command = nextToken(adjString, ptr);
				dp = ptr[0];
				coordinates = nextNumbers(adjString, ptr);
				dp = ptr[0];
			}
			com.aspose.slides.internal.drawing.ShapePath[] pathArray = new com.aspose.slides.internal.drawing.ShapePath[pathList.size()];
			for (int i = 0; i < pathList.size(); i++)
			{
				pathArray[i] = pathList.get_Item(i);
			}
			return pathArray;
		}
		else
		{
			return new com.aspose.slides.internal.drawing.ShapePath[]{};
		}
	}

	/**
	 * Builds one GeometryFormula per child of the formulas element, in order, resolving operand
	 * names against buildFormulaValues. Returns an empty array when there is no formulas child.
	 */
	private static GeometryFormula[] buildFormulas(LineDataBase shapeData)
	{
		FormulasElement formulasElement = (FormulasElement) shapeData.findChildByName("formulas");
		if (formulasElement != null)
		{
			Dictionary<String, Long> formulaValues = buildFormulaValues(shapeData);
			FormulaElement[] formulas = formulasElement.getFormulas();
			GeometryFormula[] result = new GeometryFormula[formulas.length];
			for (int i = 0; i < formulas.length; i++)
				result[i] = buildFormula(i, StringExtensions.split(StringExtensions.toLower(formulas[i].getFormula()), ' '), formulaValues);
			return result;
		}
		else
		{
			return new GeometryFormula[]{};
		}
	}

	/**
	 * Creates adjustments named adj0, adj1 and so on from the adj list, with 10000 for unparsable
	 * entries, so "5400,,3" gives adj0 5400, adj1 10000, adj2 3.
	 */
	private static GuideAdjustment[] buildAdjustments(LineDataBase shapeData)
	{
		long[] adjValues = parseLongs(shapeData.getAdj(), 10000L);
		int adjCount = adjValues.length;

		GuideAdjustment[] adjustments = new GuideAdjustment[adjCount];
		for (int i = 0; i < adjCount; i++)
			adjustments[i] = new GuideAdjustment("adj" + Int32Extensions.toString(i), adjValues[i]);
		return adjustments;
	}
	/**
	 * Reads the numeric run after a command starting at ptr[0] and advances ptr[0] past it.
	 * Returns null when ptr[0] is out of range or only spaces remain; otherwise returns the
	 * comma-separated values with blank entries replaced by "0".
	 */
	private static String[] nextNumbers(String d, int[] ptr)
	{
		String[] returnStrings;
		if (ptr[0] < 0 || ptr[0] >= d.length())
		{
			return null;
		}

		while (d.charAt(ptr[0]) == ' ' && ptr[0] < d.length())
		{
			ptr[0]++;
		}
		if (ptr[0] >= d.length())
		{
			return null;
		}

		int start = ptr[0];
		while (d.charAt(ptr[0]) == ',' && ptr[0] < d.length())
		{
			ptr[0]++;
		}
		while (d.charAt(ptr[0]) == ' ' && ptr[0] < d.length())
		{
			ptr[0]++;
		}

		char currentChar;
		// Accepts only digits, '-', ',' and spaces, so the run stops at the next command letter or
		// any other character; at the end of the string ptr[0] equals the length and the last
		// character is kept.
		for (currentChar = d.charAt(ptr[0]); currentChar >= '0' && currentChar <= '9' || (currentChar == '-' || (currentChar == ',' || currentChar == ' ')); currentChar = d.charAt(ptr[0]))
		{
			ptr[0]++;
			if (ptr[0] >= d.length())
			{
				break;
			}
		}

		String m = StringExtensions.substring(d, start, ptr[0] - start);

		// For " 10,,-5 l" the run is "10,,-5 ", giving ["10", "0", "-5"].
		returnStrings = StringExtensions.split(StringExtensions.replace(m, " ", ""), ',');
		for (int i = 0; i < returnStrings.length; i++)
		{
			if (returnStrings[i].length() == 0)
			{
				returnStrings[i] = "0";
			}
		}
		return returnStrings;
	}

	/**
	 * Collects the named values formula operands may refer to, all derived from coordsize,
	 * coordorigin and the path, stroke and fill children. Keys are lowercase to match the
	 * lowercased formula text.
	 */
	private static Dictionary<String, Long> buildFormulaValues(LineDataBase shapeData)
	{
		Dictionary<String, Long> formulaValues = new Dictionary<String, Long>();
		long[] originXY = parseLongs(shapeData.getCoordSize(), 10000L);
		long emuWidth = originXY.length == 2 ? originXY[0] : 10000L;
		long emuHeight = originXY.length == 2 ? originXY[1] : 10000L;
		originXY = parseLongs(shapeData.getCoordOrigin(), 0);
		long emuScaleX = originXY.length == 2 ? originXY[0] : 0;
		long emuScaleY = originXY.length == 2 ? originXY[1] : 0;
		formulaValues.addItem("width", emuWidth);
		formulaValues.addItem("height", emuHeight);
		// Center is origin plus half the extent in integer arithmetic: origin 0 and coordsize 1000
		// give 500.
		formulaValues.addItem("xcenter", emuScaleX + emuWidth / 2);
		formulaValues.addItem("ycenter", emuScaleY + emuHeight / 2);
		formulaValues.addItem("pixellinewidth", 0L);
		// Integer scaling by 72/96: a width of 10000 gives 7500.
		formulaValues.addItem("pixelwidth", emuWidth * 72 / (long)96);
		formulaValues.addItem("pixelheight", emuHeight * 72 / (long)96);
		// Integer division by 12700 truncates, so the default width 10000 yields 0.
		formulaValues.addItem("emuwidth", emuWidth / 12700);
		formulaValues.addItem("emuheight", emuHeight / 12700);
		formulaValues.addItem("emuwidth2", emuWidth / 2 / 12700);
		formulaValues.addItem("emuheight2", emuHeight / 2 / 12700);

		VmlShape2 vmlShape = (VmlShape2) shapeData.findChildByName("path");
		if (vmlShape != null)
		{
			// xlimo and ylimo are added only when limo has exactly two entries.
			originXY = parseLongs(vmlShape.getLimo(), 0);
			if (originXY.length == 2)
			{
				formulaValues.addItem("xlimo", originXY[0]);
				formulaValues.addItem("ylimo", originXY[1]);
			}
		}
		VmlStroke vmlStroke = (VmlStroke) shapeData.findChildByName("stroke");
		Long sl = null;
		if (vmlStroke != null)
		{
			// linedrawn and hasstroke hold the same 0 or 1 flag taken from the stroke child's on
			// value; without a stroke child both are 0.
			formulaValues.addItem("linedrawn", (long)(LineDataBase.resolveFlag(vmlStroke.getOn(), true) ? 1 : 0));
			sl = (long)(LineDataBase.resolveFlag(vmlStroke.getOn(), true) ? 1 : 0);
		}
		else
		{
			formulaValues.addItem("linedrawn", 0l);
			sl = 0l;
		}
		formulaValues.addItem("hasstroke", sl);
		FillElement shapeFill = (FillElement) shapeData.findChildByName("fill");
		Long fl = null;
		// hasfill is 0 without a fill child, otherwise 0 or 1 from its on value.
		fl = shapeFill != null ? (long)(LineDataBase.resolveFlag(shapeFill.getOn(), true) ? 1 : 0) : 0;
		formulaValues.addItem("hasfill", fl);


		return formulaValues;
	}

	/**
	 * Cuts the path string into PathSegments, then groups their emitted headers and coordinates
	 * into one PathData per 'e'. Coordinates stay in unscaled VML units and each PathData gets the
	 * coordsize extent. A null path gives an empty array.
	 */
	private static PathData[] buildSegments(LineDataBase shapeData)
	{
		List<PathSegment> segments = new List<PathSegment>();
		String d = shapeData.getPath();
		if (d == null)
		{
			d = "";
		}

		String lastCommand = null;
		int lastStart = 0;
		// Each lowercase letter starts a command and ends the previous one, whose text since its
		// command letter becomes its coordinates; letters not in isCommand start two-letter
		// commands such as nf and ns.
		for (int i = 0; i < d.length(); i++)
		{
			char ch = d.charAt(i);
			if (PathSegment.isLetter(ch))
			{
				if (lastCommand != null)
				{
					int coordLen = i - lastStart;
					String coords = coordLen == 0 ? "" : StringExtensions.substring(d, lastStart, coordLen);

					segments.addItem(new PathSegment(lastCommand, coords));
				}

				if (PathSegment.isCommand(ch))
				{
					lastCommand = Char.toString(ch);
				}
				else
				{
					// Skips the second letter so it is not read as the start of another command.
					lastCommand = StringExtensions.substring(d, i, 2);
					i++;
				}
				lastStart = i + 1;
			}
		}
		// The final command is stored with empty coordinates, so text after the last command
		// letter is not kept.
		if (lastCommand != null)
		{
			segments.addItem(new PathSegment(lastCommand, StringExtensions.Empty));
		}

		List<PathData> handledPaths = new List<PathData>();
		long emuScaleX = 0;
		long emuScaleY = 0;
		long emuWidth = 0;
		long emuHeight = 0;
		long[] tempVar_emuScaleX = new long[]{ emuScaleX };
		long[] tempVar_emuScaleY = new long[]{ emuScaleY };
		long[] tempVar_emuWidth = new long[]{ emuWidth };
		long[] tempVar_emuHeight = new long[]{ emuHeight };
		readExtents(shapeData, tempVar_emuScaleX, tempVar_emuScaleY, tempVar_emuWidth, tempVar_emuHeight);
		emuScaleX = tempVar_emuScaleX[0];
		emuScaleY = tempVar_emuScaleY[0];
		emuWidth = tempVar_emuWidth[0];
		emuHeight = tempVar_emuHeight[0];

		List<Byte> headers = new List<Byte>();
		List<Long> coordinates = new List<Long>();
		boolean fill = true;
		boolean stroke = true;
		List.Enumerator enumerator = segments.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				PathSegment segment = (PathSegment) enumerator.next();
				switch (FORMULA_NAMES.indexOf(segment.getCommand()))
				{
				// 'e' closes a subpath: the collected headers and coordinates become one PathData
				// with the current fill and stroke flags, and all are reset for the next subpath.
				// Anything emitted after the last 'e' is not returned.
				case 5:
					handledPaths.addItem(new PathData(ExceptionHandler.toByteArray(headers), ExceptionHandler.toLongArray(coordinates), emuWidth, emuHeight, fill ? (byte)1 : (byte)0, stroke, true));
					headers.clear();
					coordinates.clear();
					fill = true;
					stroke = true;
					break;
				// 'ns' and 'nf' turn off stroke or fill for the current subpath only.
				case 24:
					stroke = false;
					break;
				case 23:
					fill = false;
					break;
				default:
					segment.emit(headers, coordinates);
					break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed when it supports IDisposable, even if a segment throws.
			if (TypeHelper.is(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		return handledPaths.toArray(new PathData[0]);
	}

	/**
	 * One command of a VML path together with its raw coordinate text, as cut by buildSegments.
	 */
	public static class PathSegment
	{
		private final String coordinates;
		private final String command;

		/**
		    constructor
		    
		 	@param command String. code(name) of command
		 	@param coordinates String. coordinates for command
		*/
		public PathSegment(String command, String coordinates)
		{
			this.command = StringExtensions.trim(command);
			this.coordinates = coordinates;
		}

		/**
		 * Parses coordinates from start up to end as an integer; an empty span counts as 0, and a
		 * span after '@' is shifted like an '@' operand in resolveValue.
		 */
		private long parseCoord(int start, int end, boolean negate)
		{
			int len = end - start;
			if (len == 0)
			{
				return 0;
			}

			long result = NameValidator.toInt64(StringExtensions.substring(coordinates, start, len));
			if (negate)
			{
				return -27273042329612L - result;
			}

			return result;
		}

		/**
		 * Single-letter commands; any other lowercase letter is taken as the first of a two-letter
		 * command.
		 */
		public static boolean isCommand(char ch)
		{
			return ch == 'm' || ch == 'l' || ch == 'c' || ch == 'x' || ch == 'e' || ch == 't' || ch == 'r' || ch == 'v';
		}

		public static boolean isLetter(char ch)
		{
			return ch >= 'a' && ch <= 'z';
		}

		private long[] parseNumbers()
		{
			List<Long> retVal = new List<Long>();
			int start = 0;
			boolean negate = false;
			for (int i = 0; i < coordinates.length(); i++)
			{
				char ch = coordinates.charAt(i);
				if (ch == '@')
				{
					if (i > start)
					{
						retVal.addItem(parseCoord(start, i, negate));
					}

					start = i + 1;
					negate = true;
				}
				else if (ch == ',' || ch == ' ')
				{
					retVal.addItem(parseCoord(start, i, negate));
					start = i + 1;
					negate = false;
				}
			}
			// The last value is always added, so a trailing separator yields a final 0.
			retVal.addItem(parseCoord(start, coordinates.length(), negate));

			return ExceptionHandler.toLongArray(retVal);
		}

		/** Get this structure programmer name or code **/
		public final String getCommand()
		{
			return command;
		}

		// Appends the path header bytes and coordinates for this command
		public final void emit(List<Byte> headers, List<Long> coordinates)
		{
			// Numbers are appended unscaled. 'm' uses only the first pair, 'l' adds one header per
			// pair and 'c' one per six values, while 'x' adds a header with no coordinates.
			long[] numbers = parseNumbers();
			switch (FORMULA_NAMES.indexOf(command))
			{
			case 0: //'m'
				headers.addItem((byte) 1);
				coordinates.addItem(numbers[0]);
				coordinates.addItem(numbers[1]);
				break;
			case 25: //'x'
				headers.addItem((byte) 0);
				break;
			case 3: //'l'
				for (int i = 0; i < numbers.length; i += 2)
				{
					headers.addItem((byte) 2);
					coordinates.addItem(numbers[i]);
					coordinates.addItem(numbers[i + 1]);
				}
				break;
			case 1: //'c'
				for (int i = 0; i < numbers.length; i += 6)
				{
					headers.addItem((byte) 5);
					coordinates.addItem(numbers[i]);
					coordinates.addItem(numbers[i + 1]);
					coordinates.addItem(numbers[i + 2]);
					coordinates.addItem(numbers[i + 3]);
					coordinates.addItem(numbers[i + 4]);
					coordinates.addItem(numbers[i + 5]);
				}
				break;
			// Other commands such as 'r', 'v' and 't' add nothing to the path data.
			default:
				break;
			}
		}

	}

}
