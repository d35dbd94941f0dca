package com.aspose.slides.internal.htmlelements;

/**
 * An element that belongs to a form (input, textarea, image): the owning form can be set on it.
 */
public interface ChartBounds {
    void setForm(GeometryFormulas form);
}
