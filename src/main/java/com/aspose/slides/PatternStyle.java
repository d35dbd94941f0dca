package com.aspose.slides;

/**
 * Encapsulates the available preset pattern styles.
 * 
 *
 */
public final  class PatternStyle extends com.aspose.slides.ms.System.EnumBase
{
	
	/**
	 * The pattern style is undefined.
	 *
	 */
	public static final byte NotDefined = -1;
	/**
	 * The pattern style is unknown.
	 *
	 */
	public static final byte Unknown = 0;
	/**
	 * The pattern consists of 5 percent of the foreground color and 95 percent of the background color.
	 *
	 */
	public static final byte Percent05 = 1;
	/**
	 * The pattern consists of 10 percent of the foreground color and 90 percent of the background color.
	 *
	 */
	public static final byte Percent10 = 2;
	/**
	 * The pattern consists of 20 percent of the foreground color and 80 percent of the background color.
	 *
	 */
	public static final byte Percent20 = 3;
	/**
	 * The pattern consists of 25 percent of the foreground color and 75 percent of the background color.
	 *
	 */
	public static final byte Percent25 = 4;
	/**
	 * The pattern consists of 30 percent of the foreground color and 70 percent of the background color.
	 *
	 */
	public static final byte Percent30 = 5;
	/**
	 * The pattern consists of 40 percent of the foreground color and 60 percent of the background color.
	 *
	 */
	public static final byte Percent40 = 6;
	/**
	 * The pattern consists of 50 percent of the foreground color and 50 percent of the background color.
	 *
	 */
	public static final byte Percent50 = 7;
	/**
	 * The pattern consists of 60 percent of the foreground color and 40 percent of the background color.
	 *
	 */
	public static final byte Percent60 = 8;
	/**
	 * The pattern consists of 70 percent of the foreground color and 30 percent of the background color.
	 *
	 */
	public static final byte Percent70 = 9;
	/**
	 * The pattern consists of 75 percent of the foreground color and 25 percent of the background color.
	 *
	 */
	public static final byte Percent75 = 10;
	/**
	 * The pattern consists of 80 percent of the foreground color and 20 percent of the background color.
	 *
	 */
	public static final byte Percent80 = 11;
	/**
	 * The pattern consists of 90 percent of the foreground color and 10 percent of the background color.
	 *
	 */
	public static final byte Percent90 = 12;
	/**
	 * The pattern consists of horizontal lines. The line width is inversely proportional to the image width.
	 *
	 */
	public static final byte DarkHorizontal = 13;
	/**
	 * The pattern consists of vertical lines. The line pitch is inversely proportional to the image width.
	 *
	 */
	public static final byte DarkVertical = 14;
	/**
	 * The pattern consists of right-pointing diagonal lines. The line pitch is inversely proportional to the image width, whereas line width are proportional to the image width.
	 *
	 */
	public static final byte DarkDownwardDiagonal = 15;
	/**
	 * The pattern consists of left-pointing diagonal lines. The line pitch is inversely proportional to the image width, the line width is proportional to the image width.
	 *
	 */
	public static final byte DarkUpwardDiagonal = 16;
	/**
	 * The pattern consists of small checkerboards. The size of each checkerboard is relative to the image size.
	 *
	 */
	public static final byte SmallCheckerBoard = 17;
	/**
	 * The pattern consists of small diamond shapes.
	 *
	 */
	public static final byte Trellis = 18;
	/**
	 * The pattern consists of horizontal lines.
	 *
	 */
	public static final byte LightHorizontal = 19;
	/**
	 * The pattern consists of vertical lines.
	 *
	 */
	public static final byte LightVertical = 20;
	/**
	 * The pattern consists of right-pointing diagonal lines.
	 *
	 */
	public static final byte LightDownwardDiagonal = 21;
	/**
	 * The fill pattern consists of left-pointing diagonal lines.
	 *
	 */
	public static final byte LightUpwardDiagonal = 22;
	/**
	 * The pattern consists of small grids where the background and foreground colors are swapped.
	 *
	 */
	public static final byte SmallGrid = 23;
	/**
	 * The pattern consists of small foreground-colored diamond shapes.
	 *
	 */
	public static final byte DottedDiamond = 24;
	/**
	 * The pattern consists of right-pointing diagonal lines.
	 *
	 */
	public static final byte WideDownwardDiagonal = 25;
	/**
	 * The pattern consists of left-pointing diagonal lines.
	 *
	 */
	public static final byte WideUpwardDiagonal = 26;
	/**
	 * The pattern consists of right-pointing, dashed diagonal lines.
	 *
	 */
	public static final byte DashedDownwardDiagonal = 27;
	/**
	 * The fill pattern consists of left-pointing, dashed diagonal lines.
	 *
	 */
	public static final byte DashedUpwardDiagonal = 28;
	/**
	 * The fill pattern consists of narrow vertical lines, where the pitch between the lines is relative to the image size.
	 *
	 */
	public static final byte NarrowVertical = 29;
	/**
	 * The pattern consists of narrow horizontal lines.
	 *
	 */
	public static final byte NarrowHorizontal = 30;
	/**
	 * The pattern consists of dashed vertical lines.
	 *
	 */
	public static final byte DashedVertical = 31;
	/**
	 * The pattern consists of dashed horizontal lines.
	 *
	 */
	public static final byte DashedHorizontal = 32;
	/**
	 * The pattern consists of foreground colors in a large confetti pattern.
	 *
	 */
	public static final byte LargeConfetti = 33;
	/**
	 * The pattern consists of foreground-colored grid lines.
	 *
	 */
	public static final byte LargeGrid = 34;
	/**
	 * The pattern consists of horizontal, alternating brick pattern.
	 *
	 */
	public static final byte HorizontalBrick = 35;
	/**
	 * The pattern consists of large checkerboards, where the size of each checkerboard is relative to the image size.
	 *
	 */
	public static final byte LargeCheckerBoard = 36;
	/**
	 * The pattern consists of small confetti.
	 *
	 */
	public static final byte SmallConfetti = 37;
	/**
	 * The fill pattern consists of zigzags.
	 *
	 */
	public static final byte Zigzag = 38;
	/**
	 * The pattern consists of solid diamond shapes.
	 *
	 */
	public static final byte SolidDiamond = 39;
	/**
	 * The pattern consists of diagonal, alternating brick pattern.
	 *
	 */
	public static final byte DiagonalBrick = 40;
	/**
	 * The pattern consists of large hollow diamond shapes.
	 *
	 */
	public static final byte OutlinedDiamond = 41;
	/**
	 * The pattern consists of checkerboard plaid. 
	 *
	 */
	public static final byte Plaid = 42;
	/**
	 * The pattern consists of light sphere shapes.
	 *
	 */
	public static final byte Sphere = 43;
	/**
	 * The pattern consists of a closely patterned weave.
	 *
	 */
	public static final byte Weave = 44;
	/**
	 * The pattern consists of a foreground-colored dotted grid.
	 *
	 */
	public static final byte DottedGrid = 45;
	/**
	 * The pattern consists of small dent shapes.
	 *
	 */
	public static final byte Divot = 46;
	/**
	 * The pattern consists shingle shapes.
	 *
	 */
	public static final byte Shingle = 47;
	/**
	 * The pattern consists of vertical wave shapes. 
	 *
	 */
	public static final byte Wave = 48;
	/**
	 * The pattern consists of foreground-colored horizontal lines.
	 *
	 */
	public static final byte Horizontal = 49;
	/**
	 * The pattern consists of foreground-colored vertical lines.
	 *
	 */
	public static final byte Vertical = 50;
	/**
	 * The pattern consists of foreground-colored vertical lines that cross horizontal lines.
	 *
	 */
	public static final byte Cross = 51;
	/**
	 * The pattern consists of foreground-colored, right-pointing diagonal lines.
	 *
	 */
	public static final byte DownwardDiagonal = 52;
	/**
	 * The pattern consists of foreground-colored, left-pointing diagonal lines.
	 *
	 */
	public static final byte UpwardDiagonal = 53;
	/**
	 * The pattern consists of foreground-colored, right-pointing diagonal lines that cross left-pointing diagonal lines.
	 *
	 */
	public static final byte DiagonalCross = 54;

	/**
	 * These values double as the ids of records in the pattern table used by
	 * PatternFormat.renderPattern. A style with no record there is drawn with record 1.
	 */
	static
	{
		// A simple enum: a value stands for exactly one style, and values are not combined as
		// flags.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.SimpleEnum (PatternStyle.class, Byte.class) { 
			{
				// NotDefined is -1 and has no pattern record, so rendering it falls back to record
				// 1.
				this.addConstant("NotDefined", com.aspose.slides.PatternStyle.NotDefined);
				// Unknown is 0. It is also drawn with record 1 unless the pattern table has a
				// record for 0.
				this.addConstant("Unknown", com.aspose.slides.PatternStyle.Unknown);
				// The percent styles run 1 to 12, in order of a rising foreground share.
				this.addConstant("Percent05", com.aspose.slides.PatternStyle.Percent05);
				this.addConstant("Percent10", com.aspose.slides.PatternStyle.Percent10);
				this.addConstant("Percent20", com.aspose.slides.PatternStyle.Percent20);
				this.addConstant("Percent25", com.aspose.slides.PatternStyle.Percent25);
				this.addConstant("Percent30", com.aspose.slides.PatternStyle.Percent30);
				this.addConstant("Percent40", com.aspose.slides.PatternStyle.Percent40);
				this.addConstant("Percent50", com.aspose.slides.PatternStyle.Percent50);
				this.addConstant("Percent60", com.aspose.slides.PatternStyle.Percent60);
				this.addConstant("Percent70", com.aspose.slides.PatternStyle.Percent70);
				this.addConstant("Percent75", com.aspose.slides.PatternStyle.Percent75);
				this.addConstant("Percent80", com.aspose.slides.PatternStyle.Percent80);
				this.addConstant("Percent90", com.aspose.slides.PatternStyle.Percent90);
				// From here on, values 13 to 54 name shaped patterns. Each name must match its
				// field, and a new style must be added both as a field and here.
				this.addConstant("DarkHorizontal", com.aspose.slides.PatternStyle.DarkHorizontal);
				this.addConstant("DarkVertical", com.aspose.slides.PatternStyle.DarkVertical);
				this.addConstant("DarkDownwardDiagonal", com.aspose.slides.PatternStyle.DarkDownwardDiagonal);
				this.addConstant("DarkUpwardDiagonal", com.aspose.slides.PatternStyle.DarkUpwardDiagonal);
				this.addConstant("SmallCheckerBoard", com.aspose.slides.PatternStyle.SmallCheckerBoard);
				this.addConstant("Trellis", com.aspose.slides.PatternStyle.Trellis);
				this.addConstant("LightHorizontal", com.aspose.slides.PatternStyle.LightHorizontal);
				this.addConstant("LightVertical", com.aspose.slides.PatternStyle.LightVertical);
				this.addConstant("LightDownwardDiagonal", com.aspose.slides.PatternStyle.LightDownwardDiagonal);
				this.addConstant("LightUpwardDiagonal", com.aspose.slides.PatternStyle.LightUpwardDiagonal);
				this.addConstant("SmallGrid", com.aspose.slides.PatternStyle.SmallGrid);
				this.addConstant("DottedDiamond", com.aspose.slides.PatternStyle.DottedDiamond);
				this.addConstant("WideDownwardDiagonal", com.aspose.slides.PatternStyle.WideDownwardDiagonal);
				this.addConstant("WideUpwardDiagonal", com.aspose.slides.PatternStyle.WideUpwardDiagonal);
				this.addConstant("DashedDownwardDiagonal", com.aspose.slides.PatternStyle.DashedDownwardDiagonal);
				this.addConstant("DashedUpwardDiagonal", com.aspose.slides.PatternStyle.DashedUpwardDiagonal);
				this.addConstant("NarrowVertical", com.aspose.slides.PatternStyle.NarrowVertical);
				this.addConstant("NarrowHorizontal", com.aspose.slides.PatternStyle.NarrowHorizontal);
				this.addConstant("DashedVertical", com.aspose.slides.PatternStyle.DashedVertical);
				this.addConstant("DashedHorizontal", com.aspose.slides.PatternStyle.DashedHorizontal);
				this.addConstant("LargeConfetti", com.aspose.slides.PatternStyle.LargeConfetti);
				this.addConstant("LargeGrid", com.aspose.slides.PatternStyle.LargeGrid);
				this.addConstant("HorizontalBrick", com.aspose.slides.PatternStyle.HorizontalBrick);
				this.addConstant("LargeCheckerBoard", com.aspose.slides.PatternStyle.LargeCheckerBoard);
				this.addConstant("SmallConfetti", com.aspose.slides.PatternStyle.SmallConfetti);
				this.addConstant("Zigzag", com.aspose.slides.PatternStyle.Zigzag);
				this.addConstant("SolidDiamond", com.aspose.slides.PatternStyle.SolidDiamond);
				this.addConstant("DiagonalBrick", com.aspose.slides.PatternStyle.DiagonalBrick);
				this.addConstant("OutlinedDiamond", com.aspose.slides.PatternStyle.OutlinedDiamond);
				this.addConstant("Plaid", com.aspose.slides.PatternStyle.Plaid);
				this.addConstant("Sphere", com.aspose.slides.PatternStyle.Sphere);
				this.addConstant("Weave", com.aspose.slides.PatternStyle.Weave);
				this.addConstant("DottedGrid", com.aspose.slides.PatternStyle.DottedGrid);
				this.addConstant("Divot", com.aspose.slides.PatternStyle.Divot);
				this.addConstant("Shingle", com.aspose.slides.PatternStyle.Shingle);
				this.addConstant("Wave", com.aspose.slides.PatternStyle.Wave);
				this.addConstant("Horizontal", com.aspose.slides.PatternStyle.Horizontal);
				this.addConstant("Vertical", com.aspose.slides.PatternStyle.Vertical);
				this.addConstant("Cross", com.aspose.slides.PatternStyle.Cross);
				this.addConstant("DownwardDiagonal", com.aspose.slides.PatternStyle.DownwardDiagonal);
				this.addConstant("UpwardDiagonal", com.aspose.slides.PatternStyle.UpwardDiagonal);
				this.addConstant("DiagonalCross", com.aspose.slides.PatternStyle.DiagonalCross);
			
			} } );
	}
	/**
	 * Holds constants only and is never instantiated.
	 */
	private PatternStyle ()
	{

	}
}
