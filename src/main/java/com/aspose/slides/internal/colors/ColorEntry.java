package com.aspose.slides.internal.colors;

/**
 * A colour (ARGB) of an image brush's recolouring list; equal by value.
 */
public final class ColorEntry {
    private final int argb;

    public ColorEntry(int argb) {
        this.argb = argb;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorEntry && ((ColorEntry) obj).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
