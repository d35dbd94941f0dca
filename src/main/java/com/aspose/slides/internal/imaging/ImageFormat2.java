/*
 * Identifies an image format by Guid, with nine named shared instances that each getter creates on
 * first request. All of those getters synchronize on one static lock, so concurrent first calls
 * create each instance only once. equals and hashCode use only the Guid, so a format built with
 * the public constructor matches the shared instance with the same Guid. Such a format has no
 * name, so it prints as a bracketed Guid.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;

public final class ImageFormat2
{
    private Guid guid = new Guid();
    private String name;

    public ImageFormat2(Guid id)
    {
        id.copyTo(guid);
    }

    /**
     * Builds the Guid from its string form and keeps the display name. Within the shown code, only
     * the shared getters call it.
     */
    private ImageFormat2(String name, String guid)
    {
        this.name = name;
        this.guid = new Guid(guid);
    }

    /**
     * Guards all nine lazy fields. Because there is a single lock, calls to different getters also
     * wait on each other.
     */
    private static final Object lock = new Object();

    private static ImageFormat2 icon;

    public static ImageFormat2 getIcon()
    {
        synchronized (lock)
        {
            if (icon == null)
                icon = new ImageFormat2("Icon", "b96b3cb5-0728-11d3-9d7b-0000f81ef32e");
            return icon;
        }
    }

    private static ImageFormat2 jpeg;

    public static ImageFormat2 getJpeg()
    {
        synchronized (lock)
        {

            if (jpeg == null)
                jpeg = new ImageFormat2("Jpeg", "b96b3cae-0728-11d3-9d7b-0000f81ef32e");
            return jpeg;
        }
    }

    private static ImageFormat2 memoryBmp;

    public static ImageFormat2 getMemoryBmp()
    {
        synchronized (lock)
        {
            if (memoryBmp == null)
                memoryBmp = new ImageFormat2("MemoryBMP", "b96b3caa-0728-11d3-9d7b-0000f81ef32e");
            return memoryBmp;
        }
    }

    private static ImageFormat2 png;

    public static ImageFormat2 getPng()
    {
        synchronized (lock)
        {
            if (png == null)
                png = new ImageFormat2("Png", "b96b3caf-0728-11d3-9d7b-0000f81ef32e");
            return png;
        }
    }

    private static ImageFormat2 bmp;

    public static ImageFormat2 getBmp()
    {
        synchronized (lock)
        {
            if (bmp == null)
                bmp = new ImageFormat2("Bmp", "b96b3cab-0728-11d3-9d7b-0000f81ef32e");
            return bmp;
        }
    }

    private static ImageFormat2 tiff;

    public static ImageFormat2 getTiff()
    {
        synchronized (lock)
        {
            if (tiff == null)
                tiff = new ImageFormat2("Tiff", "b96b3cb1-0728-11d3-9d7b-0000f81ef32e");
            return tiff;
        }
    }

    private static ImageFormat2 emf;

    public static ImageFormat2 getEmf()
    {
        synchronized (lock)
        {
            if (emf == null)
                emf = new ImageFormat2("Emf", "b96b3cac-0728-11d3-9d7b-0000f81ef32e");
            return emf;
        }
    }

    private static ImageFormat2 wmf;

    public static ImageFormat2 getWmf()
    {
        synchronized (lock)
        {
            if (wmf == null)
                wmf = new ImageFormat2("Wmf", "b96b3cad-0728-11d3-9d7b-0000f81ef32e");
            return wmf;
        }
    }

    private static ImageFormat2 exif;

    public static ImageFormat2 getExif()
    {
        synchronized (lock)
        {
            if (exif == null)
                exif = new ImageFormat2("Exif", "b96b3cb2-0728-11d3-9d7b-0000f81ef32e");
            return exif;
        }
    }

    private static ImageFormat2 gif;

    public static ImageFormat2 getGif()
    {
        synchronized (lock)
        {
            if (gif == null)
                gif = new ImageFormat2("Gif", "b96b3cb0-0728-11d3-9d7b-0000f81ef32e");
            return gif;
        }
    }

    public Guid getGuid()
    {
        // Returns the instance's own Guid field, not a copy.
        return guid;
    }

    public boolean equals(Object o)
    {
        ImageFormat2 imageFormat = o instanceof ImageFormat2 ? (ImageFormat2) o : null;
        if (imageFormat == null)
            return false;

        return imageFormat.getGuid().equals(guid);
    }

    public int hashCode()
    {
        return guid.hashCode();
    }

    // True for the metafile formats (EMF or WMF).
    public boolean isImageFormat()
    {
        // Each call enters the shared lock twice, once for each getter.
        return equals(getEmf()) || equals(getWmf());
    }

    public String toString()
    {
        // A named format prints its name, for example Png. An unnamed one prints its Guid text
        // inside the ImageFormat brackets.
        if (name != null)
            return name;
        return "[ImageFormat: " + guid.toString() + "]";
    }
}
