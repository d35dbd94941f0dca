/*
 * Lays out a single character element as a line-break item sequence. prepare selects the font,
 * parses letter spacing, measures the hyphen width and creates the text area holding the
 * character. layoutLine builds the first sequence and a descriptor whose width comes from the
 * current area. buildItems later rebuilds items from that descriptor, splitting letter spacing
 * into glue and adding a hyphenation penalty once wrapsText is set. visitState and finishLayout
 * link the passes: a repeat visit marks the run as wrapping, and finishLayout clears the finished
 * flag so items can be built again.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.linebreak.AreaDecorator;
import com.aspose.slides.internal.linebreak.GlueItem;
import com.aspose.slides.internal.linebreak.ItemPosition;
import com.aspose.slides.internal.linebreak.LayoutContext;
import com.aspose.slides.internal.linebreak.PenaltyItem;
import com.aspose.slides.internal.linebreak.Position;

public class RunLayout extends LayoutEngineBase {
    private int hyphenWidth;
    private com.aspose.slides.internal.units.BorderPadding borderPadding;
    private com.aspose.slides.internal.measure.Range letterSpacing;
    private com.aspose.slides.internal.fonts.Font font;

    public RunLayout(com.aspose.slides.internal.elements.CharacterElement characterElement) {
        super(characterElement);
        this.borderPadding = null;
    }

    /**
     * Whitespace is added as a spaced character with its space kind, except zero-width spaces,
     * which add nothing. Any other character becomes a one-character word, with a single-entry
     * level array only when the level is non-negative.
     */
    private com.aspose.slides.internal.inline.TextArea createTextArea(com.aspose.slides.internal.elements.CharacterElement characterElement) {
        com.aspose.slides.internal.inline.TextArea textArea = new com.aspose.slides.internal.inline.TextArea();
        char character = characterElement.getCharacter();
        int charWidth = this.font.getCharWidth(character);
        int level = characterElement.getLevel();
        if (com.aspose.slides.internal.chars.CharClassifier.isSpace(character)) {
            if (!com.aspose.slides.internal.chars.CharClassifier.isZeroWidth(character)) {
                textArea.addCharacter(character, charWidth, com.aspose.slides.internal.chars.CharClassifier.getSpaceKind(character), 0, level);
            }
        } else {
            int[] levels = level >= 0 ? new int[]{level} : null;
            textArea.addWord(com.aspose.slides.ms.System.Char.toString(character), charWidth, null, levels, null, 0);
        }
        AreaDecorator.setProducerId(textArea, characterElement.getId());
        AreaDecorator.addBackground(textArea, characterElement.getBackground());
        AreaDecorator.addTextDecoration(textArea, characterElement.getTextDecoration());
        return textArea;
    }

    @Override
    public void prepare() {
        com.aspose.slides.internal.elements.CharacterElement characterElement = (com.aspose.slides.internal.elements.CharacterElement) this.element;
        this.font = com.aspose.slides.internal.fonts.FontSelector.selectFont(characterElement, this);
        this.letterSpacing = com.aspose.slides.internal.css4.SpaceValue.parse(characterElement.getLetterSpacing()).getLength();
        this.hyphenWidth = characterElement.getHyphenation().getHyphenWidth(this.font);
        // The border padding is kept in a field as well as passed to the base.
        setBorderPadding(this.borderPadding = characterElement.getBorderPadding());
        com.aspose.slides.internal.layout5.Interpolator interpolator = createTextArea(characterElement);
        interpolator.setDelay(this.font.getAscender());
        setCurrentArea(interpolator);
    }

    @Override
    public List<com.aspose.slides.internal.items.LayoutItem> buildItems(List<com.aspose.slides.internal.items.LayoutItem> list, int i) {
        // Returns null once finished, so items are produced once until finishLayout clears the
        // flag.
        if (isFinished()) {
            return null;
        }
        List<com.aspose.slides.internal.items.LayoutItem> list2 = new List<>();
        addLeadingItems(list2);
        PenaltyItem hyphenPenalty;
        // With variable letter spacing and a non-zero size, the box keeps the width minus the
        // spacing, and the spacing moves into glue behind a blocking penalty. For example, optimum
        // 600, size 2 and spacing optimum 50 give a 500 box and glue of the spacing times 2,
        // followed by a zero-width box.
        if (!this.letterSpacing.isFixed() && descriptor.size != 0) {
            list2.addItem(new GlyphRun(descriptor.key.getOptimum() - descriptor.size * this.letterSpacing.getOptimum(), descriptor.run, wrapPosition(new ItemPosition(this, 0)), false));
            list2.addItem(new PenaltyItem(0, com.aspose.slides.internal.linebreak.Penalties.BLOCKING, false, new ItemPosition(this, -1), true));
            list2.addItem(new GlueItem(this.letterSpacing.times(descriptor.size), new ItemPosition(this, -1), true));
            list2.addItem(new GlyphRun(0, null, wrapPosition(new ItemPosition(this, -1)), true));
            // wrapsText starts false in layoutLine and is set by visitState, so the hyphenation
            // penalty appears only after that.
            if (descriptor.wrapsText) {
                hyphenPenalty = new PenaltyItem(this.hyphenWidth, PenaltyItem.HYPHENATION, true, new ItemPosition(this, -1), false);
                list2.addItem(hyphenPenalty);
            }
        } else {
            list2.addItem(new GlyphRun(descriptor.key.getOptimum(), descriptor.run, wrapPosition(new ItemPosition(this, 0)), false));
            if (descriptor.wrapsText) {
                hyphenPenalty = new PenaltyItem(this.hyphenWidth, PenaltyItem.HYPHENATION, true, new ItemPosition(this, -1), false);
                list2.addItem(hyphenPenalty);
            }
        }
        addSpacingItems(list2);
        setFinished(true);
        return list2;
    }

    @Override
    public List<com.aspose.slides.internal.items.LayoutItem> layoutLine(LayoutContext context, int i) {
        // A null area ends layout and returns null instead of a sequence.
        this.lineState = getCurrentCase(context);
        List<com.aspose.slides.internal.items.LayoutItem> list = new com.aspose.slides.internal.linebreak.ItemSequence();
        if (this.lineState == null) {
            setFinished(true);
            return null;
        }
        com.aspose.slides.internal.elements.CharacterElement characterElement = (com.aspose.slides.internal.elements.CharacterElement) this.element;
        // The width range is built from the area's current width alone.
        com.aspose.slides.internal.measure.Range width = com.aspose.slides.internal.measure.Range.of(this.lineState.getWidth());
        this.lineState.setHeight(this.font.getAscender() - this.font.getDescender());
        AreaDecorator.addFontTraits(this.lineState, this.font);
        this.lineState.setTrait(com.aspose.slides.internal.area.TraitKey.COLOR, characterElement.getColor().toTraitValue());
        // The font size fills the argument that LayoutBase.resolveSegment fills with the
        // line-height optimum.
        this.segment = new Run(this.font, this.font.getFontSize(), characterElement.getAlignmentAdjust(), characterElement.getAlignmentBaseline(), characterElement.getBaselineShift(), characterElement.getDominantBaseline(), context.getRun());
        addLeadingItems(list);
        // Size 0 makes a later buildItems call take the single-box branch.
        this.descriptor = new LayoutEngineBase.Descriptor((short) 0, width, false, this.segment);
        GlyphRun glyphRun;
        if (this.letterSpacing.isFixed()) {
            glyphRun = new GlyphRun(this.descriptor.key.getOptimum(), this.descriptor.run, wrapPosition(new ItemPosition(this, 0)), false);
        } else {
            list.addItem(new GlyphRun(this.descriptor.key.getOptimum(), this.descriptor.run, wrapPosition(new ItemPosition(this, 0)), false));
            list.addItem(new PenaltyItem(0, com.aspose.slides.internal.linebreak.Penalties.BLOCKING, false, new ItemPosition(this, -1), true));
            list.addItem(new GlueItem(0, 0, 0, new ItemPosition(this, -1), true));
            glyphRun = new GlyphRun(0, null, wrapPosition(new ItemPosition(this, -1)), true);
        }
        list.addItem(glyphRun);
        addSpacingItems(list);
        List list2 = new List<>();
        list2.addItem(list);
        setFinished(true);
        return list2;
    }

    @Override
    public void visitState(Position position, PassCounter counter) {
        // A counter other than 1 is only set to 1. A counter already at 1 marks both the
        // descriptor and this layout as wrapped.
        if (counter.getValue() == 1) {
            this.descriptor.wrapsText = true;
            this.wrapped = true;
        }
        counter.setValue(1);
    }

    @Override
    public boolean finishLayout(List<com.aspose.slides.internal.items.LayoutItem> list) {
        // Clearing finished lets buildItems run again. The return value tells whether visitState
        // marked the run as wrapped.
        setFinished(false);
        return this.wrapped;
    }

    @Override
    public String getName(Position position) {
        // lineState must be a TextArea here; any other area makes the cast throw
        // ClassCastException.
        return ((com.aspose.slides.internal.inline.TextArea) this.lineState).getText();
    }
}
