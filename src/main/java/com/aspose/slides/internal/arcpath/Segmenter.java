package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.paths.Path;

/**
 * Fits a line cap to the start of a path: converts the path into the one drawn under the cap.
 */
public interface Segmenter
{
	SegmentResult convert(Path path);

	/**
	 * The converted path, the cap the next pass draws (if any), the point the cap is measured from
	 * and the direction of the cap's tip.
	 */
	class SegmentResult
	{
		public Path output;
		public CustomLineCap nextState;
		public Span currentPoint;
		public Span endPoint;
	}
}
