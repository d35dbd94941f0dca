/*
 * Graphics record carrying two float factors, sx and sy, and a post-multiplied flag read from
 * header flag 13. Equality and hashing combine the base record with both factors, using SingleUtil
 * for float comparison and hashing.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class TransformRecord extends GraphicsRecord {
    public TransformRecord() {
        setType((short)16430);
    }

    public TransformRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Defaults to 0 until setSx is called.
     */
    private float sx;

    /**
     @return The post-multiplied matrix flag (header flag 13)
    */
    public final boolean isPostMultiplied(){ return isFlagSet(13); }

    /**
     * Defaults to 0 until setSy is called.
     */
    private float sy;

    public final float getSy() {
        return this.sy;
    }

    public final void setSy(float value){this.sy = value;}

    public final float getSx() {
        return this.sx;
    }

    public final void setSx(float value){this.sx = value;}

    protected final boolean isEqualTo(TransformRecord other) {
        // The base record check runs first; the floats are then compared with
        // SingleUtil.equalsSingle, whose hash counterpart is used in hashCode.
        return super.recordEquals(other) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(getSx(), other.getSx()) && com.aspose.slides.ms.System.SingleUtil.equalsSingle(getSy(), other.getSy());
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((TransformRecord)obj));
    }

    public int hashCode() {
        // Folds the base hash with the sx and sy hashes using multiplier 397.
        return ((((super.hashCode() *397) ^ com.aspose.slides.ms.System.SingleUtil.hashCodeOf(getSx())) *397) ^ com.aspose.slides.ms.System.SingleUtil.hashCodeOf(getSy()));
    }

    public String toString() {
        return StringUtil.format("{0}, PostMultipledMatrix: {1}, Sx: {2}, Sy: {3}", super.toString(), isPostMultiplied(), getSx(), getSy());
    }
}
