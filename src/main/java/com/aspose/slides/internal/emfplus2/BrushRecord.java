/*
 * Abstract base for records that carry a brush id on top of the common EmfRecord fields. Its
 * isEqualTo, equals and hashCode combine the base record comparison or hash with the brush id, and
 * subclasses build on these or replace them.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public abstract class BrushRecord extends EmfRecord {
    protected BrushRecord(){
    }

    protected BrushRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Zero until setBrushId is called; nothing here limits its range.
     */
    private int brushId;

    public final int getBrushId() {
        return this.brushId;
    }

    /**
     @param value BrushId
    */
    public final void setBrushId(int value){this.brushId = value;}

    protected final boolean isEqualTo(BrushRecord other) {
        // Equal only when recordEquals on the base record agrees and the ids match.
        return super.recordEquals(other) && getBrushId() == other.getBrushId();
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        // The exact runtime types must match, so a subclass instance never equals a plain
        // BrushRecord and symmetry holds.
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((BrushRecord)obj));
    }

    /**
     @return Header flag 15
    */
    public final boolean isFlag15(){ return isFlagSet(15); }

    public int hashCode() {
        // Mixes the base hash in with the multiplier 397, e.g. base hash 1 and brush id 5 give 397
        // ^ 5 = 392.
        return (super.hashCode() *397) ^ getBrushId();
    }

    public String toString() {
        return StringUtil.format("{0}, BrushId: {1}", super.toString(), getBrushId());
    }
}
