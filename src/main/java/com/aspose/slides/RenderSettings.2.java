package com.aspose.slides;

/**
 * Specifies the render settings.
*/
public class RenderSettings extends ChartLayoutBase
{
    /**
     * Gets duration.
     * @return Duration
    */
    public final long getDuration()
    {
        return duration;
    }
    
    /**
     * Start offset.
     * @return Start offset
    */
    public final long getStartOffset()
    {
        return startOffset;
    }
    
    /**
     * Start offset.
     * @param value Start offset
    */
    public final void setStartOffset(long value)
    {
        // No range check is made; any long, including a negative value, is stored as given.
        startOffset = value;
    }
    
    /**
     * Gets the line style.
     * @return Line style
    */
    public final com.aspose.slides.internal.odf.ExtensionCollection getLineStyle()
    {
        return lineStyle;
    }
    
    /**
     * Line style
     * @param value Line style
    */
    public final void setLineStyle(com.aspose.slides.internal.odf.ExtensionCollection value)
    {
        // Keeps the passed reference itself, so later changes to that object show through
        // getLineStyle. Null is accepted.
        lineStyle = value;
    }
    
    /**
     * Gets fill format.
     * @return Fill format
    */
    public final com.aspose.slides.internal.odf.PictureOptions getFillFormat()
    {
        return fillFormat;
    }
    
    /**
     * Fill format.
     * @param value Fill format
    */
    public final void setFillFormat(com.aspose.slides.internal.odf.PictureOptions value)
    {
        fillFormat = value;
    }
    
    /**
     * Gets effect list.
     * @return Effect list
    */
    public final com.aspose.slides.internal.odf.GeographyElement getEffectList()
    {
        return effectList;
    }
    
    /**
     * Effect list.
     * @param value Effect list
    */
    public final void setEffectList(com.aspose.slides.internal.odf.GeographyElement value)
    {
        effectList = value;
    }
    
    /**
     * Gets shadow format.
     * @return Shadow format
    */
    public final com.aspose.slides.internal.odf.ExtensionListElement2 getShadowFormat()
    {
        return shadowFormat;
    }
    
    /**
     * Shadow format.
     * @param value Shadow format
    */
    public final void setShadowFormat(com.aspose.slides.internal.odf.ExtensionListElement2 value)
    {
        shadowFormat = value;
    }
    
    /**
     * Gets a value indicating whether is visible.
     * @return Is Visible
    */
    public final boolean isVisible()
    {
        return visible;
    }
    
    /**
     * Visible.
     * @param value Visible
    */
    public final void setVisible(boolean value)
    {
        visible = value;
    }
    
    /**
     * Duration.
     * @param value Duration
    */
    public final void setDuration(long value)
    {
        // Stored unchanged; a zero or negative duration is not rejected here.
        duration = value;
    }
    
    /**
     * Package-private, so only this package creates instances. Until a setter runs, visible is
     * false, the four format references are null and both offsets are 0.
     */
    RenderSettings()
    { }
    
    private boolean visible;
    private com.aspose.slides.internal.odf.ExtensionCollection lineStyle;
    private com.aspose.slides.internal.odf.PictureOptions fillFormat;
    private com.aspose.slides.internal.odf.GeographyElement effectList;
    private com.aspose.slides.internal.odf.ExtensionListElement2 shadowFormat;
    private long startOffset;
    private long duration;
}
