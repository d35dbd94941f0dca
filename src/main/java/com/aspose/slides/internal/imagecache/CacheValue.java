package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.mb.for_;
import com.aspose.slides.ms.System.package_;

/**
 * Holds a cached image as a source, encoded bytes, or both; the bytes take precedence when
 * computing the weight.
 */
public final class CacheValue implements com.aspose.slides.internal.fh.if_ {
    private com.aspose.slides.internal.fn.goto_ source;
    private final String name;
    private byte[] bytes;

    public CacheValue(com.aspose.slides.internal.fn.goto_ source) {
        this.source = source;
        this.name = createName();
    }

    public CacheValue(com.aspose.slides.internal.fn.goto_ source, byte[] encoded) {
        this.source = source;
        this.bytes = encoded;
        this.name = createName();
    }

    public CacheValue(byte[] encoded) {
        this.bytes = encoded;
        this.name = createName();
    }

    /**
     * Called once per constructor, so the name stays fixed even when setSource later replaces the
     * source.
     */
    private String createName() {
        return package_.if__3().do__12("N");
    }

    public final void setSource(com.aspose.slides.internal.fn.goto_ value) {
        this.source = value;
    }

    public final boolean hasSource() {
        return this.source != null;
    }

    public final boolean hasBytes() {
        return this.bytes != null;
    }

    @Override
    public final long getWeight() {
        if (hasBytes()) {
            return for_.byte__3(this.bytes.length, 9);
        }
        // Without bytes the weight comes from the source; with neither present it is 0.
        return hasSource() ? for_.byte__3(this.source.byte__3() * this.source.catch__2(), 9) : 0;
    }

    public final com.aspose.slides.internal.fn.goto_ getSource() {
        if (hasSource()) {
            return this.source;
        }
        throw new InvalidOperationException();
    }

    public final byte[] getBytes() {
        if (hasBytes()) {
            // Returns the stored array itself, not a copy; callers must check hasBytes first or
            // get InvalidOperationException.
            return this.bytes;
        }
        throw new InvalidOperationException();
    }

    public final String getName() {
        return this.name;
    }
}
