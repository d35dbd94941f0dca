/*
 * A mutable holder for the options of the many elements of one chart. It covers format
 * collections, label, legend and table elements, trend and error elements, names and a number
 * format, plus a display unit and an auto-scale flag. Each accessor reads or assigns one private
 * field directly, with no validation. Callers therefore work with the very element objects they
 * pass in.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ooxml.AxisLabelsElement;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionListElement2;
import com.aspose.slides.internal.odf.ExternalDataElement;
import com.aspose.slides.internal.odf.FormatOverridesElement;
import com.aspose.slides.internal.ooxml.LegendElement;
import com.aspose.slides.internal.odf.PlainChartElementOne;
import com.aspose.slides.internal.odf.PlainChartElementTwo;

public class ChartElementOptions extends TransformPoints {
    private ExtensionCollection plotFormat;
    private ExtensionCollection axisFormat;
    private ExtensionListElement2 dataLabels;
    /**
     * Java initialises this to false, so isAutoScale reports false until setAutoScale(true) is
     * called.
     */
    private boolean autoScale;
    private FormatOverridesElement dataTable;
    private LegendElement legend;
    private ExternalDataElement gridlines;
    /**
     * Every object and string field starts as null, and its getter returns null until the matching
     * setter runs.
     */
    private String seriesName;
    private PlainChartElementTwo errorBars;
    /**
     * Kept as a raw byte; setDisplayUnit accepts any byte, including negative ones, and
     * getDisplayUnit returns it unchanged.
     */
    private byte displayUnit;
    private PlainChartElementOne trendline;
    private String categoryName;
    private AxisLabelsElement axisLabels;
    private String numberFormat;

    /**
     * Package-private, so only code in com.aspose.slides can create these options; every field
     * begins at its Java default.
     */
    ChartElementOptions() {
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of the same collection.
     */
    public final ExtensionCollection getPlotFormat() {
        return this.plotFormat;
    }

    public final ExtensionListElement2 getDataLabels() {
        return this.dataLabels;
    }

    public final FormatOverridesElement getDataTable() {
        return this.dataTable;
    }

    public final void setDisplayUnit(byte value) {
        this.displayUnit = value;
    }

    public final void setPlotFormat(ExtensionCollection value) {
        this.plotFormat = value;
    }

    public final void setGridlines(ExternalDataElement value) {
        this.gridlines = value;
    }

    public final void setTrendline(PlainChartElementOne value) {
        this.trendline = value;
    }

    public final void setErrorBars(PlainChartElementTwo value) {
        this.errorBars = value;
    }

    public final void setAxisLabels(AxisLabelsElement value) {
        this.axisLabels = value;
    }

    public final void setLegend(LegendElement value) {
        this.legend = value;
    }

    public final void setDataLabels(ExtensionListElement2 value) {
        this.dataLabels = value;
    }

    public final void setDataTable(FormatOverridesElement value) {
        this.dataTable = value;
    }

    public final void setSeriesName(String value) {
        this.seriesName = value;
    }

    /**
     * A plain flag with no side effects; no other field in this class reads it.
     */
    public final void setAutoScale(boolean value) {
        this.autoScale = value;
    }

    public final boolean isAutoScale() {
        return this.autoScale;
    }

    public final ExtensionCollection getAxisFormat() {
        return this.axisFormat;
    }

    public final LegendElement getLegend() {
        return this.legend;
    }

    public final void setNumberFormat(String value) {
        this.numberFormat = value;
    }

    public final ExternalDataElement getGridlines() {
        return this.gridlines;
    }

    public final String getSeriesName() {
        return this.seriesName;
    }

    public final void setAxisFormat(ExtensionCollection value) {
        this.axisFormat = value;
    }

    public final void setCategoryName(String value) {
        this.categoryName = value;
    }

    public final PlainChartElementTwo getErrorBars() {
        return this.errorBars;
    }

    public final byte getDisplayUnit() {
        return this.displayUnit;
    }

    public final PlainChartElementOne getTrendline() {
        return this.trendline;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final AxisLabelsElement getAxisLabels() {
        return this.axisLabels;
    }

    public final String getNumberFormat() {
        return this.numberFormat;
    }
}
