package com.aspose.slides;

/**
 * A shape's geometry tables with their evaluation for a given size.
 */
public class PptxGeometry
{
	private final Geometry2DPPTXUnsupportedProps unsupportedProps;

	public PptxGeometry(Geometry2DPPTXUnsupportedProps unsupportedProps)
	{
		this.unsupportedProps = unsupportedProps;
	}

	public final Geometry2DPPTXUnsupportedProps getUnsupportedProps()
	{
		return unsupportedProps;
	}

	public final GuideAdjustment[] getAdjustments()
	{
		return unsupportedProps.getAdjustValues();
	}

	/** Evaluates the geometry's own guides for width by height into the two one-element holders. */
	public final void calculateAdjustValues(double width, double height, byte[][] types, double[][] values)
	{
		Geometry2DPPTXUnsupportedProps.computeGuides(width, height, unsupportedProps.getGuides(), getAdjustments(),
				types, values);
	}

	/** Evaluates the given formulas, with this geometry's adjustments, for width by height. */
	public final void evaluate(float width, float height, GeometryFormula[] formulas, byte[][] types, double[][] values)
	{
		Geometry2DPPTXUnsupportedProps.computeGuides(width, height, formulas, getAdjustments(), types, values);
	}
}
