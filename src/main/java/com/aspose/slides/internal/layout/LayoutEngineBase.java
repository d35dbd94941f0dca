/*
 * Lays out one atomic inline item as a single glyph run, optionally wrapped in leading and
 * trailing break-plus-space pairs taken from a spacing spec. layoutLine reads the current area
 * through getCurrentCase, builds a Descriptor whose size range comes from that area's allocated
 * width, and emits the element list; buildItems and adjustForOffset later read descriptor.key, so
 * they need layoutLine to have set the descriptor first. During rendering the same area gets its
 * offset from the run and its width from the adjustment ratio, and it is handed to the parent only
 * if it has a non-zero width or height. lineState is shared by setCurrentCase, getCurrentCase and
 * getCaseState.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.AreaNode;
import com.aspose.slides.internal.element.ItemIterator;
import com.aspose.slides.internal.element.LayoutElement;
import com.aspose.slides.internal.flow.AreaTraitHelper;
import com.aspose.slides.internal.flow.BreakElement;
import com.aspose.slides.internal.flow.ElementList;
import com.aspose.slides.internal.flow.IndexedPosition;
import com.aspose.slides.internal.flow.LayoutConstants;
import com.aspose.slides.internal.flow.LayoutContext;
import com.aspose.slides.internal.flow.LayoutEngineSupport;
import com.aspose.slides.internal.flow.LayoutPosition;
import com.aspose.slides.internal.flow.SpaceElement;
import com.aspose.slides.internal.fragment.Fragment;
import com.aspose.slides.internal.measure.SizeRange;
import com.aspose.slides.internal.node.FormattingNode;
import com.aspose.slides.internal.numeric.Rounding;
import com.aspose.slides.internal.style.SpacingSpec;
import com.aspose.slides.ms.System.StringUtil;

public abstract class LayoutEngineBase extends LayoutEngineSupport implements Layoutable {
    protected AreaNode lineState = null;
    protected SpacingSpec spacer = null;
    protected Run segment = null;
    protected boolean wrapped = false;
    protected Descriptor descriptor = null;

    public LayoutEngineBase() {
    }

    public LayoutEngineBase(FormattingNode nd) {
        super(nd);
    }

    /**
     * Groups a size, the preferred/shrink/stretch range, a wrap flag and the run; layoutLine
     * always builds it with size 0 and wrapsText false.
     */
    public static class Descriptor {
        public short size;
        public SizeRange key;
        public boolean wrapsText;
        public Run run;

        public Descriptor(short size, SizeRange key, boolean wrapsText, Run run) {
            this.size = size;
            this.key = key;
            this.wrapsText = wrapsText;
            this.run = run;
        }
    }

    @Override
    public List<LayoutElement> filterItems(List<LayoutElement> buf) {
        return buf;
    }

    @Override
    public List<LayoutElement> buildItems(List<LayoutElement> buf, int context) {
        // After setComplete(true) this returns null, so the item's elements are produced only
        // once.
        if (isExhausted()) return null;

        List<LayoutElement> buffer = new List<LayoutElement>();

        addLeadingItems(buffer);
        // The run's width is the preferred size of descriptor.key; this path passes true as the
        // last flag, where layoutLine passes false.
        buffer.addItem(new GlyphRun(descriptor.key.getPreferred(), descriptor.run, createFill(new IndexedPosition(this, 0)), true));
        addSpacingItems(buffer);

        setComplete(true);

        return buffer;
    }

    @Override
    public final List<LayoutElement> buildItemsAt(List<LayoutElement> buf, int at, int context) {
        // buf is passed on, but at is passed in the context argument of buildItems, and context is
        // dropped.
        return buildItems(buf, at);
    }

    @Override
    public List<LayoutElement> layoutLine(LayoutContext bt, int context) {
        lineState = getCurrentCase(bt);
        // With no current area there is nothing to lay out, so the engine is marked complete and
        // no list is returned.
        if (lineState == null) {
            setComplete(true);
            return null;
        }

        segment = resolveSegment(bt);

        // In this class createKey ignores the reference width and sizes from lineState's allocated
        // width, so lineState must be non-null here.
        SizeRange key = createKey(bt.getReferenceWidth());
        descriptor = new Descriptor((short) 0, key, false, segment);

        List<LayoutElement> buffer = new ElementList();
        addLeadingItems(buffer);
        buffer.addItem(new GlyphRun(descriptor.key.getPreferred(), segment, createFill(new IndexedPosition(this, 0)), false));
        addSpacingItems(buffer);

        setComplete(true);

        // the element list is returned wrapped in an outer list
        List result = new List();
        result.addItem(buffer);
        return result;
    }

    protected Run resolveSegment(LayoutContext bt) {
        return bt.getRun();
    }

    @Override
    public Fragment applyStyle(Fragment fmt) { return null; }

    @Override
    public void visitState(LayoutPosition item, PositionContext cn) {
    }

    @Override
    public void renderNode(ItemIterator<LayoutPosition> collector, LayoutContext bt) {
        prepareRender();

        AreaNode segment = getCaseState();

        // A zero-width, zero-height area is not attached to the parent, but the collector is still
        // drained below.
        if (segment.getWidth() > 0 || segment.getHeight() > 0) {
            applyBreak(segment, bt);
            adjustForOffset(segment, bt);

            if (spacer != null) {
                AreaTraitHelper.alignRuns(segment, spacer, false, false, this);
                AreaTraitHelper.adjustRuns(segment, spacer, this);
            }

            parent.addChildArea(segment);
        }

        // Advances the iterator to its end, discarding each position.
        while (collector.hasNext()) {
            /* consume output items */
            collector.next();
        }
    }

    public final void setCurrentCase(AreaNode cs) {
        lineState = cs;
    }

    protected final void applyBreak(AreaNode segment, LayoutContext bt) {
        // this.segment is the Run field, hidden by the AreaNode parameter of the same name; the
        // area takes the run's offset.
        segment.setOffset(this.segment.getOffset());
    }

    protected final void setSpacer(SpacingSpec spacer) {
        this.spacer = spacer;
    }

    protected void addSpacingItems(List<LayoutElement> buf) {
        if (spacer != null) {
            // Trailing width plus trailing inset, e.g. 3 + 2 = 5 adds a break then a space of
            // width 5; a sum of 0 or less adds nothing.
            int totalWidth = spacer.getTrailingWidth(false) + spacer.getTrailingInset(false, this);
            if (totalWidth > 0) {
                // Both elements use position index -1, while the glyph run uses index 0.
                buf.addItem(new BreakElement(0, LayoutConstants.BREAK_VALUE, false, new IndexedPosition(this, -1), true));
                buf.addItem(new SpaceElement(totalWidth, 0, 0, new IndexedPosition(this, -1), true));
            }
        }
    }

    @Override
    public boolean isComplete(List<LayoutElement> buf, int context) {
        return finishLayout(buf);
    }

    @Override
    public List<LayoutElement> trimItems(List<LayoutElement> buf, int context) {
        return filterItems(buf);
    }

    public AreaNode getCurrentCase(LayoutContext bt) {
        return lineState;
    }

    @Override
    public void applyResult(Fragment fmt) {
    }

    protected final void adjustForOffset(AreaNode segment, LayoutContext bt) {
        // Negative ratios scale the shrink, positive ones the stretch, and 0 leaves delta at 0;
        // e.g. ratio -0.5 with shrink 10 gives delta -5, so a preferred width of 100 becomes 95.
        double offset = bt.getAdjustmentRatio();
        int delta = 0;
        if (offset < 0) {
            delta += Rounding.toInt(offset * descriptor.key.getShrink(), 14);
        } else if (offset > 0) {
            delta += Rounding.toInt(offset * descriptor.key.getStretch(), 14);
        }
        segment.setAdjustedWidth(descriptor.key.getPreferred() + delta);
        segment.setWidthAdjustment(delta);
    }

    @Override
    public boolean finishLayout(List<LayoutElement> items) {
        // Marks the engine incomplete and reports false; isComplete returns this result.
        this.setComplete(false);
        return false;
    }

    protected void addLeadingItems(List<LayoutElement> buf) {
        if (spacer != null) {
            int totalWidth = spacer.getLeadingWidth(false) + spacer.getLeadingInset(false, this);
            if (totalWidth > 0) {
                buf.addItem(new BreakElement(0, LayoutConstants.BREAK_VALUE, false, new IndexedPosition(this, -1), true));
                buf.addItem(new SpaceElement(totalWidth, 0, 0, new IndexedPosition(this, -1), true));
            }
        }
    }

    @Override
    public String getName(LayoutPosition x) {
        return StringUtil.EMPTY;
    }

    protected AreaNode getCaseState() {
        return lineState;
    }

    protected SizeRange createKey(int fontKey) {
        // The fontKey argument is not used; the range is built from the allocated width alone.
        return SizeRange.of(lineState.getAllocatedWidth());
    }
}
