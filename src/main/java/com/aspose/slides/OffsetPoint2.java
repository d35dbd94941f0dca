/*
 * A value-style pair of a TextCursor and a float offset. Each instance owns its own TextCursor:
 * the constructors and copyTo fill a new or existing cursor with copyInto instead of sharing the
 * caller's reference, so copies stay independent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectHelper;

public class OffsetPoint2 extends StructBase {
    TextCursor point;
    float offset;

    public OffsetPoint2() {
        point = new TextCursor();
    }

    public OffsetPoint2(TextCursor p, float o) {
        point = new TextCursor();
        p.copyInto(point);
        offset = o;
    }

    /**
     * Equal when the cursors match by ObjectHelper.objectsEqual and the offsets are exactly equal
     * with ==, so a NaN offset never matches, not even itself.
     */
    private boolean isSameAs(OffsetPoint2 obj) {
        return ObjectHelper.objectsEqual(obj.point, point) && obj.offset == offset;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object _out) {
        copyTo((OffsetPoint2) _out);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public OffsetPoint2 copy() {
        OffsetPoint2 obj = new OffsetPoint2();
        copyTo(obj);
        return obj;
    }

    /**
     * Overwrites the contents of _out's existing cursor in place, so _out and its point must be
     * non-null.
     */
    public void copyTo(OffsetPoint2 _out) {
        point.copyInto(_out.point);
        _out.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof OffsetPoint2)) {
            return false;
        }
        return isSameAs((OffsetPoint2) obj);
    }

}
