package com.aspose.slides.internal.color;

/**
 * <b>ColorSpaceHolder</b> keeps a copy of a context together with
 * an associated color space tag.
 */
public class ColorSpaceHolder
{
    private TagEntry context;
    private Tag colorSpace;

    /**
     * Initializes a new instance of the <b>ColorSpaceHolder</b> class.
     * @param context The context.
     */
    public ColorSpaceHolder(TagEntry context)
    {
        // The holder keeps its own copy, so later changes to the caller's entry are not seen here.
        // A null context fails at copyTo.
        this.context = new TagEntry();
        context.copyTo(this.context);
        // getColorSpace returns null until setColorSpace is called.
        this.colorSpace = null;
    }

    /**
     * Gets context of this instance.
     */
    public TagEntry getContext()
    {
        // Returns the held copy itself, so changes made through it stay in this holder.
        return context;
    }

    /**
     * Sets the color space object.
     * @param parameters Color space object (<b>Tag</b> instance)
     */
    public void setColorSpace(Tag parameters)
    {
        colorSpace = parameters;
    }

    /**
     * Gets parameters of current color space object.
     */
    public Tag getColorSpace()
    {
        return colorSpace;
    }
}
