/*
 * Holds one ink brush stroke: its size, colour, transparency, tip and raster-operation codes,
 * three drawing flags, and lists of annotation containers and trace data. InkStrokeMapper fills it
 * from a BrushElement and writes it back. Colour and transparency are stored apart and combined
 * only when getColor is called. Width and height are value-and-unit pairs that getBounds converts
 * to points.
 */
package com.aspose.slides;

public class InkStroke
{
    private boolean antiAliased;
    private boolean fitToCurve;
    private boolean ignorePressure;
    private int rasterOp;
    private int tip;
    /**
     * Supplies the alpha that getColor applies. The constructor sets 255, and the mapper writes
     * the value only when it differs from 255.
     */
    private int transparency;
    private InkWeightedLabel height;
    private String shape;
    private InkWeightedLabel width;
    private String name;
    /**
     * Holds the colour channels. The mapper stores it with alpha 0, and getColor applies
     * transparency in place of the stored alpha.
     */
    private com.aspose.slides.internal.drawing.Color color;

    /**
     * Both lists are created once per instance and exposed directly, so callers add to them in
     * place.
     */
    private com.aspose.slides.Collections.Generic.List<AnnotationsContainer> children = new com.aspose.slides.Collections.Generic.List<AnnotationsContainer>();

    private com.aspose.slides.Collections.Generic.List<InkTraceData> traces = new com.aspose.slides.Collections.Generic.List<InkTraceData>();

    /**
     * rasterOp 0, tip 1 and transparency 255 are exactly the values that saveStroke leaves out.
     */
    InkStroke()
    {
        color = new com.aspose.slides.internal.drawing.Color();
        rasterOp = 0;
        tip = 1;
        transparency = 255;
    }

    /**
     * Passes transparency and the stored colour's ARGB value to Color.withAlpha. As a result,
     * setTransparency changes what this returns without touching the stored colour.
     */
    public final com.aspose.slides.internal.drawing.Color getColor()
    {
        return com.aspose.slides.internal.drawing.Color.withAlpha(transparency, color.toArgb());
    }

    /**
     * Converts each of width and height to points with UnitHelper.toPoints, using its weight and
     * unit label. Both must be set, since neither is null-checked here.
     */
    public final com.aspose.slides.internal.drawing.SizeF2 getBounds()
    {
        return new com.aspose.slides.internal.drawing.SizeF2((float)UnitHelper.toPoints(width.getWeight(), width.getLabel()),
            (float)UnitHelper.toPoints(height.getWeight(), height.getLabel()));
    }

    public final int getTransparency()
    {
        return transparency;
    }

    public final String getName()
    {
        return name;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public final void setTransparency(int value)
    {
        transparency = value;
    }

    public final void applyColorTo(com.aspose.slides.internal.drawing.Color c)
    {
        // Copies c into this stroke's colour.
        color.copyFrom(c);
    }

    public final void setWidth(InkWeightedLabel value)
    {
        width = value;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final void setAntiAliased(boolean value)
    {
        antiAliased = value;
    }

    /**
     * rasterOp 1 and 2 are saved as the tip property values rectangle and drop; 0 is not saved.
     */
    public final int getRasterOp()
    {
        return rasterOp;
    }

    /**
     * Returns the live list, not a copy; loadStroke appends one container per annotation to it.
     */
    public final com.aspose.slides.Collections.Generic.List<AnnotationsContainer> getChildren()
    {
        return children;
    }

    /**
     * tip 0 and 2 are saved as the rasterOp property values noOperation and maskPen; 1 is not
     * saved.
     */
    public final void setTip(int value)
    {
        tip = value;
    }

    public final void setIgnorePressure(boolean value)
    {
        ignorePressure = value;
    }

    public final int getTip()
    {
        return tip;
    }

    public final String getShape()
    {
        return shape;
    }

    public final void setRasterOp(int value)
    {
        rasterOp = value;
    }

    public final void setHeight(InkWeightedLabel value)
    {
        height = value;
    }

    public final void setShape(String value)
    {
        shape = value;
    }

    public final void setFitToCurve(boolean value)
    {
        fitToCurve = value;
    }

    /**
     * Returns the live list. loadStroke appends one entry per annotation XML element, in source
     * order.
     */
    public final com.aspose.slides.Collections.Generic.List<InkTraceData> getTraces()
    {
        return traces;
    }

    public final boolean getAntiAliased()
    {
        return antiAliased;
    }

    public final InkWeightedLabel getWidth()
    {
        return width;
    }

    public final boolean getFitToCurve()
    {
        return fitToCurve;
    }

    public final InkWeightedLabel getHeight()
    {
        return height;
    }

    public final boolean getIgnorePressure()
    {
        return ignorePressure;
    }
}
