package com.aspose.slides.android;

/**
 * Pure data class to provide 2d size in floats; the float partner of Size.
 */
public class SizeF
{
    private final float width;
    private final float height;

    public SizeF(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getHeight()
    {
        return height;
    }

    public float getWidth()
    {
        return width;
    }
}
