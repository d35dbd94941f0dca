/*
 * Header record holding a 64-bit flags field, logical DPI in x and y, and a version object.
 * isValid checks the record type, the sizes and the version value together. isDualMode reads
 * header flag 0, while isVideoDisplay reads bit 0 of the stored flags field. Equality and hashing
 * use the four payload fields only.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class HeaderRecord extends FlagsRecord {
    public HeaderRecord() {
        // 16385 equals 0x4001, the type that isValid requires, so a record built this way passes
        // that part of the check.
        setType((short)16385);
    }

    public HeaderRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * Stored as a long; hashCode keeps its low 32 bits through an int cast.
     */
    private long emfPlusFlags;

    /**
     @return EmfPlusFlags
    */
    public final long getEmfPlusFlags() {
        return this.emfPlusFlags;
    }

    /**
     @param value EmfPlusFlags
    */
    public final void setEmfPlusFlags(long value){this.emfPlusFlags = value;}

    private int logicalDpiX;

    /**
     @return LogicalDpiX
    */
    public final int getLogicalDpiX() {
        return this.logicalDpiX;
    }

    private int logicalDpiY;

    /**
     @return LogicalDpiY
    */
    public final int getLogicalDpiY() {
        return this.logicalDpiY;
    }

    /**
     * May be null; isValid then returns false, and hashCode uses 0 for it.
     */
    private com.aspose.slides.internal.emfplusobjects.Version version;

    /**
     @return Version
    */
    public final com.aspose.slides.internal.emfplusobjects.Version getVersion() {
        return this.version;
    }

    /**
     @param value Version
    */
    public final void setVersion(com.aspose.slides.internal.emfplusobjects.Version value){this.version = value;}

    protected final boolean isEqualTo(HeaderRecord other) {
        // Base record fields are not compared, only flags, both DPI values and the version.
        return this.getEmfPlusFlags() == other.getEmfPlusFlags() && this.getLogicalDpiX() == other.getLogicalDpiX() && this.getLogicalDpiY() == other.getLogicalDpiY() && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.getVersion(), other.getVersion());
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((HeaderRecord)obj));
    }

    public int hashCode() {
        // Chains flags, DPI x, DPI y and the version hash with multiplier 397.
        return (((((((int)getEmfPlusFlags() *397) ^ this.getLogicalDpiX()) *397) ^ this.getLogicalDpiY()) *397) ^ (this.getVersion() != null ? this.getVersion().hashCode() : 0));
    }

    /**
     @param value LogicalDpiX
    */
    public final void setLogicalDpiX(int value){this.logicalDpiX = value;}

    /** Header flag 0: dual mode. */
    public final boolean isDualMode(){ return isFlagSet(0); }

    /** Checks the record type, the record and data sizes and the version value. */
    public final boolean isValid() {
        // Every condition must hold. The null check comes before getValue, so a missing version
        // yields false rather than an exception.
        return getType()==0x4001 && getRecordSize()==0x1C && getDataSize()==16 && getVersion() != null && getVersion().getValue()==900097;
    }

    /**
     @param value LogicalDpiY
    */
    public final void setLogicalDpiY(int value){this.logicalDpiY = value;}

    /** Bit 0 of EmfPlusFlags. */
    public final boolean isVideoDisplay(){
        // The flags are masked to their low 32 bits, then to bit 0. For example, flags 3 give true
        // and flags 2 give false.
        return ((this.getEmfPlusFlags() & 4294967295l) & 1l & 4294967295l) > 0l;
    }

    public String toString() {
        // Calls isValid, so the printed text always shows the current validity.
        return StringUtil.format("[{0}, DualMode: {1}, VideoDisplay: {2}, EmfPlusFlags: {3}, LogicalDpiX: {4}, LogicalDpiY: {5}, Version: {6}, IsValid: {7}]", super.toString(), isDualMode(), isVideoDisplay(), this.getEmfPlusFlags(), this.getLogicalDpiX(), this.getLogicalDpiY(), this.getVersion(), isValid());
    }

}
