package com.aspose.slides.internal.units;

/**
 * Converts a length given in one unit system into the caller's units (ViewBox.toRectangle maps
 * each of its four numbers through it).
 */
public interface UnitConverter {
    float convert(float value);
}
