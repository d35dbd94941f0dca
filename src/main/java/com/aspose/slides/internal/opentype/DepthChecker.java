package com.aspose.slides.internal.opentype;

/**
 * Reports whether the source still holds enough bytes, based on source.getCount().
 */
public class DepthChecker {
    private ByteSource source;

    public DepthChecker(ByteSource source) {
        this.source = source;
    }

    public final boolean hasData() {
        return source.getCount() > 0;
    }

    /**
     * The bound is inclusive, so exactly value bytes passes.
     */
    public final boolean hasAtLeast(int value) {
        return (source.getCount() >= value);
    }

    public final boolean hasAtLeastTwo() {
        return hasAtLeast(2);
    }
}
