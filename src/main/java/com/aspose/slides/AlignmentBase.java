/*
 * Base for pre-layout algorithm parameter objects. createAlgorithm picks a subclass from the
 * node's type code and hands it the node. The static parsers turn alignment tokens into int codes
 * for subclasses to use. Every instance carries a rotation angle and a flip angle that start at
 * zero and can be set only from subclasses.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 Pre-layout algorithm parameters.
*/
public abstract class AlignmentBase
{
	/**
	 * The parsers' case labels are positions in this list, so the order matters: "ctr" is 1 and
	 * "fromT" is 10.
	 */
	private static final NameIndex alignmentKeys = new NameIndex(
		"l", "ctr", "r", "none",
		"b", "mid", "t", "fromB", "fromL", "fromR", "fromT");

/**
 * Only a FormatException is caught, passed to ExceptionHandler and replaced by the default; any
 * other exception from parsing propagates.
 */
protected static double parseDoubleOrDefault(String value, double defaultValue)
{
	try
	{
		return NameValidator.parseDouble(value);
	}
	catch (FormatException ex)
	{
		ExceptionHandler.handleException(ex);
		return defaultValue;
	}
}

// "ctr" -> 2, "r" -> 3, "none" -> 0, anything else -> 1
protected static int parseHorizontalAlignment(String value)
{
	// Both "l" and any unlisted token reach the default and yield 1.
	switch (alignmentKeys.indexOf(value))
	{
		case 1: return 2;
		case 2: return 3;
		case 3: return 0;
		default: return 1;
	}
}

public static AlignmentBase createAlgorithm(AlgorithmElementData node)
{
	// Each type code from 0 to 9 maps to one subclass; any other code throws ArgumentException
	// naming "element".
	switch (node.getType())
	{
		case 7:
			return new SmartArtLayoutAttributes(node);
		case 6:
			return new TopAlignmentAlgorithm(node);
		case 4:
			return new TextRectangleParser(node);
		case 1:
			return new ConnectorStyleReader(node);
		case 3:
			return new ConnectorSettings(node);
		case 5:
			return new CenterAlignmentAlgorithm(node);
		case 0:
			return new LayoutContext(node);
		case 2:
			return new LayoutOptions(node);
		case 8:
			return new ChildRecordReader(node);
		case 9:
			return new GradientFillParser(node);
		default:
			throw new ArgumentException("Unknown algorithm parameter", "element");
	}
}

// "fromB" -> 1, "fromL" -> 2, "fromR" -> 3, "fromT" -> 4, anything else -> 0
protected static int parseLabelPosition(String value)
{
	switch (alignmentKeys.indexOf(value))
	{
		case 7: return 1;
		case 8: return 2;
		case 9: return 3;
		case 10: return 4;
		default:
			return 0;
	}
}

// "none" -> 0, "b" -> 3, "mid" -> 2, anything else -> 1
protected static int parseVerticalAlignment(String value)
{
	// "t" has no case here, so it yields 1 like any unknown token.
	switch (alignmentKeys.indexOf(value))
	{
		case 3: return 0;
		case 4: return 3;
		case 5: return 2;
		default: return 1;
	}
}

private int rotationAngle;

	public final int getRotationAngle()
	{
		return rotationAngle;
	}

	protected final void setRotationAngle(int value)
	{
		rotationAngle = value;
	}

private int flipAngle;

	public final int getFlipAngle()
	{
		return flipAngle;
	}

	protected final void setFlipAngle(int value)
	{
		flipAngle = value;
	}

	AlignmentBase()
	{
		rotationAngle = 0;
		flipAngle = 0;
	}
}
