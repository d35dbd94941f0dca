/*
 * Holds the raw serialized pieces of a trendline's label and extension data so they can be written
 * back exactly as they were read. These are the layout, text, number format and extension list of
 * the label, plus the trendline's own extension list. TrendlineSerializer fills them on read and,
 * when any of the label's four pieces is set, emits a label element on write.
 */
package com.aspose.slides;

public class TrendlineSettings extends ChartLayoutBase {
    /**
     * The label's extension list; a non-null value alone is enough for a label element to be
     * written.
     */
    private com.aspose.slides.internal.odf.ExtensionListElement interceptLabel;
    /**
     * The trendline element's own extension list, written whether or not a label is written.
     */
    private com.aspose.slides.internal.odf.ExtensionListElement equationLabel;
    private com.aspose.slides.internal.odf.LayoutElementData textFrame = null;
    private com.aspose.slides.internal.odf.TxElement labelFrame = null;
    private com.aspose.slides.internal.odf.NumberFormatElement format = null;

    TrendlineSettings() {
    }

    public com.aspose.slides.internal.odf.LayoutElementData getTextFrame() {
        return textFrame;
    }

    public void setFormat(com.aspose.slides.internal.odf.NumberFormatElement format) {
        this.format = format;
    }

    public void setEquationLabel(com.aspose.slides.internal.odf.ExtensionListElement trendlineFormat) {
        this.equationLabel = trendlineFormat;
    }

    public void setTextFrame(com.aspose.slides.internal.odf.LayoutElementData trendlineFormat) {
        this.textFrame = trendlineFormat;
    }

    public void setLabelFrame(com.aspose.slides.internal.odf.TxElement trendlineFormat) {
        this.labelFrame = trendlineFormat;
    }

    public com.aspose.slides.internal.odf.NumberFormatElement getFormat() {
        return format;
    }

    public com.aspose.slides.internal.odf.TxElement getLabelFrame() {
        return labelFrame;
    }

    public void setInterceptLabel(com.aspose.slides.internal.odf.ExtensionListElement trendlineFormat) {
        this.interceptLabel = trendlineFormat;
    }

    public com.aspose.slides.internal.odf.ExtensionListElement getEquationLabel() {
        return equationLabel;
    }

    public com.aspose.slides.internal.odf.ExtensionListElement getInterceptLabel() {
        return interceptLabel;
    }
}
