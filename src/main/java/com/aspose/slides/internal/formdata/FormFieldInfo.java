/*
 * Base data that every form-field description extends. The constructor stores its arguments as
 * given, with no null or range checks, and each getter returns the stored reference.
 */
package com.aspose.slides.internal.formdata;

import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;

/**
 * What a form field is made from: its name, placement, border style and visibility.
 */
public class FormFieldInfo {
    private final String name;
    private final Rectangle rect;
    private final Span style;
    /**
     * visible is only recorded here; nothing in this class acts on it.
     */
    private final boolean visible;

    public FormFieldInfo(String name, Rectangle rect, Span style, boolean visible) {
        this.name = name;
        this.rect = rect;
        this.style = style;
        this.visible = visible;
    }

    public final String getName() {
        return name;
    }

    public final Rectangle getRect() {
        return rect;
    }

    public final Span getStyle() {
        return style;
    }

    public final boolean isVisible() {
        return visible;
    }
}
