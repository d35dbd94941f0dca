/*
 * Tracks one shape's measured position and size from a binary source, and shifts points by that
 * position.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.RecordData;
import com.aspose.slides.internal.binaryrecords.ShapeMeasurer;
import com.aspose.slides.internal.geometry.Measure;
import com.aspose.slides.internal.geometry.Point;
import com.aspose.slides.internal.io.BinaryReader;

public class ShapeBoundsCalculator {
	private BinaryReader source;
	private Point bounds = new Point(0, 0);
	private Measure size = new Measure(0, 0);

	public ShapeBoundsCalculator(BinaryReader source) {
		this.source = source;
	}

	/**
	 * Adds the stored position to the point, so bounds (10, 20) and point (3, 4) give (13, 24).
	 * Before computeBounds the bounds are (0, 0), so the point comes back with the same value.
	 */
	final Point addOffset(Point point) {
		return new Point(bounds.getX() + point.getX(), bounds.getY() + point.getY());
	}

	final void computeBounds(RecordData record) {
		ShapeMeasurer measurer = new ShapeMeasurer();
		measurer.measure(source, record);
		bounds = new Point(measurer.getX(), measurer.getY());
		size = new Measure(measurer.getWidth(), measurer.getHeight());
	}
}
