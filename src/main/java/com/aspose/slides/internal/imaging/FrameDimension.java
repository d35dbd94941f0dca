/*
 * Identifies a frame dimension by Guid, with three shared instances that getResolution, getPage
 * and getTime create on first request. equals and hashCode use only the Guid, so an instance built
 * with the public constructor from one of those Guids equals the shared one even though it has no
 * name. toString returns the name, or a bracketed Guid text when none was given.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

public final class FrameDimension
{
    private Guid guid = new Guid();
    private String name;

    public FrameDimension(Guid id)
    {
        // Writes the argument into this object's own Guid through copyTo instead of keeping the
        // caller's reference.
        id.copyTo(guid);
    }

    FrameDimension(Guid id, String name)
    {
        id.copyTo(guid);
        this.name = name;
    }

    static FrameDimension resolution;

    public static FrameDimension getResolution()
    {
        if (resolution == null)
            resolution = new FrameDimension(new Guid("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");
        return resolution;
    }

    static FrameDimension page;

    public static FrameDimension getPage()
    {
        if (page == null)
            page = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
        return page;
    }

    static FrameDimension time;

    public static FrameDimension getTime()
    {
        if (time == null)
            time = new FrameDimension(new Guid("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
        return time;
    }

    public Guid getGuid()
    {
        return guid;
    }

    public boolean equals(Object o)
    {
        FrameDimension frameDimension = o instanceof FrameDimension ? (FrameDimension) o : null;
        if (frameDimension == null)
            return false;
        return Guid.areEqual(guid, frameDimension.guid);
    }

    public int hashCode()
    {
        return guid.hashCode();
    }

    private static final String REPLACE_GUID = "[FrameDimension: {0}]";

    public String toString()
    {
        // The formatted text is stored in name, so later calls return that same string without
        // formatting again.
        if (name == null)
            name = StringUtil.format(REPLACE_GUID, guid.toString());
        return name;
    }
}
