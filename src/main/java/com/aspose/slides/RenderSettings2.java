/*
 * Holds rendering options as public mutable fields with preset defaults and copies them through
 * Object.clone.
 */
package com.aspose.slides;

public class RenderSettings2 implements IGenericCloneable, Cloneable
{

    public boolean enabled;
    public boolean antialias = false;
    public float scale = (float) 3E6;
    public byte alpha = (byte) 85;

    public float resolution = (float) 96.0;
    public boolean strict = false;
    public boolean smoothing;

    public IShapeTextHandler drawingSettings;
    public IShapeCounter fontSettings = null;
    public IWarningCallback warningCallback;
    public boolean embedFonts = false;

    public int quality = 72;
    public boolean fitToPage = true;
    public boolean showComments = true;

    RenderSettings2()
    {
    }

    @Override
    public Object cloneT()
    {
        return this.copy();
    }

    public final RenderSettings2 copy()
    {
        return (RenderSettings2)cloneObject();
    }

    /**
     * super.clone copies fields one by one, so the copy shares drawingSettings, fontSettings and
     * warningCallback with the original; because the class implements Cloneable,
     * CloneNotSupportedException is not expected here.
     */
    protected Object cloneObject()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ce)
        {
            throw new IllegalStateException(ce);
        }
    }

}
