/*
 * Describes a window onto a parent ByteBuffer2 by an offset and a length, where UNLIMITED means
 * the window runs to the parent's end. Capacity and length each take the smaller of the window
 * length and what the parent holds past the offset. Subclasses build child windows from an
 * existing segment and map indexes with toAbsoluteIndex.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.ms.System.MathUtil;

public abstract class BufferSegment {
    private int offset;
    private int length = UNLIMITED;

    public final int getCapacity() {
        // With parent capacity 100, offset 30 and UNLIMITED length this gives 70.
        return MathUtil.min(parent.getCapacity() - offset, length);
    }

    public final int getLength() {
        return MathUtil.min(parent.getLength() - offset, length);
    }

    protected static int UNLIMITED = Integer.MAX_VALUE;

    protected BufferSegment(BufferSegment source, int offset) {
        this(source.parent);
        int start = source.offset + offset;
        int sourceLength = source.length;
        int unlimited = UNLIMITED;
        // An unlimited source stays unlimited, while a bounded one shrinks by offset, e.g. length
        // 50 with offset 10 leaves 40.
        setRange(start, sourceLength != unlimited ? sourceLength - offset : unlimited);
    }

    protected BufferSegment(BufferSegment source, int offset, int length) {
        this(source.parent);
        setRange(source.offset + offset, length);
    }

    protected BufferSegment(ByteBuffer2 parent) {
        parent.getLength(); // result is not used

        this.parent = parent;
    }

    protected final int toAbsoluteIndex(int index) {
        return index + offset;
    }

    protected final int clampLength(int offset, int length) {
        // Limits length to what remains of this segment after offset; while this.length is
        // UNLIMITED the caller's length normally wins.
        return MathUtil.min(length, this.length - offset);
    }

    public final boolean setRange(int offset, int length) {
        // Negative values or a range past the current capacity return false and leave offset and
        // length unchanged.
        if (offset + length > getCapacity() || offset < 0 || length < 0) {
            return false;
        }

        this.offset += offset;
        this.length = length;
        return true;
    }

    public ByteBuffer2 parent;
}
