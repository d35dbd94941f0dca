/*
 * Writes data point elements for a series level, a chart point and a native series point. Each
 * method writes an element with an index only when a factory exists and the format has content.
 * loadPointFormat reads a format and its extension list back into a point.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataPointElement;

public class ChartPointFormatSerializer {
	public static void applyLevelFormat(ChartDataPointLevel level, DataPointElement.DataPointFactory dPtFactory,
			PartRegistry partRegistry) {
		// A level with no format, or one without formatting, produces no element.
		if (dPtFactory == null || level.getFormat() == null) {
			return;
		}
		if (!ChartFormatUtil.hasFormatting(level.getFormat(), null)) {
			return;
		}

		DataPointElement dPt = dPtFactory.createElement();
		// The level index is masked to an unsigned 32-bit long before it is used as the element
		// index.
		dPt.setIdx(level.getLevelIndex() & 0xFFFFFFFFL);

		ChartFormatUtil.writeFormat(level.getFormat(), dPt.getSpPrFactory(),
				partRegistry, null, false);
	}

	public static void applyPointFormat(IChartDataPoint point, DataPointElement.DataPointFactory dPtFactory,
			long idx, PartRegistry partRegistry) {
		if (dPtFactory == null) {
			return;
		}

		if (!ChartFormatUtil.hasFormatting(point.getFormat(), null)) {
			return;
		}

		ChartDataPoint dataPoint = (ChartDataPoint)point;
		DataPointElement currentPoint = dPtFactory.createElement();
		currentPoint.setIdx(idx);
		// The cached picture format extension list is attached, so data loaded by loadPointFormat
		// is written back.
		currentPoint.getExtLstSetter().setExtensionList(dataPoint.getPointCache().getPictureFormat());

		ChartFormatUtil.writeFormat(point.getFormat(), currentPoint.getSpPrFactory(),
				partRegistry, null, false);
	}

	public static void loadPointFormat(IChartDataPoint chartPoint, DataPointElement point,
			PresentationResources resources) {
		if (point == null) {
			return;
		}

		// The extension list is stored in the point cache even when null, replacing any earlier
		// value.
		ChartFormatUtil.readFormat(chartPoint.getFormat(), point.getSpPr(), resources);
		((ChartDataPoint)chartPoint).getPointCache().setPictureFormat(point.getExtLst());
	}

	public static void applyNativeFormat(SeriesPoint point, DataPointElement.DataPointFactory dPtFactory, long idx,
			PartRegistry partRegistry) {
		if (dPtFactory == null || point.getFormat() == null) {
			return;
		}

		if (!ChartFormatUtil.hasFormatting(point.getFormat(), null)) {
			return;
		}

		DataPointElement dPt = dPtFactory.createElement();
		dPt.setIdx(idx);

		ChartFormatUtil.writeFormat(point.getFormat(), dPt.getSpPrFactory(),
				partRegistry, null, false);
	}
}
