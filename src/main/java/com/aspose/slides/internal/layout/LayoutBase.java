/*
 * Base for layouts driven by a ResolvableElement. prepare picks the font and border padding.
 * resolveSegment builds the line Run from the element's line height and baseline settings.
 * updateTextArea styles a text area with that font and the element's colour, decoration and
 * background. While complete is false, renderNode registers the current line area as unresolved
 * under the element's reference id. prepare must run before any font-based method, because font is
 * null until then.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.linebreak.AreaDecorator;
import com.aspose.slides.internal.linebreak.LayoutContext;
import com.aspose.slides.internal.linebreak.Position;

public abstract class LayoutBase extends LayoutEngineBase {
    protected boolean complete;
    protected com.aspose.slides.internal.elements.ResolvableElement resolvableElement;
    protected com.aspose.slides.internal.fonts.Font font;

    public LayoutBase(com.aspose.slides.internal.elements.ResolvableElement ownerObj) {
        super(ownerObj);
        this.complete = false;
        this.resolvableElement = ownerObj;
    }

    @Override
    public void prepare() {
        com.aspose.slides.internal.fonts.FontInfo fontInfo = this.resolvableElement.getRoot().getFontInfo();
        com.aspose.slides.internal.fonts.FontTriplet[] triplets = this.resolvableElement.getFontSpec().getTriplets(fontInfo);
        // Only the first triplet is used, so the spec must yield at least one. The size comes from
        // the font spec evaluated against this layout.
        this.font = fontInfo.getFont(triplets[0], this.resolvableElement.getFontSpec().size.getValue(this), triplets[0].getPriority());
        setBorderPadding(this.resolvableElement.getBorderPadding());
    }

    // Sums the character widths of the string in the current font.
    protected final int getStringWidth(String str) {
        // An empty string yields 0.
        int i = 0;
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            i += this.font.getCharWidth(str.charAt(i2));
        }
        return i;
    }

    @Override
    protected Run resolveSegment(LayoutContext context) {
        return new Run(this.font, this.resolvableElement.getLineHeight().getOptimum(this).getLength().getValue(this), this.resolvableElement.getAlignmentAdjust(), this.resolvableElement.getAlignmentBaseline(), this.resolvableElement.getBaselineShift(), this.resolvableElement.getDominantBaseline(), context.getRun());
    }

    @Override
    public void renderNode(com.aspose.slides.internal.items.ItemIterator<Position> iterator, LayoutContext context) {
        super.renderNode(iterator, context);
        if (!this.complete) {
            // The cast requires lineState to be a ResolvableArea here; any other area throws
            // ClassCastException.
            getDiagnostics().addUnresolved(this.resolvableElement.getRefId(), (com.aspose.slides.internal.area.ResolvableArea) this.lineState);
        }
    }

    protected final void updateTextArea(com.aspose.slides.internal.inline.TextArea textArea) {
        AreaDecorator.setProducerId(textArea, this.resolvableElement.getId());
        // Height spans ascender to descender: for example, ascender 800 and descender -200 give
        // 1000. The ascender alone becomes the delay.
        textArea.setHeight(this.font.getAscender() - this.font.getDescender());
        textArea.setDelay(this.font.getAscender());
        AreaDecorator.addFontTraits(textArea, this.font);
        textArea.setTrait(com.aspose.slides.internal.area.TraitKey.COLOR, this.resolvableElement.getColor().toTraitValue());
        AreaDecorator.addTextDecoration(textArea, this.resolvableElement.getTextDecoration());
        AreaDecorator.addBackground(textArea, this.resolvableElement.getBackground());
    }

    protected final int getWidth() {
        return this.resolvableElement.getLevel();
    }
}
