/*
 * Lays out a chart's title, legend, axis group, plot area and chart area inside a canvas. The
 * constructor creates child layouts only when the primary or secondary series list is non-empty,
 * and it creates the title and legend children only when the chart has them; both layout passes
 * return early in that same empty case. arrangeElements gives each child full bounds, while
 * updateLayoutPositions only moves children and marks them dirty. Manual layouts, stored as
 * fractions of the chart size, are converted in computeLayoutBounds. Automatic placement removes
 * the title and legend space from the canvas, then pads what is left on every side.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.LayoutSize;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.SingleUtil;

public class ChartLayouter extends AbstractChartView {
    private ChartTitleShape titleLayout;
    private TransitionFilterElement legendLayout;
    private AxisGroup seriesLayout;
    private LayoutNode2 plotAreaLayout;
    private ChartAreaLayout sizeLayout;
    /**
     * Gap in canvas units kept between the title, the legend, the plot and the canvas edges; it is
     * package-visible, unlike padding.
     */
    int margin = 6;
    /**
     * Inset applied on each side by padRectangle. It is lowered to 6 by the constructor for chart
     * type 74, and by computeInnerPlotBounds when the first series has type 75; the lowered value
     * then stays for later passes.
     */
    private int padding = 12;

    public ChartLayouter(ChartRenderContext2 chartContext) {
        super(chartContext);

        // With no series, no child layout is created, so every layout field stays null; both
        // layout passes test the same condition before they touch those fields.
        if (chartContext.getPrimarySeries().size() == 0
                && chartContext.getSecondarySeries().size() == 0) {
            return;
        }

        if (chartContext.getChart().hasTitle()) {
            titleLayout = new ChartTitleShape(chartContext);
            addLayoutChild(titleLayout);
        }

        if (chartContext.getChart().hasLegend()) {
            legendLayout = new TransitionFilterElement(chartContext);
            addLayoutChild(legendLayout);
        }

        // The axis group is built before the plot-area layout because SeriesGroupLayout takes it
        // as a constructor argument.
        seriesLayout = new AxisGroup(this);
        addLayoutChild(seriesLayout);
        plotAreaLayout = new SeriesGroupLayout(chartContext, seriesLayout);
        addLayoutChild(plotAreaLayout);
        sizeLayout = new ChartAreaLayout(chartContext);
        addLayoutChild(sizeLayout);
        if (chartContext.getChart().getType() == 74)
            padding = 6;

    }

    /**
     * Returns the legend frame, where w and h are a space hint and x and y a position; the last
     * argument is the manual size in chart units. An overlay legend at position 1 sits at the left
     * margin, and at any other position it is right-aligned. Unless its position is 4, it is then
     * centred vertically in the space below a non-overlay title. Example: a 400 by 300 canvas with
     * no title and an 80-high overlay legend at position 2 gives y = 6 + (300 - 6 - 6 - 80) / 2 =
     * 110.
     */
    private SizedOffsetPoint createLegendLayout(SizeF2 canvasSize) {
        ILegend legend = getChartModel().getChart().getLegend();
        Span offset = new Span();
        LayoutSize size = new LayoutSize();
        Span[] theOffset = new Span[]{ offset };
        LayoutSize[] theSize = new LayoutSize[]{ size };
        // Fills offset and size with the legend's manual layout in chart units, or leaves a NaN
        // offset and an empty size when there is none; the one-element arrays act as out
        // parameters, which is why they are copied back below.
        computeLayoutBounds(legend, theOffset, theSize);

        theOffset[0].copyTo(offset);
        theSize[0].copyTo(size);

        float x;
        float y;
        float w = 0;
        float h = 0;
        if (legendLayout.isOverlay()) {
            w = canvasSize.getWidth() * Float.parseFloat("0.35");

            x = 0;
            if (legend.getPosition() == 1) {
                x = margin;
            } else {
                x = canvasSize.getWidth() - legendLayout.getWidth() - margin;
            }

            y = 0;
            if (titleLayout != null && !titleLayout.isOverlay()) {
                y += titleLayout.getHeight() + margin;
            }

            y += margin;
            h = canvasSize.getHeight() - y - margin;
            if (legend.getPosition() != 4) {
                y =
                        y + (h - legendLayout.getHeight()) / 2;
            } else if (legendLayout.getHeight() > h / 3) {
                y += margin;
            }
        } else {
            // A non-overlay legend is centred horizontally. Position 0 puts it against the bottom
            // margin, and every other position puts it one margin below the top or below a
            // non-overlay title.
            w = canvasSize.getWidth() * Float.parseFloat("0.9");
            h = canvasSize.getHeight() * Float.parseFloat("0.6666");

            if (titleLayout != null && !titleLayout.isOverlay()) {
                h = h - titleLayout.getHeight();
            }

            x = (canvasSize.getWidth() - legendLayout.getWidth()) / 2;
            y = 0;
            if (legend.getPosition() == 0) // bottom
            {
                y = canvasSize.getHeight() - margin - legendLayout.getHeight();
            } else {
                y += margin;
                if (titleLayout != null && !titleLayout.isOverlay()) {
                    y += titleLayout.getHeight() + margin;
                }
            }
        }

        // A manually placed legend keeps its position, clamped to the chart.
        if (!SingleUtil.isNaN(offset.getX()) && !SingleUtil.isNaN(offset.getY())) {
            // A manual position replaces the computed one, with X moved one unit right. It is then
            // pulled back so that the right and bottom edges, using the manual size, do not pass
            // the chart size. The w and h hint still comes from the branch above.
            x = offset.getX() + 1;
            y = offset.getY();
            if (x + size.getWidth() > getChartWidth()) {
                x = getChartWidth() - size.getWidth();
            }
            if (y + size.getHeight() > getChartHeight()) {
                y = getChartHeight() - size.getHeight();
            }
        }

        return new SizedOffsetPoint(w, h, x, y, size.toSize());
    }

    /**
     * Shrinks a frame by padding on all four sides; with padding 12, a 400 by 300 frame at 0,0
     * becomes 376 by 276 at 12,12.
     */
    private OffsetPoint padRectangle(OffsetPoint rect) {
        return new OffsetPoint(rect.getWidth() - (2 * padding),
                rect.getHeight() - (2 * padding), rect.getOffsetX() + padding,
                rect.getOffsetY() + padding);
    }

    /**
     * A title whose measured width or height is still zero falls back to 80 percent of the canvas
     * width or 46 percent of its height. With both manual coordinates NaN, the title is centred
     * horizontally one margin below the top; for example, a 200-wide title on a 500-wide canvas
     * starts at x = 150, y = 6. X is then pulled back so the measured width ends at the chart
     * width.
     */
    private OffsetPoint createTitleLayout(SizeF2 canvasSize) {
        Span offset = new Span();
        LayoutSize size = new LayoutSize();
        Span[] theOffset = new Span[]{ offset };
        LayoutSize[] theSize = new LayoutSize[]{ size };

        computeLayoutBounds(getChartModel().getChart().getChartTitle(), theOffset, theSize);

        theOffset[0].copyTo(offset);
        theSize[0].copyTo(size);

        float w = titleLayout.getWidth() == 0 ? canvasSize.getWidth() * Float.parseFloat("0.8")
                : titleLayout.getWidth();
        float h = titleLayout.getHeight() == 0 ? canvasSize.getHeight() * Float.parseFloat("0.46")
                : titleLayout.getHeight();

        if (SingleUtil.isNaN(offset.getX()) && SingleUtil.isNaN(offset.getY())) {
            offset = new Span((canvasSize.getWidth() - w) / 2, margin);
        }
        if (offset.getX() + titleLayout.getWidth() > getChartWidth()) {
            offset.setX(getChartWidth() - titleLayout.getWidth());
        }

        return new OffsetPoint(w, h, offset.getX(), offset.getY());
    }

    /**
     * Returns the plot-area child as the SeriesGroupLayout that the constructor created.
     */
    final SeriesGroupLayout getPlotAreaLayout() {
        return (SeriesGroupLayout) plotAreaLayout;
    }

    // Converts the relative layout of an element into chart coordinates.
    final void computeLayoutBounds(ILayoutable layout, Span[] realOffset, LayoutSize[] realSize) {
        // The defaults mean "no manual layout": a NaN offset and an empty size. Each of the two is
        // replaced only when both of its values are numbers.
        realOffset[0] = new Span(Float.NaN, Float.NaN);
        LayoutSize.EMPTY.copyTo(realSize[0]);

        float x1 = layout.getX();
        float y1 = layout.getY();
        float width1 = layout.getWidth();
        float height1 = layout.getHeight();
        float width2 = getChartWidth();
        float height2 = getChartHeight();

        if (!SingleUtil.isNaN(x1) && !SingleUtil.isNaN(y1)) {
            // Fractions scale by the chart size, so x = 0.1 on a 500-wide chart becomes 50.
            float v1 = x1 * width2;
            float v2 = y1 * height2;
            realOffset[0] = new Span(v1, v2);
        }
        if (!SingleUtil.isNaN(width1) && !SingleUtil.isNaN(height1)) {
            float v1 = width1 * width2;
            float v2 = height1 * height2;
            realSize[0] = new LayoutSize(v1, v2);
        }

        // Read-out-of-chart problem:
        // if (plot-area.CoordinatesOffset + plot-area.CoordinatesSize > ChartSize)
        // reduce OffsetXY to get CoordinatesOffset + CoordinatesSize = ChartSize exactly.

        if (TypeHelper.isInstance(layout, IChartPlotArea.class)
                && getChartModel().getChart().getPlotArea().getLayoutTargetType() == 0)
        {
            // The overflow is taken off the offset so that the far edge lands on the chart edge; x
            // 450 with width 100 on a 500-wide chart moves to 400. A NaN offset fails every
            // comparison here and passes through unchanged.
            if (realOffset[0].getX() + realSize[0].getWidth() > width2) {
                realOffset[0].setX(realOffset[0].getX()
                        - (realOffset[0].getX() + realSize[0].getWidth() - width2));
            }
            if (realOffset[0].getY() + realSize[0].getHeight() > height2) {
                realOffset[0].setY(realOffset[0].getY()
                        - (realOffset[0].getY() + realSize[0].getHeight() - height2));
            }

            // If the shift drives an offset below zero, the element is pinned to the origin and
            // stretched to the full chart extent on that axis.
            if (realOffset[0].getX() < 0) {
                realOffset[0].setX(0f);
                realSize[0].setWidth(width2);
            }
            if (realOffset[0].getY() < 0) {
                realOffset[0].setY(0f);
                realSize[0].setHeight(height2);
            }

            // Only for a plot area with target type 0, the adjusted bounds are also handed to the
            // axis group's data table layout.
            seriesLayout.getDataTableLayout().setBounds(realOffset, realSize);
        }
    }

    /**
     * Full pass. The title and legend are bounded first, because computeInnerPlotBounds reads
     * their measured sizes and overlay flags. Then the axis group gets the inner frame, the plot
     * area its own bounds and the chart area the whole chart size.
     */
    @Override
    protected void arrangeElements(SizeF2 canvasSize) {
        if (getChartModel().getPrimarySeries().size() == 0
                && getChartModel().getSecondarySeries().size() == 0) {
            return;
        }

        if (titleLayout != null) {
            titleLayout.setBounds(createTitleLayout(canvasSize));
        }
        if (legendLayout != null) {
            legendLayout.setBounds(createLegendLayout(canvasSize));
        }

        OffsetPoint frame = computeInnerPlotBounds(canvasSize);

        seriesLayout.setBounds(frame);
        plotAreaLayout.setBounds(computePlotAreaBounds(canvasSize));
        sizeLayout.setBounds(new SizeF2(getChartWidth(), getChartHeight()));
    }

    /**
     * For a manual plot area with a usable layout, target type 0 keeps the manual offset and takes
     * its width from the primary value axis and its height from the primary category axis, when
     * those axes exist. Other target types shrink the rectangle by trailing paddings 1 and 2
     * across and 3 and 0 down, and shift it by paddings 1 and 3. Example: 300 by 200 at 50,40 with
     * paddings 1=10, 2=5, 3=8, 0=12 gives 285 by 180 at 60,48.
     */
    final OffsetPoint computePlotAreaBounds(SizeF2 canvasSize) {
        if (!TypeHelper.cast(getChartModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            Span offset = new Span();
            LayoutSize size = new LayoutSize();
            Span[] theOffset = new Span[]{ offset };
            LayoutSize[] theSize = new LayoutSize[]{ size };

            computeLayoutBounds(getChartModel().getChart().getPlotArea(), theOffset, theSize);

            theOffset[0].copyTo(offset);
            theSize[0].copyTo(size);

            // An empty size or a NaN offset means the plot area holds no manual layout values, so
            // the inner frame is used instead.
            if (!LayoutSize.isEqual(size, LayoutSize.EMPTY) && !SingleUtil.isNaN(offset.getX())
                    && !SingleUtil.isNaN(offset.getY())) {
                if (getChartModel().getChart().getPlotArea().getLayoutTargetType() == 0) {
                    float w = seriesLayout.getPrimaryValueAxis() == null ? size.getWidth()
                            : seriesLayout.getPrimaryValueAxis().getWidth();
                    float h = seriesLayout.getPrimaryCategoryAxis() == null ? size.getHeight()
                            : seriesLayout.getPrimaryCategoryAxis().getHeight();
                    return new OffsetPoint(w, h, offset.getX(), offset.getY());
                } else {
                    size
                            .setWidth(size.getWidth() - seriesLayout.getPaddingAfter(1)
                                    - seriesLayout.getPaddingAfter(2));
                    size
                            .setHeight(size.getHeight() - seriesLayout.getPaddingAfter(3)
                                    - seriesLayout.getPaddingAfter(0));
                    offset.setX(offset.getX() + seriesLayout.getPaddingAfter(1));
                    offset
                            .setY(offset.getY() + seriesLayout.getPaddingAfter(3));
                    return new OffsetPoint(size.getWidth(), size.getHeight(), offset.getX(),
                            offset.getY());
                }
            }

            return computeInnerPlotBounds(canvasSize);
        } else {
            // An automatic plot area takes the axis group's content size, placed at the inner
            // frame plus leading paddings 1 and 3.
            OffsetPoint innerBounds = computeInnerPlotBounds(canvasSize);
            SizeF2 size = seriesLayout.getContentBounds();
            float x = innerBounds.getOffsetX() + seriesLayout.getPaddingBefore(1);
            float y = innerBounds.getOffsetY() + seriesLayout.getPaddingBefore(3);
            return new OffsetPoint(size.getWidth(), size.getHeight(), x, y);
        }
    }

    /**
     * Repositioning pass. It recomputes the title and legend frames but applies only their
     * offsets, then places the axis group and the plot area relative to each other and marks each
     * child dirty.
     */
    @Override
    protected void updateLayoutPositions(SizeF2 canvasSize) {
        if (getChartModel().getPrimarySeries().size() == 0
                && getChartModel().getSecondarySeries().size() == 0) {
            return;
        }

        if (titleLayout != null) {
            OffsetPoint frame = createTitleLayout(canvasSize);
            titleLayout.setRelativeX(frame.getOffsetX());
            titleLayout.setRelativeY(frame.getOffsetY());
            titleLayout.markDirty();
        }
        if (legendLayout != null) {
            OffsetPoint frame = createLegendLayout(canvasSize);
            legendLayout.setRelativeX(frame.getOffsetX());
            legendLayout.setRelativeY(frame.getOffsetY());
            legendLayout.markDirty();
        }

        // In automatic mode the axis group is placed from its own insets, and the plot area
        // follows it. In manual mode the plot area is placed first, and the axis group is backed
        // off by the same leading paddings, so the two keep the same relation.
        if (TypeHelper.cast(getChartModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            OffsetPoint innerBounds = computeInnerPlotBounds(canvasSize);
            OffsetPoint plotInsets = seriesLayout.computePlotInsets(innerBounds);

            seriesLayout.setRelativeX(plotInsets.getOffsetX());
            seriesLayout.setRelativeY(plotInsets.getOffsetY());
            plotAreaLayout.setRelativeX(
                    seriesLayout.getRelativeX() + seriesLayout.getPaddingBefore(1));
            plotAreaLayout.setRelativeY(
                    seriesLayout.getRelativeY() + seriesLayout.getPaddingBefore(3));
            // When a scatter axis exists, its relative position overrides the padding-based plot
            // position set just above.
            if (seriesLayout.getScatterAxis() != null) {
                plotAreaLayout.setRelativeX(
                        seriesLayout.getRelativeX() + seriesLayout.getScatterAxis().getRelativeX());
                plotAreaLayout.setRelativeY(
                        seriesLayout.getRelativeY() + seriesLayout.getScatterAxis().getRelativeY());
            }
        } else {
            OffsetPoint bounds = computePlotAreaBounds(canvasSize);
            plotAreaLayout.setRelativeX(bounds.getOffsetX());
            plotAreaLayout.setRelativeY(bounds.getOffsetY());
            seriesLayout
                    .setRelativeX(plotAreaLayout.getRelativeX() - seriesLayout.getPaddingBefore(1));
            seriesLayout
                    .setRelativeY(plotAreaLayout.getRelativeY() - seriesLayout.getPaddingBefore(3));
        }

        seriesLayout.markDirty();
        plotAreaLayout.markDirty();
        sizeLayout.markDirty();
    }

    /**
     * Otherwise the canvas loses the height of a non-overlay title plus margin, and the space of a
     * non-overlay legend on the side its position gives, and is then padded. Example: a 400 by 300
     * canvas, a 30-high title, a 60-wide legend at position 2, margin 6 and padding 12 give 334 by
     * 264 at 0,36, padded to 310 by 240 at 12,48.
     */
    final OffsetPoint computeInnerPlotBounds(SizeF2 canvasSize) {
        // A manual plot-area layout with target type 1 is used as is.
        if (!TypeHelper.cast(getChartModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()
                && getChartModel().getChart().getPlotArea().getLayoutTargetType() == 1) {
            Span offset = new Span();
            LayoutSize size = new LayoutSize();
            Span[] theOffset = new Span[]{ offset };
            LayoutSize[] theSize = new LayoutSize[]{ size };
            computeLayoutBounds(getChartModel().getChart().getPlotArea(), theOffset, theSize);

            theOffset[0].copyTo(offset);
            theSize[0].copyTo(size);

            if (!LayoutSize.isEqual(size, LayoutSize.EMPTY) && !SingleUtil.isNaN(offset.getX())
                    && !SingleUtil.isNaN(offset.getY())) {
                return new OffsetPoint(size.getWidth(), size.getHeight(), offset.getX(), offset.getY());
            }
        }

        float clientWidth = canvasSize.getWidth();
        float clientHeight = canvasSize.getHeight();
        float offsetX = 0;
        float offsetY = 0;

        // Reads the first entry of all series, so that list must be non-empty here; setting
        // padding changes the field for this call and for every later one.
        if (((com.aspose.slides.SeriesRenderer) getChartModel().getAllSeries().get_Item(0))
                .getSeries().getType() == 75) {
            padding = 6;
        }

        TransitionFilterElement legend = legendLayout;

        if (titleLayout != null && !titleLayout.isOverlay()) {
            offsetY += titleLayout.getHeight() + margin;
            // At this point offsetY holds only the title height plus margin, so subtracting it
            // removes exactly that space.
            clientHeight -= offsetY;
        }

        // Space is reserved for the legend only when it is not an overlay.
        if (legend != null && !legend.isOverlay()) {
            int position = legendLayout.getPosition();
            // Any position other than 0 to 4 reserves no space.
            switch (position) {
                // bottom
                case 0:
                    clientHeight -= margin + legendLayout.getHeight();
                    break;
                // left
                case 1:
                    // offsetX was zero before this, so the width shrinks by the same legend width
                    // plus margin that the frame moves right.
                    offsetX += margin + legendLayout.getWidth();
                    clientWidth -= offsetX;
                    break;
                // right
                case 2:
                    clientWidth -= margin + legendLayout.getWidth();
                    break;
                // top
                case 3:
                    clientHeight -= margin + legendLayout.getHeight();
                    offsetY += margin + legendLayout.getHeight();
                    break;
                // top right
                case 4:
                    clientWidth -= margin + legendLayout.getWidth();
                    // The legend's width is already reserved at the side. A legend shorter than a
                    // third of the remaining height also reserves its height at the top, with no
                    // margin; a taller one reserves only one margin.
                    if (legendLayout.getHeight() < clientHeight / 3) {
                        offsetY += legendLayout.getHeight();
                        clientHeight -= legendLayout.getHeight();
                    } else {
                        offsetY += margin;
                        clientHeight -= margin;
                    }
                    break;
            }
        }

        OffsetPoint result = new OffsetPoint(clientWidth, clientHeight, offsetX, offsetY);
        return padRectangle(result);
    }
}
