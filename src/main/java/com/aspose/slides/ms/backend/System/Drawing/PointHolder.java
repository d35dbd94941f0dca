package com.aspose.slides.ms.backend.System.Drawing;

/**
 * An integer position whose getLocation gives the backend's own point type. It is produced by
 * GraphicsFactory.PointConverter.toNativePoint.
 */
public interface PointHolder<T_Point> {
    int getX();

    int getY();

    T_Point getLocation();
}
