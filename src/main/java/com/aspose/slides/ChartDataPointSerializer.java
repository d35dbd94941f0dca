/*
 * Writes and reads one chart data point's dPt element. writePoint emits an element only when
 * hasCustomPointSettings finds something that differs from defaults. It then writes the index,
 * bubble and explosion flags, format, marker and extension data. readPoint copies the same parts
 * back into the point and its extension cache.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DPtElement;
import com.aspose.slides.internal.odf.ShapeProperties;

public class ChartDataPointSerializer {
	/**
	 * Each part, fill, line, effects and 3D, comes from the point's own format when it defines
	 * that part. Otherwise it falls back to the format from getFormatByIndex, so the written
	 * properties are complete even when the point sets only some parts.
	 */
	private static void mergeDefaultFormat(ChartDataPoint chartDataPoint, ShapeProperties.Factory factoryShapeProperties,
			PartRegistry partRegistry) {
		IFormat seriesFormat = chartDataPoint.getFormatByIndex();
		IFormat currentFormat = chartDataPoint.getFormat();

		IFillFormat fill = currentFormat.getFill().getFillType() != -1
				? currentFormat.getFill()
				: seriesFormat.getFill();

		ILineFormat line = !currentFormat.getLine().isFormatNotDefined()
				? currentFormat.getLine()
				: seriesFormat.getLine();

		IEffectFormat effects = !currentFormat.getEffect().isNoEffects()
				? currentFormat.getEffect()
				: seriesFormat.getEffect();

		IThreeDFormat effects3d = ThreeDFormatPPTXSerialization.hasEffect3D(currentFormat.getEffect3D(), true)
				? currentFormat.getEffect3D()
				: seriesFormat.getEffect3D();

		ShapeProperties sp = factoryShapeProperties.createElement();

		// Fill
		FillFormatSerialization.write(fill, sp.getFillFactory(), partRegistry);

		// Line
		LineFormatPPTXSerialization.writeLineFormat(line, sp.getLnFactory());

		// Effects
		EffectFormatPPTXSerialization.writeEffectFormat(effects, sp.getEffectFactory(), partRegistry);

		//Effect3D
		ThreeDFormatPPTXSerialization.writeThreeDFormat(effects3d, sp.getScene3dFactory(), sp.getSp3dFactory(), null);

		// The extension list lives on the concrete Format's properties, so the interface result is
		// cast to reach it.
		FormatProperties properties = ((Format)chartDataPoint.getFormat()).getProperties();
		sp.getExtLstSetter().setExtensionList(properties.getExtensionList());
	}

	public static void writePoint(IChartDataPoint dataPoint, DPtElement.DPtFactory dptFactory, long idx, long seriesIdx,
			PartRegistry partRegistry) {
		ChartDataPoint point = (ChartDataPoint)dataPoint;

		// With no factory there is nowhere to write, and the point is silently skipped.
		if (dptFactory == null) {
			return;
		}

		if (!hasCustomPointSettings(point)) {
			return;
		}

		DPtElement dPt = dptFactory.createElement();
		dPt.getIndexSetter().setIndex(idx);
		if (dataPoint.isBubble3D()) {
			dPt.getBubble3DSetter().apply();
		}

		// An explosion of -1 is the unset marker. Other values are masked to an unsigned 32-bit
		// long before being written.
		if (dataPoint.getExplosion() != -1) {
			dPt.getExplosionSetter().create().setValue(dataPoint.getExplosion() & 0xFFFFFFFFL);
		}

		// Varied pie or single-series points always use the merged format, so they keep their look
		// when written.
		if (point.isPieOrSingleSeriesVaried()) {
			mergeDefaultFormat(point, dPt.getShapePropertiesFactory(), partRegistry);
		} else {
			ChartFormatUtil.writeFormat(dataPoint.getFormat(), dPt.getShapePropertiesFactory(),
					partRegistry, null, false);
		}

		MarkerHelper.applyMarker(dataPoint.getMarker(), dPt.getMarkerFactory(), partRegistry);

		writePointExtras(dataPoint, dPt);
	}

	/**
	 * The extension element is always created here. invertIfNegative, bubble picture options and
	 * extension shape properties from the cache are then copied onto it.
	 */
	private static void writePointExtras(IChartDataPoint dataPoint, DPtElement point) {
		ChartPointExtensionData extras = ((ChartDataPoint)dataPoint).getPointCache();

		point.getExtensionSetter().create();
		point.getInvertIfNegative().setValue(dataPoint.getInvertIfNegative());
		point.getPictureOptionsSetter().setPictureOptions(extras.getBubbleData());
		point.getShapePropertiesSetter().setShapeProperties(extras.getShapeProperties());
	}

	public static void readPoint(IChartDataPoint chartPoint, DPtElement point, PresentationResources resources) {
		if (point == null) {
			return;
		}

		if (point.getBubble3DElement() != null) {
			chartPoint.setBubble3D(point.getBubble3DElement().getValue());
		}

		if (point.getExplosionElement() != null) {
			chartPoint.setExplosion((int)point.getExplosionElement().getValue());
		}

		ChartFormatUtil.readFormat(chartPoint.getFormat(), point.getShapeProperties(), resources);
		MarkerHelper.loadMarker(chartPoint.getMarker(), point.getMarkerElement(), resources);
		readPointExtras(chartPoint, point, resources);
	}

	/**
	 * The first condition that holds decides the result. Format and marker count only when their
	 * caches exist and have content. invertIfNegative counts only when it differs from the series
	 * value.
	 */
	private static boolean hasCustomPointSettings(ChartDataPoint chartDataPoint) {
		ChartPointExtensionData cpd = chartDataPoint.getPointCache();
		ChartSeries series = chartDataPoint.getCollection().getSeries();

		return chartDataPoint.isBubble3D()
				|| chartDataPoint.getExplosion() != -1
				|| chartDataPoint.getFormatCache() != null && ChartFormatUtil.hasFormatting(chartDataPoint.getFormat(),
						null)
				|| chartDataPoint.isPieOrSingleSeriesVaried()
				|| chartDataPoint.getMarkerCache() != null && MarkerHelper.hasMarkerContent(chartDataPoint.getMarker())
				|| chartDataPoint.getInvertIfNegative() != series.getInvertIfNegative()
				|| cpd.getBubbleData() != null
				|| cpd.getShapeProperties() != null;
	}

	private static void readPointExtras(IChartDataPoint chartPoint, DPtElement point, PresentationResources resources) {
		ChartPointExtensionData extras = ((ChartDataPoint)chartPoint).getPointCache();
		// When the element omits invertIfNegative, the value is the opposite of
		// NumberFormatConverter.isDefaultInvert for these resources.
		chartPoint.setInvertIfNegative(point.getInvertIfNegative() != null
				? point.getInvertIfNegative().getValue()
				: !NumberFormatConverter.isDefaultInvert(resources));
		extras.setBubbleData(point.getPictureOptions());
		extras.setShapeProperties(point.getExtensionList());
	}
}
