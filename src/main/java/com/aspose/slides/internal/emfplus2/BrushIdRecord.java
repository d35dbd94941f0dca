/*
 * Record holding only a brush id, with a no-argument constructor that stamps a fixed record type;
 * equality and hashing rest on the brush id alone.
 */
package com.aspose.slides.internal.emfplus2;

public class BrushIdRecord extends BrushRecord {
    public BrushIdRecord() {
        setType((short)16403);
    }

    public BrushIdRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Because equals casts its argument to BrushIdRecord, this overload is chosen over
     * BrushRecord's, so the base record fields are not compared.
     */
    protected final boolean isEqualTo(BrushIdRecord other) {
        return getBrushId() == other.getBrushId();
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((BrushIdRecord)obj));
    }

    /**
     * Exposes the low flags byte of the header, as returned by getFlagsByte, as a type code.
     */
    public final byte getTypeCode(){ return getFlagsByte(); }

    public int hashCode() {
        return getBrushId();
    }
}
