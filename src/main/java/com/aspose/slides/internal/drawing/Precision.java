package com.aspose.slides.internal.drawing;

/**
 * How text outlines are laid out: with or without hinting to the pixel grid.
 */
public class Precision {
    private final boolean hinted;

    public Precision(boolean hinted) {
        this.hinted = hinted;
    }

    /** Outlines as designed, not hinted. */
    public static Precision getDefault() {
        return new Precision(false);
    }

    public final boolean isHinted() {
        return hinted;
    }
}
