/*
 * Computes 3D plot-area geometry: layoutBar3D reads rotation, depth and gap settings from the
 * context's chart, derives a bar length from category and series counts, shrinks the plot box so
 * the depth offset fits, and writes the result into the context's four walls. The switch helpers
 * classify the chart type code, and layoutSide and layoutShadow fill the side wall and floor, with
 * the reverse flag swapping which gets which.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

// The numeric cases below are chart type codes.
public class Bar3DLayout
{
	private static boolean isPieType(int type)
	{
		switch (type)
		{
			case 25:
			case 50:
			case 51:
			case 52:
				return true;
			default:
				return false;
		}
	}

	private static boolean isRadarType(int type)
	{
		switch (type)
		{
			case 27:
			case 30:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Codes 25 and 50 also satisfy isPieType, so those types take both the pie branches and the
	 * column bar-span formula.
	 */
	static boolean isColumnType(int type)
	{
		switch (type)
		{
			case 6:
			case 10:
			case 14:
			case 18:
				return true;
			case 25:
				return true;
			case 50:
				return true;
			default:
				return false;
		}
	}

	private static boolean isAreaType(int type)
	{
		switch (type)
		{
			case 4:
			case 5:
			case 8:
			case 9:
			case 12:
			case 13:
			case 16:
			case 17:
			case 36:
			case 37:
			case 39:
			case 40:
			case 42:
			case 43:
			case 45:
			case 46:
				return true;
			default:
				return false;
		}
	}

	static void layoutBar3D(final ChartRenderContext2 ctx, boolean reverse,
		Rectangle plotArea)
	{
		Rectangle area = plotArea;
		// Radar codes return before anything is read, leaving every wall layout as it was.
		if (isRadarType(ctx.getChart().getType()))
		{
			return;
		}

		final IRotation3D rotation3d = ctx.getChart().getRotation3D();
		// Masking reads the value as unsigned 16-bit; dividing by 100 turns 150 into 1.5.
		final float depthPercents = (rotation3d.getDepthPercents() & 0xFFFF) / 100f;

		final float gapDepth = (float)
			(ctx.getChart().getChartData().getSeries().get_Item(0)
				.getParentSeriesGroup().getGapDepth() & 0xFFFF) /
			100f;

		final float gapWidth = (float)
			(ctx.getChart().getChartData().getSeries().get_Item(0)
				.getParentSeriesGroup().getGapWidth() & 0xFFFF) /
			100f;

		int maxCatCount = ChartRenderContext2.maxCategoryCount(ctx.getAllSeries());
		// For category axis type 1 the count comes from the axis: base-unit ticks for pie codes,
		// otherwise calcUnitCount over the axis range plus one.
		if (ctx.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			if (isPieType(ctx.getChart().getType()))
			{
				maxCatCount = ctx.getPrimaryAxis().getBaseUnitTicks();
			}
			else
			{
				maxCatCount = AxisMeasurer.calcUnitCount(ctx.getPrimaryAxis().getAxis().getBaseUnitScale(),
					TypeHelper.castTo(ctx.getPrimaryAxis().getMaxValue(), 14),
					TypeHelper.castTo(ctx.getPrimaryAxis().getMinValue(), 14), false) + 1;
			}
		}
		else
		{
			if (isPieType(ctx.getChart().getType()))
			{
				maxCatCount = AxisRenderer.adjustTickCount(ctx.getPrimaryAxis(), maxCatCount);
			}
		}

		int maxSeriesCount = isAreaType(ctx.getChart().getType())
			? 1 : ctx.getAllSeries().size();
		float scale = 1f;

		// Example: a column code with 4 categories and 2 series gives 4/2 = 2; any other code with
		// gap width 1.5 and gap depth 1.5 gives 4·3.5/2.5 = 5.6.
		float barSpan = isColumnType(ctx.getChart().getType())
			? maxCatCount / (float)maxSeriesCount
			: (maxCatCount * (maxSeriesCount + gapWidth)) / (1 + gapDepth);

		// Height shrinks to 0.67 for a lone series of codes 6, 10, 14 or 18, to 0.7 for code 6
		// with several series, and otherwise stays whole.
		if (ctx.getAllSeries().size() == 1 &&
			(ctx.getChart().getType() == 6 ||
				ctx.getChart().getType() == 14 ||
				ctx.getChart().getType() == 10 ||
				ctx.getChart().getType() == 18))
		{
			scale = 0.67f;
		}
		else
		{
			if (ctx.getChart().getType() == 6)
			{
				scale = 0.7f;
			}
		}

		float width = area.getWidth();
		float height = area.getHeight() * scale;

		float barLength = !reverse ? width / barSpan : height / barSpan;
		float xAngle = 0xFFFF & rotation3d.getRotationY();
		float yAngle = rotation3d.getRotationX();

		double hAngle = MathUtil.sin(Math.PI * xAngle / 180);
		double vAngle = MathUtil.sin(Math.PI * yAngle / 180);

		float xt = (float) (hAngle * (barLength * depthPercents));
		float yt = (float) (vAngle * (barLength * depthPercents));

		// The factor measures how far box plus offset, less 2, overflows the area, and is at least
		// 1: width 400 with xt 50 gives 448/400 = 1.12 if the height term is smaller, shrinking
		// the width to about 357.
		float factor = MathUtil.max(
			MathUtil.max((MathUtil.abs(xt) + width - 2) / area.getWidth(),
				(MathUtil.abs(yt) + height - 2) / area.getHeight()), 1);

		width /= factor;
		height /= factor;

		float xSign = MathUtil.sign(xt);
		float ySign = MathUtil.sign(yt);

		// x centres the shrunk box, shifted by half the scaled offset with a 4-unit margin; y is
		// the bottom edge, hence the back wall's top of y minus height.
		float x = area.getX() + (area.getWidth() - width + xt / factor - 4 * xSign) / 2;
		float y = area.getY() + height + (area.getHeight() - height - yt / factor + 4 * ySign) / 2;

		ctx.getFrontWall().setX(x);
		ctx.getFrontWall().setY(y);
		ctx.getFrontWall().setWidth(width);
		ctx.getFrontWall().setHeight(height);
		ctx.getFrontWall().setDepth(barLength / factor);
		ctx.getFrontWall().setOffsetX(xt / factor);
		ctx.getFrontWall().setOffsetY(yt / factor);
		ctx.getFrontWall().setScale(factor);

		ctx.getBackWall().setX(x);
		ctx.getBackWall().setY(y);
		ctx.getBackWall().setWidth(width);
		ctx.getBackWall().setHeight(height);
		ctx.getBackWall().setDepth(0);
		ctx.getBackWall().setLeft(x);
		ctx.getBackWall().setTop(y - height);
		ctx.getBackWall().setRight(x + width);
		ctx.getBackWall().setBottom(y);

		// Bar span is read from the front wall, which this method never sets; dividing by 1 +
		// gapDepth then adding gapDepth times that leaves barSpan·depth, e.g. span 20, depth 1,
		// gap 1.5: 20/2.5 = 8, plus 12, gives 20.
		float barLength2 = (ctx.getFrontWall().getBarSpan() * depthPercents) / (1f + gapDepth);
		barLength2 += barLength2 * gapDepth;

		if (!reverse)
		{
			layoutSide(ctx.getSideWall(),
				xAngle, yAngle, x, y, height, width, barLength2);
			layoutShadow(ctx.getFloor(),
				xAngle, yAngle, x, y, height, width, barLength2);
		}
		else
		{
			layoutSide(ctx.getFloor(), xAngle, yAngle, x, y, height, width, barLength2);
			layoutShadow(ctx.getSideWall(),
				xAngle, yAngle, x, y, height, width, barLength2);
		}
	}

	/**
	 * Lays a strip one unit wide along a vertical edge of the box; yAngle receives the caller's
	 * rotation Y and xAngle its rotation X.
	 */
	private static void layoutSide(
		final WallLayout floorLayout,
		float yAngle,
		float xAngle,
		float x,
		float y,
		float height,
		float width,
		float barLength)
	{
		// Below 180 the strip hugs the left edge and reaches one unit above the top; otherwise it
		// hugs the right edge.
		if (yAngle < 180)
		{
			floorLayout.setX(x);
			floorLayout.setY(y);
			floorLayout.setHeight(height);

			floorLayout.setWidth(1);
			floorLayout.setDepth(barLength);

			floorLayout.setLeft(x);
			floorLayout.setTop(y - height - 1);

			floorLayout.setRight(x + 1);
			floorLayout.setBottom(y);
			if (xAngle >= 0)
			{
				floorLayout.setBottom(y - 1);
			}
		}
		else
		{
			floorLayout.setX(x + width);
			floorLayout.setY(y);
			floorLayout.setHeight(height);

			floorLayout.setWidth(1);
			floorLayout.setDepth(barLength);

			floorLayout.setLeft(x + width);
			floorLayout.setTop(y - height);

			floorLayout.setRight((x + width) + 1);
			floorLayout.setBottom(y);
		}
	}

	private static void layoutShadow(final WallLayout floor,
		float yAngle,
		float xAngle,
		float x,
		float y,
		float height,
		float width,
		float barLength)
	{
		// A non-negative X rotation yields a one-unit strip just above the bottom edge; otherwise
		// bounds and depth are zeroed. Only bounds and depth are set here.
		if (xAngle >= 0)
		{
			floor.setLeft(x - 1);
			floor.setTop(y - 2);

			floor.setRight(x + width);
			floor.setBottom(y - 1);

			floor.setDepth(barLength);
		}
		else
		{
			floor.setLeft(0);
			floor.setTop(0);

			floor.setRight(0);
			floor.setBottom(0);

			floor.setDepth(0);
		}
	}
}
