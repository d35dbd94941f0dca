/*
 * Keeps the geometry of one 3D chart wall or the floor and draws it with the chart's 3D renderer.
 * The outer box (left, top, right, bottom) bounds the fill path, while the inner box (innerLeft,
 * innerBottom, width, height) gives the surface passed to the renderer, and barSpan sets the
 * depth. Callers set these fields before calling drawWall, computeBarWidth or computeSlotSpan,
 * which read them. The bar sizing helpers take their gap settings from the group of the first
 * series.
 */
package com.aspose.slides;

public class WallRenderer
{
	private float barSpan;
	private float padding;
	private float margin;
	private float inset;
	private float innerLeft;
	private float left;
	private float innerBottom;
	private float top;
	private float width;
	private float right;
	private float height;
	private float bottom;
	private ChartRenderContext2 chart;
    /**
     * May be null; drawWall then draws nothing.
     */
    private IChartWall wall;

	public WallRenderer(ChartRenderContext2 chart, IChartWall wall)
	{
		this.chart = chart;
		this.wall = wall;
	}

	/**
	 * Fill and line are resolved against the outer box. An enabled line is drawn as separate
	 * strokes along the top, left and bottom edges with different depth arguments, and a fill of
	 * type 1 is drawn over the outer box.
	 */
	final void drawWall()
	{
		if (wall == null)
			return;

		FillFormat fillFormat = (FillFormat) wall.getFormat().getFill();
		LineFormat lineFormat = (LineFormat) wall.getFormat().getLine();

		com.aspose.slides.internal.drawing2d.GraphicsPath bounds;
		bounds = new com.aspose.slides.internal.drawing2d.GraphicsPath();
		bounds.addRectangle(new com.aspose.slides.internal.drawing.GeometryMath(getLeft(), getTop(), getRight() - getLeft(), getBottom() - getTop()));

		FillFormatHelper fillFormat2 = LineDrawer.computeFill(com.aspose.slides.internal.drawing.Color.empty.getValue(),
			fillFormat, chart, 1.0f, bounds);
		FillFormat2 lineFormat2 =LineDrawer.computeLine(com.aspose.slides.internal.drawing.Color.empty.getValue(), 
			lineFormat, chart, 1.0f);

		if (fillFormat2.getFillType() == 0 && !lineFormat2.isEnabled())
			return;

		float span = -getBarSpan();

		Shape3DRenderer render = chart.getRenderer3D();

		com.aspose.slides.internal.drawing.GeometryMath surface = getInnerRect().getRect();

		if (lineFormat2.isEnabled())
		{
			com.aspose.slides.internal.drawing2d.GraphicsPath linePath;
			linePath = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			// The top stroke is one line width long, not the full width of the wall.
			linePath.addLine(getLeft(), getTop(), getLeft() + (float) lineFormat2.getLineWidth(), getTop());
			render.renderPaths( surface.getRect(),
				 null, lineFormat2, linePath, span, 0);

			com.aspose.slides.internal.drawing2d.GraphicsPath path2 = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			path2.addLine(getLeft(), getTop(), getLeft(), getBottom());
			// The left edge is rendered twice: once with barSpan as the last argument and once
			// with 0.
			render.renderPaths( surface.getRect(),
				 null, lineFormat2, path2, 0, getBarSpan());
			render.renderPaths( surface.getRect(),
				 null,lineFormat2,  path2, 0, 0);

			com.aspose.slides.internal.drawing2d.GraphicsPath path3 = new com.aspose.slides.internal.drawing2d.GraphicsPath();
			path3.addLine(getLeft(), getBottom(), getLeft() + (float) lineFormat2.getLineWidth(), getBottom());
			render.renderPaths( surface.getRect(),
				null,  lineFormat2,  path3, span, 0);
		}

		if (fillFormat2.getFillType() == 1)
		{
			// The depth offset is enabled only while the fill renders and is reset afterwards, so
			// later paths do not inherit it.
			if (span != 0)
				render.setDepthOffsetEnabled( true);

			render.renderPaths( surface.getRect(), fillFormat2, null, bounds,
				span, 0);

			render.setDepthOffsetEnabled( false);
		}
	}

	final float computeSlotSpan()
	{
		// Only the low 16 bits count, read as a percentage: a gap depth of 150 gives 1.5, so a bar
		// span of 90 yields 90 / 2.5 = 36.
		int series = chart.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth();
		float gapDepth = (series & 0xffff) / 100.0f;
        return getBarSpan() / (gapDepth + 1.0f);
	}


	public final void setMargin(float value)
	{
		margin = value;
	}

	public final float getPadding()
	{
		return padding;
	}

	public final void setInset(float value)
	{
		inset = value;
	}

	final com.aspose.slides.internal.drawing.GeometryMath getInnerRect()
	{
		// The top of the inner box is innerBottom minus height.
		return new com.aspose.slides.internal.drawing.GeometryMath(getInnerLeft(), getInnerBottom() - getHeight(), getWidth(), getHeight());
	}

	public final float getMargin()
	{
		return margin;
	}

	public final void setLeft(float value)
	{
		left = value;
	}

	final float getInnerLeft()
	{
		return innerLeft;
	}

	final float computeBarWidth(boolean scatterPlot, int firstAxis, int lastAxis)
	{
		int series = chart.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth();
		float gap = (series & 0xffff) / 100.0f;

		// Gap width, low 16 bits, is read as a percentage: a width of 600, firstAxis 3, lastAxis 2
		// and gap 150 give 600 / 3 / 3.5, about 57.1. Scatter plots divide the height instead.
		return (scatterPlot ? getHeight() : getWidth()) / firstAxis / (lastAxis + gap);
    }

	final void setInnerLeft(float value)
    {
		innerLeft = value;
    }

	/**
	 * The floor is identified by reference comparison with the chart's floor object.
	 */
	final void drawBorder(com.aspose.slides.internal.drawing2d.GraphicsPath  bounds)
	{
		// The floor border takes the first surface color, other walls an empty color
		LineDrawer.drawFillBorder((wall == chart.getChart().getFloor() ? chart.getChart().getSurface((byte) 0)
			: com.aspose.slides.internal.drawing.Color.empty).getValue().getValue(), chart, bounds, (LineFormat)wall.getFormat().getLine(), wall.getFormat().getEffect());
	}

	/**
	 * Chooses a base color from chart style + 1: up to 32 gives empty; 33 to 34 uses surface 0
	 * scaled by 0.5; 35 to 40 uses surface index - 34 scaled by 0.2; above 40 uses surface 0
	 * scaled by 0.95. Each scaled color is made fully opaque with alpha 255.
	 */
	final void drawFill(com.aspose.slides.internal.drawing2d.GraphicsPath surface, float reflectionAlpha)
	{
		com.aspose.slides.internal.drawing.Color invertColor = com.aspose.slides.internal.drawing.Color.empty.getValue();
		// Example: style 36 gives index 37, which selects surface 3 with scale 0.2.
		int index = chart.getChart().getStyle() + 1;

		com.aspose.slides.internal.drawing.Color fillColor;
		if (index <= 32)
			fillColor = com.aspose.slides.internal.drawing.Color.empty;
		else
		{
			double scale;
			if (index <= 34)
			{
				chart.getChart().getSurface((byte) 0).getColor(invertColor);
				scale = 0.5;
			}
			else if (index <= 40)
			{
				chart.getChart().getSurface((byte)(index - 34)).getColor(invertColor);
				scale = 0.2;
			}
			else
			{
				chart.getChart().getSurface((byte) 0).getColor(invertColor);
				scale = 0.95;
			}
			LineDrawer.scaleColor(invertColor.getValue(), scale).getColor(invertColor);

			fillColor = com.aspose.slides.internal.drawing.Color.fromArgb(255, invertColor.getValue());
		}
		// invertColor works as an out value and receives the chosen color before the fill is
		// drawn.
		fillColor.getColor(invertColor);

		LineDrawer.drawFill(invertColor.getValue(), chart, surface, (FillFormat)wall.getFormat().getFill(), reflectionAlpha, wall.getFormat().getEffect());
	}

	public final float getInset()
	{
		return inset;
	}

	public final void setTop(float value)
	{
		top = value;
	}

	final float getWidth()
	{
		return width;
	}

	final void setWidth(float value)
	{
		width = value;
	}

	public final float getLeft()
	{
		return left;
	}

	public final void setRight(float value)
	{
		right = value;
	}

	final float getInnerBottom()
	{
		return innerBottom;
	}

	final void setInnerBottom(float value)
	{
		innerBottom = value;
	}

	final float getHeight()
	{
		return height;
	}

	final void setHeight(float value)
	{
		height = value;
	}

	public final float getTop()
	{
		return top;
	}

	public final void setBottom(float value)
	{
		bottom = value;
	}

	final float getCenterX()
	{
		// Horizontal centre of the inner box, not the outer one.
		return getInnerLeft() + getWidth() / 2.0f;
	}

	final void setBarSpan(float value)
	{
		barSpan = value;
	}

	public final float getRight()
	{
		return right;
	}

	final float getBarSpan()
{
	return barSpan;
}

	public final void setPadding(float value)
	{
		padding = value;
	}

	public final float getBottom()
	{
		return bottom;
	}
}
