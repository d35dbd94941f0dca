/*
 * Adjusts color brightness and supplies the struct plumbing for a value type with no fields:
 * cloning builds a new instance through createCopy, and equality treats any two instances as
 * equal.
 */
package com.aspose.slides;

public class ColorBrightness extends com.aspose.slides.internal.runtime.StructBase
{

    // Negative values scale the channels towards black, positive values move them towards white.
    public static com.aspose.slides.internal.drawing.Color adjustBrightness(com.aspose.slides.internal.drawing.Color color, float brightness)
    {
        // Zero returns the same color instance.
        if (brightness == 0.0F)
            return color;
        // Channels are masked with 0xff so they are read as 0 to 255.
        float r = (float)(0xff & color.getR());
        float g = (float)(0xff & color.getG());
        float b = (float)(0xff & color.getB());
        if (brightness < 0.0F)
        {
            // Darkening multiplies each channel by 1 plus brightness, e.g. -0.25 turns 200 into
            // 150.
            float factor = brightness + 1.0F;
            r *= factor;
            g *= factor;
            b *= factor;
        } else
        {
            // Lightening moves each channel that fraction of the way to 255, e.g. 0.5 turns 100
            // into 177.5 before conversion.
            r += (255F - r) * brightness;
            g += (255F - g) * brightness;
            b += (255F - b) * brightness;
        }
        // Alpha passes through unchanged.
        return com.aspose.slides.internal.drawing.Color.fromArgb(0xff & color.getA(), com.aspose.slides.internal.runtime.TypeHelper.toInt(r, 13), com.aspose.slides.internal.runtime.TypeHelper.toInt(g, 13), com.aspose.slides.internal.runtime.TypeHelper.toInt(b, 13));
    }

    private boolean isEqualTo(ColorBrightness other)
    {
        return true;
    }

    @Override
    public Object Clone()
    {
        return createCopy();
    }

    @Override
    public void CloneTo(Object obj)
    {
        copyTo((ColorBrightness) obj);
    }

    @Override
    public Object clone()
    {
        return createCopy();
    }

    public ColorBrightness createCopy()
    {
        ColorBrightness clone = new ColorBrightness();
        copyTo(clone);
        return clone;
    }

    /**
     * Nothing to copy, since the type holds no state.
     */
    public void copyTo(ColorBrightness clone)
    {
    }

    @Override
    public boolean equals(Object other)
    {
        if(com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, other))
            return false;
        if(com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, other))
            return true;
        if(other instanceof ColorBrightness)
            return isEqualTo((ColorBrightness) other);
        else
            return false;
    }

}
