/*
 * Holds a chart data table's display settings: a legend-key flag, horizontal, vertical and outline
 * border flags, a Format and a lazily created ChartTextFormat, both constructed with this table.
 * The owning chart is returned as the parent container, and the slide and presentation are looked
 * up through it.
 */
package com.aspose.slides;

public class DataTable implements IDataTable, ParentContainer {
    private Chart chart;
    /**
     * Package-visible so package code can set these directly; the boolean flags start false.
     */
    Format format;
    boolean showLegendKey;
    boolean borderHorizontal;
    boolean borderOutline;
    boolean borderVertical;
    private DataTableSettings settings = new DataTableSettings();

    DataTable(Chart chart) {
        this.chart = chart;
        format = new Format(this);
    }

    DataTableSettings getSettings() {
        return settings;
    }

    @Override
    public IChart getChart() {
        return chart;
    }

    @Override
    public IFormat getFormat() {
        return format;
    }

    @Override
    public ParentContainer getParent_Immediate() {
        return chart;
    }

    @Override
    public IPresentation getPresentation() {
        // Yields null instead of failing when no chart is set; getSlide does the same.
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        // Created on first request and reused after that, so repeated calls return the same
        // object.
        if (textFormat == null)
            textFormat = new ChartTextFormat(this);
        return textFormat;
    }

    @Override
    public boolean hasBorderHorizontal() {
        return borderHorizontal;
    }

    @Override
    public boolean hasBorderOutline() {
        return borderOutline;
    }

    @Override
    public boolean hasBorderVertical() {
        return borderVertical;
    }

    @Override
    public void setBorderHorizontal(boolean borderHorizontal) {
        this.borderHorizontal = borderHorizontal;
    }

    @Override
    public void setBorderOutline(boolean borderOutline) {
        this.borderOutline = borderOutline;
    }

    @Override
    public void setBorderVertical(boolean borderVertical) {
        this.borderVertical = borderVertical;
    }

    @Override
    public void setShowLegendKey(boolean showLegendKey) {
        this.showLegendKey = showLegendKey;
    }

    private ChartTextFormat textFormat;
}
