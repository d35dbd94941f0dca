/*
 * Record carrying a clip rectangle together with a composite mode read from the header's mode
 * flags. The mode is not stored separately; getCompositeMode reads it live from the header.
 * Equality and hashing combine the base record with the rectangle, and the mode is included only
 * through the base record.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.ms.System.StringUtil;

public class ClipRecord extends ObjectBaseRecord {
    public ClipRecord() {
        setType((short)16434);
    }

    public ClipRecord(RecordInput recordInput){
        super(recordInput);
    }

    /**
     * May stay null; hashCode treats null as 0 and toString prints it as is.
     */
    private com.aspose.slides.internal.emfplusobjects.Rectangle clipRect;

    /**
     @return CompositingMode value
    */
    public final byte getCompositeMode(){ return getModeFlags(); }

    public final com.aspose.slides.internal.emfplusobjects.Rectangle getClipRect() {
        return this.clipRect;
    }

    /**
     @param value ClipRect
    */
    public final void setClipRect(com.aspose.slides.internal.emfplusobjects.Rectangle value){this.clipRect = value;}

    protected final boolean isEqualTo(ClipRecord other) {
        // Rectangles are compared through TypeHelper.objectsEqual rather than by reference, after
        // the base record check.
        return super.recordEquals(other) && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.clipRect, other.clipRect);
    }

    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
        if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this)) return false;
        return isEqualTo(((ClipRecord)obj));
    }

    public int hashCode() {
        // A null rectangle contributes 0, so two records with null rectangles and equal base
        // hashes hash alike.
        return (super.hashCode() *397) ^ (this.clipRect != null ? this.clipRect.hashCode() : 0);
    }

    public String toString() {
        // The composite mode byte is shown by its CompositingMode enum name, looked up through
        // EnumUtil.
        return StringUtil.format("{0}, ClipRect: {1}, Cm: {2}", super.toString(), this.clipRect, com.aspose.slides.ms.System.EnumUtil.getName(com.aspose.slides.internal.enums.CompositingMode.class, getCompositeMode()));
    }
}
