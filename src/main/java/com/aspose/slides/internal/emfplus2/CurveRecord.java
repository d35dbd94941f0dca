/*
 * Brush record describing a curve by tension, count and an array of points, plus accessors for
 * three header flags. Equality builds on BrushRecord's check, which covers the base record and the
 * brush id, and then adds the curve fields. The hash, however, starts from the brush id instead of
 * the base hash. toString renders the point array by hand, so a null array still prints.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class CurveRecord extends BrushRecord {
    public CurveRecord() {
        setType((short)16406);
    }

    public CurveRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Compared with SingleUtil.equalsSingle and hashed with SingleUtil.hashCodeOf, so equals and
     * hashCode agree for float values.
     */
    private float tension;

    public final float getTension() {
        return this.tension;
    }

    /**
     * Stored independently of pointData; nothing here ties it to the array length.
     */
    private int count;

    /**
     @return Count
    */
    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value){this.count = value;}

    /**
     @param value Tension
    */
    public final void setTension(float value){this.tension = value;}

    /**
     * The array reference is kept as given, with no copy made in the setter.
     */
    private com.aspose.slides.internal.emfplusobjects.Point[] pointData;

    public final com.aspose.slides.internal.emfplusobjects.Point[] getPointData() {
        return this.pointData;
    }

    /**
     @param value PointData
    */
    public final void setPointData(com.aspose.slides.internal.emfplusobjects.Point[] value){this.pointData = value;}

    protected final boolean isEqualTo(CurveRecord other) {
        // super.isEqualTo resolves to BrushRecord's version, so this checks the base record and
        // the brush id, then tension, count, and the points element by element through
        // ArrayComparer.sequenceEqual.
        return super.isEqualTo(other) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(this.tension, other.tension) && this.count == other.count && com.aspose.slides.internal.collections.ArrayComparer.sequenceEqual(this.pointData, other.pointData);
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((CurveRecord)obj));
    }

    public int hashCode() {
        // Folds brush id, tension hash, count and the wrapped array's hash with multiplier 397.
        // For example, id 1, tension hash 0, count 2 and a null array give ((397 ^ 0) * 397 ^ 2) *
        // 397 ^ 0.
        return ((((((getBrushId() *397) ^ com.aspose.slides.ms.System.SingleUtil.hashCodeOf(tension)) *397) ^ this.count) *397) ^ (this.pointData != null ? com.aspose.slides.ms.System.ArrayUtil.wrap(this.pointData).hashCode() : 0));
    }

    /**
     @return Header flag 11
    */
    public final boolean isFlag11(){ return isFlagSet(11); }

    /**
     @return Header flag 13
    */
    public final boolean isFlag13(){ return isFlagSet(13); }

    /**
     @return Header flag 14
    */
    public final boolean isFlag14(){ return isFlagSet(14); }

    public String toString() {
        com.aspose.slides.internal.encoding.TextBuilder pointTextBuilder = new com.aspose.slides.internal.encoding.TextBuilder();
        pointTextBuilder.appendText("[");
        // A null point array is replaced by an empty one, so toString prints "[]" instead of
        // failing.
        for (com.aspose.slides.internal.emfplusobjects.Point point : this.getPointData() != null ? this.getPointData() : new com.aspose.slides.internal.emfplusobjects.Point[0]) {
            pointTextBuilder.appendObject(point);
            // Each point, including the last, is followed by the separator.
            pointTextBuilder.appendText(", ");
        }
        pointTextBuilder.appendText("]");
        return StringUtil.format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), this.tension, this.count, pointTextBuilder);
    }

}
