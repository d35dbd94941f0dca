/*
 * Reads an algorithm element's parameter list into gradient settings held in fields. Each field
 * starts from a default and is overwritten by the parameter with the matching type code. The
 * constructor walks every parameter once and converts its string value according to the type. It
 * then replaces zero results for the size flag and rotate mode with fallbacks. The getters only
 * return the stored values, so every setting is fixed once construction finishes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Int32Helper;

public class GradientFillParser extends com.aspose.slides.AlignmentBase
{
	private int pathType = 1;

	private double positionOne = 15.0f;

	private double positionTwo = 35.0f;

	private double angleOne = 90f;

	private double angleTwo = 90f;

	private int widthMode = 2;

	private int heightMode = 2;

	private int sizeFlag = 0;

	private int rotateMode = 0;

	private int fillMode = 2;

	private int scaleMode = 2;

	private int tileFlag = 1;

	private boolean verticalFlag = false;

	private boolean centerX = false;

	private boolean centerY = false;

	/**
	 * Backs parseShadeMode: lookup results 0 and 1 become path types 1 and 2, and any other result
	 * yields 0.
	 */
	private static final NameIndex orientationLookup = new NameIndex("upr", "grav");

	/**
	 * Parameters are applied in list order, so when two type codes write the same field the later
	 * parameter wins. Types 41 and 30 both set sizeFlag, and types 42 and 31 both set rotateMode.
	 * Type codes not listed in the switch change nothing.
	 */
	public GradientFillParser(AlgorithmElementData algorithm)
	{
		// parameter values are dispatched by their numeric type code
		for (Param param : algorithm.getParams())
		{
			switch (param.getType())
			{
				case 2:
				{
					pathType = parseShadeMode(param.getValue());
					break;
				}
				case 23:
				{
					positionOne = parseDoubleOrDefault(param.getValue(), 15.0);
					break;
				}
				case 24:
				{
					positionTwo = parseDoubleOrDefault(param.getValue(), 35.0);
					break;
				}
				case 25:
				{
					angleOne = parseDoubleOrDefault(param.getValue(), 90.0);
					break;
				}
				case 26:
				{
					angleTwo = parseDoubleOrDefault(param.getValue(), 90.0);
					break;
				}
				case 21:
				{
					setRotationAngle(parseHorizontalAlignment(param.getValue()));
					break;
				}
				case 54:
				{
					setFlipAngle(parseVerticalAlignment(param.getValue()));
					break;
				}
				case 41:
				{
					sizeFlag = parseHorizontalAlignment(param.getValue());
					break;
				}
				case 51:
				{
					tileFlag = parseVerticalAlignment(param.getValue());
					break;
				}
				case 52:
				{
					// True only for the exact string "vert"; any other value, null included, sets
					// the flag to false.
					verticalFlag = "vert".equals(param.getValue());
					break;
				}
				case 48:
				{
					// Exact match on "ctr"; any other value, null included, gives false (type 49
					// below works the same way).
					centerX = "ctr".equals(param.getValue());
					break;
				}
				case 49:
				{
					centerY = "ctr".equals(param.getValue());
					break;
				}
				case 50:
				{
					scaleMode = parseVerticalAlignment(param.getValue());
					break;
				}
				case 30:
				{
					// Type 30 sets widthMode and also copies the same parsed value into sizeFlag.
					sizeFlag = widthMode = parseHorizontalAlignment(param.getValue());
					break;
				}
				case 46:
				{
					fillMode = Int32Helper.parseInt(param.getValue());
					break;
				}
				case 31:
				{
					// Type 31 sets heightMode and also copies the same parsed value into
					// rotateMode.
					rotateMode = heightMode = parseHorizontalAlignment(param.getValue());
					break;
				}
				case 42:
				{
					rotateMode = parseHorizontalAlignment(param.getValue());
					break;
				}
			}
		}

		// Runs after the loop, so a zero from either the default or a parsed parameter ends as 1.
		// For example, type 41 parsed to 0 leaves sizeFlag at 1.
		if (sizeFlag == 0)
		{
			sizeFlag = 1;
		}

		// Same fallback for rotateMode, which defaults to 0, so it ends as 3 unless type 31 or 42
		// parses to a non-zero value.
		if (rotateMode == 0)
		{
			rotateMode = 3;
		}
	}

	private int parseShadeMode(String value)
	{
		switch (orientationLookup.lookup(value))
		{
			case 0:
				return 1;
			case 1:
				return 2;
		}
		return 0;
	}

	public final boolean getCenterY()
	{
		return centerY;
	}

	public final double getAngleTwo()
	{
		return angleTwo;
	}

	public final int getWidthMode()
	{
		return widthMode;
	}

	public final int getSizeFlag()
	{
		return sizeFlag;
	}

	public final int getFillMode()
	{
		return fillMode;
	}

	public final int getPathType()
	{
		return pathType;
	}

	public final int getScaleMode()
	{
		return scaleMode;
	}

	public final double getPositionOne()
	{
		return positionOne;
	}

	public final int getTileFlag()
	{
		return tileFlag;
	}

	public final double getPositionTwo()
	{
		return positionTwo;
	}

	public final boolean getVerticalFlag()
	{
		return verticalFlag;
	}

	public final double getAngleOne()
	{
		return angleOne;
	}

	public final boolean getCenterX()
	{
		return centerX;
	}
}
