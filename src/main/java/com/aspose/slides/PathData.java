/*
 * Holds a shape outline as two parallel arrays: one byte per drawing command, and one flat long
 * array in which each command uses a fixed number of entries (none for close, two for move and
 * line, four for arc and quadratic, six for cubic). Several constructors fill these arrays from
 * point lists, path groups, SVG-style path strings or letter-coded formula paths; the formula form
 * turns some arc segments into cubic Béziers through appendArc and calcAngle. toPath, toCurves and
 * toPathData walk both arrays in step and read coordinates by each command's arity, so every
 * writer must keep the counts aligned. width and height define the coordinate space that output
 * scaling divides by, and transform rewrites the coordinates and then zeroes both.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PathData
{
	/**
	 * The PathGroup constructor uses the index of a name in this table as the command byte it
	 * stores, and the names are listed in that byte order, so "lnTo" becomes 2.
	 */
	public static final com.aspose.slides.internal.markup.StringTable commandNames;

	static
	{
		commandNames = new com.aspose.slides.internal.markup.StringTable(new String[]{"close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo" });
	}

	/**
	 * Holds the same six names in the same order as commandNames. The PathGroup constructor's
	 * sizing pass switches on this table while its filling pass uses the other, so the two tables
	 * must stay in step or the reserved array sizes will not match what gets written.
	 */
	private static final com.aspose.slides.internal.util.NameIndex commandNameTable = new com.aspose.slides.internal.util.NameIndex("close",
		"moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo");

	/**
	 * toPath passes this fill mode to GeometryPath. It defaults to 1; the formula-path constructor
	 * sets it to 0 on an F segment, and the PathGroup constructor copies the group's fill value.
	 */
	private byte fillMode = 1;
	/**
	 * toPath passes this to GeometryPath alongside fillMode. The formula-path constructor clears
	 * it when it meets an S segment.
	 */
	private boolean closed = true;
	/**
	 * Only isVisible reads this. It is set from the path group's extrusion flag or by the
	 * constructors that take the full state.
	 */
	private boolean visible = true;
	private long width;
	private long height;

	// 0 close, 1 moveTo, 2 lineTo, 3 arcTo, 4 quadratic Bezier, 5 cubic Bezier
	private byte[] commandTypes;
	/**
	 * Values are consumed left to right by command arity, so a moveTo followed by a cubic uses
	 * entries 0-1 and then 2-7. An arc's four entries are width radius, height radius, start angle
	 * and swing angle; they carry no position.
	 */
	private long[] coordinates;

	/**
	 * Builds an empty path: both arrays are empty, so every output walk produces nothing.
	 */
	public PathData()
	{
		this.width = 0;
		this.height = 0;
		this.commandTypes = new byte[0];
		this.coordinates = new long[0];
	}

	/**
	 * The first point becomes a moveTo and each later point a lineTo, so three points give
	 * commands 1, 2, 2 and six coordinates. An empty list gives empty arrays. Only indices 0 and 1
	 * of each int[] are read.
	 */
	public PathData(List<int[]> points, long width, long height)
	{
		this.commandTypes = new byte[points.size()];
		this.coordinates = new long[points.size() * 2];

		{
			int commandId = 0;
			int coordId = 0;
			for (int i = 0; i < points.size(); i++)
			{
				this.commandTypes[commandId++] = (i == 0 ? (byte) 1 : (byte) 2);
				int[] point = points.get_Item(i);
				this.coordinates[coordId++] = point[0];
				this.coordinates[coordId++] = point[1];
			}
		}
		this.width = width;
		this.height = height;
	}

	/**
	 * Converts ready-made command and coordinate lists into the arrays. Width and height stay 0,
	 * so toPath scales by 1/12700 until setWidth and setHeight are called.
	 */
	public PathData(List<Byte> commands, List<Long> coords)
	{
		this.width = 0;
		this.height = 0;
		this.commandTypes = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(commands);
		this.coordinates = com.aspose.slides.internal.markup.ExceptionHandler.toLongArray(coords);
	}

	/**
	 * Makes two passes over the group's commands. The first pass sizes both arrays. The second
	 * parses each command's values through parseCoordinate, which encodes plain numbers or guide
	 * references using the guides dictionary and the formula list.
	 */
	public PathData(com.aspose.slides.internal.odf.PathGroup pathGroup, Dictionary<String, Integer> guides,
			   List<GeometryFormula> formulas)
	{
		int coordSize = 0;
		int commandCount = 0;

		// Sizing pass: moveTo and lnTo reserve 2 entries, arcTo and quadBezTo 4, cubicBezTo 6. A
		// close reserves none but still counts as a command.
		for (com.aspose.slides.internal.odf.AnimationChildNode item : pathGroup.getCommands())
		{
			switch (commandNameTable.indexOf(item.getName()))
			{
				case 1:
				case 2:
					coordSize += 2;
					break;
				case 3:
				case 4:
					coordSize += 4;
					break;
				case 5:
					coordSize += 6;
					break;
			}
			commandCount++;
		}

		this.coordinates = new long[coordSize];
		this.commandTypes = new byte[commandCount];

		int commandId = 0;
		int coordId = 0;
		for (com.aspose.slides.internal.odf.AnimationChildNode item : pathGroup.getCommands())
		{
			// Stores the name's index as the command byte. The switch below must write exactly as
			// many entries as the sizing pass reserved for this command.
			int command = (byte) PathData.commandNames.indexOf(item.getName());
			this.commandTypes[commandId++] = (byte) command;
			switch (command)
			{
				case 1:
					{
						com.aspose.slides.internal.odf.MoveTo moveTo = (com.aspose.slides.internal.odf.MoveTo) item.getValue();
						com.aspose.slides.internal.odf.PointElement position = moveTo.getPoint();
						this.coordinates[coordId++] = parseCoordinate(position.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(position.getY(), guides, formulas);
					}
					break;
				case 2:
					{
						com.aspose.slides.internal.odf.LineTo lineTo = (com.aspose.slides.internal.odf.LineTo) item.getValue();
						com.aspose.slides.internal.odf.PointElement position = lineTo.getPoint();
						this.coordinates[coordId++] = parseCoordinate(position.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(position.getY(), guides, formulas);
					}
					break;
				case 3:
					{
						// Keeps width, height, start angle and sweep angle, which are the four
						// entries toPath and toCurves read for command 3.
						com.aspose.slides.internal.odf.ArcToPath arcToPath = (com.aspose.slides.internal.odf.ArcToPath) item.getValue();
						this.coordinates[coordId++] = parseCoordinate(arcToPath.getWidth(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(arcToPath.getHeight(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(arcToPath.getStartAngle(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(arcToPath.getSweepAngle(), guides, formulas);
					}
					break;
				case 4:
					{
						// Stores the first point and then the second; toCurves treats the first
						// pair of a command 4 as the control point and the second as the end.
						com.aspose.slides.internal.odf.QuadBezTo quadBezTo = (com.aspose.slides.internal.odf.QuadBezTo) item.getValue();
						com.aspose.slides.internal.odf.PointElement controlPoint1 = quadBezTo.getFirstPoint();
						this.coordinates[coordId++] = parseCoordinate(controlPoint1.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(controlPoint1.getY(), guides, formulas);
						com.aspose.slides.internal.odf.PointElement controlPoint2 = quadBezTo.getSecondPoint();
						this.coordinates[coordId++] = parseCoordinate(controlPoint2.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(controlPoint2.getY(), guides, formulas);
					}
					break;
				case 5:
					{
						com.aspose.slides.internal.odf.CubicBezierPath cubicBezTo =
								(com.aspose.slides.internal.odf.CubicBezierPath) item.getValue();
						com.aspose.slides.internal.odf.PointElement controlPoint1 = cubicBezTo.getPoint1();
						this.coordinates[coordId++] = parseCoordinate(controlPoint1.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(controlPoint1.getY(), guides, formulas);
						com.aspose.slides.internal.odf.PointElement controlPoint2 = cubicBezTo.getPoint2();
						this.coordinates[coordId++] = parseCoordinate(controlPoint2.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(controlPoint2.getY(), guides, formulas);
						com.aspose.slides.internal.odf.PointElement controlPoint3 = cubicBezTo.getPoint3();
						this.coordinates[coordId++] = parseCoordinate(controlPoint3.getX(), guides, formulas);
						this.coordinates[coordId++] = parseCoordinate(controlPoint3.getY(), guides, formulas);
					}
					break;
			}
		}

		// Multiplies the group size by 12700 and converts it to long; toPath and toCurves divide
		// by 12700 again when they scale.
		this.width = TypeHelper.toInt64(pathGroup.getWidth() * 12700.0, 14);
		this.height = TypeHelper.toInt64(pathGroup.getHeight() * 12700.0, 14);

		// Copies the state flags from the group: the fill value goes to fillMode, the stroke flag
		// to closed and the extrusion flag to visible.
		this.fillMode = pathGroup.getFill();
		this.closed = pathGroup.getStroke();
		this.visible = pathGroup.isExtrusionOk();
	}

	/**
	 * Parses SVG-style path data. Each command letter with its run of numbers becomes one or more
	 * commands, and lowercase letters are relative to the current point. Like the PathGroup
	 * constructor, it first counts commands and coordinates, then re-splits the same matches and
	 * fills the arrays.
	 */
	public PathData(String path, long width, long height)
	{
		// A segment is a command letter followed by any spaces, digits, '?', 'f' or '-'. Commas
		// and decimal points are not in that class, so either one ends a match.
		com.aspose.slides.internal.regex.MatchCollection coords = com.aspose.slides.internal.regex.RegexUtil.matches(path,
			"[mMZzLlHhVvCcSsQqTtAa][ 0-9?f-]*");

		char[] splitChars = new char[]{' ', ','};
		char[] sym = new char[coords.getCount()];
		String[][] coordStrs = new String[coords.getCount()][];

		int coordinatesCount = 0;
		int commandsCount = 0;

		for (int i = 0; i < coords.getCount(); i++)
		{
			sym[i] = coords.get(i).getValue().charAt(0);
			// Drops the letter and puts a space before each minus, so "10-5" splits into "10" and
			// "-5"; spaces and commas then separate the values.
			coordStrs[i] =
				com.aspose.slides.ms.System.StringUtil.split(com.aspose.slides.ms.System.StringUtil.trim(
					com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.StringUtil.remove(coords.get(i).getValue(), 0,
						1), "-", " -")), splitChars);

			switch (sym[i])
			{
				case 'm':
				case 'M':
				case 'l':
				case 'L':
					// The counts here must match what the filling pass writes. m and l make one
					// command per x,y pair; h and v make one lineTo per value but need two
					// coordinates each; c takes six values per cubic and q four per quadratic.
					commandsCount += coordStrs[i].length / 2;
					coordinatesCount += coordStrs[i].length;
					break;
				case 'h':
				case 'H':
				case 'v':
				case 'V':
					commandsCount += coordStrs[i].length;
					coordinatesCount += coordStrs[i].length * 2;
					break;
				case 'c':
				case 'C':
					commandsCount += coordStrs[i].length / 6;
					coordinatesCount += coordStrs[i].length;
					break;
				case 'q':
				case 'Q':
					commandsCount += coordStrs[i].length / 4;
					coordinatesCount += coordStrs[i].length;
					break;
				// s and t also store the current point as an extra control point. So "S 10 10 20
				// 20" counts one cubic with 4 + 2 = 6 coordinates, and "T 5 5" counts one
				// quadratic with 2 + 2 = 4.
				case 's':
				case 'S':
					commandsCount += coordStrs[i].length / 4;
					coordinatesCount += coordStrs[i].length + (coordStrs[i].length / 4) * 2;
					break;
				case 't':
				case 'T':
					commandsCount += coordStrs[i].length / 2;
					coordinatesCount += coordStrs[i].length + (coordStrs[i].length / 2) * 2;
					break;
				case 'a':
				case 'A':
					commandsCount += coordStrs[i].length / 6;
					coordinatesCount += coordStrs[i].length / 3;
					break;
				// z needs no coordinates. The filling pass just steps past a slot that already
				// holds 0, the close command.
				case 'z':
				case 'Z':
					commandsCount++;
					break;
			}
		}

		this.coordinates = new long[coordinatesCount];
		this.commandTypes = new byte[commandsCount];

		int comm = 0;
		int coo = 0;
		// The current point carries across segments, including past z, and is added to every
		// lowercase value.
		long previousX = 0, previousY = 0;
		for (int i = 0; i < coords.getCount(); i++)
		{
			// Re-splits exactly as the counting pass did, so the values written match the sizes
			// reserved.
			sym[i] = coords.get(i).getValue().charAt(0);
			coordStrs[i] =
				com.aspose.slides.ms.System.StringUtil.split(com.aspose.slides.ms.System.StringUtil.trim(
					com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.StringUtil.remove(coords.get(i).getValue(), 0,
						1), "-", " -")), splitChars);

			switch (sym[i])
			{
				case 'm':
				case 'M':
					// Even values are x and start a new moveTo; odd values are y. Each value
					// updates the current point at once, so "m 10 10 5 5" from (0,0) yields moves
					// to (10,10) and then (15,15).
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 2 == 0)
						{
							this.commandTypes[comm++] = (byte) 1;
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'M' ? 0 : previousX);
							previousX = this.coordinates[coo - 1];
						}
						else
						{
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'M' ? 0 : previousY);
							previousY = this.coordinates[coo - 1];
						}
					}

					break;
				case 'l':
				case 'L':
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 2 == 0)
						{
							this.commandTypes[comm++] = (byte) 2;
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'L' ? 0 : previousX);
							previousX = this.coordinates[coo - 1];
						}
						else
						{
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'L' ? 0 : previousY);
							previousY = this.coordinates[coo - 1];
						}
					}

					break;
				// Each value is the x of a horizontal lineTo whose y is the current y. "h 5 5"
				// from (10,20) gives lines ending at (15,20) and then (20,20).
				case 'h':
				case 'H':
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						this.commandTypes[comm++] = (byte) 2;
						this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
												  (sym[i] == 'H' ? 0 : previousX);
						previousX = this.coordinates[coo - 1];
						this.coordinates[coo++] = previousY;
					}

					break;
				case 'v':
				case 'V':
					// Each value is the y of a vertical lineTo that keeps the current x; the
					// relative form adds it to the current y.
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						this.commandTypes[comm++] = (byte) 2;
						this.coordinates[coo++] = previousX;
						this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
												  (sym[i] == 'V' ? 0 : previousY);
						previousY = this.coordinates[coo - 1];
					}

					break;
				case 'z':
				case 'Z':
					// Leaves the slot at its default 0, which is the close command, and writes no
					// coordinates.
					comm++;
					break;
				case 'c':
				case 'C':
					// Within one cubic, all three points are relative to the same start. Before
					// the next six values, the current point moves to the previous end. So "c 1 1
					// 2 2 3 3 1 0 1 0 1 0" from (0,0) ends first at (3,3) and then at (4,3).
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 6 == 0)
						{
							this.commandTypes[comm++] = (byte) 5;
							if (j != 0)
							{
								previousX = this.coordinates[coo - 2];
								previousY = this.coordinates[coo - 1];
							}
						}

						if (j % 2 == 0)
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'C' ? 0 : previousX);
						else
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'C' ? 0 : previousY);
					}

					// After the run, the current point is the last end point written, and later
					// relative segments build on it.
					previousX = this.coordinates[coo - 2];
					previousY = this.coordinates[coo - 1];

					break;
				case 's':
				case 'S':
					// Every four values form a cubic whose first control point is the current
					// point itself, written before the given control and end points.
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 4 == 0)
						{
							this.commandTypes[comm++] = (byte) 5;
							if (j != 0)
							{
								previousX = this.coordinates[coo - 2];
								previousY = this.coordinates[coo - 1];
							}
							this.coordinates[coo++] = previousX;
							this.coordinates[coo++] = previousY;
						}

						if (j % 2 == 0)
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'S' ? 0 : previousX);
						else
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'S' ? 0 : previousY);
					}

					previousX = this.coordinates[coo - 2];
					previousY = this.coordinates[coo - 1];

					break;
				case 'q':
				case 'Q':
					// Four values make one quadratic. The relative base moves to the previous end
					// point only between quadratics.
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 4 == 0)
						{
							this.commandTypes[comm++] = (byte) 4;
							if (j != 0)
							{
								previousX = this.coordinates[coo - 2];
								previousY = this.coordinates[coo - 1];
							}
						}

						if (j % 2 == 0)
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'Q' ? 0 : previousX);
						else
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'Q' ? 0 : previousY);
					}

					previousX = this.coordinates[coo - 2];
					previousY = this.coordinates[coo - 1];

					break;
				case 't':
				case 'T':
					// Each x,y pair becomes a quadratic whose control point is the current point,
					// so "t 10 0" from (5,5) stores control (5,5) and end (15,5).
					for (int j = 0; j < coordStrs[i].length; j++)
					{
						if (j % 2 == 0)
						{
							this.commandTypes[comm++] = (byte) 4;
							if (j != 0)
							{
								previousX = this.coordinates[coo - 2];
								previousY = this.coordinates[coo - 1];
							}
							this.coordinates[coo++] = previousX;
							this.coordinates[coo++] = previousY;
						}

						if (j % 2 == 0)
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'T' ? 0 : previousX);
						else
							this.coordinates[coo++] = Convert.toInt64(coordStrs[i][j]) +
													  (sym[i] == 'T' ? 0 : previousY);
					}

					previousX = this.coordinates[coo - 2];
					previousY = this.coordinates[coo - 1];

					break;
			}
		}

		this.width = width;
		this.height = height;
	}

	// Builds the path from a formula path string whose values may be guide names resolved through the given dictionaries.
	public PathData(String path, long width, long height, PptxGeometry pptxGeometry,
			   Dictionary<String, Integer> guides, List<GeometryFormula> formulas,
			   Dictionary<String, Double> adjustValueList)
	{
		// Splits the string at the command letters. Each letter needs at least one following
		// character to match, so a bare letter at the very end of the string is not seen.
		com.aspose.slides.internal.regex.MatchCollection coords = com.aspose.slides.internal.regex.RegexUtil.matches(
			path, "[ABCFLMNQSTUVWXYZ][^ABCFLMNQSTUVWXYZ]+");

		// The byte 2 held here is what the M and L cases add as the lineTo command.
		Byte coordinateSize = 2;

		char[] splitChars = new char[]{' ', ','};

		char[] sym = new char[coords.getCount()];
		StringGrid coordStrs = new StringGrid(new String[coords.getCount()][]);

		// The F, N and Z counters start at -1, so each becomes non-negative when its letter is
		// first seen.
		int NCount = -1, FCount = -1, ZCount = -1, arcCount = 0;
		boolean isArcExists = false;
		// index where the second pass stops once F, N and Z have all been seen
		int fc = Integer.MIN_VALUE;

		// The first pass records whether any arc letter (A, B, W, V) appears and finds fc. The
		// trio test runs at the top of the next iteration, so fc is the index just after the
		// segment that completed F, N and Z. For "M.. L.. Z F N X.." fc points at X, and the
		// second pass stops there. If the three letters never all appear, fc keeps
		// Integer.MIN_VALUE and nothing is cut off.
		for (int i = 0; i < coords.getCount(); i++)
		{
			if (FCount != -1 && NCount != -1 && ZCount != -1)
			{
				fc = i;
				break;
			}
			sym[i] = coords.get(i).getValue().charAt(0);
			// Each row holds the segment's values with the letter dropped, split on spaces and
			// commas. Unlike the SVG parser, this one puts no space before minus signs.
			coordStrs.setRow(i,
				com.aspose.slides.ms.System.StringUtil.split(com.aspose.slides.ms.System.StringUtil.trim(com.aspose.slides.ms.System.StringUtil.substring(coords.get(i).getValue(),1)), splitChars));
			switch (sym[i])
			{
				case 'F': FCount++; break;
				case 'N': NCount++; break;
				case 'Z': ZCount++; break;
				case 'A': isArcExists = true; break;
				case 'B': isArcExists = true; break;
				case 'W': isArcExists = true; break;
				case 'V': isArcExists = true; break;
			}
		}

		// resultCommands collects the long values that end up in coordinates, and
		// resultCoordinates collects the command bytes. The arc calls pass them in the order that
		// appendArc's own parameters expect.
		List<Long> resultCommands = new List<Long>();
		List<Byte> resultCoordinates = new List<Byte>();

		// Start angles are handed out in rotation to X and Y arcs. Arc number n uses index (n - 1)
		// % 4, so the fifth arc reuses entry 0.
		long[] xAngle = new long[]{16200000, 16200000, 5400000, 5400000};
		long[] yAngle = new long[]{0, 10800000, 10800000, 0};
		// Adjust values are computed only when an arc letter occurs, because only appendArc passes
		// them to geometryProps.evaluate. Otherwise both arrays stay zero-filled, sized to the
		// geometry's adjustment count.
		double[] adjustValues = new double[pptxGeometry.getAdjustments().length];
		byte[] adjustValuePresentList = new byte[pptxGeometry.getAdjustments().length];

		if(isArcExists)
		{
			// calculateAdjustValues returns its results through these one-element wrappers, which
			// are unpacked right after the call.
			byte[][] tempTable = new byte[][] {adjustValuePresentList};
			double[][] adjustValueListWrapper = new double[][]{adjustValues};
			pptxGeometry.calculateAdjustValues(width, height, tempTable, adjustValueListWrapper);
			adjustValuePresentList = tempTable[0];
			adjustValues = adjustValueListWrapper[0];
		}

		Geometry2DPPTXUnsupportedProps geometryProps = pptxGeometry.getUnsupportedProps();

		// This numeric current point is used only to size X and Y arcs and to place A, B, W and V
		// arcs. C and Q do not update it, so an arc after them measures from the last M, L or arc
		// point.
		double previousX = 0;
		double previousY = 0;
		for (int i = 0; i < coords.getCount(); i++)
		{
			sym[i] = coords.get(i).getValue().charAt(0);
			coordStrs.setRow(i,
				com.aspose.slides.ms.System.StringUtil.split(com.aspose.slides.ms.System.StringUtil.trim(
					com.aspose.slides.ms.System.StringUtil.substring(coords.get(i).getValue(), 1)), splitChars));

			// Stops at the index fc found in the first pass; the row is still re-split before this
			// check.
			if (i == fc) break;

			switch (sym[i])
			{
				case 'M':
					{
						// Adds one moveTo byte, then a lineTo byte before each further x, so "M 0
						// 0 10 10" gives commands 1 and 2 with four coordinates.
						resultCoordinates.addItem((byte) 0x01);
						for (int j = 0; j < coordStrs.getRow(i).length; j++)
						{
							// A value is treated as a name unless its first character is a digit;
							// one missing from adjustValueList, such as "-5", is parsed as a number.
							boolean isLetter = !(coordStrs.getChar(i, j, 0) <= '9' && coordStrs.getChar(i, j, 0) >= '0');
							if (j > 1 && j % 2 == 0) resultCoordinates.addItem(coordinateSize);
							// Every value is stored in encoded form, numbers and guide names
							// alike, and toPath and toCurves resolve it later through
							// geometryProps.evaluate.
							resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
							String coo = coordStrs.getString(i, j);

							if (j % 2 == 0)
								previousX = isLetter && adjustValueList.containsKey(coo) ? adjustValueList.get_Item(coo) : Convert.toInt32(coo);
							else
								previousY = isLetter && adjustValueList.containsKey(coo) ? adjustValueList.get_Item(coo) : Convert.toInt32(coo);
						}
					}

					break;
				case 'L':
					// Each x starts a lineTo. Values are encoded as in M and also update the
					// numeric current point.
					for (int j = 0; j < coordStrs.getRow(i).length; j++)
					{
						boolean isLetter = !(coordStrs.getChar(i, j, 0) <= '9' && coordStrs.getChar(i, j, 0) >= '0');
						int m = j % 2;
						if (m == 0) resultCoordinates.addItem(coordinateSize);

						resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
						String coo = coordStrs.getString(i, j);

						if (m == 0)
							previousX = isLetter && adjustValueList.containsKey(coo) ? adjustValueList.get_Item(coo) : Convert.toInt32(coo);
						else
							previousY = isLetter && adjustValueList.containsKey(coo) ? adjustValueList.get_Item(coo) : Convert.toInt32(coo);
					}

					break;
				case 'C':
					{
						// Six values go with each cubic command byte; the numeric current point is
						// left unchanged.
						for (int j = 0; j < coordStrs.getRow(i).length; j++)
						{
							if (j % 6 == 0)
								resultCoordinates.addItem((byte) 0x05);
							resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
						}
					}
					break;
				case 'Q':
					{
						// Four values go with each quadratic command byte; the numeric current
						// point is left unchanged.
						for (int j = 0; j < coordStrs.getRow(i).length; j++)
						{
							if (j % 4 == 0)
								resultCoordinates.addItem((byte) 0x04);
							resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
						}
					}
					break;
				// F only switches fillMode to 0, and N is ignored. Both, together with Z, also
				// count toward the stop index fc.
				case 'F':
					fillMode = 0;
					break;
				case 'Z':
					// Adds a close byte and no coordinates.
					resultCoordinates.addItem((byte) 0x00);
					break;
				case 'N':
					break;
				case 'X':
						{
							// Each x,y pair becomes an arcTo. Its radii are the distances from the
							// current point, its start angle comes from xAngle, and its swing is
							// 5400000 for even arc numbers or -5400000 for odd ones. From (0,0),
							// "X 100 50" as the first arc stores 100, 50, 16200000, -5400000 and
							// moves the current point to (100,50). Values that do not start with a
							// digit are looked up in adjustValueList.
							for (int j = 0; j < coordStrs.getRow(i).length; j++)
							{
								boolean isStringNumber = (coordStrs.getChar(i, j, 0) <= '9' && coordStrs.getChar(i, j, 0) >= '0');
								double x;
								if (j % 2 == 0)
								{
									x = isStringNumber ? Convert.toInt32(coordStrs.getString(i, j)) : adjustValueList.get_Item(coordStrs.getString(i, j));
									resultCoordinates.addItem((byte)0x03);
									arcCount++;

									resultCommands.addItem(TypeHelper.toInt64(MathUtil.abs(previousX - x), 14));
									previousX = x;
								}
								else
								{
									double y = isStringNumber ? Convert.toInt32(coordStrs.getString(i, j)) : adjustValueList.get_Item(coordStrs.getString(i, j));
									resultCommands.addItem(TypeHelper.toInt64(MathUtil.abs(previousY - y), 14));
									previousY = y;

									// arcCount was already incremented with the x, so it is at
									// least 1 here, and both branches pick index (arcCount - 1) %
									// 4.
									resultCommands.addItem(arcCount <= 4 ? xAngle[arcCount - 1] : xAngle[(arcCount - 1) % 4]);
									resultCommands.addItem((long)(arcCount % 2 == 0 ? 5400000 : -5400000));
								}
							}
						}
					break;
				case 'Y':
						{
							// Works like X, except the start angle comes from yAngle and the swing
							// sign is reversed, so odd arc numbers get +5400000.
							for (int j = 0; j < coordStrs.getRow(i).length; j++)
							{
								boolean isStringNumber = (coordStrs.getChar(i, j, 0) <= '9' && coordStrs.getChar(i, j, 0) >= '0');
								double x;
								if (j % 2 == 0)
								{
									x = isStringNumber ? Convert.toInt32(coordStrs.getString(i, j)) : adjustValueList.get_Item(coordStrs.getString(i, j));
									resultCoordinates.addItem((byte)0x03);

									resultCommands.addItem(TypeHelper.toInt64(MathUtil.abs(previousX - x), 14));
									int compareResult = x < previousX ? -1 : x == previousX ? 0 : 1;
									arcCount++;
									previousX = x;
								}
								else
								{
									double y = isStringNumber ? Convert.toInt32(coordStrs.getString(i, j)) : adjustValueList.get_Item(coordStrs.getString(i, j));
									resultCommands.addItem(TypeHelper.toInt64(MathUtil.abs(previousY - y), 14));
									previousY = y;
									resultCommands.addItem(arcCount <= 4 ? yAngle[arcCount - 1] : yAngle[(arcCount - 1) % 4]);
									resultCommands.addItem((long)(arcCount % 2 == 0 ? -5400000 : 5400000));
								}
							}
						}
					break;

				case 'T':
					{
						// Each group of six values yields one arcTo from its last four. j += 2
						// skips the first two, so the values at positions 2, 3, 4 and 5 are
						// encoded, and toPath reads them as the arc's radii and angles.
						for (int j = 0; j < coordStrs.getRow(i).length; j++)
						{
							if (j % 6 == 0)
							{
								resultCoordinates.addItem((byte) 0x03);
								j += 2;
							}
							resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
						}
					}
					break;

				case 'S':
					// Only clears closed; it adds no command.
					closed = false;
					break;

				case 'U':
					{
						// Handled the same way as T: four encoded values out of every six, under
						// one arcTo byte.
						for (int j = 0; j < coordStrs.getRow(i).length; j++)
						{
							if (j % 6 == 0)
							{
								resultCoordinates.addItem((byte) 0x03);
								j += 2;
							}
							resultCommands.addItem(Geometry2DPPTXUnsupportedProps.encodeValue(coordStrs.getString(i, j), guides, formulas));
						}
					}
					break;

				case 'A':
				case 'B':
					{
						// A and B are drawn counterclockwise by appendArc, and W and V clockwise.
						// The current point travels in and out through one-element arrays.
						double[] previousXRef = new double[]{previousX};
						double[] previousYRef = new double[]{previousY};
						appendArc(new List[]{resultCoordinates}, new List[]{resultCommands}, previousXRef, previousYRef, coordStrs, adjustValueList, i, width, height, false, adjustValuePresentList, adjustValues, geometryProps);
						previousX = previousXRef[0];
						previousY = previousYRef[0];
					}
					break;

				case 'W':
				case 'V':
					{
						double[] previousXRef = new double[]{previousX};
						double[] previousYRef = new double[]{previousY};
						appendArc(new List[]{resultCoordinates}, new List[]{resultCommands}, previousXRef, previousYRef, coordStrs, adjustValueList, i, width, height, true, adjustValuePresentList, adjustValues, geometryProps);
						previousX = previousXRef[0];
						previousY = previousYRef[0];
					}
					break;
			}
		}

		this.coordinates = com.aspose.slides.internal.markup.ExceptionHandler.toLongArray(resultCommands);
		this.commandTypes = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(resultCoordinates);

		// A zero size falls back to 21600 in each direction, so toPath scales by the given bounds
		// rather than by the 1/12700 default.
		this.width = width != 0 ? width : 21600;
		this.height = height != 0 ? height : 21600;
	}

	/**
	 * Keeps commandTypes as given and copies count values from coords starting at startIndex, so
	 * startIndex 4 and count 6 take entries 4 to 9. The caller must make count equal the number of
	 * coordinates the commands need.
	 */
	public PathData(byte[] commandTypes, List<Long> coords, int startIndex, int count, long width,
			long height, byte fillMode, boolean closed, boolean visible)
	{
		this.width = width;
		this.height = height;
		this.commandTypes = commandTypes;
		this.coordinates = new long[count];
		Long[] copiedCoordinates = new Long[count];
		int i = 0;
		coords.copyTo(startIndex, copiedCoordinates, 0, count);
		for (; i < count; i++)
		{
			this.coordinates[i] = copiedCoordinates[i];
		}
		this.fillMode = fillMode;
		this.closed = closed;
		this.visible = visible;
	}

	/**
	 * Stores both arrays as given, without copying, together with all the state flags.
	 */
	public PathData(byte[] commandTypes, long[] coordinates, long width, long height, byte fillMode,
			boolean closed, boolean visible)
	{
		this.width = width;
		this.height = height;
		this.commandTypes = commandTypes;
		this.coordinates = coordinates;
		this.fillMode = fillMode;
		this.closed = closed;
		this.visible = visible;
	}

	private static double resolveDouble(Dictionary<String, Double> guides, String value)
	{
		// Looks up the guide value under the name that GuideNameResolver.resolve returns for
		// value.
		return guides.get_Item(GuideNameResolver.resolve(value));
	}

	private static long parseCoordinate(String coordinate, Dictionary<String, Integer> guides, List<GeometryFormula> formulas)
	{
		// Encodes a coordinate string, whether a number or a guide name, into the long form the
		// rest of the class stores.
		return Geometry2DPPTXUnsupportedProps.encodeValue(coordinate, guides, formulas);
	}

	/**
	 * Converts one A, B, W or V segment into cubic Béziers appended to the lists. Values 0-3 are
	 * the corners of the bounding box, values 4-5 a point fixing the start angle and values 6-7 a
	 * point fixing the end angle, each angle measured by calcAngle around the box centre. The
	 * ellipse is placed so that its start point lands on the current point. When Béziers are
	 * added, the current point ends at the last one's end.
	 */
	private void appendArc(List<Byte>[] resultCommands, List<Long>[] resultCoordinates, double[] previousX, double[] previousY, StringGrid coordStrs, Dictionary<String, Double> adjustHandleValues, int tempInd, float width, float height, boolean isClockWise, byte[] adjustValuePresentList, double[] adjustValues, Geometry2DPPTXUnsupportedProps geometryProps)
	{
		// Has room for eight values, which is the box plus the two angle points.
		long[] arcCoordinates = new long[8];

		int c = 0;

		// numbers are parsed directly, guide names are looked up in the adjust handle values
		for (int j = 0; j < coordStrs.getRow(tempInd).length; j++)
		{
			boolean isStringNumber = (coordStrs.getChar(tempInd, j, 0) <= '9' && coordStrs.getChar(tempInd, j, 0) >= '0');

			if (isStringNumber)
			{
				arcCoordinates[c++] = Convert.toInt32(coordStrs.getString(tempInd, j));
			}
			else
			{
				// Names are resolved through the adjust handle values and rounded half to even
				// before they are stored.
				arcCoordinates[c++] =
					TypeHelper.toInt64(MathUtil.roundHalfEven(resolveDouble(adjustHandleValues,
						coordStrs.getString(tempInd, j))), 14);
			}
		}

		// The radii are half the box width and height, using integer division. A box from (0,0) to
		// (1,1) therefore gives 0 and 0, and the arc is dropped below.
		long wr = (arcCoordinates[2] - arcCoordinates[0]) / 2;
		long hr = (arcCoordinates[3] - arcCoordinates[1]) / 2;

		if (MathUtil.abs(wr) + MathUtil.abs(hr) < 0.005)
		{
			return;
		}

		// For a clockwise arc right after a moveTo whose box has a negative left or top, the
		// current point is shifted by minus that corner and the moveTo's two coordinates are
		// rewritten to match. From (100,100) with a box corner at (-20,10), the point becomes
		// (120,90). This check reads the last command byte, so some command must come before the
		// arc.
		if (resultCommands[0].get_Item(resultCommands[0].size() - 1) == 0x01 && isClockWise &&
			(arcCoordinates[0] < 0 || arcCoordinates[1] < 0))
		{
			previousX[0] = MathUtil.roundHalfEven(previousX[0] - arcCoordinates[0]);
			previousY[0] = MathUtil.roundHalfEven(previousY[0] - arcCoordinates[1]);

			resultCoordinates[0].set_Item(resultCoordinates[0].size() - 2,
				TypeHelper.toInt64(previousX[0], 14));
			resultCoordinates[0].set_Item(resultCoordinates[0].size() - 1,
				TypeHelper.toInt64(previousY[0], 14));
		}

		int startAngle = calcAngle(arcCoordinates[0], arcCoordinates[1], arcCoordinates[2], arcCoordinates[3],
			arcCoordinates[4], arcCoordinates[5]);
		int endAngle = calcAngle(arcCoordinates[0], arcCoordinates[1], arcCoordinates[2], arcCoordinates[3],
			arcCoordinates[6], arcCoordinates[7]);

		// A zero start becomes 360 for counterclockwise arcs, and a zero end becomes 360 for
		// clockwise ones. Clockwise swings are kept positive: start 270 and end 0 give end 360 and
		// swing 90, while start 300 and end 30 give -270 + 360 = 90.
		startAngle = !isClockWise && startAngle == 0 ? 360 : startAngle;
		endAngle = isClockWise && endAngle == 0 ? 360 : endAngle;
		int swingAngle = isClockWise && (endAngle - startAngle) < 0
			? (endAngle - startAngle) + 360
			: (endAngle - startAngle);

		// Radii and angles go through geometryProps.evaluate with the adjust values the
		// constructor computed.
		float wrPtPx = geometryProps.evaluate(adjustValues, adjustValuePresentList, wr);
		float hrPtPx = geometryProps.evaluate(adjustValues, adjustValuePresentList, hr);

		float startAngleResolved = geometryProps.evaluate(adjustValues, adjustValuePresentList, startAngle);

		float swingAngleResolved = geometryProps.evaluate(adjustValues, adjustValuePresentList, swingAngle);
		double startAngleRad = startAngleResolved * Math.PI / 180;
		double cos = MathUtil.cos(startAngleRad);
		double sin = MathUtil.sin(startAngleRad);
		double startX = previousX[0];
		double startY = previousY[0];
		double wrPxd = wrPtPx;
		double dPxd = hrPtPx;
		// This is the polar radius of the ellipse at the start angle, 1 / sqrt(cos²/a² + sin²/b²).
		// Subtracting that vector from the current point gives the centre, and subtracting the
		// radii from the centre gives the box corner.
		double lineToX = MathUtil.sqrt(1 / (cos * cos / wrPxd / wrPxd + sin * sin / dPxd / dPxd));
		double lineToY = MathUtil.sqrt(1 / (cos * cos / wrPxd / wrPxd + sin * sin / dPxd / dPxd));

		startX -= cos * lineToX;
		startY -= sin * lineToY;
		float left = (float) (startX - wrPxd);
		float top = (float) (startY - dPxd);
		// A zero swing adds nothing and leaves the current point as it is.
		if (swingAngleResolved != 0)
		{
			com.aspose.slides.internal.drawing2d.GraphicsPath arcPath = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			arcPath.addArc(left, top, 2 * wrPtPx, 2 * hrPtPx,
				startAngleResolved, swingAngleResolved);

			// The point list starts at the arc's own start point, so each cubic takes the next
			// three points. Seven points give (7 - 1) / 3 = 2 cubics, and each coordinate is
			// rounded half to even.
			com.aspose.slides.internal.drawing.Span[] points = arcPath.getPathPoints();
			int bezierNumber = (points.length - 1) / 3;

			for (int j = 0; j < bezierNumber * 3; j += 3)
			{
				resultCommands[0].addItem((byte)0x05);
				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 1]
					.getX()), 14));
				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 1]
					.getY()), 14));

				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 2]
					.getX()), 14));
				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 2]
					.getY()), 14));

				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 3]
					.getX()), 14));
				resultCoordinates[0].addItem(TypeHelper.toInt64(MathUtil.roundHalfEven(points[j + 3]
					.getY()), 14));
			}

			// The current point becomes the last end point written.
			previousX[0] = resultCoordinates[0].get_Item(resultCoordinates[0].size() - 2);
			previousY[0] = resultCoordinates[0].get_Item(resultCoordinates[0].size() - 1);
		}
	}

	/**
	 * Returns the internal array itself, so changes to it change this path.
	 */
	public final byte[] getCommandTypes()
	{
		return this.commandTypes;
	}

	/**
	 * Returns the angle, in whole degrees, of point M around the centre B of the box with corners
	 * A and C. M is assigned a quadrant by comparing it with B; points on an axis get 0, 90, 180
	 * or 270, and others get |atan(y / x) + shift|. With A at (0,0) and C at (200,200), M at
	 * (150,150), (50,150), (50,50) and (150,50) gives 45, 135, 225 and 315.
	 */
	final int calcAngle(long Ax, long Ay, long Cx, long Cy, long Mx, long My)
	{
		final int[] shift = new int[]{0, -180, 180, -360};

		// Centre of the box, rounded half to even to an int.
		int Bx = TypeHelper.toInt32(MathUtil.roundHalfEven((Cx + Ax) / 2D), 14);
		int By = TypeHelper.toInt32(MathUtil.roundHalfEven((Cy + Ay) / 2D), 14);

		// Picks quadrant 1 to 4 from M's position against the centre; the result is 0 only when
		// none of the four tests holds.
		int numberComeroute = (Mx > Bx && My >= By)
			? 1
			: (Mx <= Bx && My > By)
				? 2
				: (Mx < Bx && My <= By)
					? 3
					: (Mx >= Bx && My < By)
						? 4
						: 0;

		Mx = MathUtil.abs(Mx);
		My = MathUtil.abs(My);
		float y = MathUtil.abs(MathUtil.abs(My) - By);
		float x = MathUtil.abs(Mx - Bx);

		if (numberComeroute == 1 && y == 0)
			return 0;
		if (numberComeroute == 2 && x == 0)
			return 90;
		if (numberComeroute == 3 && y == 0)
			return 180;
		if (numberComeroute == 4 && x == 0)
			return 270;
		// Any remaining x of 0 returns 0 instead of dividing by zero in the atan step.
		if (x == 0)
			return 0;

		return TypeHelper.toInt32(
			MathUtil.abs(
				MathUtil.roundHalfEven(MathUtil.atan(y / x) * 180 / Math.PI + shift[numberComeroute - 1])), 14);
	}

	/**
	 * Replays the commands into a GeometryPath, evaluating each stored value through
	 * geometryProps. A point maps to offset + scale * value, where offset is the left or top bound
	 * divided by 12700. scale is the right or bottom bound divided by this size and by 12700, or
	 * 1/12700 when the size is 0. With width 21600 and scaleCoordsRight 2743200, scale is 0.01,
	 * and an x of 10800 lands 108 past offsetLeft.
	 */
	public final GeometryPath toPath(Geometry2DPPTXUnsupportedProps geometryProps, double[] adjustValues,
		byte[] adjustValuePresentList, float scaleCoordsLeft, float scaleCoordsTop, float scaleCoordsRight,
		float scaleCoordsBottom)
	{
		int j = 0;
		GeometryPath outputPath = new GeometryPath(getFillMode(), isClosed());

		double offsetLeft = scaleCoordsLeft / 12700.0;
		double offsetTop = scaleCoordsTop / 12700.0;
		double scaleCoordsWidth =
			(this.width > 0
				? 
					(scaleCoordsRight / (this.width > 0 ? this.width : 1) /
					12700)
				: 1 / 12700D);
		double scaleCoordsHeight =
			(this.height > 0
				? (scaleCoordsBottom / (this.height > 0 ? this.height : 1) /
					12700)
				: 1 / 12700D);

		// j advances by each command's arity, so the coordinate array must hold exactly what the
		// commands need. An unknown command byte consumes nothing.
		for (int i = 0; i < this.commandTypes.length; i++)
		{
			byte command = this.commandTypes[i];
			switch (command)
			{
				case 0x00:
					outputPath.closeFigure();
					break;
				case 0x01:
					outputPath.moveTo((float) (offsetLeft +
											   scaleCoordsWidth *
											   geometryProps.evaluate(
												   adjustValues, adjustValuePresentList,
												   this.coordinates[j++])),
						(float) (offsetTop +
								 scaleCoordsHeight *
								 geometryProps.evaluate(
									 adjustValues, adjustValuePresentList,
									 this.coordinates[j++])));
					break;
				case 0x02:
					outputPath.lineTo((float) (offsetLeft +
											   scaleCoordsWidth *
											   geometryProps.evaluate(
												   adjustValues, adjustValuePresentList,
												   this.coordinates[j++])),
						(float) (offsetTop +
								 scaleCoordsHeight *
								 geometryProps.evaluate(
									 adjustValues, adjustValuePresentList,
									 this.coordinates[j++])));
					break;
				case 0x03:
					// Arc radii are scaled but not offset, and the two angles go through
					// evaluateAngle without scaling.
					outputPath.arcTo((float) (scaleCoordsWidth *
											  geometryProps.evaluate(adjustValues,
												  adjustValuePresentList,
												  this.coordinates[j++])),
						(float) (scaleCoordsHeight *
								 geometryProps.evaluate(adjustValues,
									 adjustValuePresentList,
									 this.coordinates[j++])),
						geometryProps.evaluateAngle(adjustValues,
							adjustValuePresentList,
							this.coordinates[j++]),
						geometryProps.evaluateAngle(adjustValues,
							adjustValuePresentList,
							this.coordinates[j++]));
					break;
				case 0x04:
					outputPath.quadraticBezierTo((float) (offsetLeft +
														  scaleCoordsWidth *
														  geometryProps.evaluate(adjustValues, adjustValuePresentList, this.coordinates[j++])),
						(float) (offsetTop +
								 scaleCoordsHeight *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])),
						(float) (offsetLeft +
								 scaleCoordsWidth *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])),
						(float) (offsetTop +
								 scaleCoordsHeight *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])));
					break;
				case 0x05:
					outputPath.cubicBezierTo((float) (offsetLeft +
													  scaleCoordsWidth * geometryProps.evaluate(adjustValues, adjustValuePresentList,
																 this.coordinates[j++])),
						(float) (offsetTop +
								 scaleCoordsHeight *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])),
						(float) (offsetLeft +
								 scaleCoordsWidth *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])),
						(float) (offsetTop + scaleCoordsHeight *
												  geometryProps.evaluate(
													  adjustValues, adjustValuePresentList,
													  this.coordinates[j++])),
						(float) (offsetLeft +
								 scaleCoordsWidth *
								 geometryProps.evaluate(adjustValues, adjustValuePresentList,
									 this.coordinates[j++])),
						(float) (offsetTop + scaleCoordsHeight *
												  geometryProps.evaluate(
													  adjustValues, adjustValuePresentList,
													  this.coordinates[j++])));
					break;
			}
		}

		return outputPath;
	}

	/**
	 * Writes the commands back as letter-coded text: " M x y", " L x y", " Q" with four values, "
	 * C" with six, and " Z". Each value is decoded through decodeValue against the formulas,
	 * adjustments and guide names, and the leading space is trimmed at the end. Arcs produce no
	 * text but skip their four values, so later commands still read the right entries.
	 */
	public final String toPathData(GeometryFormula[] formulas, GuideAdjustment[] adjustments,
		String[] guidNames)
	{
		int i = 0;
		String result = "";
		for (int j = 0; j < this.commandTypes.length; j++)
		{
			switch (this.commandTypes[j])
			{
				case 0x00:
					result = com.aspose.slides.ms.System.StringUtil.concat(result, " Z");
					break;
				case 0x01:
					result = com.aspose.slides.ms.System.StringUtil.concat(
						com.aspose.slides.ms.System.StringUtil.concat(
							com.aspose.slides.ms.System.StringUtil.concat(result,
								" M"),
							com.aspose.slides.ms.System.StringUtil.concatAll(" ",
								Geometry2DPPTXUnsupportedProps.decodeValue(
									this.coordinates[i++], formulas, adjustments,
									guidNames))),
						com.aspose.slides.ms.System.StringUtil.concatAll(" ",
							Geometry2DPPTXUnsupportedProps.decodeValue(
								this.coordinates[i++], formulas, adjustments, guidNames)));
					break;
				case 0x02:
					result = com.aspose.slides.ms.System.StringUtil.concat(
						com.aspose.slides.ms.System.StringUtil.concat(
							com.aspose.slides.ms.System.StringUtil.concat(result,
								" L"),
							com.aspose.slides.ms.System.StringUtil.concatAll(" ",
								Geometry2DPPTXUnsupportedProps.decodeValue(
									this.coordinates[i++], formulas, adjustments,
									guidNames))),
						com.aspose.slides.ms.System.StringUtil.concatAll(" ",
							Geometry2DPPTXUnsupportedProps.decodeValue(
								this.coordinates[i++], formulas, adjustments, guidNames)));
					break;
				case 0x03:
					i += 4;
					break;
				case 0x04:
					result = com.aspose.slides.ms.System.StringUtil.concat(
						com.aspose.slides.ms.System.StringUtil.concat(
							com.aspose.slides.ms.System.StringUtil.concat(
								com.aspose.slides.ms.System.StringUtil.concat(
									com.aspose.slides.ms.System.StringUtil.concat(result, " Q"),
									com.aspose.slides.ms.System.StringUtil.concatAll(" ",
										Geometry2DPPTXUnsupportedProps.decodeValue(
											this.coordinates[i++], formulas, adjustments,
											guidNames))),
								com.aspose.slides.ms.System.StringUtil.concatAll(" ",
									Geometry2DPPTXUnsupportedProps.decodeValue(
										this.coordinates[i++], formulas, adjustments,
										guidNames))),
							com.aspose.slides.ms.System.StringUtil.concatAll(" ",
								Geometry2DPPTXUnsupportedProps.decodeValue(
									this.coordinates[i++], formulas, adjustments, guidNames))),
						com.aspose.slides.ms.System.StringUtil.concatAll(" ",
							Geometry2DPPTXUnsupportedProps.decodeValue(
								this.coordinates[i++], formulas, adjustments, guidNames)));
					break;
				case 0x05:
					result = com.aspose.slides.ms.System.StringUtil.concat(
						com.aspose.slides.ms.System.StringUtil.concat(
							com.aspose.slides.ms.System.StringUtil.concat(
								com.aspose.slides.ms.System.StringUtil.concat(
									com.aspose.slides.ms.System.StringUtil.concat(
										com.aspose.slides.ms.System.StringUtil.concat(
											com.aspose.slides.ms.System.StringUtil.concat(result, " C"),
											com.aspose.slides.ms.System.StringUtil.concatAll(" ",
												Geometry2DPPTXUnsupportedProps.decodeValue(
													this.coordinates[i++], formulas, adjustments,
													guidNames))),
										com.aspose.slides.ms.System.StringUtil.concatAll(" ",
											Geometry2DPPTXUnsupportedProps.decodeValue(
												this.coordinates[i++], formulas, adjustments,
												guidNames))),
									com.aspose.slides.ms.System.StringUtil.concatAll(" ",
										Geometry2DPPTXUnsupportedProps.decodeValue(
											this.coordinates[i++], formulas, adjustments,
											guidNames))),
								com.aspose.slides.ms.System.StringUtil.concatAll(" ",
									Geometry2DPPTXUnsupportedProps.decodeValue(
										this.coordinates[i++], formulas, adjustments,
										guidNames))),
							com.aspose.slides.ms.System.StringUtil.concatAll(" ",
								Geometry2DPPTXUnsupportedProps.decodeValue(
									this.coordinates[i++], formulas, adjustments, guidNames))),
						com.aspose.slides.ms.System.StringUtil.concatAll(" ",
							Geometry2DPPTXUnsupportedProps.decodeValue(
								this.coordinates[i++], formulas, adjustments, guidNames)));
					break;
			}
		}

		return StringUtil.trim(result);
	}

	public final void setFillMode(byte fillMode)
	{
		this.fillMode = fillMode;
	}

	public final void setWidth(long value)
	{
		// Changes the coordinate space that toPath and toCurves divide the bounds by.
		this.width = value;
	}
	
	/**
	 * Rewrites the coordinates in place through a FormulaOffsetAdjuster built from the current
	 * size. The x of each point goes through decodeLow and the y through decodeHigh, while an arc
	 * sends its two radii through transformLow and transformHigh and keeps its angles. Afterwards
	 * width and height are 0, so toPath scales by 1/12700, and a second call would build its
	 * adjuster with a zero size.
	 */
	public final void transform(List<GeometryFormula> formulas, byte[] param)
	{
		int j = 0;
		FormulaOffsetAdjuster transformer = new FormulaOffsetAdjuster(this.width, this.height);
		for (int i = 0; i < this.commandTypes.length; i++)
		{
			switch (this.commandTypes[i])
			{
				case 0x01:
				case 0x02:
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					break;
				case 0x03:
					this.coordinates[j] = transformer.transformLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.transformHigh(formulas, this.coordinates[j], param);
					// Steps past the height radius and the two angle entries, so the arc consumes
					// four entries in all.
					j += 3;
					break;
				case 0x04:
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					break;
				case 0x05:
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeLow(formulas, this.coordinates[j], param);
					j++;
					this.coordinates[j] = transformer.decodeHigh(formulas, this.coordinates[j], param);
					j++;
					break;
			}
		}

		this.height = 0;
		this.width = 0;
	}

	public final void setClosed(boolean value)
	{
		this.closed = value;
	}

	/**
	 * Adds commands and coordinates to the end by boxing both arrays into lists and converting
	 * them back. A null argument adds nothing on its side, and the caller must keep the two arrays
	 * in step by arity.
	 */
	final void append(byte[] commands, long[] coords)
	{
		List comms = new List<>(ArrayUtil.toEnumerable(ArrayUtil.box(this.commandTypes)));
		List coordinates = new List<>(ArrayUtil.toEnumerable(ArrayUtil.box(this.coordinates)));

		if (commands != null)
			comms.addRange(ArrayUtil.toEnumerable(ArrayUtil.box(commands)));
		if (coords != null)
			coordinates.addRange(ArrayUtil.toEnumerable(ArrayUtil.box(coords)));

		this.commandTypes = com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(comms);
		this.coordinates = com.aspose.slides.internal.markup.ExceptionHandler.toLongArray(coordinates);
	}

	public final long[] getCoordinates()
	{
		// Returns the live array, as getCommandTypes does.
		return this.coordinates;
	}

	public final long getHeight()
	{
		return this.height;
	}

	public final long getWidth()
	{
		return this.width;
	}

	/**
	 * Draws the commands straight into a GraphicsPath with the same offset and scale as toPath. It
	 * keeps the current point in lP2X and lP2Y because each GraphicsPath segment needs an explicit
	 * start. A moveTo only starts a new figure and sets that point, and closeFigure leaves the
	 * point at the last drawn position.
	 */
	public final com.aspose.slides.internal.drawing2d.GraphicsPath toCurves(
		Geometry2DPPTXUnsupportedProps geometryProps, double[] adjustValues, byte[] adjustValuePresentList,
		float scaleCoordsLeft, float scaleCoordsTop, float scaleCoordsRight, float scaleCoordsBottom)
	{
		int j = 0;
		com.aspose.slides.internal.drawing2d.GraphicsPath resultCurvePath = new com.aspose.slides.internal.drawing2d.GraphicsPath();

		double offsetLeft = scaleCoordsLeft / 12700.0;
		double offsetTop = scaleCoordsTop / 12700.0;
		double scaleCoordsWidth =
			(this.width > 0
				? 
					(scaleCoordsRight / (this.width > 0 ? this.width : 1) /
					12700)
				: 1 / 12700D);
		double scaleCoordsHeight =
			(this.height > 0
				? (scaleCoordsBottom / (this.height > 0 ? this.height : 1) /
					12700)
				: 1 / 12700D);

		// The current point starts at (0,0), so a path without a leading moveTo draws from there.
		float lP2X = 0;
		float lP2Y = 0;
		for (int i = 0; i < this.commandTypes.length; i++)
		{
			byte command = this.commandTypes[i];
			switch (command)
			{
				case 0x00:
					resultCurvePath.closeFigure();
					break;
				case 0x01:
					resultCurvePath.startFigure();
					lP2X = (float) (offsetLeft + scaleCoordsWidth *
											  geometryProps.evaluate(adjustValues, adjustValuePresentList,
												  this.coordinates[j++]));
					lP2Y = (float) (offsetTop +
							scaleCoordsHeight *
							geometryProps.evaluate(adjustValues, adjustValuePresentList,
								this.coordinates[j++]));
					break;
				case 0x02:
				{
					float lineX = (float) (offsetLeft + scaleCoordsWidth *
											  geometryProps.evaluate(adjustValues, adjustValuePresentList,
												  this.coordinates[j++]));
					float lineY = (float) (offsetTop +
							scaleCoordsHeight *
							geometryProps.evaluate(adjustValues, adjustValuePresentList,
								this.coordinates[j++]));
					// Each segment is added from the current point, which then moves to the
					// segment's end.
					resultCurvePath.addLine(lP2X, lP2Y, lineX, lineY);
					lP2Y = lineY;
					lP2X = lineX;
					break;
				}
				case 0x03:
				{
					float x = (float) (scaleCoordsWidth *
									   geometryProps.evaluate(adjustValues,
										   adjustValuePresentList,
										   this.coordinates[j++]));
					float y = (float) (scaleCoordsHeight *
									   geometryProps.evaluate(adjustValues,
										   adjustValuePresentList,
										   this.coordinates[j++]));
					float startAngle = geometryProps.evaluateAngle(adjustValues,
						adjustValuePresentList,
						this.coordinates[j++]);
					float swingAngle = geometryProps.evaluateAngle(adjustValues,
						adjustValuePresentList,
						this.coordinates[j++]);
					// When both radii are almost zero, the arc is skipped and the current point is
					// kept.
					if (MathUtil.abs(x) + MathUtil.abs(y) < 0.005)
					{
						break;
					}

					// A zero radius is replaced by 0.00001 so that the ellipse radius formula
					// below never divides by zero.
					if (y == 0)
					{
						y = 0.00001f;
					}

					if (x == 0)
					{
						x = 0.00001f;
					}

					// swingAngleRad holds the start angle in radians, both here and after the
					// correction below, and the centre is computed from it.
					double swingAngleRad = startAngle / 180 * Math.PI;
					// Ratio of the two scales; between 0.9999 and 1.0001 it counts as uniform and
					// the angles are left as they are.
					double rel = scaleCoordsWidth / scaleCoordsHeight;

					//correcting start and swing angles
					if (rel < 0.9999 || rel > 1.0001)
					{

						// When x and y scale differently, each angle is mapped through atan2(sin *
						// scaleHeight, cos * scaleWidth) to where it appears after scaling, and
						// the swing becomes the difference of the mapped ends. If that reverses
						// the original sign, it is moved by 360, so a full 360 sweep, whose mapped
						// ends coincide, stays 360.
						double endAngleRad =
							(startAngle + swingAngle) / 180 * Math.PI;
						float span = swingAngle;
						swingAngleRad = MathUtil.atan2(
							MathUtil.sin(swingAngleRad) * scaleCoordsHeight,
							MathUtil.cos(swingAngleRad) * scaleCoordsWidth);

						startAngle = (float) (swingAngleRad * 180 / Math.PI);
						endAngleRad = MathUtil.atan2(
							MathUtil.sin(endAngleRad) * scaleCoordsHeight,
							MathUtil.cos(endAngleRad) * scaleCoordsWidth);

						swingAngle = (float) (endAngleRad * 180 / Math.PI);
						swingAngle -= startAngle;
						if (span < 0 && swingAngle > 0)
						{
							swingAngle -= 360;
						}
						else if (span > 0 && swingAngle <= 0)
						{
							swingAngle += 360;
						}

					}

					//getting center
					double cos = MathUtil.cos(swingAngleRad);
					double sin = MathUtil.sin(swingAngleRad);

					// Finds the centre as appendArc does: step back from the current point along
					// the start angle by the ellipse's polar radius, then move up and left by the
					// radii to get the box that addArc takes.
					double startX = lP2X;
					double startY = lP2Y;
					double lineToX = MathUtil.sqrt(1 / (cos * cos / x / x +
														sin * sin / y / y));
					double lineToY = MathUtil.sqrt(1 / (cos * cos / x / x +
														sin * sin / y / y));

					startX -= cos * lineToX;
					startY -= sin * lineToY;

					float leftX = (float) startX - x;
					float topY = (float) startY - y;
					resultCurvePath.addArc(leftX, topY, 2 * x, 2 * y,
						startAngle, swingAngle);
					// The new current point is the last point now in the path; if the path has
					// fewer than two points, it is reset to (0,0).
					int spansLength = resultCurvePath.getPointCount();

					if (spansLength < 2)
					{
						lP2X = 0;
						lP2Y = 0;
					}
					else
					{
						com.aspose.slides.internal.drawing.Span lP = resultCurvePath.getPathPoints()[spansLength - 1]
							.copy();
						lP2X = lP.getX();
						lP2Y = lP.getY();
					}
					break;
				}
				case 0x04:
				{
					float controlX = (float) (offsetLeft +
											  scaleCoordsWidth *
											  geometryProps.evaluate(adjustValues, adjustValuePresentList,
												  this.coordinates[j++]));
					float controlY = (float) (offsetTop +
											  scaleCoordsHeight *
											  geometryProps.evaluate(adjustValues, adjustValuePresentList,
												  this.coordinates[j++]));
					float endX = (float) (offsetLeft +
										  scaleCoordsWidth *
										  geometryProps.evaluate(adjustValues, adjustValuePresentList,
											  this.coordinates[j++]));
					float endY = (float) (offsetTop +
										  scaleCoordsHeight *
										  geometryProps.evaluate(adjustValues, adjustValuePresentList,
											  this.coordinates[j++]));
					// Raises the quadratic to a cubic by placing the control points two thirds of
					// the way from each end toward the quadratic control. Start (0,0), control
					// (30,30) and end (60,0) give (20,20) and (40,20).
					resultCurvePath.addBezier(lP2X, lP2Y,
						(controlX - lP2X) * 2.0F / 3.0F + lP2X,
						(controlY - lP2Y) * 2.0F / 3.0F + lP2Y,
						endX + (controlX - endX) * 2.0F / 3.0F,
						endY + (controlY - endY) * 2.0F / 3.0F,
						endX, endY);
					lP2Y = endY;
					lP2X = endX;
					break;
				}
				case 0x05:
				{
					float control1X = (float) (offsetLeft +
											   scaleCoordsWidth *
											   geometryProps.evaluate(adjustValues, adjustValuePresentList,
												   this.coordinates[j++]));
					float control1Y = (float) (offsetTop +
											   scaleCoordsHeight *
											   geometryProps.evaluate(adjustValues, adjustValuePresentList,
												   this.coordinates[j++]));
					float control2X = (float) (offsetLeft +
											   scaleCoordsWidth *
											   geometryProps.evaluate(adjustValues, adjustValuePresentList,
												   this.coordinates[j++]));
					float control2Y = (float) (offsetTop +
											   scaleCoordsHeight *
											   geometryProps.evaluate(adjustValues, adjustValuePresentList,
												   this.coordinates[j++]));
					float endX = (float) (offsetLeft +
										  scaleCoordsWidth *
										  geometryProps.evaluate(adjustValues, adjustValuePresentList,
											  this.coordinates[j++]));
					float endY = (float) (offsetTop +
										  scaleCoordsHeight *
										  geometryProps.evaluate(adjustValues, adjustValuePresentList,
											  this.coordinates[j++]));
					// Draws the cubic from the current point, which then moves to the cubic's end.
					resultCurvePath.addBezier(lP2X, lP2Y, control1X, control1Y, control2X, control2Y, endX, endY);
					lP2X = endX;
					lP2Y = endY;
					break;
				}
			}
		}

		return resultCurvePath;
	}

	public final void setHeight(long value)
	{
		this.height = value;
	}


	public final boolean isVisible()
	{
		return this.visible;
	}

	public final byte getFillMode()
	{
		return this.fillMode;
	}

	public final boolean isClosed()
	{
		return this.closed;
	}
}
