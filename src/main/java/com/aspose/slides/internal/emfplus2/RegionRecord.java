/*
 * Brush record listing a region as a count and an array of RectData entries, with a reader for
 * header flag 14. Equality and hashing use the brush id, the count and the array. They do not
 * include the base record comparison that BrushRecord's own equality performs.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class RegionRecord extends BrushRecord {
    public RegionRecord() {
        setType((short)16394);
    }

    public RegionRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Kept apart from rectData; its value is not checked against the array length.
     */
    private long count;

    public final long getCount() {
        return this.count;
    }

    /**
     @param value Count
    */
    public final void setCount(long value){this.count = value;}

    /**
     * The array reference is stored as given.
     */
    private com.aspose.slides.internal.emfplusobjects.RectData[] rectData;

    public final com.aspose.slides.internal.emfplusobjects.RectData[] getRectData() {
        return this.rectData;
    }

    /**
     @param value RectData
    */
    public final void setRectData(com.aspose.slides.internal.emfplusobjects.RectData[] value){this.rectData = value;}

    protected final boolean isEqualTo(RegionRecord other) {
        // Compares the brush id directly instead of calling super.isEqualTo, so base record fields
        // are skipped; the rectangles are compared element by element through
        // ArrayComparer.sequenceEqual.
        return getBrushId() == other.getBrushId() && getCount() == other.getCount() && com.aspose.slides.internal.collections.ArrayComparer.sequenceEqual(this.rectData, other.rectData);
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((RegionRecord)obj));
    }

    /**
     @return Header flag 14
    */
    public final boolean isFlag14(){ return isFlagSet(14); }

    public int hashCode() {
        // Count is cast to int, keeping its low 32 bits; a null array contributes 0.
        return ((((getBrushId() *397) ^ (int)getCount()) *397) ^ (this.rectData != null ? com.aspose.slides.ms.System.ArrayUtil.wrap(this.rectData).hashCode() : 0));
    }

    public String toString() {
        // The array is handed to StringUtil.format as a single argument.
        return StringUtil.format("{0}, Count: {1}, RectData: {2}", super.toString(), getCount(), this.rectData);
    }
}
