package com.aspose.slides.internal.opentype;

/**
 * Reports whether the source still holds enough bytes, based on source.size().
 */
public class DepthChecker {
    private ByteSource source;

    public DepthChecker(ByteSource source) {
        this.source = source;
    }

    public final boolean hasData() {
        return source.size() > 0;
    }

    /**
     * The bound is inclusive, so exactly value bytes passes.
     */
    public final boolean hasAtLeast(int value) {
        return (source.size() >= value);
    }

    public final boolean hasAtLeastTwo() {
        return hasAtLeast(2);
    }
}
