/*
 * Prepares and draws one chart axis. The constructor copies the axis model's rotation, vertical
 * text mode, label offset, number-format linkage, value range, units and tick-label spacing into
 * fields that the getters expose. The effective min, max and cross-at values pass through
 * toLogScale on logarithmic axes. Each draw method builds a pen from a shaded chart style color
 * and the axis, major or minor gridline format. It then sends either a two-point line to the chart
 * options, or a caller's path to the 3D renderer clipped to a rectangle based on the front wall.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.DrawingPath;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;

public class AxisRenderer
{
	private int majorUnitScale;
	private double minorUnit;
	private double majorUnit;
	private int minorUnitScale;
	private boolean rotated;
	private int rotation;
	private int axisOffset;
	private int labelOffset;
	private float crossAt;
	private double minValue;
	private double maxValue;
	/**
	 * The three auto flags start true and are cleared only when the constructor or a setter finds
	 * an explicit rotation, vertical mode or unit.
	 */
	private boolean autoRotate = true;
	private boolean autoMajorUnit = true;
	private boolean autoMinorUnit = true;
	/**
	 * Stays at 1 unless setTickLabelSpacing receives a positive value; zero or negative input
	 * leaves the previous spacing in place.
	 */
	private int tickLabelSpacing = 1;
	private boolean autoTickLabelSpacing = true;
	private int displayStep = 1;
	float leftMargin = 0f;
	float topMargin = 0f;
	float rightMargin = 0f;
	float bottomMargin = 0f;
	float padding = 0f;
	float spacing = 0f;
	List<Object> pendingItems = new List<Object>();
	int labelCount = 0;
	boolean axisVisible = true;
	private Measure textInfo =
		new Measure();

	private final ChartRenderContext2 chartContext;
	/**
	 * Chooses the arrowhead order in drawAxisLine and drawAxisLineClipped: kinds 0 and 1 swap the
	 * line format's begin and end arrowheads.
	 */
	private int axisKind;
	private Axis axis;
	private TitleLayout titleRenderer;
	private boolean numberFormatLinked;
	private AxisLabelLayout labelLayout;
	private DrawingFont layoutBox;

	AxisRenderer(
		Axis axis, ChartRenderContext2 chartContext, int axisKind)
	{
		// The context is stored before the null check, so getChartContext works even without an
		// axis; with a null axis every other field keeps its default, and labelLayout and
		// layoutBox stay null.
		this.chartContext = chartContext;
		if (axis == null)
		{
			return;
		}

		this.axisKind = axisKind;
		this.axis = axis;

		if (axis.hasTitle())
		{
			this.titleRenderer = new TitleLayout((ChartTitle)axis.getTitle(), chartContext, false);
		}

		TextFrameFormat txtInfo = ((TextFrameFormat)axis.getTextFormat().getTextBlockFormat());
		float rotation = txtInfo.getRotationAngle();
		// Any angle other than NaN and -1000 counts as explicit: auto rotation is turned off and
		// the angle is stored negated as an int, so 45 becomes -45.
		if (!SingleUtil.isNaN(rotation) && rotation != 
			-1000.0F)
		{
			autoRotate = false;
			setRotation(TypeHelper.castToInt32(
				((TextFrameFormat)axis.getTextFormat().getTextBlockFormat()).getRotationAngle(), 
				13) * -1);
		}
		// Vertical text codes 1 through 5 all switch off auto rotation and mark the labels
		// rotated; other codes leave the rotation state as set above.
		switch (txtInfo.getVerticalTypeCode())
		{
		case 1:
			autoRotate = false;
			setRotated(true);
			break;

		case 2:
			autoRotate = false;
			setRotated(true);
			// Adds 270 to whatever rotation is already stored, so an explicit angle of 30 ends as
			// -30 + 270 = 240, and no explicit angle gives 270.
			setRotation(getRotation() + 270);
			break;

		case 3:
		case 4:
		case 5:
			autoRotate = false;
			setRotated(true);
			break;
		}

		// set label offset.
		setLabelOffset(axis.getLabelOffset() & 0xFFFF);

		// Set if number format is linked to source.
		if (("".equals(axis.getNumberFormat()) || "General".equals(axis.getNumberFormat()))
			|| axis.isNumberFormatLinkedToSource())
		{
			// Empty text and "General" are treated the same as an explicit link to the source
			// format.
			numberFormatLinked = true;
		}

		// Set other settings
		setCrossAt(axis.getCrossAt());
		// Min and max are stored raw; getEffectiveMinValue and getEffectiveMaxValue apply the log
		// mapping when the axis is logarithmic.
		setMinValue(axis.getMinValue());
		setMaxValue(axis.getMaxValue());
		setMajorUnitScale(axis.getMajorUnitScale());
		setMinorUnitScale(axis.getMinorUnitScale());

		if (!axis.isAutomaticMajorUnit())
		{
			// On a logarithmic axis, a manual major unit below the log base is discarded and the
			// unit stays automatic (base 10 with unit 5, for example); otherwise the unit is
			// stored.
			if (axis.isLogarithmic() && axis.getMajorUnit() < axis.getLogBase())
			{
				setAutoMajorUnit(true);
			}
			else
			{
				// Cleared here because setMajorUnit clears the flag only for positive values, so a
				// zero or negative manual unit still counts as manual.
				setAutoMajorUnit(false);
				setMajorUnit(axis.getMajorUnit());
			}
		}
		if (!axis.isAutomaticMinorUnit())
		{
			setAutoMinorUnit(false);
			setMinorUnit(axis.getMinorUnit());
		}

		// The spacing is truncated to int; a result below 1 is ignored by the setter, and the
		// default of 1 is kept.
		setTickLabelSpacing((int)axis.getTickLabelSpacing());
		setAutoTickLabelSpacing(axis.isAutomaticTickLabelSpacing());
		// Created only after every setting above is assigned, and given this renderer; layoutBox
		// is the font the chart resolves from the axis text format.
		labelLayout = new AxisLabelLayout(this);
		layoutBox = chartContext.getChart().getTextFont(axis.getTextFormat());
	}

	/**
	 * When the axis crosses on tick marks and the chart has no data table, one tick is dropped,
	 * and a result of exactly zero is lifted to 1: 5 gives 4, 1 gives 1. Otherwise the count is
	 * returned unchanged.
	 */
	static int adjustTickCount(AxisRenderer axisRenderer, int value)
	{
		if (!axisRenderer.isAxisBetweenCategories() && !axisRenderer.getChartContext().getChart().hasDataTable())
		{
			return (value - 1) == 0 ? 1 : (value - 1);
		}
		else
		{
			return value;
		}
	}

	final double getDisplayUnitScale()
	{
		// Display unit 0 gives a scale of 1; any other code n gives 10 to the power -(n+1), so
		// code 2 yields 0.001.
		int displayUnit = getAxis().getDisplayUnit();
		if (displayUnit == 0)
		{
			displayUnit = 0;
		}
		else
		{
			displayUnit = displayUnit + 1;
		}
		return MathUtil.pow(10.0, (-displayUnit));
	}

	final double getEffectiveMinValue()
	{
		if (getAxis().isLogarithmic())
		{
			return toLogScale(getMinValue());
		}
		else
		{
			return getMinValue();
		}
	}

	/**
	 * Counts units of size value between the int-truncated min and max through AxisMeasurer.
	 * Between categories or with a data table one is added; otherwise a zero count is raised to 1.
	 */
	final int roundToTickUnit(int value)
	{
		if (isAxisBetweenCategories() || getChartContext().getChart().hasDataTable())
		{
			return 1 + AxisMeasurer.computeUnitCount(
				value, TypeHelper.castToInt32(getMaxValue(), 14), 
				TypeHelper.castToInt32(getMinValue(), 14), false);
		}
		else
		{
			int unit = AxisMeasurer.computeUnitCount(
				value, TypeHelper.castToInt32(getMaxValue(), 14), 
				TypeHelper.castToInt32(getMinValue(), 14), false);

			if (unit != 0)
			{
				return unit;
			}
			else
			{
				return 1;
			}
		}
	}

	final TitleLayout getTitleRenderer()
	{
		return this.titleRenderer;
	}

	/**
	 * Only a positive unit switches off automatic major units; zero or negative values are stored
	 * but leave the auto flag as it was.
	 */
	public final void setMajorUnit(double value)
	{
		majorUnit = value;
		if (value > 0)
		{
			setAutoMajorUnit(false);
		}
	}

	final Axis getAxis()
	{
		return axis;
	}

	final double getEffectiveCrossAt()
	{
		if (getAxis().isLogarithmic())
		{
			return toLogScale(getCrossAt());
		}
		else
		{
			return getCrossAt();
		}
	}

	final boolean isAutoRotate()
	{
		return autoRotate;
	}

	final float getCrossAt()
	{
		return crossAt;
	}

	final double getMinValue()
	{
		return minValue;
	}

	/**
	 * Maps a value through MathUtil.remainder with the axis log base; used for the effective min,
	 * max and cross-at on logarithmic axes.
	 */
	final double toLogScale(double value)
	{
		return MathUtil.remainder(value, getAxis().getLogBase());
	}

	final void setCrossAt(float value)
	{
		crossAt = value;
	}

	public final void drawAxisLine(float x1, float y1, float x2, float y2)
	{
		// The default pen color is chart style color 0, shaded by 0.75 and forced fully opaque;
		// createPen combines it with the axis line format.
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		chartContext.getChart().getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), 0.75).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);
		ChartPen lineFormat = ChartPainter.createPen(color.cloneColor(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1.0f);

		switch (this.axisKind)
		{
			case 0:
			case 1:
				lineFormat.setStartArrowhead(
					getAxis().getFormat().getLine().getEndArrowheadStyle());
				lineFormat.setEndArrowhead(getAxis().getFormat().getLine()
					.getBeginArrowheadStyle());
				break;
			default:
				lineFormat.setStartArrowhead(
					getAxis().getFormat().getLine().getBeginArrowheadStyle());
				lineFormat.setEndArrowhead(getAxis().getFormat().getLine()
					.getEndArrowheadStyle());
				break;
		}
		// The line is drawn from a deep clone of the path, and the original is disposed in finally
		// even when drawing throws.
		DrawingPath path = new DrawingPath();
		try
		{
			path.addLine(new Span(x1, y1), new
				Span(x2, y2));
			DrawingPath clonePath = (DrawingPath) path.deepClone();
			FillFormatHelper fillFormatHelper = new FillFormatHelper(
				ArgbColor.EMPTY.cloneColor());
			chartContext.getChartOptions().drawPath(clonePath, lineFormat, fillFormatHelper);
		}
		finally
		{
			path.dispose();
		}
	}

	public final void setRotation(int value)
	{
		rotation = value;
	}

	public final void setTextInfo(Measure
		value) 
	{
		textInfo = value.cloneMeasure();
	}

	public final void drawAxisLineClipped(DrawingPath path, float x, float y)
	{
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		chartContext.getChart().getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), 0.75).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);
		ChartPen lineFmt = ChartPainter.createPen(color.cloneColor(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1.0f);
		switch (this.axisKind)
		{
			case 0:
			case 1:
				lineFmt.setStartArrowhead(
					getAxis().getFormat().getLine().getEndArrowheadStyle());
				lineFmt.setEndArrowhead(getAxis().getFormat().getLine()
					.getBeginArrowheadStyle());
				break;
			default:
				lineFmt.setStartArrowhead(
					getAxis().getFormat().getLine().getBeginArrowheadStyle());
				lineFmt.setEndArrowhead(getAxis().getFormat().getLine()
					.getEndArrowheadStyle());
				break;
		}
		// The clip rectangle starts at the front wall's left edge and at its top minus its height,
		// and spans the full chart width and height.
		GeometryMath region = new GeometryMath(this.chartContext.getFrontWall().getLeft(),
			this.chartContext.getFrontWall().getTop() - this.chartContext.getFrontWall().getHeight(), 
			this.chartContext.getChartWidth(), this.chartContext.getChartHeight());
		// Only the clone is stroked and disposed here; the caller's path is not disposed and stays
		// owned by the caller.
		DrawingPath clonePath = (DrawingPath) path.deepClone();
		try
		{
			this.chartContext.getRenderer3D().strokePath(region.cloneRect(), null, lineFmt, clonePath, x, y);
		}
		finally
		{
			if (clonePath != null)
			{
				clonePath.dispose();
			}
		}
	}

	public final void setRotated(boolean value)
	{
		rotated = value;
	}

	public final boolean isRotated()
	{
		return rotated;
	}

	public final double getMajorUnit()
	{
		return majorUnit;
	}

	final int getAxisOffset()
	{
		return axisOffset;
	}

	final double getMaxValue()
	{
		return maxValue;
	}

	final int getMajorUnitScale()
	{
		return majorUnitScale;
	}

	final double clampToRange(double value)
	{
		// Checks the maximum first, then the minimum. With min 0 and max 10, an input of 12 gives
		// 10 and -3 gives 0; if max were below min, the minimum would win.
		if (value > getEffectiveMaxValue())
		{
			value = getEffectiveMaxValue();
		}

		if (value < getEffectiveMinValue())
		{
			return getEffectiveMinValue();
		}

		return value;
	}

	public final DrawingFont createTextBounds()
	{
		// Scales the axis font size by 0.75 and divides by the painter's point scale; with a point
		// scale of 1, a 16-point font becomes 12.
		float fontScaleFactor = getLayoutBox().getSize() * 0.75f / ChartPainter.getPointScale();

		return DrawingFont.create(getLayoutBox().getFamily(), fontScaleFactor,
			getLayoutBox().getStyle());
	}

	public final void drawMinorGridLines(float x1, float y1, float x2, float y2)
	{
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		Chart chart = this.chartContext.getChart();
		// The style is made one-based before the test: stored style 39 becomes 40 and shades by
		// 0.5, while stored style 40 becomes 41 and shades by 0.9.
		int style = this.chartContext.getChart().getStyle() + 1;
		chart.getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), (double)(style <= 40 ? 0.5 : 0.9)).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);

		ChartPainter.drawLine(new Span(x1, y1), new Span(x2, y2), color.cloneColor(),
			(LineFormat) getAxis().getMinorGridLinesFormat().getLine(), this.chartContext);
	}

	public final void setLabelOffset(int value)
	{
		labelOffset = value;
	}

	public final void drawMinorGridLinesOn(DrawingPath path, float centerX,
										   float depth)
	{
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		Chart chart = this.chartContext.getChart();
		int style = this.chartContext.getChart().getStyle() + 1;
		chart.getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), (double)(style <= 40 ? 0.5 : 0.9)).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);
		ChartPen lineFormat =
			ChartPainter.createPen(color.cloneColor(), (LineFormat)getAxis().getMinorGridLinesFormat().getLine(), this.chartContext, 1.0f);
		// Unlike the major gridline variant, the clip rectangle here is the front wall's own
		// bounds, and the caller's path is stroked directly without cloning.
		GeometryMath region =
			this.chartContext.getFrontWall().getBounds().cloneRect();
		this.chartContext.getRenderer3D().strokePath(region.cloneRect(), null, lineFormat, path, centerX, depth);
	}

	public final void setAutoMajorUnit(boolean value)
	{
		autoMajorUnit = value;
	}

	public final int getLabelOffset()
	{
		return labelOffset;
	}

	final double fromLogScale(double value)
	{
		// Raises the log base to value, so base 10 and value 2 give 100.
		return MathUtil.pow(getAxis().getLogBase(), value);
	}

	public final DrawingFont getLayoutBox()
	{
		return layoutBox;
	}

	public final void drawMajorGridLines(float x1, float y1, float x2,
										 float y2)
	{
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		chartContext.getChart().getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), 0.75).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);
		ChartPen lineFormat =
			ChartPainter.createPen(color.cloneColor(), (LineFormat)getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1.0f);
		// Dash style 2 is set after the pen is built from the gridline format.
		lineFormat.setDashStyle((byte)2);
		DrawingPath path = new DrawingPath();
		try
		{
			path.addLine(new Span(x1, y1), new
				Span(x2, y2));
			DrawingPath clonePath = (DrawingPath) path.deepClone();
			FillFormatHelper fillFormatHelper = new FillFormatHelper(
				ArgbColor.EMPTY.cloneColor());
			chartContext.getChartOptions().drawPath(clonePath, lineFormat, fillFormatHelper);
		}
		finally
		{
			path.dispose();
		}
	}

	final void setAxisOffset(int value)
	{
		axisOffset = value;
	}

	public final void drawMajorGridLinesOn(DrawingPath path, float centerX,
										   float depth)
	{
		ArgbColor color = ArgbColor.EMPTY.cloneColor();
		chartContext.getChart().getStyleColor((byte)0).copyTo(color);
		ChartPainter.shadeColor(color.cloneColor(), 0.75).copyTo(color);
		ArgbColor.fromArgb(255, color.cloneColor()).copyTo(color);
		ChartPen lineFormat =
			ChartPainter.createPen(color.cloneColor(), (LineFormat)getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1.0f);
		lineFormat.setDashStyle((byte)2);

		// Uses the same clip rectangle as drawAxisLineClipped; the path is stroked as given and is
		// neither cloned nor disposed here.
		GeometryMath region = new GeometryMath(this.chartContext.getFrontWall().getLeft(),
			this.chartContext.getFrontWall().getTop() - this.chartContext.getFrontWall().getHeight(), this.chartContext.getChartWidth(),
			this.chartContext.getChartHeight());

		this.chartContext.getRenderer3D().strokePath(region.cloneRect(), null, lineFormat, path, centerX, depth);
	}

	final void setAutoRotate(boolean value)
	{
		autoRotate = value;
	}

	public final int getTickLabelSpacing()
	{
		return tickLabelSpacing;
	}

	public final ArgbColor createTextBrush()
	{
		Chart chart = chartContext.getChart();
		int style = chart.getStyle() + 1;
		// Uses style color 0 for one-based styles up to 40 and color 1 above that; getTextColor
		// receives it together with the axis text format.
		ArgbColor textClr = chart.getStyleColor(style <= 40 ? (byte)0 : (byte)1).cloneColor();

		return chart.getTextColor(axis.getTextFormat(), textClr.cloneColor());
	}

	final void setMinValue(double value)
	{
		minValue = value;
	}

	final void setMajorUnitScale(int value)
	{
		majorUnitScale = value;
	}

	public final void setAutoMinorUnit(boolean value)
	{
		autoMinorUnit = value;
	}

	public final boolean isNumberFormatLinked()
	{
		return numberFormatLinked;
	}

	public final boolean isAutoTickLabelSpacing()
	{
		return autoTickLabelSpacing;
	}

	public final Measure getTextInfo()
	{
		return textInfo.cloneMeasure();
	}

	final void setMaxValue(double value)
	{
		maxValue = value;
	}

	final void setMinorUnitScale(int value)
	{
		minorUnitScale = value;
	}


	public final void setAutoTickLabelSpacing(boolean value)
	{
		autoTickLabelSpacing = value;
	}

	public final int getDisplayStep()
	{
		return displayStep;
	}

	final AxisLabelLayout getLabelLayout()
	{
		return labelLayout;
	}

	final int getMinorUnitScale()
	{
		return minorUnitScale;
	}

	public final boolean isAxisBetweenCategories()
	{
		// Without an axis, the renderer behaves as if the axis sits between categories, so
		// adjustTickCount then returns its count unchanged.
		if (getAxis() == null)
		{
			return true;
		}

		return getAxis().getAxisBetweenCategories();
	}

	public final boolean isAutoMajorUnit()
	{
		return autoMajorUnit;
	}

	public final ChartRenderContext2 getChartContext()
	{
		return this.chartContext;
	}

	public final int getAxisKind()
	{
		return axisKind;
	}

	public final boolean isAutoMinorUnit()
	{
		return autoMinorUnit;
	}

	final int getBaseUnitTicks()
	{
		// Turns the axis base unit scale into a tick count through roundToTickUnit.
		return roundToTickUnit(getAxis().getBaseUnitScale());
	}

	public final int getRotation()
	{
		return rotation;
	}

	public final void setMinorUnit(double value)
	{
		// Any call, including one with zero, switches off automatic minor units.
		minorUnit = value;
		setAutoMinorUnit(false);
	}

	public final void setTickLabelSpacing(int value)
	{
		if (value > 0)
		{
			tickLabelSpacing = value;
		}
	}

	final double getEffectiveMaxValue()
	{
		if (getAxis().isLogarithmic())
		{
			return toLogScale(getMaxValue());
		}
		else
		{
			return getMaxValue();
		}
	}

	public final double getMinorUnit()
	{
		return minorUnit;
	}
}
