/*
 * Holds two Colors that start as new Color(). The setters write the argument into those same
 * objects through copyTo, the getters return copy() of them, and a null argument throws
 * NullPointerException.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.Color;

public final class ColorPair
{
    private Color first = new Color();
    private Color second = new Color();

    public Color getFirst()
    {
        return first.copy();
    }

    public void setFirst(Color value)
    {
        value.copyTo(first);
    }

    public Color getSecond()
    {
        return second.copy();
    }

    public void setSecond(Color value)
    {
        value.copyTo(second);
    }
}
