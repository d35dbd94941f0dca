/*
 * Owns a fixed-length ImageHeader array, one slot unless a size is given, and getItems returns
 * that array itself. dispose hands the instance to AnimationElementBase.release.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;

public final class StateArray implements IDisposable
{
    private ImageHeader[] items;

    public StateArray()
    {
        items = new ImageHeader[1];
    }

    public StateArray(int size)
    {
        items = new ImageHeader[size];
    }

    public void dispose()
    {
        AnimationElementBase.release(this);
    }

    public ImageHeader[] getItems()
    {
        return items;
    }
}
