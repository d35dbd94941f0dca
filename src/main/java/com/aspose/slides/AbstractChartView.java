/*
 * Sizes this layout node to its model's chart when it is built, and asks the model to draw the
 * background on refresh. render places the node at the model's chart position and then runs the
 * inherited layout pass.
 */
package com.aspose.slides;

/**
 * Base class for chart views.
 */
public abstract class AbstractChartView extends LayoutNode2
{
    private final CategoryHelper chartModel;

    protected AbstractChartView(CategoryHelper chartModel)
    {
        this.chartModel = chartModel;

        setWidth(chartModel.getChart().getWidth());
        setHeight(chartModel.getChart().getHeight());
    }

    @Override
    protected void refresh()
    {
        chartModel.drawBackground();
    }

    /**
 * Gets chart model for this chart view.
 */
    public final CategoryHelper getChartModel()
    {
        return chartModel;
    }

    public final void render()
    {
        layoutElements();
        // layoutElements runs first, so bounds and position are already set when the inherited
        // layoutAll starts.
        layoutAll();
    }

    public final void layoutElements()
    {
        setBounds(new ChartBounds(getWidth(), getHeight()));
        setX(chartModel.getChartX());
        setY(chartModel.getChartY());

        notifyLayoutDone();
    }
}
