/*
 * Lays out the data labels of one series around a circle. Each point gets a layout; points with a
 * visible label and a non-blank value also get a label holder; and those with leader lines enabled
 * also get a leader line. applyLayout measures points, then holders, then leader lines.
 * buildLabelGroups groups consecutive non-blank points. arrangePieLabels places points and holders
 * around the circle and then decides which leader lines to show. leaderLabelHolders and
 * leaderPointItems are filled together and read by matching index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.PointPath;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathHelper;

public class PieLabelLayout2 extends SeriesLayoutBase
{
	/**
	 * Holds, in the same order as leaderPointItems, the label holder that each leader line belongs
	 * to.
	 */
	private final java.util.List<DataLabelTextHolder> leaderLabelHolders = new java.util.ArrayList<DataLabelTextHolder>();

	PieLabelLayout2(ChartGroupBase chartGroup, SeriesLayoutData series)
	{
		super(chartGroup, series);

		for (DataPointFormatter point : getSeries().getPoints())
		{
			{
				ChartPointLayout pointLayout = new DataLabelLayout2(point);
				labelItems.addItem(pointLayout);
				addChild(pointLayout);

				if (!pointLayout.getValue().isBlank())
				{
					if (point.getDataLabel() != null && point.getDataLabel().isShown())
					{
						DataLabelTextHolder labelHolder = new DataLabelTextHolder(pointLayout);
						pointLayout.setLabelLayout(labelHolder);

						leaderItems.addItem(labelHolder);

						addChild(labelHolder);

						// A leader line is created when either the point's own label format or the
						// series default label format enables leader lines.
						if (point.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() || series
							.getChartSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
						{
							BarSeriesPoint leaderLine = new BarSeriesPoint(point);
							leaderPointItems.addItem(leaderLine);
							// Added right after the leader line so both lists stay the same length
							// and stay aligned by index.
							leaderLabelHolders.add(labelHolder);
							addChild(leaderLine);
						}
					}
				}
			}
		}
	}

	private void adjustLabelPositions()
	{
		// Index i pairs the i-th leader line with the label holder recorded alongside it when the
		// leader line was added.
		for (int i = 0; i < leaderPointItems.size(); i++)
		{
			ChartPointLayout pointLayout = leaderLabelHolders.get(i).getParentPoint();
			DataLabelLayout3 labelLayout = leaderLabelHolders.get(i);
			BarSeriesPoint leaderLine = leaderPointItems.get_Item(i);
			Span anchor = pointLayout.getNearestEdge(labelLayout).getPoint();
			// When the label's horizontal extent covers the anchor's X, the leader attaches to the
			// label's top or bottom points. When the label lies wholly to one side, its boundary
			// points are used instead.
			Span[] edgePoints =
				(!(labelLayout.getX() > anchor.getX())
					&& !(labelLayout.getX() + labelLayout.getWidth() < anchor.getX()))
				? labelLayout.getTopBottomPoints()
				: labelLayout.getBoundaryPoints();
			// The leader is shown only when it can be drawn, the label does not overlap its point,
			// and the label has been shifted on at least one axis; an unshifted label gets no
			// leader.
			if (leaderLine.canDrawLeader(labelLayout.getBounds().toRectangle(), new Span[] {anchor}, edgePoints)
				&& !labelLayout.getBounds().intersectsWith(pointLayout.getBounds().toRectangle()) //check if label intersects with parent point
				&& (labelLayout.getShiftX() != 0 || labelLayout.getShiftY() != 0))
			{
				leaderLine.setVisible(true);
			}
			else
			{
				leaderLine.setVisible(false);
			}

			// Called in both branches, so a hidden leader also refreshes its state.
			leaderLine.update();
		}
	}

	@Override
	protected void applyLayout(ChartBounds bounds)
	{
		// Width and height are set before measuring. Points are then measured against the full
		// bounds, before holders (which use their own layout bounds) and leader lines.
		setLayoutWidth(bounds.getWidth());
		borderItems(bounds.getHeight());

		for (int i = 0; i < labelItems.size(); i++)
		{
			labelItems.get_Item(i).measure(bounds);
		}

		for (DataLabelLayout3 labelLayout : leaderItems)
		{
			labelLayout.measure(labelLayout.getLayoutBounds());
		}

		for (BarSeriesPoint leaderLine : leaderPointItems)
		{
			leaderLine.measure(bounds);
		}
	}

	@Override
	protected void buildLabelGroups()
	{
		// The format override is applied for the plot bounds and is restored in the finally block,
		// even when grouping throws.
		GeometryMath plotBounds = new GeometryMath(
			getPresentation().getX(),
			getPresentation().getY(),
			getPresentation().getWidth(),
			getPresentation().getHeight());
		FormatOverrideApplier formatApplier = new FormatOverrideApplier(getSeries().getChartContext());
		formatApplier.overrideFormat(plotBounds.toBounds());
		try
		{
			List values;
			{
				values = new List();
				for (int i = 0; i < labelItems.size(); i++)
				{
					// When getDisplayBlanksAs() is not 0, a blank point is skipped outright. When
					// it is 0, a blank point closes the current group, which is laid out and
					// cleared. For four points with point 2 blank and mode 0, the groups are [0,1]
					// at the blank and [3,0] at the end.
					if (labelItems.get_Item(i).getValue().isBlank())
					{
						if (getSeries().getChartContext().getChart()
							.getDisplayBlanksAs() != 0)
						{
							continue;
						}

						layoutLabelGroup(values);
						values.clear();
					}
					else
					{
						values.addItem(labelItems.get_Item(i));
					}

					// On the last point, the first point is appended again if it is non-blank, so
					// the final group wraps round the circle. A blank last point skipped under a
					// non-zero mode leaves through continue before this check, so no wrap is added
					// then.
					if (i == labelItems.size() - 1
						&& !labelItems.get_Item(0).getValue().isBlank())
					{
						values.addItem(labelItems.get_Item(0));
					}
				}

				if (values.size() > 0)
				{
					// For series type 72, the remaining group is not laid out as labels. Instead,
					// the point positions, in group order, form a closed path that becomes the
					// series clip path.
					if (getSeries().getChartSeries().getType() == 72)
					{
						Span[] borderPoints = (Span[]) ArrayHelper.toJavaArray(
							ArrayHelper.createInstance(Operators.typeOf(Span.class), values.size()));

						for (int i = 0; i < borderPoints.length; i++)
						{
							borderPoints[i] = new Span(
								((ChartPointLayout) values.get_Item(i)).getX(),
								((ChartPointLayout) values.get_Item(i)).getY());
						}

						PointPath path = new PointPath();
						path.setPoints(borderPoints);
						getSeries().setClipPath(path);
						getSeries().applyClipPath(path);
					}
					else
					{
						layoutLabelGroup(values);
					}
				}
			}
		}
		finally
		{
			formatApplier.applyFormat();
		}
	}

	@Override
	protected void arrangePieLabels(ChartBounds bounds)
	{
		// Leader labels sit at labelRadius plus f times radius, which is a fifth of half the width
		// further out than their point.
		final double f = 0.2;
		double centerX = getWidth() / 2f;
		double centerY = getHeight() / 2f;
		double radius = getWidth() / 2f;

		// points are placed around the circle, starting at the top and going clockwise
		double step = Math.PI * 2 / labelItems.size();
		// Starting at π/2 and subtracting step each time, four labels get angles π/2, 0, -π/2 and
		// -π: top, right, bottom, left.
		double angle = Math.PI / 2.0;
		for (int i = 0; i < labelItems.size(); i++)
		{
			ValueAxisBase valueAxis = Operators.as(getChartGroup().valueAxis, ValueAxisBase.class);
			double maxValue, minValue;

			if (valueAxis.getAxisData().getAxis().isLogarithmic())
			{
				maxValue = MathHelper.log(valueAxis.getScaleMax(),
					valueAxis.getAxisData().getAxis().getLogBase());
			}
			else
			{
				maxValue = valueAxis.getScaleMax();
			}

			if (valueAxis.getAxisData().getAxis().isLogarithmic())
			{
				minValue = MathHelper.log(valueAxis.getScaleMin(),
					valueAxis.getAxisData().getAxis().getLogBase());
			}
			else
			{
				minValue = valueAxis.getScaleMin();
			}

			// The radial distance is the value axis height minus the axis's converted data value.
			double labelRadius = getChartGroup().valueAxis.getHeight()
				- getChartGroup().valueAxis.convertValue(labelItems.get_Item(i).getDataValue());

			float labelCenterOffsetX = (float) (centerX + MathHelper.cos(angle) * labelRadius);
			double labelCenterOffsetY = MathHelper.sin(angle) * labelRadius;

			labelItems.get_Item(i).setLeft(
				labelCenterOffsetX - labelItems.get_Item(i).getWidth() / 2f);

			// The sine term is subtracted from centerY because screen Y grows downward, so
			// positive angles place labels above the centre.
			labelItems.get_Item(i).setTop(
				(float) (centerY - labelCenterOffsetY)
					- labelItems.get_Item(i).getHeight() / 2f);

			if (labelItems.get_Item(i).getLabelLayout() != null)
			{
				DataLabelLayout3 leaderDataLabel = labelItems.get_Item(i).getLabelLayout();

				double r1 = labelRadius + f * radius;
				float leaderCenterOffsetX = (float) (centerX + MathHelper.cos(angle) * r1);
				float leaderCenterOffsetY = (float) (centerY - r1 * MathHelper.sin(angle));

				leaderDataLabel.setLeft(leaderCenterOffsetX - leaderDataLabel.getWidth() / 2f);
				leaderDataLabel.setTop(leaderCenterOffsetY - leaderDataLabel.getHeight() / 2f);

				// bounds must be a ChartOffsetBounds here. Its negated offsets position the plot
				// area that the leader label is fitted into before its final position is set.
				ChartOffsetBounds offsetBounds = (ChartOffsetBounds) bounds;

				GeometryMath plotArea = new GeometryMath(-offsetBounds.getOffsetX(), -offsetBounds.getOffsetY(),
					getPlotArea().getWidth(), getPlotArea().getHeight());
				Span point = leaderDataLabel.fitInto(
					new Span(leaderDataLabel.getPositionX(), leaderDataLabel.getPositionY()),
					plotArea.toBounds()).getPoint();
				leaderDataLabel.setLeft(point.getX());
				leaderDataLabel.setTop(point.getY());

				labelItems.get_Item(i).getLabelLayout().update();
			}

			angle -= step;

			labelItems.get_Item(i).update();
		}

		// Leader visibility is decided only after every point and holder has its final position.
		adjustLabelPositions();
	}
}
