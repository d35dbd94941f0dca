/*
 * Holds a cached image as a decoded image, as its encoded bytes, or as both, plus a random name
 * built from a new GUID at construction. Getters throw InvalidOperationException when the
 * requested form is absent, so callers test hasSource or hasBytes first. setSource can add or
 * clear the decoded form later; the bytes and the name have no setter.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Guid;

public final class CacheValue implements com.aspose.slides.internal.cache2.WeightedValue {
    private com.aspose.slides.internal.drawing.Image source;
    private final String name;
    private byte[] bytes;

    public CacheValue(com.aspose.slides.internal.drawing.Image source) {
        this.source = source;
        this.name = createName();
    }

    public CacheValue(com.aspose.slides.internal.drawing.Image source, byte[] encoded) {
        this.source = source;
        this.bytes = encoded;
        this.name = createName();
    }

    public CacheValue(byte[] encoded) {
        this.bytes = encoded;
        this.name = createName();
    }

    private String createName() {
        return Guid.newGuid().toString("N");
    }

    public final void setSource(com.aspose.slides.internal.drawing.Image value) {
        this.source = value;
    }

    public final boolean hasSource() {
        return this.source != null;
    }

    public final boolean hasBytes() {
        return this.bytes != null;
    }

    /**
     * Weight for the weighted cache is the byte length when bytes exist, else the source's width
     * times height, else 0. For example, a 200x100 image with no bytes weighs 20000, and a value
     * with bytes is weighed by them even if it also has a source.
     */
    @Override
    public final long getWeight() {
        if (hasBytes()) {
            return (long) this.bytes.length;
        }
        return hasSource() ? (long) (this.source.getWidth() * this.source.getHeight()) : 0;
    }

    public final com.aspose.slides.internal.drawing.Image getSource() {
        if (hasSource()) {
            return this.source;
        }
        throw new InvalidOperationException();
    }

    public final byte[] getBytes() {
        if (hasBytes()) {
            return this.bytes;
        }
        throw new InvalidOperationException();
    }

    public final String getName() {
        return this.name;
    }
}
