/*
 * Converts between the platform's Size and SizeF types and the library's Measure and SizeF2 types.
 * Integer sizes map to Measure and float sizes to SizeF2. The Object-typed interface methods cast
 * or return the platform types and delegate to the typed helpers.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import com.aspose.slides.android.Size;
import com.aspose.slides.android.SizeF;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;

public class SizeAdapter implements GraphicsFactory.SizeConverter
{
    SizeAdapter()
    {
    }

    /**
     * Copies width and height directly with no rounding or validation.
     */
    public Measure fromSize(Size size)
    {
        return new Measure(size.getWidth(), size.getHeight());
    }

    @Override
    public Measure toNativeSize(Object size)
    {
        return fromSize((Size) size);
    }

    /**
     * The float counterpart of fromSize, carrying fractional widths and heights.
     */
    public SizeF2 fromSizeF(SizeF size)
    {
        return new SizeF2(size.getWidth(), size.getHeight());
    }

    @Override
    public Object toSize(Measure size)
    {
        // The result is a Size and not a SizeF; the float form comes from toSizeF.
        return this.toSize2(size);
    }

    @Override
    public Object toSizeF(SizeF2 size)
    {
        return this.toSizeF2(size);
    }

    public Size toSize2(Measure size)
    {
        return new Size(size.getWidth(), size.getHeight());
    }

    public SizeF toSizeF2(SizeF2 size)
    {
        return new SizeF(size.getWidth(), size.getHeight());
    }

    @Override
    public SizeF2 toNativeSizeF(Object size)
    {
        // Casts to SizeF, so passing an integer Size here throws ClassCastException.
        return fromSizeF((SizeF) size);
    }
};
