/*
 * Describes an image codec by its format and flag identifiers, names, description, MIME type,
 * filename extension, version, flags, and byte-array signatures with masks. getAll builds one new
 * descriptor for each value in ImageCodec's encoder map, so its result reflects whatever that map
 * holds at the time of the call. The setters for the two GeometryContainer fields write into the
 * instance's own containers with copyTo, while every other setter stores the value as given.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.ms.System.GeometryContainer;

import java.util.HashMap;
import java.util.Iterator;

public final class ImageCodecInfo implements Cloneable
{
    private GeometryContainer formatId = new GeometryContainer();
    private String filenameExtension;
    private String name;
    private byte[][] signatures;
    private String shortName;
    private int version;
    private String description;
    private int flags;
    private String mimeType;
    private byte[][] masks;
    private GeometryContainer flagsGuid = new GeometryContainer();

    public ImageCodecInfo()
    {
    }

    /**
     * The result's length equals map.size(), and entries follow the HashMap's iteration order,
     * which is not a defined order. Each map value must be an ImageCodecInfo, or the cast throws
     * ClassCastException.
     */
    public static ImageCodecInfo[] getAll()
    {
        HashMap map = ImageCodec.getEncoderMap();
        ImageCodecInfo[] result = new ImageCodecInfo[map.size()];
        int index = 0;
        for (Iterator iterator = map.values().iterator(); iterator.hasNext(); index++)
        {
            ImageCodecInfo codecInfo = (ImageCodecInfo)iterator.next();
            result[index] = new ImageCodecInfo();
            // Fields are assigned by reference, so each new descriptor shares the map entry's
            // GeometryContainer objects and its signature and mask arrays. Calling setFormatId or
            // setFlagsId on a returned descriptor therefore writes into the registered entry's
            // container as well.
            result[index].formatId = codecInfo.formatId;
            result[index].flagsGuid = codecInfo.flagsGuid;
            result[index].name = codecInfo.name;
            result[index].shortName = codecInfo.shortName;
            result[index].flags = codecInfo.flags;
            result[index].description = codecInfo.description;
            result[index].mimeType = codecInfo.mimeType;
            result[index].filenameExtension = codecInfo.filenameExtension;
            result[index].signatures = codecInfo.signatures;
            result[index].masks = codecInfo.masks;
            result[index].version = codecInfo.version;
        }
        return result;
    }

    public void setFlags(int value)
    {
        flags = value;
    }

    public void setFormatId(GeometryContainer value)
    {
        value.copyTo(formatId);
    }

    public void setName(String value)
    {
        name = value;
    }

    public void setSignatures(byte[][] value)
    {
        signatures = value;
    }

    public String getName()
    {
        return name;
    }

    public void setMimeType(String value)
    {
        mimeType = value;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    public void setFlagsId(GeometryContainer value)
    {
        value.copyTo(flagsGuid);
    }

    public void setDescription(String value)
    {
        description = value;
    }

    public void setMasks(byte[][] value)
    {
        masks = value;
    }

    /**
     * Returns the stored container itself, not a copy.
     */
    public GeometryContainer getFormatId()
    {
        return formatId;
    }

    public String getDescription()
    {
        return description;
    }

    public void setFilenameExtension(String value)
    {
        filenameExtension = value;
    }

    public GeometryContainer getFlagsId()
    {
        return flagsGuid;
    }

    public String getFilenameExtension()
    {
        return filenameExtension;
    }
}
