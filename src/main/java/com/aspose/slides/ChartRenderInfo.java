/*
 * Holds what a chart shape needs for rendering: a background format, an outline format and an
 * array of segments. Each one is stored and returned by plain setters and getters. The constructor
 * only passes the chart to LayoutShape.
 */
package com.aspose.slides;

public class ChartRenderInfo extends LayoutShape
{
    public ChartRenderInfo(IChart chart)
    {
        super(chart);
    }

    public final void setBackgroundFormat(com.aspose.slides.internal.odf.DataLabelFieldTableParser value)
    {
        this.backgroundFormat = value;
    }

    public final void setOutlineFormat(com.aspose.slides.internal.odf.ExtensionListElement2 value)
    {
        this.outlineFormat = value;
    }

    public final void setSegments(com.aspose.slides.internal.odf.ExtensionElement[] value)
    {
        this.segments = value;
    }

    public final com.aspose.slides.internal.odf.ExtensionElement[] getSegments()
    {
        return this.segments;
    }

    public final com.aspose.slides.internal.odf.DataLabelFieldTableParser getBackgroundFormat()
    {
        return this.backgroundFormat;
    }

    private com.aspose.slides.internal.odf.DataLabelFieldTableParser backgroundFormat;

    public final com.aspose.slides.internal.odf.ExtensionListElement2 getOutlineFormat()
    {
        return this.outlineFormat;
    }

    private com.aspose.slides.internal.odf.ExtensionListElement2 outlineFormat;
    /**
     * Starts as an empty array, so getSegments returns an empty array rather than null until
     * setSegments runs. setSegments keeps the caller's array reference, so later edits to that
     * array show through getSegments.
     */
    private com.aspose.slides.internal.odf.ExtensionElement[] segments =
        new com.aspose.slides.internal.odf.ExtensionElement[] { };
}
