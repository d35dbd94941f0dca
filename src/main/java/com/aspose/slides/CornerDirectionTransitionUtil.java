/*
 * Copies a corner transition's direction to and from an ODF dir element; reading does nothing when
 * the source element is null.
 */
package com.aspose.slides;

public class CornerDirectionTransitionUtil
{
    public static void readDirection(ICornerDirectionTransition dest, com.aspose.slides.internal.odf.DirElementData source)
    {
        if (source ==  null)
            return;
        dest.setDirection(source.getDir());
    }

    public static void writeDirection(ICornerDirectionTransition source, com.aspose.slides.internal.odf.DirElementData dest)
    {
        dest.setDir(source.getDirection());
    }
}
