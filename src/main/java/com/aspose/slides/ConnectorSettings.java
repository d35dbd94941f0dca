/*
 * Reads connector layout settings from an algorithm element's parameter list. Each parameter's
 * numeric type decides which field it sets: text values are compared with fixed keywords, and
 * numeric values are parsed and reduced modulo 360. The total angle of 360 and the two alignment
 * codes of 2 are set before the loop, so any matching parameter overrides them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;

public class ConnectorSettings extends AlignmentBase
{
	private double totalAngle;

	private boolean alongPath;

	private double rotation;

	private boolean transition;

	private boolean fromNode;

	public ConnectorSettings(AlgorithmElementData algorithmElement)
	{
		totalAngle = 360.0;
		this.setRotationAngle(2);
		this.setFlipAngle(2);

		for (Param param : algorithmElement.getParams())
		{
			if (param.getType() == 37)
			{
				alongPath = "alongPath".equals(param.getValue());
			}

			if (param.getType() == 45)
			{
				rotation = parseDoubleOrDefault(param.getValue(), 0.0) % 360.0;
			}

			if (param.getType() == 43)
			{
				// A value of 360 reduces to 0 here, and layoutNode reads 0 back as a full circle;
				// the remainder keeps its sign, so -450 becomes -90.
				totalAngle = parseDoubleOrDefault(param.getValue(), 0.0) % 360.0;
			}

			if (param.getType() == 47)
			{
				transition = "trans".equals(param.getValue());
			}

			if (param.getType() == 12)
			{
				fromNode = "fNode".equals(param.getValue());
			}

			if (param.getType() == 54)
			{
				this.setFlipAngle(parseVerticalAlignment(param.getValue()));
			}

			if (param.getType() == 21)
			{
				this.setRotationAngle(parseHorizontalAlignment(param.getValue()));
			}
		}
	}

	public boolean getAlongPath()
	{
		return alongPath;
	}

	public double getRotation()
	{
		return rotation;
	}

	public double getTotalAngle()
	{
		return totalAngle;
	}

	public boolean getFromNode()
	{
		return fromNode;
	}
}
