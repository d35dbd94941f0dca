/*
 * Immutable width-and-height pair with value equality, a hash that mixes both fields and a "WxH"
 * text form. equals and hashCode agree because both use only width and height.
 */
package com.aspose.slides.android;

/**
 * Pure data class to provide 2d size.
 */
public class Size
{
    private final int width;
    private final int height;

    public Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == null)
            return false;
        if (this == other)
            return true;
        else if (other instanceof Size)
        {
            Size that = (Size) other;
            return width == that.width && height == that.height;
        }
        else
            return false;
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    @Override
    public int hashCode()
    {
        // Width is rotated by 16 bits before the XOR, so swapped sizes rarely collide: width 1,
        // height 2 gives 65536 ^ 2 = 65538, while width 2, height 1 gives 131072 ^ 1 = 131073.
        return height ^ ((width << 16) | (width >>> 16));
    }

    @Override
    public String toString()
    {
        // The leading empty string forces string concatenation; without it width + 'x' would add
        // the char code numerically, e.g. 640x480 prints as "640x480".
        return "" + width + 'x' + height;
    }
}
