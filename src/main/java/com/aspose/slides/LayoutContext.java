/*
 * Builds alignment settings from algorithm parameters. Both angles start at 2, then parameters of
 * type 1, 21 or 54 overwrite the guide value, the rotation angle or the flip angle, and the last
 * matching parameter wins.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;
import com.aspose.slides.ms.System.MathUtil;

public class LayoutContext extends AlignmentBase
{
	private double guideValue = 0;

	public LayoutContext(AlgorithmElementData value)
	{
		super();
		setRotationAngle(2);
		setFlipAngle(2);
		for (Param parameter : value.getParams())
		{
			if (parameter.getType() == 1)
			{
				// The value is stored as its absolute value, so -5 becomes 5.
				guideValue = MathUtil.abs(parseDoubleOrDefault(parameter.getValue(), 0.0));
			}
			else if (parameter.getType() == 21)
			{
				setRotationAngle(parseHorizontalAlignment(parameter.getValue()));
			}
			else if (parameter.getType() == 54)
			{
				setFlipAngle(parseVerticalAlignment(parameter.getValue()));
			
			}
		}
	}

	public final double getGuideValue()
	{
		return guideValue;
	}
}
