package com.aspose.slides;

/**
 * Holds the chart point it was created for, which getPointLayout returns.
 */
public class ErrorBarPointView extends DataLabelLayout3
{
	private ChartPointLayout point5;

	public ErrorBarPointView(ChartPointLayout point)
	{
		super(point.getChartContext(), new DataLabelTextBuilder(point.getChartContext()));

		setPoint(point);
	}

	@Override
	public int getLevel()
	{
		return 5;
	}

	final void setPoint(ChartPointLayout value)
	{
		point5 = value;
	}

	final ChartPointLayout getPointLayout()
	{
		return point5;
	}
}
