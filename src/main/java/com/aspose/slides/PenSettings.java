/*
 * Holds pen settings as plain values. These include numeric geometry such as offsets, scales,
 * skew, rotation, angle and pressure, along with string names and colours. They also include
 * integer codes for mode, style, tip type and line style, and an optional MappingContext path.
 * InkPenMapper fills and reads the subset it maps. Every setter stores its argument without
 * checks.
 */
package com.aspose.slides;

public class PenSettings
{
    private int mode;
    /**
     * Only zero versus non-zero matters to InkPenMapper. Loading orientation 2 sets style to 1,
     * and any non-zero style saves as orientation 2.
     */
    private int style;
    private double offsetX;
    private double offsetY;
    private String label;
    /**
     * InkPenMapper mirrors the element's respectTo value here, copied as a string with no format
     * check.
     */
    private String colorHex;
    private double scaleFactor;
    /**
     * InkPenMapper mirrors the element's units value here.
     */
    private String brushName;
    private double skew;
    private String shapeName;
    /**
     * InkPenMapper mirrors the element's xmlId here.
     */
    private String penTag;
    /**
     * 0 means no tip type; InkPenMapper loads and saves only the values 1 to 4.
     */
    private int penTipType;
    private String penMode;
    /**
     * Filled from the element's min unless that is NaN, and saved back as min after narrowing to
     * float.
     */
    private double angle;
    private double rotation;
    /**
     * Null means no mapping; InkPenMapper writes a TraceMapping only when this is set.
     */
    private MappingContext path;
    private double scaleX;
    private double scaleY;
    private double opacity;
    /**
     * InkPenMapper mirrors the element's name attribute here.
     */
    private String colorName;
    /**
     * Filled from the element's max unless that is NaN, and saved back as max after narrowing to
     * float.
     */
    private double pressure;
    private String fillColor;
    private int lineStyle;
    /**
     * InkPenMapper mirrors the element's default value here.
     */
    private String penId;

    /**
     * Sets style to 0 through the setter, so a new pen saves no orientation.
     */
    PenSettings()
    {
        setStyle(0);
    }

    public final int getMode()
    {
        return mode;
    }

    public final int getStyle()
    {
        return style;
    }

    public final void setOffsetX(double value)
    {
        offsetX = value;
    }

    public final void setLabel(String value)
    {
        label = value;
    }

    public final String getColorHex()
    {
        return colorHex;
    }

    public final void setOffsetY(double value)
    {
        offsetY = value;
    }

    public final void setShapeName(String value)
    {
        shapeName = value;
    }

    public final double getScaleFactor()
    {
        return scaleFactor;
    }

    public final String getBrushName()
    {
        return brushName;
    }

    public final void setScaleX(double value)
    {
        scaleX = value;
    }

    public final void setPenMode(String value)
    {
        penMode = value;
    }

    public final double getSkew()
    {
        return skew;
    }

    public final String getShapeName()
    {
        return shapeName;
    }

    public final String getPenTag()
    {
        return penTag;
    }

    public final void setAngle(double value)
    {
        angle = value;
    }

    public final void setPenTipType(int value)
    {
        penTipType = value;
    }

    public final void setPath(MappingContext value)
    {
        path = value;
    }

    public final void setPenTag(String value)
    {
        penTag = value;
    }

    public final MappingContext getPath()
    {
        return path;
    }

    public final void setRotation(double value)
    {
        rotation = value;
    }

    public final double getOffsetX()
    {
        return offsetX;
    }

    public final double getOffsetY()
    {
        return offsetY;
    }

    public final int getPenTipType()
    {
        return penTipType;
    }

    public final void setOpacity(double value)
    {
        opacity = value;
    }

    public final void setMode(int value)
    {
        mode = value;
    }

    public final void setPenId(String value)
    {
        penId = value;
    }

    public final double getOpacity()
    {
        return opacity;
    }

    public final String getColorName()
    {
        return colorName;
    }

    public final void setPressure(double value)
    {
        pressure = value;
    }

    public final void setStyle(int value)
    {
        style = value;
    }

    public final void setColorName(String value)
    {
        colorName = value;
    }

    public final String getPenId()
    {
        return penId;
    }

    public final void setScaleY(double value)
    {
        scaleY = value;
    }

    public final void setLineStyle(int value)
    {
        lineStyle = value;
    }

    public final void setColorHex(String value)
    {
        colorHex = value;
    }

    public final String getFillColor()
    {
        return fillColor;
    }

    public final double getAngle()
    {
        return angle;
    }

    public final void setScaleFactor(double value)
    {
        scaleFactor = value;
    }

    public final void setBrushName(String value)
    {
        brushName = value;
    }

    public final int getLineStyle()
    {
        return lineStyle;
    }

    public final double getScaleX()
    {
        return scaleX;
    }

    public final double getScaleY()
    {
        return scaleY;
    }

    public final double getRotation()
    {
        return rotation;
    }

    public final double getPressure()
    {
        return pressure;
    }

    public final void setSkew(double value)
    {
        skew = value;
    }

    public final void setFillColor(String value)
    {
        fillColor = value;
    }

    public final String getLabel()
    {
        return label;
    }

    public final String getPenMode()
    {
        return penMode;
    }
}
