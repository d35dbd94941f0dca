/*
 * Holds a layout parser and a settings object for a chart element. Both start null, only data can
 * be read back, and each setter stores its reference as given.
 */
package com.aspose.slides;

public class ChartLayoutData extends ChartElementBase {
    private com.aspose.slides.internal.odf.DocumentContentParser layout;
    private com.aspose.slides.internal.odf.OdfDocumentSettings data;

    ChartLayoutData() {
    }

    public com.aspose.slides.internal.odf.OdfDocumentSettings getData() {
        return this.data;
    }

    public void setLayout(com.aspose.slides.internal.odf.DocumentContentParser layout) {
        this.layout = layout;
    }

    public void setData(com.aspose.slides.internal.odf.OdfDocumentSettings data) {
        this.data = data;
    }
}
