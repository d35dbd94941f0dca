/*
 * Holds the style values a slide takes from its color scheme record: fill and effect color
 * records, a line palette, and has-fill and has-line flags. Only the line palette and the has-line
 * flag can be read back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.ColorPalette;
import com.aspose.slides.internal.binaryrecords.ProofingTableRecord;

public class SlideStyleState extends ChartElementBase2 {

    SlideStyleState() {}

    public final void setFillColor(final ProofingTableRecord value) { _fillColor = value; }
    private ProofingTableRecord _fillColor;

    public final void setEffectColor(final ProofingTableRecord value) { _effectColor = value; }
    private ProofingTableRecord _effectColor;

    /**
     * A non-null line style together with a false has-line flag is the case in which copySlideBody
     * writes this palette into the record.
     */
    public final ColorPalette getLineStyle() { return _lineStyle; }
    public final void setLineStyle(final ColorPalette value) { _lineStyle = value; }
    private ColorPalette _lineStyle;

    public final void setHasFill(final boolean value) { _hasFill = value; }
    private boolean _hasFill;

    public final boolean getHasLine() { return _hasLine; }
    public final void setHasLine(final boolean value) { _hasLine = value; }
    private boolean _hasLine;
}
