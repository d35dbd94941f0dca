package com.aspose.slides.internal.geometry2;

// Stands in for the bullet engine (numbering schemes, bullet characters and pictures), which nothing in the tree shows.
/**
 * Makes the lead run of a paragraph's first line from its bullet: the run takes no room, so the
 * text starts where it would without a bullet.
 */
public final class SegmentFactory
{
	private static final SegmentFactory instance = new SegmentFactory();

	private SegmentFactory()
	{
	}

	public static SegmentFactory getInstance()
	{
		return instance;
	}

	public LeadRun create(Geometry bullet, double x, double y, double width, PathStyle style, ShapeOptions options)
	{
		return new LeadRun(new ShapeOptions(0, 0));
	}
}
