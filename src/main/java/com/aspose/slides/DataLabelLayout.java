/*
 * Extends a data point's label layout with the geometry used to place the label. This covers the
 * angle and distance from the point's LabelInfo bounds to this label's own bounds, and the
 * segments a leader line attaches to. It also exposes the referenced point reference under several
 * types and remaps some default positions. The text is produced by a DataLabelTextFormatter built
 * over the same DataPointFormatter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class DataLabelLayout extends DataLabelLayout3
{
	public DataLabelLayout(LabelPointRef point4, DataPointFormatter renderer)
	{
		super(renderer, new DataLabelTextFormatter(renderer));
		this.point4 = point4;
	}

	private final LabelPointRef point4;

	@Override
	public int getLabelPosition()
	{
		int value = super.getLabelPosition();
		// Unless the label has a custom position, an inherited position of -1 or 1 is reported as
		// 6.
		if (!(getPoint().getDataLabel().hasCustomPosition()) &&
				(value == -1 || value == 1))
		{
			value = 6;
		}
		return value;
	}

	/**
	 * Gives the direction from the LabelInfo bounds centre to this layout's bounds centre,
	 * converting atan2 radians to degrees and moving negatives into 0 to 360. A target straight to
	 * the left (dx -1, dy 0) gives 180.
	 */
	public final double getAngle()
	{
		Span thisMidPoint = getDataLabel().getBounds().getCenter();
		Span targetMidPoint = getBounds().getCenter();
		double degrees = (MathUtil.atan2(targetMidPoint.getY() -
				thisMidPoint.getY(),
				targetMidPoint.getX() -
						thisMidPoint.getX()) * 57.29577951308232);
		if (degrees < 0.0)
		{
			degrees += 360.0;
		}

		return degrees < 0.0 ? degrees + 360.0 : degrees;
	}

	public final SeriesPointLayout showsLegendKey()
	{
		return TypeHelper.asType(point4, SeriesPointLayout.class);
	}

	private boolean leaderLineVisible;

	public final void setLeaderLineVisible(boolean value)
	{
		leaderLineVisible = value;
	}

	public final boolean getLeaderLineVisible()
	{
		return leaderLineVisible;
	}

	/**
	 * These typed views return the same point reference when it is of the requested type, and null
	 * otherwise.
	 */
	public final LabelInfo getDataLabel()
	{
		return TypeHelper.asType(point4, LabelInfo.class);
	}

	public final DataPointLayout getOwnerView()
	{
		return TypeHelper.asType(point4, DataPointLayout.class);
	}

	public final LabelPointRef getPoint4()
	{
		return point4;
	}

	/**
	 * For a label without background that has text lines, it returns segments just under the first
	 * line and, with several lines, under the last line. Each segment is centred on the label and
	 * spans the line width plus 4 or 2. Otherwise it returns one segment across the full label
	 * width, 4 units above the centre, or half the height when that is less; a height of 6 puts it
	 * 3 above.
	 */
	public final Span[] getLeaderLinePoints()
	{
		final int LeaderLineSpace = 4;
		Span thisMidPoint = getBounds().getCenter();
		if (hasNoBackground())
		{
			final Point[] pt = getLayout().getLines();
			if (pt.length > 0)
			{
				Span[] points = new Span[(pt.length > 1) ? 4 : 2];
				float tickY = getLayout().getLineOffset();
				float height = pt[0].getHeight();
				float pointY = getTop() +
						tickY + height - LeaderLineSpace;
				float width = (pt[0].getWidth() + 4.0f) / 2f;
				points[0] = new Span(thisMidPoint.getX() - width,
						pointY);
				points[1] = new Span(thisMidPoint.getX() + width,
						pointY);
				if (pt.length > 1)
				{
					height = getHeight();
					pointY = getTop() +
							height - tickY - LeaderLineSpace;
					width = (pt[pt.length - 1].getWidth() + 2.0f) /
							2f;
					points[2] = new Span(thisMidPoint.getX() - width,
							pointY);
					points[3] = new Span(thisMidPoint.getX() + width,
							pointY);
				}

				return points;
			}
		}

		float space = MathUtil.min(LeaderLineSpace,
				getHeight() / 2f);
		return new Span[]{new Span(thisMidPoint.getX() -
				(getWidth() / 2f), thisMidPoint.getY() -
				space),
				new Span(thisMidPoint.getX() +
						(getWidth() / 2f), thisMidPoint.getY() -
						space)
		};
	}

	/**
	 * Euclidean distance between the same two centres that getAngle uses.
	 */
	public final double getDistance()
	{
		Span thisMidPoint = getDataLabel().getBounds().getCenter();
		Span targetMidPoint = getBounds().getCenter();
		return MathUtil.sqrt(
				MathUtil.pow(
						thisMidPoint.getX() - targetMidPoint.getX(), 2.0) +
						MathUtil.pow(thisMidPoint.getY() - targetMidPoint.getY(), 2.0));
	}
}
