/*
 * Value type that pairs an advance width with a left side bearing. copy and the clone methods make
 * a separate instance, and equals compares both fields.
 */
package com.aspose.slides.internal.cff;

public class HorizontalMetric extends com.aspose.slides.internal.runtime.StructBase {
    public int advanceWidth;

    public short leftSideBearing;

    public HorizontalMetric() {
    }

    public HorizontalMetric(int advanceWidth, short leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    /**
     * Reads in stream order: an unsigned 16-bit width into an int, then a signed 16-bit bearing.
     */
    public HorizontalMetric(com.aspose.slides.internal.charstring.FontDataReader reader) {
        this.advanceWidth = reader.readUInt16();
        this.leftSideBearing = reader.readShort();
    }

    private boolean sameMetric(HorizontalMetric that) {
        return that.advanceWidth == this.advanceWidth && that.leftSideBearing == this.leftSideBearing;
    }

    /**
     * Clone, CloneTo and clone all go through copy and copyTo, so a new field only needs to be
     * copied in copyTo.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((HorizontalMetric)target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public HorizontalMetric copy() {
        HorizontalMetric clone = new HorizontalMetric();
        copyTo(clone);
        return clone;
    }

    public void copyTo(HorizontalMetric clone) {
        clone.advanceWidth = this.advanceWidth;
        clone.leftSideBearing = this.leftSideBearing;
    }

    @Override
    public boolean equals(Object other) {
        // Null and other types are unequal. A distinct HorizontalMetric is equal when both fields
        // match.
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof HorizontalMetric)) {
            return false;
        }
        return this.sameMetric((HorizontalMetric)other);
    }
}
