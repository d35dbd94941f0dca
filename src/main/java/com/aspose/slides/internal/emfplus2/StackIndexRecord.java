/*
 * State record carrying a stack index, with a fixed record type set by the no-argument
 * constructor. Equality and hashing rest on the index alone, so two records with equal indexes
 * match even if their base fields differ.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class StackIndexRecord extends StateRecord {
    public StackIndexRecord() {
        setType((short)16421);
    }

    public StackIndexRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * A long value whose low 32 bits form the whole hash.
     */
    private long stackIndex;

    public final long getStackIndex() {
        return this.stackIndex;
    }

    /**
     @param value StackIndex
    */
    public final void setStackIndex(long value){this.stackIndex = value;}

    protected final boolean isEqualTo(StackIndexRecord other) {
        // Base record fields are ignored; the same index means equal.
        return getStackIndex() == other.getStackIndex();
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((StackIndexRecord)obj));
    }

    public int hashCode() {
        // The int cast keeps only the low 32 bits, e.g. 0x100000002L hashes to 2.
        return (int)getStackIndex();
    }

    public String toString() {
        return StringUtil.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }
}
