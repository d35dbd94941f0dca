/*
 * Copies a left/right transition direction from a DirElement and back; load ignores a null source,
 * while save expects a non-null destination.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DirElement;

public class LeftRightDirectionTransitionConverter
{
    public static void loadDirection(ILeftRightDirectionTransition transition, DirElement source)
    {
        if (source == null)
            return;

        transition.setDirection(source.getDir());
    }

    public static void saveDirection(ILeftRightDirectionTransition transition, DirElement destination)
    {
        destination.setDir(transition.getDirection());
    }
}
