/*
 * Holds the effective effect format and 3-D format of an effect style, each in its own sub-object.
 * Reset, copy, comparison and writing to a slide all pass through to both sub-objects in turn.
 * Both start from null sources when the object is built.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class EffectStyleEffectiveData extends EffectDataHolder implements IEffectStyleEffectiveData {
    EffectFormatEffectiveData effectFormat;
    ThreeDFormatEffectiveData threeDFormat;

    EffectStyleEffectiveData() {
        initFormats();
    }

    private void initFormats() {
        effectFormat = new EffectFormatEffectiveData((EffectFormat) null);
        threeDFormat = new ThreeDFormatEffectiveData(null);
    }

    @Override
    void reset2() {
        effectFormat.reset2();
        threeDFormat.reset2();
    }

    @Override
    void setStyle(Object oper) {
        // Any argument that is not an EffectStyle makes the cast throw ClassCastException.
        applyStyle((EffectStyle) oper);
    }

    void applyStyle(EffectStyle df) {
        // The base style is recorded even for null, but the sub-formats then keep their current
        // values.
        super.setStyle(df);
        if (df == null) return;

        effectFormat.applyEffectFormat((EffectFormat) df.getEffectFormat());
        threeDFormat.loadFromFormat((ThreeDFormat) df.getThreeDFormat());
    }

    @Override
    void rejectSlide(IBaseSlide slide) {
        // Not supported for effect styles and always throws.
        throw new NotImplementedException();
    }

    @Override
    void writeToSlide(IBaseSlide slide, ColorSource startLine) {
        effectFormat.writeToSlide(slide, startLine);
        threeDFormat.writeToSlide(slide, startLine);
    }

    void copyFrom(EffectStyleEffectiveData l) {
        // A null source leaves both sub-formats unchanged.
        if (l == null) return;
        effectFormat.copyFrom(l.effectFormat);
        threeDFormat.copyFrom(l.threeDFormat);
    }

    @Override
    boolean isEqualTo(EffectDataHolder a) {
        return isStyleEqual((EffectStyleEffectiveData) a);
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat() {
        return effectFormat;
    }

    @Override
    public final IThreeDFormatEffectiveData getThreeDFormat() {
        return threeDFormat;
    }

    @Override
    void copyFromBase(EffectDataHolder a) {
        copyFrom((EffectStyleEffectiveData) a);
    }

    boolean isStyleEqual(EffectStyleEffectiveData l) {
        // Null is never equal; otherwise both the effect part and the 3-D part must match.
        if (l == null) return false;
        return effectFormat.isStyleEqual(l.effectFormat) && threeDFormat.equalsValue(l.threeDFormat);
    }
}
