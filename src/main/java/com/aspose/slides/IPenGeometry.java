/*
 * Gives read access to a pen geometry's transform, typed CultureHelper, and to its point count.
 */
package com.aspose.slides;

public interface IPenGeometry
{
    com.aspose.slides.internal.calendars.CultureHelper getTransform();

    int getPointCount();
}
