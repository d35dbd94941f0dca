/*
 * State record carrying a stack index on top of StateRecord's fields, with a fixed record type set
 * by the no-argument constructor. Equality combines the base record check with the index, and
 * hashing combines the base hash with the index.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class StackIndexEntryRecord extends StateRecord {
    public StackIndexEntryRecord() {
        setType((short)16422);
    }

    public StackIndexEntryRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Held as a long; only its low 32 bits reach the hash.
     */
    private long stackIndex;

    public final long getStackIndex() {
        return this.stackIndex;
    }

    /**
     @param value StackIndex
    */
    public final void setStackIndex(long value){this.stackIndex = value;}

    protected final boolean isEqualTo(StackIndexEntryRecord other) {
        // Both the base record check and the index must match.
        return super.recordEquals(other) && getStackIndex() == other.getStackIndex();
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((StackIndexEntryRecord)obj));
    }

    public int hashCode() {
        // The index is cast to int, so indexes that differ only above bit 31 add the same amount
        // to the hash.
        return (super.hashCode() *397) ^ (int)getStackIndex();
    }

    public String toString() {
        return StringUtil.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }
}
