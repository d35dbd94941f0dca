/*
 * Mutable float x/y point that also returns a backend point through getLocation.
 */
package com.aspose.slides.ms.backend.System.Drawing;

public interface PositionHolder<T_PointF> {
    float getX();

    float getY();

    void setX(float value);

    void setY(float value);

    T_PointF getLocation();
}
