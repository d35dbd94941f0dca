/*
 * Base layout node for one trendline of a chart series. fitTrendline collects the series'
 * non-empty data points and runs a least-squares fit, storing the coefficients and R-squared. When
 * an intercept is fixed, it is subtracted from the y values before the fit. The points list holds
 * the trendline's points as data-value offsets: these can be converted to log scale and have their
 * range measured, and measuring maps them to chart coordinates, with bar charts swapping the axes.
 * Measuring also places the optional equation label next to an extreme point. Drawing sorts the
 * point centers by x and draws them inside the node's bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.ColorValue;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.DrawingPath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.LayoutElement;
import com.aspose.slides.internal.markup.ListHelper;
import com.aspose.slides.ms.System.Comparison;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberHelper;

public abstract class TrendlineSeries extends LayoutNode2 {
    /**
     * R-squared from the last fit, taken from result[2][0].
     */
    private double rSquared;
    /**
     * Coefficients from the last fit; when an intercept is fixed, the last entry is replaced by
     * that intercept.
     */
    private double[] coefficients;
    /**
     * Intercept copied from the trendline when one is set; otherwise it stays 0.
     */
    private double interceptValue;
    /**
     * Points whose offsets hold data values; measureLayout derives their X and Y from those values
     * and reads the first entry, so the list must not be empty by then.
     */
    List<ViewOffset> points = new List<ViewOffset>();
    private ChartContext trendline;
    private ChartSeriesLayout chartContext;
    /**
     * Null unless the equation or R-squared is displayed; every use below checks for null.
     */
    private TrendlineEquationLabel equationLabel;

    TrendlineSeries(ChartContext trendline, ChartSeriesLayout chartContext) {
        this.trendline = trendline;
        this.chartContext = chartContext;
        if (trendline.getTrendline().getDisplayEquation() || trendline.getTrendline().getDisplayRSquaredValue()) {
            equationLabel = new TrendlineEquationLabel(this);
            addChild(equationLabel);
        }

        // The intercept is copied only here or through setIntercept, while hasIntercept reads the
        // trendline's current value on each call.
        if (hasIntercept())
            setIntercept(trendline.getTrendline().getIntercept());
    }

    /**
     * Draws the spans as one path in the trendline's color and format: a curve through them when
     * union is true, straight segments otherwise. Fewer than two spans draw nothing.
     */
    private void applyTrendlineFormat(List<Span> spans,
                                      ChartContext trendline,
                                      boolean union, ChartRenderContext2 context) {
        Span[] spansArray = spans.toArray(new Span[0]);

        if (spansArray.length <= 1)
            return;

        DrawingPath path = new DrawingPath();
        if (union)
            path.addCurve(spansArray);
        else
            path.addLines(spansArray);

        LineDrawer.drawPath(trendline.getColor().toDrawingColor(), ColorValue.EMPTY.toDrawingColor(), context,
                path, (Format) trendline.getTrendline().getFormat());
    }

    @Override
    public int getLevel() {
        return 4;
    }

    final ChartContext getTrendlineContext() {
        return trendline;
    }

    /**
     * Offsets are changed in place, so each call applies the log conversion again. Each axis is
     * checked separately, so only the logarithmic ones convert.
     */
    final void applyLogarithmicScale() {
        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                ViewOffset point = enumerator.next();
                if (getChartContext().getChart2().verticalAxis.getAxisInfo().getAxis().isLogarithmic())
                    point.setOffsetY(getChartContext().getChart2().verticalAxis.getAxisInfo().toLogScale(point.getOffsetY()));

                if (getChartContext().getChart2().horizontalAxis.getAxisInfo().getAxis().isLogarithmic())
                    point.setOffsetX(getChartContext().getChart2().horizontalAxis.getAxisInfo().toLogScale(point.getOffsetX()));
            }
        } finally {
            // The enumerator is disposed when it is disposable, even if the loop throws.
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    final double[] getCoefficients() {
        return coefficients;
    }

    final void setRSquared(double rSquared) {
        this.rSquared = rSquared;
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        // The label is laid out before the points.
        if (equationLabel != null)
            equationLabel.performLayout(bounds);

        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().performLayout(bounds);
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    final void setCoefficients(double[] coefficients) {
        this.coefficients = coefficients;
    }

    /**
     * Fits y against a single x column by least squares through MatrixMath. Row 0 of the result
     * holds the coefficients and result[2][0] holds R-squared.
     */
    protected void fitRegression(double[] xValues, double[] yValues) {
        // Each x becomes a one-column row, so xValues needs at least as many entries as yValues.
        double[][] xMatrix = new double[yValues.length][];
        for (int i = 0; i < yValues.length; i++)
            xMatrix[i] = new double[]{xValues[i]};

        double[][] result;

        if (hasIntercept()) {
            // A fixed intercept is removed first so the fit passes through the origin.
            for (int i = 0; i < yValues.length; i++)
                yValues[i] -= getIntercept2();

            result = MatrixMath.fitWithoutIntercept(yValues, xMatrix);
        } else
            result = MatrixMath.fit(yValues, xMatrix);

        double[] coefficients = new double[result[0].length];
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = result[0][i];
            // With a fixed intercept, the last coefficient slot is overwritten with it, so the
            // stored array ends with the intercept.
            if (i == coefficients.length - 1 && hasIntercept())
                coefficients[i] = getIntercept2();
        }

        // When an intercept is fixed, R-squared comes from the fit on the shifted values.
        setRSquared(result[2][0]);
        setCoefficients(coefficients);
    }

    /**
     * Writes the x and y of the series' data points into slot 0 of the two array arguments. Points
     * marked empty are skipped, so the arrays stay the same length and in data order.
     */
    protected final void collectPoints(double[][] xValues, double[][] yValues) {
        List<Double> xList = new List<Double>();
        List<Double> yList = new List<Double>();

        List.Enumerator<ChartPointLayout> enumerator = getChartContext().dataPoints.iterator();
        try {
            while (enumerator.hasNext()) {
                ChartPointLayout point = enumerator.next();
                if (point.getSourcePoint().isEmpty())
                    continue;

                // x comes from the point layout's resolved coordinate and y from its extent.
                xList.addItem(point.resolveCoordinate());
                yList.addItem(point.getExtent());
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        xValues[0] = ListHelper.toDoubleArray(xList);
        yValues[0] = ListHelper.toDoubleArray(yList);
    }

    final double getRSquared() {
        return rSquared;
    }

    /**
     * Widens min[0] and max[0] to cover the points' y offsets, skipping NaN; the caller seeds
     * both. For example, min 0 and max 10 with offsets 3 and 12 give 0 and 12.
     */
    final void computeBarRange(double[] min, double[] max) {
        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                ViewOffset point = enumerator.next();
                if (DoubleHelper.isNaN(point.getOffsetY()))
                    continue;

                if (point.getOffsetY() > max[0])
                    max[0] = point.getOffsetY();

                if (point.getOffsetY() < min[0])
                    min[0] = point.getOffsetY();
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    protected final ChartSeriesLayout getChartContext() {
        return chartContext;
    }

    @Override
    protected void prepareData() {
        List<Span> pointSpans = new List<Span>();

        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                // Each point contributes the center of its anchor, which reflects the coordinates
                // set during measuring.
                pointSpans.addItem(enumerator.next().getAnchor().getCenter());
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Sorting by x makes the path run from left to right whatever order the points were added
        // in.
        pointSpans.sort(new Comparison<Span>() {
            @Override
            public int compare(Span a1, Span a2) {
                return NumberHelper.compare(a1.getX(), a2.getX());
            }
        });

        GeometryMath geometryMath = new GeometryMath(getBounds().getLeft(),
                getBounds().getTop(), getBounds().getWidth(),
                getBounds().getHeight());

        // The render context's clip is overridden with this node's bounds for the drawing, and
        // applyFormat runs in the finally block even if drawing throws.
        ClipState legendSurface = new ClipState(getTrendlineContext().getLayoutContext().getRenderContext());
        legendSurface.overrideFormat(geometryMath.toRectangle());

        try {
            applyTrendlineFormat(pointSpans, getTrendlineContext(),
                    getTrendlineContext().getTrendline().getTrendlineType() != 3,
                    getTrendlineContext().getLayoutContext().getRenderContext());
        } finally {
            legendSurface.applyFormat();
        }
    }

    final void setIntercept(double intercept) {
        this.interceptValue = intercept;
    }

    @Override
    protected void measureLayout(ChartBounds bounds) {
        ViewOffset boundsLeftMost = points.get_Item(0);

        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                ViewOffset point = enumerator.next();
                // Bar charts swap the axes: the y offset goes to the horizontal axis and the x
                // offset to the vertical one, and the tracked point is the one with the smallest
                // Y.
                if (ChartTypeCharacterizer.isChartTypeBar(getChartContext().getSeriesLayout().getSeries().getType())) {
                    point.setX(getChartContext().getChart2().horizontalAxis.valueToCoordinate(point.getOffsetY()));
                    point.setY(getChartContext().getChart2().verticalAxis.valueToCoordinate(point.getOffsetX()));

                    if (point.getY() < boundsLeftMost.getY())
                        boundsLeftMost = point;

                } else {
                    point.setY(getChartContext().getChart2().verticalAxis.valueToCoordinate(point.getOffsetY()));
                    point.setX(getChartContext().getChart2().horizontalAxis.valueToCoordinate(point.getOffsetX()));
                    // On a ChartAxis whose categories sit between tick marks, or when the chart
                    // has a data table, points shift right by half a tick spacing; a spacing of 40
                    // moves X by 20.
                    if (TypeHelper.isInstanceOf(getChartContext().getChart2().horizontalAxis, ChartAxis.class) &&
                            (getChartContext().getChart2().horizontalAxis.getAxisInfo().isBetweenTickMarks() ||
                                    getChartContext().getSeriesLayout().getChartLayout().getChart().hasDataTable())) {
                        point.setX(point.getX() + TypeHelper.castTo(getChartContext().getChart2().horizontalAxis, ChartAxis.class).getTickSpacing() / 2);
                    }
                    // Otherwise the tracked point is the one with the largest X.
                    if (point.getX() > boundsLeftMost.getX())
                        boundsLeftMost = point;
                }

                point.markDirty();
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (equationLabel != null) {
            // The label sits 4 units left of the tracked point and is centered on it vertically,
            // using its size from the earlier layout. For example, point (300, 120) and a label 80
            // by 20 give (216, 110).
            equationLabel.setX(boundsLeftMost.getX() - equationLabel.getWidth() - 4.0F);
            equationLabel.setY(boundsLeftMost.getY() - equationLabel.getHeight() / 2);

            LayoutElement textSettings = getTrendlineContext().getTrendline().getSettings().getTextFrame();
            // A manual layout with both X and Y set shifts the label by those fractions of the
            // render area; x 0.1 on an area 500 wide adds 50.
            if (textSettings != null && textSettings.getManualLayout() != null && textSettings
                    .getManualLayout().getX() != null && textSettings.getManualLayout().getY() != null) {
                double xCoordinate = textSettings.getManualLayout().getX().getValue();
                double yCoordinate = textSettings.getManualLayout().getY().getValue();

                float textWidth = getTrendlineContext().getLayoutContext().getRenderContext().getAreaWidth();
                float textHeight = getTrendlineContext().getLayoutContext().getRenderContext().getAreaHeight();
                equationLabel.setX(equationLabel.getX() + (float) (textWidth * xCoordinate));
                equationLabel.setY(equationLabel.getY() + (float) (textHeight * yCoordinate));
            }

            equationLabel.markDirty();
        }
    }

    /**
     * In bar charts the y offset maps to the horizontal axis, so the range comes from y offsets
     * there and from x offsets otherwise. NaN is skipped, and min[0] and max[0] must be seeded by
     * the caller.
     */
    final void computeRange(double[] min, double[] max) {
        if (ChartTypeCharacterizer.isChartTypeBar(getChartContext().getSeriesLayout().getSeries().getType())) {
            computeBarRange(min, max);
            return;
        }

        List.Enumerator<ViewOffset> enumerator = points.iterator();
        try {
            while (enumerator.hasNext()) {
                ViewOffset point = enumerator.next();
                if (DoubleHelper.isNaN(point.getOffsetX()))
                    continue;

                if (point.getOffsetX() > max[0])
                    max[0] = point.getOffsetX();

                if (point.getOffsetX() < min[0])
                    min[0] = point.getOffsetX();
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Runs collectPoints and then fitRegression; the one-element arrays act as output parameters
     * for collectPoints.
     */
    protected final void fitTrendline() {
        double[][] xValues = {null};
        double[][] yValues = {null};

        collectPoints(xValues, yValues);
        fitRegression(xValues[0], yValues[0]);
    }

    /**
     * An intercept counts as set when the trendline's current intercept is not NaN.
     */
    protected final boolean hasIntercept() {
        return !DoubleHelper.isNaN(getTrendlineContext().getTrendline().getIntercept());
    }

    /**
     * Returns the copied intercept, not the trendline's current value.
     */
    final double getIntercept2() {
        return interceptValue;
    }
}
