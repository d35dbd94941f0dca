/*
 * Lays out a leader element as a rule, blank space, a repeated dot or repeated content, chosen by
 * the element's pattern code. prepare picks the font and border padding. layoutLine builds the
 * area through getCurrentCase and takes the width range from the leader length minus start
 * padding. It then emits a box, a blocking penalty, glue and a zero-width box, placing the width
 * in the box or in the glue depending on the mode argument. buildItems later rebuilds the four
 * items from the stored descriptor. For pattern 158, a NestedLayout with a TableLayout child lays
 * the content out into a Repeater, and renderNode renders those stored items.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.linebreak.AreaDecorator;
import com.aspose.slides.internal.linebreak.GlueItem;
import com.aspose.slides.internal.linebreak.ItemPosition;
import com.aspose.slides.internal.linebreak.ItemRangeIterator;
import com.aspose.slides.internal.linebreak.LayoutContext;
import com.aspose.slides.internal.linebreak.PenaltyItem;
import com.aspose.slides.internal.linebreak.Position;
import com.aspose.slides.internal.units.RelativeLength;
import com.aspose.slides.ms.System.StringUtil;

public class TextLayout extends LayoutEngineBase {
    private com.aspose.slides.internal.fonts.Font font;
    /**
     * Available width minus start padding, recorded by computeRange.
     */
    private int indentWidth;
    /**
     * Items from the nested layout, stored while the pattern 158 area is built and consumed by
     * renderNode.
     */
    private List<com.aspose.slides.internal.items.LayoutItem> childItems;
    private NestedLayout nestedLayout;
    private com.aspose.slides.internal.elements.LeaderElement leaderElement;

    public TextLayout(com.aspose.slides.internal.elements.LeaderElement leaderElement) {
        super(leaderElement);
        this.font = null;
        this.childItems = null;
        this.nestedLayout = null;
        this.indentWidth = 0;
        this.leaderElement = leaderElement;
    }

    /**
     * Subtracts the start padding from the available width and from each bound of the leader
     * length. For example, width 5000, padding 1000 and leader length 2000/3000/4000 give indent
     * width 4000 and range 1000/2000/3000. Without border padding nothing is subtracted.
     */
    private com.aspose.slides.internal.measure.Range computeRange(int i) {
        com.aspose.slides.internal.units.BorderPadding spacer = this.spacer;
        int i2 = 0;
        if (spacer != null) {
            i2 = spacer.getPaddingStart(false, this);
        }
        setIndentWidth(i - i2);
        int optimum = this.leaderElement.getLeaderLength().getOptimum(this).getLength().getValue(this) - i2;
        return com.aspose.slides.internal.measure.Range.of(this.leaderElement.getLeaderLength().getMinimum(this).getLength().getValue(this) - i2, optimum, this.leaderElement.getLeaderLength().getMaximum(this).getLength().getValue(this) - i2);
    }

    /**
     * Chooses the area by pattern code and tags it with the element id.
     */
    private com.aspose.slides.internal.inline.InlineArea createInlineArea(LayoutContext context) {
        int level = this.leaderElement.getLevel();
        int pattern = this.leaderElement.getPattern();
        com.aspose.slides.internal.inline.InlineArea area = null;
        // Pattern 123 draws a rule with the element's rule style and thickness, except for rule
        // style 95, which gives a blank space area instead. Both take the rule thickness as height
        // and the element colour.
        if (pattern == 123) {
            if (this.leaderElement.getRuleStyle() != 95) {
                com.aspose.slides.internal.inline.RuleArea ruleArea = new com.aspose.slides.internal.inline.RuleArea();
                area = ruleArea;
                ruleArea.setStyle(this.leaderElement.getRuleStyle());
                ruleArea.setThickness(this.leaderElement.getRuleThickness().getValue(this));
            } else {
                area = new com.aspose.slides.internal.inline.SpaceArea();
                if (level >= 0) {
                    area.setLevel(level);
                }
            }
            area.setHeight(this.leaderElement.getRuleThickness().getValue(this));
            area.setTrait(com.aspose.slides.internal.area.TraitKey.COLOR, this.leaderElement.getColor().toTraitValue());
            if (level >= 0) {
                area.setLevel(level);
            }
        } else if (this.leaderElement.getPattern() != 134) {
            // Pattern 35 repeats a single dot. When the pattern width exceeds the dot width, a
            // space area fills the gap and the unit widens to the pattern width: dot 300 and
            // pattern width 1000 give a 700 space and a unit of 1000.
            if (this.leaderElement.getPattern() == 35) {
                com.aspose.slides.internal.inline.TextArea textArea = new com.aspose.slides.internal.inline.TextArea();
                int dotWidth = this.font.getCharWidth('.');
                int[] levels = level < 0 ? null : new int[]{level};
                textArea.addWord(StringUtil.concat(StringUtil.EMPTY, '.'), dotWidth, null, levels, null, 0);
                textArea.setWidth(dotWidth);
                textArea.setHeight(dotWidth);
                textArea.setDelay(dotWidth);
                AreaDecorator.addFontTraits(textArea, this.font);
                textArea.setTrait(com.aspose.slides.internal.area.TraitKey.COLOR, this.leaderElement.getColor().toTraitValue());
                int patternWidth = this.leaderElement.getPatternWidth().getValue(this);
                if (patternWidth > dotWidth) {
                    area = new com.aspose.slides.internal.inline.SpaceArea();
                    area.setWidth(patternWidth - dotWidth);
                    if (level >= 0) {
                        area.setLevel(level);
                    }
                    dotWidth = patternWidth;
                }
                // The repeater gets the unit width, then the dot, then the optional filler, and
                // takes its height from the dot area.
                com.aspose.slides.internal.layout5.Repeater repeater = new com.aspose.slides.internal.layout5.Repeater();
                repeater.insertAt(dotWidth);
                repeater.addChild(textArea);
                if (area != null) {
                    repeater.addChild(area);
                }
                repeater.setHeight(textArea.getHeight());
                area = repeater;
            } else if (this.leaderElement.getPattern() == 158) {
                if (this.leaderElement.getContentChild() == null) {
                    LayoutError.create(getOwner().getResources().getMessageKey()).report(this, getOwner().getLocation());
                    return null;
                }
                // The child layout is rebuilt on each call: a NestedLayout owning a new Repeater,
                // with a prepared TableLayout on the leader element. It is laid out in a new
                // context that shares only the parent's run.
                this.currentChild = null;
                com.aspose.slides.internal.layout5.Repeater repeater = new com.aspose.slides.internal.layout5.Repeater();
                setChildLayout(this.nestedLayout = new NestedLayout(repeater, this));
                TableLayout tableLayout = new TableLayout(this.leaderElement);
                this.nestedLayout.addChildLayout(tableLayout);
                tableLayout.prepare();
                LayoutContext childContext = new LayoutContext(0);
                childContext.setRun(context.getRun());
                this.childItems = this.nestedLayout.layoutLine(childContext, 0);
                int contentWidth = this.nestedLayout.getContentWidth();
                // A non-zero content width is padded up to the pattern width, as with dots. A zero
                // width falls back to a space area at the parent's level.
                if (contentWidth != 0) {
                    if (this.leaderElement.getPatternWidth().getValue(this) > contentWidth) {
                        area = new com.aspose.slides.internal.inline.SpaceArea();
                        area.setWidth(this.leaderElement.getPatternWidth().getValue(this) - contentWidth);
                        if (level >= 0) {
                            area.setLevel(level);
                        }
                        contentWidth = this.leaderElement.getPatternWidth().getValue(this);
                    }
                    repeater.insertAt(contentWidth);
                    if (area != null) {
                        repeater.addChild(area);
                    }
                    area = repeater;
                } else {
                    area = new com.aspose.slides.internal.inline.SpaceArea();
                    area.setHeight(this.leaderElement.getRuleThickness().getValue(this));
                    area.setLevel(this.leaderElement.getParentLevel());
                }
            }
        } else {
            // Pattern 134 gives a blank space area as tall as the rule thickness.
            area = new com.aspose.slides.internal.inline.SpaceArea();
            area.setHeight(this.leaderElement.getRuleThickness().getValue(this));
            if (level >= 0) {
                area.setLevel(level);
            }
        }
        AreaDecorator.setProducerId(area, this.leaderElement.getId());
        return area;
    }

    private void setIndentWidth(int i) {
        this.indentWidth = i;
    }

    @Override
    public void reset() {
        this.pendingItems.clear();
        super.reset();
    }

    @Override
    public int getIndentWidth() {
        return this.indentWidth;
    }

    @Override
    public void prepare() {
        com.aspose.slides.internal.fonts.FontInfo fontInfo = this.leaderElement.getRoot().getFontInfo();
        com.aspose.slides.internal.fonts.FontTriplet[] triplets = this.leaderElement.getFontSpec().getTriplets(fontInfo);
        this.font = fontInfo.getFont(triplets[0], this.leaderElement.getFontSpec().size.getValue(this), triplets[0].getPriority());
        setBorderPadding(this.leaderElement.getBorderPadding());
    }

    @Override
    public int adjustOffset(int i, com.aspose.slides.internal.context.TextContext textContext) {
        // The given text context is ignored; the parent adjusts the offset using its own text
        // context.
        return getParentLayout().adjustOffset(i, getParentLayout().getTextContext());
    }

    @Override
    public List<com.aspose.slides.internal.items.LayoutItem> buildItems(List<com.aspose.slides.internal.items.LayoutItem> list, int i) {
        // Rebuilds the four items from the descriptor set by layoutLine. Here the first box is
        // always zero width, so the leader width lies only in the glue. The glue is fixed at the
        // optimum unless i is 70 or 0, in which case it carries the full range.
        if (isFinished()) {
            return null;
        }
        List<com.aspose.slides.internal.items.LayoutItem> list2 = new List<>();
        addLeadingItems(list2);
        list2.addItem(new GlyphRun(0, this.descriptor.run, new ItemPosition(this, -1), true));
        list2.addItem(new PenaltyItem(0, com.aspose.slides.internal.linebreak.Penalties.BLOCKING, false, new ItemPosition(this, -1), true));
        list2.addItem((i != 70 && i != 0) ? new GlueItem(this.descriptor.key.getOptimum(), 0, 0, new ItemPosition(this, 0), false) : new GlueItem(this.descriptor.key, new ItemPosition(this, 0), false));
        list2.addItem(new GlyphRun(0, this.descriptor.run, new ItemPosition(this, -1), true));
        addSpacingItems(list2);
        setFinished(true);
        return list2;
    }

    @Override
    public List<com.aspose.slides.internal.items.LayoutItem> layoutLine(LayoutContext context, int i) {
        // getCurrentCase builds a new area on every call. A null area ends layout with a null
        // result.
        this.lineState = getCurrentCase(context);
        List<com.aspose.slides.internal.items.LayoutItem> list = new com.aspose.slides.internal.linebreak.ItemSequence();
        if (this.lineState == null) {
            setFinished(true);
            return null;
        }
        this.segment = new Run(this.lineState.getHeight(), this.leaderElement.getAlignmentAdjust(), this.leaderElement.getAlignmentBaseline(), this.leaderElement.getBaselineShift(), this.leaderElement.getDominantBaseline(), context.getRun());
        com.aspose.slides.internal.measure.Range range = createKey(context.getAvailableWidth());
        // For pattern 158, a repeater count in (optimum, maximum] raises the optimum to that
        // count: range 1000/2000/3000 with count 2500 gives 1000/2500/3000. A count at or below
        // the optimum, or above the maximum, is ignored.
        if (this.leaderElement.getPattern() == 158 && com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(this.lineState, com.aspose.slides.internal.layout5.Repeater.class)) {
            int count = ((com.aspose.slides.internal.layout5.Repeater) this.lineState).getCount();
            if (range.getOptimum() < count && count <= range.getMaximum()) {
                range = com.aspose.slides.internal.measure.Range.of(range.getMinimum(), count, range.getMaximum());
            }
        }
        this.descriptor = new LayoutEngineBase.Descriptor((short) 0, range, false, context.getRun());
        // The area's stretch and shrink are set from the final range before any items are emitted.
        this.lineState.setAdjustments(range.getStretch(), range.getShrink(), 0);
        addLeadingItems(list);
        com.aspose.slides.internal.measure.Range glueRange = com.aspose.slides.internal.measure.Range.DEFAULT;
        int boxWidth = this.descriptor.key.getOptimum();
        com.aspose.slides.internal.context.TextContext textContext = getParentLayout().getTextContext();
        // Outside modes 70 and 0, the leader width sits in the first box and the glue uses the
        // optimum of Range.DEFAULT. The exception is a block context whose parent has name id 207,
        // with a relative optimum length and zero available width: there the box is zero and the
        // glue is fixed at 116250. In modes 70 and 0, the box is zero and the glue carries the
        // whole range.
        if (i != 70 && i != 0) {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(textContext, com.aspose.slides.internal.elements.BlockElement.class)
                    && com.aspose.slides.internal.runtime.TypeHelper.cast(textContext, com.aspose.slides.internal.elements.BlockElement.class).getParentElement().getNameId() == 207
                    && com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(this.leaderElement.getLeaderLength().getOptimum(this), RelativeLength.class)
                    && context.getAvailableWidth() == 0) {
                glueRange = com.aspose.slides.internal.measure.Range.of(116250);
                boxWidth = 0;
            }
        } else {
            glueRange = this.descriptor.key;
            boxWidth = 0;
        }
        list.addItem(new GlyphRun(boxWidth, this.segment, new ItemPosition(this, -1), true));
        list.addItem(new PenaltyItem(0, com.aspose.slides.internal.linebreak.Penalties.BLOCKING, false, new ItemPosition(this, -1), true));
        list.addItem((i != 70 && i != 0) ? new GlueItem(glueRange.getOptimum(), 0, 0, new ItemPosition(this, 0), false) : new GlueItem(glueRange, new ItemPosition(this, 0), false));
        list.addItem(new GlyphRun(0, this.segment, new ItemPosition(this, -1), true));
        addSpacingItems(list);
        setFinished(true);
        // The sequence is returned wrapped in a one-element list.
        List list2 = new List<>();
        list2.addItem(list);
        return list2;
    }

    @Override
    public void visitState(Position position, PassCounter counter) {
        super.visitState(position, counter);
    }

    @Override
    public void renderNode(com.aspose.slides.internal.items.ItemIterator<Position> iterator, LayoutContext context) {
        // Only pattern 158 needs its own rendering; every other pattern uses the base.
        if (this.leaderElement.getPattern() != 158) {
            super.renderNode(iterator, context);
            return;
        }
        // The element is reported as unsupported, and the area is finished and given borders and
        // padding when a spacer exists. The stored childItems are then rendered through the nested
        // layout into the repeater. layoutLine must have run first, because it sets childItems and
        // nestedLayout through getCurrentCase.
        failUnsupported();
        finishArea(this.lineState, context);
        if (this.spacer != null) {
            AreaDecorator.addBorders(this.lineState, this.spacer, false, false, this);
            AreaDecorator.addPadding(this.lineState, this.spacer, this);
        }
        ItemRangeIterator rangeIterator = new ItemRangeIterator<>(this.childItems, 0, this.childItems.size());
        this.nestedLayout.renderNode(rangeIterator, context);
        this.parent.addChildArea(this.lineState);
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    @Override
    public com.aspose.slides.internal.inline.InlineArea getCurrentCase(LayoutContext context) {
        return createInlineArea(context);
    }

    @Override
    public boolean finishLayout(List<com.aspose.slides.internal.items.LayoutItem> list) {
        // Clears finished so buildItems can run again; always returns false.
        setFinished(false);
        return false;
    }

    @Override
    protected com.aspose.slides.internal.measure.Range createKey(int i) {
        return computeRange(i);
    }
}
