/*
 * Holds the resolved sketch settings of a line, a flags value and a sketch type, using -1 as the
 * "no sketch" type. The settings are filled from a SketchFormat, copied from another instance,
 * reset to defaults, and compared. Reading a source whose type is -1 leaves the current values in
 * place. Both slide-apply methods do nothing.
 */
package com.aspose.slides;

public class EffectiveSketchFormat extends EffectDataHolder implements ISketchFormatEffectiveData {
    long flags;
    int sketchType;


    EffectiveSketchFormat() {
        this.setDefaults();
    }

    private void setDefaults() {
        this.flags = SketchFormat.DEFAULT_FLAGS;
        // -1 is the "no sketch type" value, which readFrom also treats as "keep what is already
        // here".
        this.sketchType = -1;
    }

    @Override
    void reset2() {
        // Restores exactly the state the constructor sets up.
        this.flags = SketchFormat.DEFAULT_FLAGS;
        this.sketchType = -1;
    }

    @Override
    void readBase(Object source) {
        this.readFrom((SketchFormat) source);
    }

    @Override
    void applyToSlide(IBaseSlide slide) {
    }

    @Override
    void applyToSlideWith(IBaseSlide slide, ColorSource cSource) {
    }

    void readFrom(SketchFormat format) {
        // The base data is read first. Flags and type are then overwritten only as a pair, and
        // only when the source has a type. For example, a source with type -1 and any flags leaves
        // both fields unchanged.
        super.readBase(format);
        if (format.getSketchType() != -1) {
            this.flags = format.getFlags();
            this.sketchType = format.getSketchType();
        }
    }

    void copyFrom(EffectiveSketchFormat effectiveFormat) {
        this.flags = effectiveFormat.flags;
        this.sketchType = effectiveFormat.sketchType;
    }

    @Override
    boolean isEqualTo(EffectDataHolder data) {
        return this.equalsData((EffectiveSketchFormat) data);
    }

    @Override
    public final int getSketchType() {
        return this.sketchType;
    }

    @Override
    void copyFromBase(EffectDataHolder source) {
        this.copyFrom((EffectiveSketchFormat) source);
    }

    boolean equalsData(EffectiveSketchFormat data) {
        if (data == null) return false;
        // Only the low 32 bits of each flags value are compared, so values that differ only above
        // bit 31 count as equal.
        return com.aspose.slides.internal.markup.NumberHelper.areEqual(this.flags & 0xFFFFFFFFL, data.flags & 0xFFFFFFFFL)
                && (this.sketchType == data.sketchType);
    }
}
