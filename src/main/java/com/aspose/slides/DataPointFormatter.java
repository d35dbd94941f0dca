/*
 * Wraps one chart data point for rendering: it resolves the point's value, X value, bubble size,
 * number formats and fill, line and effect formats, and draws shapes through LineDrawer into the
 * series owner's render context. Format lookups fall back from the point's own format to its
 * indexed format and then to the series format. A value comes from a literal, a cell holder or the
 * chart value, depending on the data source, unless setCachedValue or setCachedX has stored a
 * non-NaN override. isEmptyPoint feeds getEffectiveValue and getBubbleSize and can raise the N/A
 * flag as a side effect.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.drawing.DrawingRectangle;
import com.aspose.slides.internal.drawing.DrawingRectangleF;
import com.aspose.slides.internal.drawing2d.DrawingPath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class DataPointFormatter {
	/**
	 * May be null; the constructor then returns early, leaving error bars, marker and label null,
	 * and the format getters return null.
	 */
	private ChartDataPoint point;
	
	private SeriesFormatter series;
	private ChartMarkerRenderer pointLabel;
	private DataLabelFormatter dataLabel;
	private ErrorBarsDrawer xErrorBars;
	private ErrorBarsDrawer yErrorBars;

	public final ChartMarkerRenderer getPointLabel() {

		return pointLabel;
	}

	private boolean naValue;
	
	public final boolean isNaValue() {
		return naValue;
	}

	public final void setNaValue(boolean value) {
		naValue = value;
	}

	/**
	 * Starts true, so setLinkedToSeries(true) on a fresh instance does nothing and leaves series
	 * visibility alone.
	 */
	private boolean linkedToSeries = true;
	
	/**
	 * NaN means no override; a non-NaN value is returned as is, before any null or empty check.
	 * Example: after setCachedValue(3.5), getEffectiveValue returns 3.5 even for an empty point.
	 */
	private double cachedValue = Double.NaN;
	private double cachedX = Double.NaN;
	/**
	 * The final answer of isEmptyPoint when none of the data checks decides.
	 */
	private boolean valueUnavailable = false;


	public final ChartDataPoint getPoint() {

		return point;
	}
	
	public final ErrorBarsDrawer getXErrorBars() {

		return xErrorBars;
	}
	public final ErrorBarsDrawer getYErrorBars() {

		return yErrorBars;
	}
	
	
	/**
	 * Shared sentinel: getInvertedFillColor returns it when the series has no inverted colour, and
	 * drawPoint compares ARGB values against it.
	 */
	private static DrawingColor emptyColor = DrawingColor.getDefault().copy();

	/**
	 * While these stay EMPTY, getFillColor and getLineColor derive colours from the series and
	 * chart style.
	 */
	private DrawingColor ownFillColor = DrawingColor.EMPTY.copy();
	private DrawingColor ownLineColor = DrawingColor.EMPTY.copy();

	DataPointFormatter(ChartDataPoint chartDataPoint, SeriesFormatter series) {
		this.series = series;
		point = chartDataPoint;
		if (point == null)
			return;

		// Error bar drawers exist only for a series whose error bar format is present and visible;
		// the flag is false for X and true for Y.
		xErrorBars = (series.getSeries().getErrorBarsXFormat() != null && series.getSeries().getErrorBarsXFormat()
				.isVisible()) ? new ErrorBarsDrawer(false, this) : null;
		yErrorBars = (series.getSeries().getErrorBarsYFormat() != null && series.getSeries().getErrorBarsYFormat()
				.isVisible()) ? new ErrorBarsDrawer(true, this) : null;
		
		if (chartDataPoint.getMarkerCache() != null) {
			pointLabel = new ChartMarkerRenderer(series.getOwner(),chartDataPoint.getMarkerCache(), series);
		}

		// A label formatter is built when the label is visible, when it has a text frame cache
		// with non-empty overriding text, or for any 3D chart type.
		DataLabel lab = TypeHelper.asType(chartDataPoint.getLabel(), DataLabel.class);
		if (lab.isVisible() ||
			(lab.getTextFrameCache() != null && !StringUtil.isNullOrEmpty(lab.getTextFrameForOverriding().getText())) ||
			ChartTypeCharacterizer.is3DChart(series.getSeries().getType()))
		{
			dataLabel = new DataLabelFormatter((DataLabel)chartDataPoint.getLabel(), series.getOwner());
		}
	}
	
	private FillFormat getPointFill() {
		if (point == null)
			return null;
		IFormat actualPointFormat;
		// -1: fill type not defined
		if (point.getFormat().getFill().getFillType() == -1)
		{
			actualPointFormat = point.getFormatByIndex();
			// A defined series fill wins over the indexed format; the indexed format is used only
			// when the series fill is undefined too. Example: point -1, series -1, indexed format
			// present gives the indexed format's fill.
			if ((series.getSeries().getFormat().getFill().getFillType() != -1)
					|| (actualPointFormat == null))
				actualPointFormat = series.getSeries().getFormat();
		}
		else
			actualPointFormat = point.getFormat();
		return (FillFormat)actualPointFormat.getFill();
	}

	/**
	 * Needs a column or bar series, a negative effective value, the point's invert-if-negative
	 * flag, a point fill type other than 0, 2, 3 and 4, and a style number (style + 1) of at most
	 * 16.
	 */
	private boolean hasInvertedFill() {
		int seriesType = series.getSeries().getType();
		return (ChartTypeCharacterizer.isChartTypeColumn(seriesType) || ChartTypeCharacterizer.isChartTypeBar(seriesType))
				&& isNegative()
				&& (getPoint().getInvertIfNegative())
				&& getPoint().getFormat().getFill().getFillType() != 2
				&& getPoint().getFormat().getFill().getFillType() != 3
				&& getPoint().getFormat().getFill().getFillType() != 4
				&& getPoint().getFormat().getFill().getFillType() != 0
				&& getSeries().getOwner().getChart().getStyle() + 1 <= 16;
	}

	private DrawingColor getInvertedFillColor() {
		// Only a series fill type of 1 with a defined inverted colour type yields a real colour;
		// otherwise the sentinel comes back.
		if (series.getSeries().getFormat().getFill().getFillType() != 1 ||
				((ColorFormat)(series.getSeries().getInvertedSolidFillColor())).getColorType() == -1)
			return emptyColor;

		return ((ColorFormat)(series.getSeries().getInvertedSolidFillColor())).toDrawingColor();
	}
	
	/**
	 * True for every source type except 2; when true, values and number formats are read from the
	 * point's holders.
	 */
	private boolean usesCellData() {
		return ((ChartData)series.getOwner().getChart().getChartData()).getDataSourceSettings().getSourceType() != 2;
	}
	
	public final DataLabelFormatter getDataLabel() {

		return dataLabel;
	}
	final String getBubbleSizeFormat()
	{
		return series.getSeries().getNumberFormatOfBubbleSizes();
	}
	/**
	 * Runs a value check and a Y value check, each only for series types that use that coordinate.
	 * A non-NaN literal returns false at once, skipping the later check. With cell data, a null
	 * holder, the text "#N/A" (which also sets the N/A flag) or a NaN value marks the point empty;
	 * otherwise a cell-sourced value without a cell, or an undefined value, does. The N/A flag is
	 * only ever set here, never cleared.
	 */
	final boolean isEmptyPoint() {
		if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(series.getSeries().getType())) {
			if (point.getValue().getDataSourceType() == 2
					&& !DoubleUtil.isNaN(point.getValue().getAsLiteralDouble()))
				return false;
			else if (usesCellData()) {
				if (point.getImportHolder().getValue() == null)
					return true;
				else
				{
					if ("#N/A".equals(point.getImportHolder().getValue().toString()))
        			{
						setNaValue(true);
        				return true;
        			}
					if (DoubleUtil.isNaN(TypeHelper.unbox(point.getImportHolder().getValue(), double.class)))
						return true;
				}
			} else if (point.getValue().getDataSourceType() == 0
					&& point.getValue().getAsCell() == null)
				return true;
            else if (DoubleChartValue.isUndefined(point.getValue()))
				return true;
		}

		if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getSeries().getType())) {
			if (point.getYValue().getDataSourceType() == 2
					&& !DoubleUtil.isNaN(point.getYValue().getAsLiteralDouble()))
				return false;
			else if (usesCellData()) {
				if (point.getPublicHolder().getValue() == null)
					return true;
				else
				{	
					if ("#N/A".equals(point.getPublicHolder().getValue().toString()))
        			{
						setNaValue(true);
        				return true;
        			}
					if (DoubleUtil.isNaN(TypeHelper.unbox(point.getPublicHolder().getValue(), double.class)))
					return true;
				}
			} else if (point.getYValue().getDataSourceType() == 0
					&& point.getYValue().getAsCell() == null)
				return true;
			else if (point.getXValue().getDataSourceType() == 0
					&& point.getXValue().getAsCell() == null)
				return true;
            else if (DoubleChartValue.isUndefined(point.getYValue()))
				return true;
		}
		return valueUnavailable;
	}
	
	final int getIndex()
	{
		// Looked up in the series point list on each call rather than stored.
		return series.getPoints().indexOf(this);
	}

	final int getExplosion2() {
		// A point explosion of -1 means the series explosion applies.
		return point.getExplosion() == -1 ? series.getSeries().getExplosion()
				: point.getExplosion();
	}

	final boolean isNegative()
	{
		// Null and empty points yield 0, so they never count as negative.
		return getEffectiveValue() < 0;
	}
	
	final double getEffectiveValue() {
		if (!DoubleUtil.isNaN(cachedValue))
			return cachedValue;
		
		if (point == null)
			return 0;

		if (isEmptyPoint())
			return 0;

		// Series using Y coordinates read the Y value; all others read the plain value, each
		// trying literal, then cell holder, then chart value. isEmptyPoint runs first, so for
		// these types a null cell holder has already returned 0.
		if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getSeries().getType())) {
			if (point.getYValue().getDataSourceType() == 2
					&& !DoubleUtil.isNaN(point.getYValue().getAsLiteralDouble()))
				return point.getYValue().getAsLiteralDouble();
			else if (usesCellData())
				return TypeHelper.unbox(point.getPublicHolder().getValue(), double.class);
			else
				return DoubleChartValue.getDouble(point.getYValue());
		}

		if (point.getValue().getDataSourceType() == 2
				&& !DoubleUtil.isNaN(point.getValue().getAsLiteralDouble()))
			return point.getValue().getAsLiteralDouble();
		else if (usesCellData())
			return TypeHelper.unbox(point.getImportHolder().getValue(), double.class);
		else
			return DoubleChartValue.getDouble(point.getValue());
	}
	
	final void setCachedValue(double value)
	{
		// Passing NaN clears the override so the value is looked up again.
		cachedValue = value;
	}

	public final void drawConnector(DrawingRectangle rcBlack, DrawingRectangle clipRect) {
		LineFormat lineFormat = getLineFormat();
		LineDrawer.drawLine(rcBlack.copy(), clipRect.copy(), DrawingColor.EMPTY.copy(), lineFormat, series.getOwner());
	}

	public final void drawPoint(DrawingRectangleF markerRect) {
		DrawingColor fillColor = DrawingColor.EMPTY.copy();
		LineFormat lineFormat = getLineFormat();
		// When inverted fill applies but the series has no inverted colour, the default inverted
		// colour is used and the line format is dropped, so the marker gets no border.
		if (hasInvertedFill() && (getInvertedFillColor().toArgb() == emptyColor.toArgb())) {
			DrawingColor.getInvertedDefault().copyTo(fillColor);
			lineFormat = null;
		}
		LineDrawer.drawRectangle(fillColor.copy(), series.getOwner(), markerRect.copy(), lineFormat, null);
	}

	public final void drawShape(DrawingPath g) {
		LineFormat line = getLineFormat();
		DrawingColor c;
		// Series type 75 draws with the default colour instead of the resolved line colour.
		if (series.getSeries().getType() == 75)
			c = DrawingColor.getDefault();
		else
			c = getLineColor();
		LineDrawer.drawPath(c.copy().copy(), series.getOwner(), g, line, null);
	}

	public final void drawFilled(DrawingPath g, float z) {
		FillFormat fill = getPointFill();
		IEffectFormat effect = getEffectFormat();
		LineDrawer.fillPath(getFillColor().copy(), series.getOwner(), g, fill, z, effect);
	}

	/**
	 * Uses the own fill and line colours directly, not getFillColor or getLineColor; the extrusion
	 * frame runs from the front wall's X and its Y minus its height, sized to the whole chart.
	 */
	public final void drawWithBorder(DrawingPath g, float lineWidth, float z) {
		FillFormat pointFillFormat = getPointFill();
		LineFormat ownLineFormat = getLineFormat();
		FillPaint pointFill = LineDrawer.createFillPaint(ownFillColor.copy(), pointFillFormat,
				series.getOwner(), 1, g);
		
		StrokePaint ownLine = LineDrawer.createStrokePaint(ownLineColor.copy(), ownLineFormat,
				series.getOwner(), 1);
		
		ChartRenderContext2 renderContext = series.getOwner();
		renderContext.getRenderer3D().drawExtrudedPath(
				new DrawingRectangleF(renderContext.getFrontWall().getX(),
						renderContext.getFrontWall().getY()
								- renderContext.getFrontWall().getHeight(),
						renderContext.getChartWidth(), renderContext.getChartHeight()).copy(),
						pointFill, ownLine, g, lineWidth, z);
	}

	public final void drawGradient(DrawingPath g, DrawingPath baseContour, float z) {
		FillFormat pointFillFormat = getPointFill();
		LineDrawer.fillPathWithContour(getFillColor().copy(), series.getOwner(), g, baseContour, pointFillFormat, z);
	}

	public final SeriesFormatter getSeries() {
		return series;
	}
	
	final void setLinkedToSeries(boolean linkedToSeries)
	{
		// Acts only on a change, and then also brings the series' visibility in line with the new
		// link state.
		if (this.linkedToSeries != linkedToSeries)
		{
			this.linkedToSeries = linkedToSeries;
			if (getSeries() != null && getSeries().isVisible() != linkedToSeries)
				getSeries().setVisible(linkedToSeries);
		}
	}

	final LineFormat getLineFormat() {
		if (point == null)
			return null;

		IFormat actualPointFormat;
		// Same fallback order as getPointFill, keyed on the line's fill type instead of the shape
		// fill.
		if (point.getFormat().getLine().getFillFormat().getFillType() == -1)
		{
			actualPointFormat = point.getFormatByIndex();
			if ((series.getSeries().getFormat().getLine().getFillFormat().getFillType() != -1)
					|| (actualPointFormat == null))
				actualPointFormat = series.getSeries().getFormat();
		}
		else
			actualPointFormat = point.getFormat();
		return (LineFormat)actualPointFormat.getLine();
	}
	
	final IEffectFormat getEffectFormat() {
		if (point == null)
			return null;

		IFormat actualPointFormat;
		// When neither point nor series sets effects, the series' effective effects are copied
		// into a new EffectFormat on each call. If those are empty too, the indexed format's
		// effect is used when present, else the series format's.
		if (point.getFormat().getEffect().isNoEffects())
		{
			ChartSeries series = this.series.getSeries();
			if (series.getFormat().getEffect().isNoEffects())
			{
				IEffectFormatEffectiveData effectiveData = series.getFormat().getEffect().getEffective();
				if (!effectiveData.isNoEffects())
				{
					EffectFormat tempEffectFormat = new EffectFormat(series);
					tempEffectFormat.copyFrom(effectiveData);
					return tempEffectFormat;
				}
				actualPointFormat = point.getFormatByIndex();
				if (actualPointFormat != null)
					return actualPointFormat.getEffect();
			}
			actualPointFormat = series.getFormat();
		}
		else
			actualPointFormat = point.getFormat();
		return actualPointFormat.getEffect();
	}
	
	final double getBubbleSize() {
		// Empty points and null cell holders give 0; otherwise literal, then cell holder, then
		// chart value.
		if (isEmptyPoint())
			return 0;
		else if (point.getBubbleSize().getDataSourceType() == 2
				&& !DoubleUtil.isNaN(point.getBubbleSize().getAsLiteralDouble()))
			return point.getBubbleSize().getAsLiteralDouble();
		else if (usesCellData()) {

			if (point.getReturnHolder().getValue() == null)
				return 0;
			return TypeHelper.unbox(point.getReturnHolder().getValue(), double.class);
		} else
			return DoubleChartValue.getDouble(point.getBubbleSize());
	}

	final DrawingColor getFillColor() {
		// Varied colours apply only when the series varies colours and is pie or doughnut, or is
		// the chart's only series. The palette is sized to the point count and indexed by this
		// point's position. Example: with 5 points the third point gets colorTable[2].
		if (!DrawingColor.notEquals(ownFillColor, DrawingColor.EMPTY))
		{
			Chart chart = (Chart) series.getSeries().getChart();
				int styleNumber = chart.getStyle() + 1;

			if  (series.getSeries().isColorVaried()
					&& 
				(ChartTypeCharacterizer.isChartTypePie(series.getSeries().getType()) 
						|| ChartTypeCharacterizer.isChartTypeDoughnut(series.getSeries().getType())
						|| series.getOwner().getAllSeries().size() == 1
				)
				)
			{
				int pointIndex = series.getPoints().indexOf(this);
				DrawingColor[] colorTable = ColorPalette.getVariedColors(chart, styleNumber, series.getPoints().size());
				return colorTable[pointIndex];
		} else	
			return series.getSeries().getDefaultFillColor();
		}
		else
			return ownFillColor;
	}

	// The default line color depends on the chart style number.
	final DrawingColor getLineColor() {
		if (DrawingColor.notEquals(ownLineColor, DrawingColor.EMPTY))
			return ownLineColor;
		
		Chart chart = (Chart) series.getSeries().getChart();
			int styleNumber = chart.getStyle() + 1;

		// Series types that use the fill colour for lines skip the style table entirely.
		if (ChartTypeCharacterizer.usesFillColorForLine(series.getSeries().getType()))
			return getFillColor();

		// Style numbers 9 to 16 darken theme colour 1, 33 shades it by 0.925, 34 tints the fill by
		// 0.5, and 35 to 40 tint theme colour styleNumber - 30 by 0.5; any other style gives
		// EMPTY. Example: style 36 gives style number 37 and theme colour 7. Results are forced to
		// alpha 255.
		DrawingColor lineColor;
		if (9 <= styleNumber && styleNumber <= 16) {
			lineColor = LineDrawer.darken(chart.getThemeColor((byte) 1).copy().copy());
		} else if (styleNumber == 33) {
			DrawingColor c = ColorPalette.shade(chart.getThemeColor((byte) 1).copy().copy(), 0.925);
			lineColor = c.copy();
		} else if (styleNumber == 34) {
			DrawingColor c = ColorPalette.tint(getFillColor().copy(), 0.5);
			lineColor = c.copy();
		} else if (35 <= styleNumber && styleNumber <= 40) {
			lineColor = chart.getThemeColor((byte) (styleNumber - 30)).copy();
			// The tint result is copied back into lineColor, because tint works on a copy.
			ColorPalette.tint(lineColor.copy(), 0.5).copyTo(lineColor);
		} else
			return DrawingColor.EMPTY;
		return DrawingColor.fromArgb(255, lineColor.copy());
	}

	final String getValueFormat()
	{
		// A non-empty cell holder format overrides the series format for Y values or plain values.
		if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getSeries().getType()))
		{
			if (usesCellData() && 
					!StringUtil.isNullOrEmpty(point.getPublicHolder().getNumberFormat()))
				return point.getPublicHolder().getNumberFormat();
			return series.getSeries().getNumberFormatOfYValues();
		}
		if (usesCellData() &&
				!StringUtil.isNullOrEmpty(point.getImportHolder().getNumberFormat()))
			return point.getImportHolder().getNumberFormat();
		return series.getSeries().getNumberFormatOfValues();
	}
	final String getXFormat()
	{
		return series.getSeries().getNumberFormatOfXValues();
	}
	
	final double getXValue()
	{
		// Unlike getEffectiveValue, this does not check for a null point or empty data. A cell
		// holder that is null or not a Double yields NaN; for example, holder text "A" gives NaN.
		if (!DoubleUtil.isNaN(cachedX))
			return cachedX;
		
		if (point.getXValue().getDataSourceType() == 2
				&& !DoubleUtil.isNaN(point.getXValue().getAsLiteralDouble()))
			return point.getXValue().getAsLiteralDouble();
		else if (usesCellData()) {
			if (point.getNativeHolder().getValue() == null)
				return Double.NaN;
			
			if (TypeHelper.isInstance(point.getNativeHolder().getValue(), Double.class))
				return TypeHelper.unbox(point.getNativeHolder().getValue(), double.class);
			else
				return Double.NaN;
		}
		else
			return point.getXValue().toDouble();

	}

	final void setCachedX(double value)
	{
		cachedX = value;
	}
	
	final void setValueUnavailable(boolean value)
	{
		// Consulted by isEmptyPoint only after all data checks fall through.
		valueUnavailable = value;
	}
	
	public final void drawMinusErrorBars(DrawingRectangleF errorRect) {
		DrawingColor fillColor = getFillColor().copy();
		FillFormat fill = getPointFill();
		// Inverted fill swaps in the inverted colour and drops the fill format so a plain colour
		// is used; that colour may be the sentinel.
		if (hasInvertedFill()) {
			getInvertedFillColor().copyTo(fillColor);
			fill = null;
		}
		IEffectFormat effectFormat = getEffectFormat();
		LineDrawer.fillRectangle(fillColor.copy(),	series.getOwner(), errorRect.copy(), fill, effectFormat);
	}

	public final void drawPlusErrorBars(DrawingRectangleF errorRect) {
		DrawingColor fillColor = getFillColor().copy();
		FillFormat fill = getPointFill();
		// Same colour choice as drawMinusErrorBars, but fills an ellipse instead of a rectangle.
		if (hasInvertedFill()) {
			getInvertedFillColor().copyTo(fillColor);
			fill = null;
		}
		IEffectFormat effectFormat = getEffectFormat();
		LineDrawer.fillEllipse(fillColor.copy(),
				series.getOwner(), errorRect.copy(), fill, effectFormat);
	}

	public final void drawOutline(DrawingPath path) {
		FillFormat fill = getPointFill();
		LineFormat line = getLineFormat();
		IEffectFormat effectFormat = getEffectFormat();
		// A NaN line width means no outline, so only the fill is drawn.
		if (line != null && DoubleUtil.isNaN(line.getWidth()))
		{
			LineDrawer.fillPath(getFillColor().copy(), series.getOwner(), path, fill, 1,
					effectFormat);
			return;
		}
		LineDrawer.drawOutlinedPath(getLineColor().copy(), getFillColor().copy(),
				series.getOwner(), path, line, fill, effectFormat, 1);
	}

	public final void drawFillOnly(DrawingPath path) {
		FillFormat fill = getPointFill();
		IEffectFormat effectFormat = getEffectFormat();
		LineDrawer.fillPathWithEffect(getFillColor().copy(),
				series.getOwner(), path, fill, effectFormat);
	}

	public final void drawDefault(DrawingPath p) {
		drawFilled(p, 1);
	}
	
	/**
	 * Does nothing without effects; it throws if no line format resolves, and otherwise chooses
	 * fill-only or outlined drawing by line width, as drawOutline does.
	 */
	public final void drawEffect(DrawingPath effectPath) {
		IEffectFormat actualPointEffect = getEffectFormat();
		
		if (actualPointEffect == null || actualPointEffect.isNoEffects())
			return;

		FillFormat fill = getPointFill();
		LineFormat line = getLineFormat();
	
		if (line == null)
			throw new NullReferenceException("LineFormat couldn't be empty.");
		
		if (DoubleUtil.isNaN(line.getWidth())) {			
			LineDrawer.fillPathWithEffect(getFillColor().copy(), series.getOwner(), effectPath, fill, actualPointEffect);
			return;
		}
		LineDrawer.drawOutlinedPathWithEffect(getLineColor().copy(), getFillColor().copy(), series.getOwner(), effectPath, line, fill, actualPointEffect, 1);
	}

	/**
	 * Returns a number format string, not label text. With cell data, the Y holder's format wins
	 * for cell-sourced Y values on Y-coordinate series, then the value holder's format; without
	 * cell data, the referenced cell's format is used if defined. Otherwise it falls back to
	 * getValueFormat.
	 */
	final String getLabelText() {
		if (usesCellData()) {
			if (getPoint().getYValue().getDataSourceType() == 0
					&& ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getSeries().getType())
					&& !StringUtil.isNullOrEmpty(getPoint().getPublicHolder().getNumberFormat())) {
				return getPoint().getPublicHolder().getNumberFormat();

			} else if (getPoint().getValue().getDataSourceType() == 0
					&& !StringUtil.isNullOrEmpty(getPoint().getImportHolder().getNumberFormat())) {
				return getPoint().getImportHolder().getNumberFormat();
			}
		} else {
			ChartDataCell cell = null;

			if (getPoint().getYValue().getDataSourceType() == 0
					&& ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getSeries().getType())) {
				cell = (ChartDataCell) TypeHelper.asType(
						((ISingleCellChartValue) getPoint().getYValue()).getAsCell(), ChartDataCell.class);
			} else if (getPoint().getValue().getDataSourceType() == 0) {
				cell = (ChartDataCell) TypeHelper.asType(((ISingleCellChartValue) getPoint().getValue())
						.getAsCell(), ChartDataCell.class);
			}
			if (cell != null && !cell.isNumberFormatUndefined())
				return cell.getNumberFormat(true);
		}

		return getValueFormat();
	}
}
