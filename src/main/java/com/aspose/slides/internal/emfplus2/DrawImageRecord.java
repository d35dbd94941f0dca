/*
 * Record describing an image draw: an object id, a RectData of attributes, a source rectangle and
 * a source unit code. It also reports a compressed flag and a type code taken from the header.
 * Instances are built only from a RecordInput, and no record type is set here. Equality and
 * hashing use the four payload fields and ignore the base record.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class DrawImageRecord extends EmfRecord {
    /**
     * The only constructor; the record type comes from the input.
     */
    public DrawImageRecord(RecordInput recordInput) {
        super(recordInput);
    }

    /**
     @return Header flag 14
    */
    public final boolean isCompressed(){ return isFlagSet(14); }

    /**
     * Returns the header's low flags byte through getFlagsByte.
     */
    public final byte getTypeCode(){ return this.getFlagsByte(); }

    /**
     * Held as a long; hashCode keeps only its low 32 bits.
     */
    private long objectId;

    public final long getObjectId() {
        return this.objectId;
    }

    public final void setObjectId(long value){this.objectId = value;}

    private com.aspose.slides.internal.emfplusobjects.RectData imageAttributes;

    public final com.aspose.slides.internal.emfplusobjects.RectData getImageAttributes() {
        return imageAttributes;
    }

    public final void setImageAttributes(com.aspose.slides.internal.emfplusobjects.RectData value){this.imageAttributes = value;}

    private com.aspose.slides.internal.emfplusobjects.Rectangle srcRect;

    /**
     @return SrcRect
    */
    public final com.aspose.slides.internal.emfplusobjects.Rectangle getSrcRect() {
        return this.srcRect;
    }

    /** @param value SrcRect */
    public final void setSrcRect(com.aspose.slides.internal.emfplusobjects.Rectangle value){this.srcRect = value;}

    protected final boolean isEqualTo(DrawImageRecord other) {
        // Only the four payload fields are compared; header data from EmfRecord takes no part.
        return this.objectId == other.objectId && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.imageAttributes, other.imageAttributes) && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.srcRect, other.srcRect) && this.srcUnit == other.srcUnit;
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((DrawImageRecord)obj));
    }

    /**
     * An int code that toString resolves to a GraphicsUnit name.
     */
    private int srcUnit;

    /**
     @return SrcUnit, a UnitType value
    */
    public final int getSrcUnit() {
        return this.srcUnit;
    }

    /**
     @param value SrcUnit, a UnitType value
    */
    public final void setSrcUnit(int value){this.srcUnit = value;}

    public int hashCode() {
        // Combines objectId cast to int, the attribute hash, the rectangle hash and srcUnit with
        // multiplier 397; null objects contribute 0.
        return ((((((((int)this.objectId *397) ^ (imageAttributes != null ? imageAttributes.hashCode() : 0)) *397) ^ (this.srcRect != null ? this.srcRect.hashCode() : 0)) *397) ^ this.srcUnit));
    }

    public String toString() {
        // The unit code is printed by its GraphicsUnit enum name, looked up through EnumUtil.
        return StringUtil.format("{0}, Compressed: {1}, ObjectId: {2}, ImageAttributesId: {3}, RectData: {4}, SrcRect: {5}, SrcUnit: {6}", super.toString(), isCompressed(), this.getTypeCode(), getObjectId(), getImageAttributes(), getSrcRect(), com.aspose.slides.ms.System.EnumUtil.getName(com.aspose.slides.internal.enums.GraphicsUnit.class, getSrcUnit()));
    }

}
