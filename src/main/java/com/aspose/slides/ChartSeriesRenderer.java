/*
 * Lays out and draws the per-point elements of one chart series. The constructor creates a
 * LabelRenderer for each point, and for non-empty points with a visible data label it adds an
 * ErrorBarPointView. It also adds a BarSeriesPoint when leader lines are on, and each created
 * element is registered as a child. arrangeElements arranges all four lists before
 * applyLabelLayout, and renderLabelBatches draws the labels in runs under a format override.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ChartSeriesRenderer extends DataLabelPositioner {
    ChartSeriesRenderer(ChartGroupBase seriesGroup, ChartSeries series) {
        super(seriesGroup, series);

        List.Enumerator<DataPointFormatter> enumerator = getSeries().getPoints().iterator();
        try {
            while (enumerator.hasNext()) {
                DataPointFormatter pointUnit = enumerator.next();
                ChartPointLayout labelRenderer = new LabelRenderer(pointUnit);
                labels.addItem(labelRenderer);
                register(labelRenderer);
                // Empty points still get a LabelRenderer, so labels stays index-aligned with the
                // point list, but they never get the other two elements.
                if (!labelRenderer.getChartContext().isEmptyPoint() &&
                        pointUnit.getDataLabel() != null && pointUnit.getDataLabel().isVisible()) {
                    ErrorBarPointView errorBar = new ErrorBarPointView(labelRenderer);
                    connectors.addItem(errorBar);
                    register(errorBar);
                    // Leader lines are on when either the point's own label format or the series
                    // default label format shows them.
                    if (pointUnit.getDataLabel().getLabelData().getDataLabelFormat().getShowLeaderLines()
                            || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        BarSeriesPoint pointBar = new BarSeriesPoint(pointUnit);
                        leaderLines.addItem(pointBar);
                        register(pointBar);
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    @Override
    public int getLevel() {
        return 4;
    }

    @Override
    protected void arrangeElements(ChartBounds bounds) {
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());

        // Labels are arranged first, within the series bounds.
        for (int i = 0; i < labels.size(); i++) {
            labels.get_Item(i).arrange(bounds);
        }
        List.Enumerator<DataLabelLayout3> enumerator = connectors.iterator();
        try {
            while (enumerator.hasNext()) {
                DataLabelLayout3 connector = enumerator.next();
                // Connectors are arranged with their own current size, not the series bounds.
                connector.arrange(connector.getSize());
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        List.Enumerator<BarSeriesPoint> enumerator1 = leaderLines.iterator();
        try {
            while (enumerator1.hasNext()) {
                BarSeriesPoint leaderLine = enumerator1.next();
                leaderLine.arrange(bounds);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator1, IDisposable.class)) {
                enumerator1.dispose();
            }
        }
        List.Enumerator<TrendlineSeries> enumerator2 = extraElements.iterator();
        try {
            while (enumerator2.hasNext()) {
                TrendlineSeries trend = enumerator2.next();
                trend.arrange(bounds);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator2, IDisposable.class)) {
                enumerator2.dispose();
            }
        }
        // Runs after every element list has been arranged, so it works on arranged elements.
        applyLabelLayout(bounds);
    }

    @Override
    protected void renderLabelBatches() {
        GeometryMath plotBounds = new GeometryMath(
                getPlotArea().getX(),
                getPlotArea().getY(),
                getPlotArea().getWidth(),
                getPlotArea().getHeight()
        );
        FormatOverrideApplier formatOverride = new FormatOverrideApplier(getSeries().getOwner());
        // The override is set before drawing, and applyFormat in finally runs even if drawing
        // throws.
        formatOverride.overrideFormat(plotBounds.copy());
        try {
            List batch = new List<>();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get_Item(i).getChartContext().isEmptyPoint()) {
                    // When the chart's display-blanks value is 0, an empty point ends the current
                    // run: points A, empty, B draw as [A] and [B]. With any other value the empty
                    // point is skipped and A and B share one batch. A flush here can draw an empty
                    // batch, e.g. when the first point is empty.
                    if (getSeries().getOwner().getChart().getDisplayBlanksAs() == 0) {
                        drawLabelBatch(batch);
                        batch.clear();
                    }
                } else {
                    batch.addItem(labels.get_Item(i));
                }
            }
            // The last run is drawn only if it holds labels.
            if (batch.size() > 0) {
                drawLabelBatch(batch);
            }
        } finally {
            formatOverride.applyFormat();
        }
    }
}
