/*
 * Lays out one block element with optional shading and borders. init reads the element's font,
 * brush, shading, borders and range data. buildRows lays out each child in a derived child context
 * whose offsets and available space are reduced by the decoration sizes, then collects the
 * children's rows and joins row groups where the previous group allows it. arrange positions the
 * collected lines, builds a box style, draws shading and borders, and hands trailing space back to
 * the parent context. The calls must run in the order init, buildRows, arrange, because arrange
 * and the padding runs use the cursor that buildRows creates.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.BoxStyle;
import com.aspose.slides.internal.layout5.Group;
import com.aspose.slides.internal.boxes.PlainBoxStyle;
import com.aspose.slides.internal.flow.BreakPoint;
import com.aspose.slides.internal.flow.ElementBreak;
import com.aspose.slides.internal.flow.FragmentGroup;
import com.aspose.slides.internal.flow.FragmentList;
import com.aspose.slides.internal.flow.InlineItem;
import com.aspose.slides.internal.flow.JoinContext;
import com.aspose.slides.internal.flow.LayoutContext;
import com.aspose.slides.internal.flow.LayoutItem;
import com.aspose.slides.internal.flow.OwnerCursor;
import com.aspose.slides.internal.flow.RowGroup;
import com.aspose.slides.internal.flow.Spacing;
import com.aspose.slides.internal.flow.StyleHelper;
import com.aspose.slides.internal.fonts.FontEntry;
import com.aspose.slides.internal.fonts.FontMetric;
import com.aspose.slides.internal.fonts.FontProvider;
import com.aspose.slides.internal.iteration.Cursor;
import com.aspose.slides.internal.iteration.Enumerator;
import com.aspose.slides.internal.iteration.Fragment;
import com.aspose.slides.internal.iteration.ListCursor;
import com.aspose.slides.internal.model.BlockElement;
import com.aspose.slides.internal.model.RangedBlockElement;
import com.aspose.slides.internal.model.SimpleBlockElement;
import com.aspose.slides.internal.model.StyledBlockElement;
import com.aspose.slides.internal.objects.EmbeddedObject;
import com.aspose.slides.internal.rendering.RenderTarget;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.text.TextMarker;
import com.aspose.slides.internal.text.TextValue;
import com.aspose.slides.internal.units.BorderSettings;
import com.aspose.slides.internal.units.BrushValue;
import com.aspose.slides.internal.units.FontSettings;
import com.aspose.slides.internal.units.MeasureValue;
import com.aspose.slides.internal.units.ShadingSettings;
import com.aspose.slides.internal.util.ListHelper;
import com.aspose.slides.internal.values.Extent;
import com.aspose.slides.internal.css4.SpaceValue;

public class TableLayout extends BlockLayout {

    protected TextMarker startChar;
    protected TextMarker rangeEnd;
    protected int spanLength;
    protected BrushValue ownerStyle;
    /**
     * The constructor sets 12; init replaces it only when the element is a styled, simple or
     * ranged block element.
     */
    protected int spacing;

    /**
     * While this is null, no border width enters any padding, spacing or available-space
     * calculation.
     */
    private BorderSettings borders = null;
    private ShadingSettings shading = null;
    /**
     * Stays false until the first arrange finishes, and is reset to false when a break point
     * starts anew; arrange reads it to tell a first part from a continuation.
     */
    private boolean changed = false;
    /**
     * Holds the last child that produced rows in buildRows. It selects the leading shading side
     * for later children, and arrange compares it with the last arranged item to decide whether
     * layout is at the end.
     */
    private LayoutItem lastItem = null;
    /**
     * The default is kept for simple block elements, because only styled and ranged elements
     * supply a kind.
     */
    private int kind = 161;
    /**
     * Created by buildRows and read by arrange and by the padding glyph runs.
     */
    private LayoutCursor cursor = null;
    /**
     * Font metric taken from the first resolved font at the evaluated size; it feeds the cursor
     * and the column width of content styles.
     */
    private FontMetric columnWidth;

    public TableLayout(BlockElement element) {
        super(element);
        this.spacing = 12;
    }

    /**
     * Walks up the parents until it reaches an InlineItem or a TableLayout and returns that
     * ancestor's hidden state.
     */
    private boolean checkFlag(LayoutItem item) {
        if (TypeHelper.isInstance(item, InlineItem.class)) {
            return ((InlineItem) item).isHidden();
        } else if (TypeHelper.isInstance(item, TableLayout.class)) {
            return ((TableLayout) item).isHidden();
        } else {
            return this.checkFlag(item.getParent());
        }
    }

    /**
     * Returns the nearest ParagraphLayout, starting with the item itself, or null once the chain
     * runs out.
     */
    private ParagraphLayout findSwitch(LayoutItem item) {
        if (item == null)
            return null;

        ParagraphLayout result = TypeHelper.asType(item, ParagraphLayout.class);
        if (result != null)
            return result;
        else
            return this.findSwitch(item.getParent());
    }

    /**
     * A range is returned only when the element converts to StyledBlockElement; a plain
     * RangedBlockElement passes the first test but ends with null.
     */
    public final TextMarker getRange() {
        if (TypeHelper.isInstance(this.element, StyledBlockElement.class) || TypeHelper.isInstance(this.element, RangedBlockElement.class)) {
            StyledBlockElement symbol = TypeHelper.asType(this.element, StyledBlockElement.class);
            if (symbol != null)
                return symbol.getRange();
        }

        return null;
    }

    @Override
    public void init() {
        BlockElement bar = (BlockElement) this.element;
        FontProvider fontProvider = bar.getDocument().getFontProvider();
        FontSettings myMetrics = bar.getFontSettings();

        int emptyExtent = 0;
        FontEntry[] widths = myMetrics.resolveFonts(fontProvider);
        // Needs at least one resolved font entry, because only the first entry is used.
        this.columnWidth = fontProvider.createMetric(widths[0], myMetrics.size.evaluate(this), myMetrics.getStyle());

        this.ownerStyle = bar.getBrush();
        this.shading = bar.getShading();
        this.borders = bar.getBorders();
        // Each of the three element kinds supplies the same start, spacing, end and span data;
        // simple elements supply no kind.
        if (TypeHelper.isInstance(bar, StyledBlockElement.class)) {
            StyledBlockElement sy = (StyledBlockElement) bar;
            this.startChar = sy.getStartChar();
            this.spacing = sy.getSpacing();
            this.rangeEnd = sy.getRangeEnd();
            this.spanLength = sy.getSpanLength();
            this.kind = sy.getKind();
        } else if (TypeHelper.isInstance(bar, SimpleBlockElement.class)) {
            SimpleBlockElement sy = (SimpleBlockElement) bar;
            this.startChar = sy.getStartChar();
            this.spacing = sy.getSpacing();
            this.rangeEnd = sy.getRangeEnd();
            this.spanLength = sy.getSpanLength();
        } else if (TypeHelper.isInstance(bar, RangedBlockElement.class)) {
            RangedBlockElement sy = (RangedBlockElement) bar;
            this.startChar = sy.getStartChar();
            this.spacing = sy.getSpacing();
            this.rangeEnd = sy.getRangeEnd();
            this.spanLength = sy.getSpanLength();
            this.kind = sy.getKind();
        }
        // The extent is the sum of the shading widths and paddings on sides 0 and 1. For example,
        // widths 2 and 2 with paddings 3 and 3 give 10. Without shading it is 0.
        this.extent = Extent.of((this.shading != null) ? ((this.shading.getSideWidth(0, false, this) +
                this.shading.getSidePadding(0, false)) + this.shading.getSideWidth(1, false, this) +
                this.shading.getSidePadding(1, false)) : emptyExtent);
    }

    /**
     * Hidden state comes from the nearest qualifying ancestor, not from this element.
     */
    public final boolean isHidden() {
        return this.checkFlag(this.getParent());
    }

    @Override
    public List<Fragment> getSplitItems(List<Fragment> list, int startCharIndex, int endCharIndex) {
        // Surrounds the base split result with a leading and a trailing padding run. Each run is
        // added only when its padding is positive.
        List<Fragment> vegetables = new List<Fragment>();
        this.insertPadding(vegetables);
        vegetables.addRange(super.getSplitItems(list, startCharIndex, endCharIndex));
        this.appendPadding(vegetables);
        return vegetables;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public List<Fragment> buildRows(LayoutContext context, int rowStart) {
        List rowCollection = new List();
        // Embedded objects get a cursor bounded by the base width and no range data; all other
        // elements use range data and the wrap width.
        this.cursor = (TypeHelper.isInstance(this.element, EmbeddedObject.class)) ?
                new LayoutCursor(this.columnWidth, this.ownerStyle.resolve(this).getSize().evaluate(this), context.getBaseWidth()) :
                new LayoutCursor(this.columnWidth, this.ownerStyle.resolve(this).getSize().evaluate(this),
                        this.startChar, this.spacing, this.rangeEnd, this.spanLength, context.getWrapWidth());

        this.childContext = new LayoutContext(context);
        this.childContext.setCursor(this.cursor);

        // The border start brush becomes leading space only when the parent context is at its
        // start.
        if (context.isAtStart() && this.getBorderStart() != null) {
            context.getLeadingSpace().add(new SpaceValue(this.getBorderStart(), this));
        }

        if (this.shading != null) {
            // Children are indented by the shading's leading and trailing width plus padding on
            // top of the parent's offsets.
            this.childContext.setLeadingOffset(context.getLeadingOffset() + this.shading.getLeadingWidth(true, this) + this.shading.getLeadingPadding(true));
            this.childContext.setTrailingOffset(context.getTrailingOffset() + this.shading.getTrailingWidth(true, this) + this.shading.getTrailingPadding(true));
        }

        RowGroup p = null;
        LayoutItem current;
        boolean addItem = false;
        while (true) {
            if ((current = this.nextChild()) == null)
                break;

            // For children that are not Layoutable, available space shrinks by both shading sides
            // and, when borders exist, by the top and right border. The leading side is treated as
            // "not first" once a child has produced rows.
            if (!TypeHelper.isInstance(current, Layoutable.class) && this.shading != null) {
                this.childContext.setAvailableSpace(this.childContext.getAvailableSpace() - this.shading.getLeadingWidth((this.lastItem != null), this) - this.shading.getLeadingPadding((this.lastItem != null)) -
                        this.shading.getTrailingWidth(this.isAtEnd(), this) - this.shading.getTrailingPadding(this.isAtEnd()) -
                        ((this.borders != null) ? this.borders.topBorder.evaluate(this) + this.borders.rightBorder.evaluate(this) : 0));
            }

            // A rule under a paragraph ancestor, at the end of this layout, takes that paragraph's
            // indent and overflow width. This happens only when the container is a
            // GeometryContainer, but prepareGeometry runs in either case.
            RuleLayout rulesGraphics = TypeHelper.asType(current, RuleLayout.class);
            if (rulesGraphics != null) {
                ParagraphLayout rowSwitch = this.findSwitch(this.getParent());
                if (rowSwitch != null && this.isAtEnd()) {
                    GeometryContainer sizeProperty = TypeHelper.asType(this.getContainer(), GeometryContainer.class);
                    this.prepareGeometry();
                    if (sizeProperty != null) {
                        rulesGraphics.setIndent(rowSwitch.getIndent());
                        rulesGraphics.setIndentEnabled(true);
                        rulesGraphics.setOverflowWidth(rowSwitch.getOverflowWidth());
                    }
                }
            }

            List<Fragment> children;
            if (TypeHelper.isInstance(current, RuleLayout.class)) {
                // rules get the outer context's available space; it is restored afterwards
                int old = this.childContext.getAvailableSpace();
                this.childContext.setAvailableSpace(context.getAvailableSpace());
                children = current.buildRows(this.childContext, rowStart);
                this.childContext.setAvailableSpace(old);
            } else {
                children = current.buildRows(this.childContext, rowStart);
            }

            // After each child, the parent extent takes the child context's width and height; if
            // the parent had no extent, it takes the child's extent as it is.
            Extent test = context.getExtent();
            context.setExtent((test != null) ? test.withWidth(this.childContext.getExtent().getWidth()).withHeight(this.childContext.getExtent().getHeight()) : this.childContext.getExtent());

            // A pending break seen before any row has been collected is cleared.
            if (rowCollection.size() == 0 && this.childContext.hasPendingBreak()) {
                this.childContext.clearPendingBreak();
            }

            // Children that yield no rows leave p and lastItem unchanged.
            if (children != null && children.size() != 0) {
                // Fragments of Layoutable children are re-owned by this layout and copied into the
                // result one by one.
                if (TypeHelper.isInstance(current, Layoutable.class)) {
                    context.startNewLine();
                    Enumerator rc = new ListCursor<Fragment>(children);
                    while (rc.hasNext()) {
                        ((Fragment) rc.next()).getGroup().setOwner(this);
                    }

                    // If the first fragment's group is already inside p, copying starts at index 1
                    // so it is not added twice. For example, with children [g0, g1] where g0 is in
                    // p, only g1 is appended.
                    int notFar = 0;
                    if (p != null && p.contains(children.get_Item(0).getGroup())) {
                        notFar = 1;
                    }

                    // Leading padding goes only into the first row of the first child that yields
                    // rows; addItem keeps it from being added again.
                    if (!addItem && children.size() != 0) {
                        this.insertPadding((List) children.get_Item(0));
                        addItem = true;
                    }

                    for (Cursor<Fragment> rc2 = new ListCursor<Fragment>(children, notFar); rc2.hasNext(); ) {
                        rowCollection.addItem(rc2.next());
                    }
                } else {
                    // Wrap children into groups and combine them
                    RowGroup group = (RowGroup) new FragmentGroup((List<Fragment>) children);
                    group.setOwner(this);
                    boolean flag = false;
                    // A group that can join p is merged into it; the join is forced when this
                    // layout is hidden, the context is forced, or a break is pending. If joining
                    // is not possible, p is closed instead.
                    if (p != null) {
                        if (p.canJoin(group)) {
                            JoinContext joinContext = new JoinContext(new BreakPoint(this), 0, context);
                            flag = p.join(group, this.isHidden() || context.isForced() || this.childContext.hasPendingBreak(), joinContext);
                        } else {
                            p.close();
                        }
                    }

                    // A merged group is not added again, because its content now lives in p.
                    if (!flag) {
                        if (!addItem) {
                            this.insertPadding(group);
                            addItem = true;
                        }

                        rowCollection.addItem(group);
                    }

                    // Used space moves to the parent and is reset, so the next child starts
                    // counting from zero.
                    context.addUsedSpace(this.childContext.getUsedSpace());
                    this.childContext.resetUsedSpace();
                }

                // p always tracks the latest collected entry, so the next child can join with it
                // or skip its duplicate.
                p = (RowGroup) ListHelper.lastOrDefault(rowCollection);
                this.lastItem = current;
            }
        }

        // Trailing padding goes only onto the last collected entry.
        if (p != null)
            this.appendPadding(p);

        this.setFinished(true);
        // An empty result for an element rendered when empty becomes one row holding a zero-width
        // glyph run at the adjusted element break.
        if (rowCollection.size() == 0 && this.element.isRenderedWhenEmpty()) {
            List<Fragment> row = new FragmentList();
            row.addItem(new GlyphRun(0, this.cursor, this.adjustBreak(this.createIterator()), true));
            rowCollection.addItem(row);
        }

        // If the result is still empty, shading or borders alone produce a row of padding runs,
        // which is kept only when some padding is positive.
        if (rowCollection.size() == 0 && (this.shading != null || this.borders != null)) {
            List<Fragment> row = new FragmentList();
            this.insertPadding(row);
            this.appendPadding(row);
            if (row.size() > 0)
                rowCollection.addItem(row);
        }

        // Callers get null rather than an empty list when nothing was produced.
        return (rowCollection.size() == 0) ? null : rowCollection;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public void arrange(Cursor<BreakPoint> stack, LayoutContext context) {
        this.resetArrangement();
        this.setArrangeContext(new LayoutContext(context));
        List cellLayouts = new List();

        LayoutItem lastArranged = null;
        BreakPoint node = null;
        LayoutItem style = null;

        BreakPoint tuple;
        // Collects the lines of all break points, skipping null entries. At the end, style is the
        // owner of the last line and node is the last break point.
        while (stack.hasNext()) {
            tuple = stack.next();
            if (tuple == null || tuple.getLine() == null)
                continue;

            if (this.isNewStart(tuple))
                this.changed = false;

            cellLayouts.addItem(tuple.getLine());
            style = tuple.getLine().getOwner();
            node = tuple;
        }

        // When leading spacing exists, the arrange context starts with an empty Spacing and flag
        // 256 is set; otherwise the flag is cleared.
        if (this.hasSpacing(this.changed)) {
            this.getArrangeContext().setLeadingSpace(new Spacing(false));
            this.getArrangeContext().setFlag(256, true);
        } else {
            this.getArrangeContext().setFlag(256, false);
        }

        if (this.getBorderStart() != null) {
            context.getLeadingSpace().add(new SpaceValue(this.getBorderStart(), this));
        }

        // Decorations are arranged before the lines: first-part state is !changed, and last-part
        // state holds when there is no node or node is an end break.
        this.arrangeDecorations(true, !this.changed, node == null || this.isEndBreak(node));
        // A content style is built when there was no line owner or the owner is Layoutable;
        // otherwise a PlainBoxStyle is built.
        BoxStyle trs = this.createStyle(style == null || TypeHelper.isInstance(style, Layoutable.class));
        trs.setOffset(this.cursor.getOffset());
        // A Group takes the cursor size. A PlainBoxStyle takes the shading box width and padding
        // plus the top border, but only when shading exists.
        if (TypeHelper.isInstance(trs, Group.class))
            trs.setSize(this.cursor.getSize());
        else if (TypeHelper.isInstance(trs, PlainBoxStyle.class) && this.shading != null) {
            trs.setSize(this.shading.getBoxWidth(false, this) + this.shading.getBoxPadding(false) +
                    ((this.borders != null) ? this.borders.topBorder.evaluate(this) : 0));
        }

        this.setBoxStyle(trs);
        OwnerCursor rows = new OwnerCursor<>(new ListCursor<>(cellLayouts));
        LayoutItem item;
        // Each owner is arranged in turn. Flag 128 is set only for the last line's owner in a
        // final context, and the trailing space of one owner becomes the leading space of the
        // next.
        while ((item = rows.nextOwner()) != null) {
            this.getArrangeContext().setFlag(128, context.isFinal() && item == style);
            item.arrange(rows, this.getArrangeContext());
            this.getArrangeContext().setLeadingSpace(this.getArrangeContext().getTrailingSpace());
            this.getArrangeContext().setFlag(256, true);
            lastArranged = item;
        }

        boolean atEnd = false;
        // atEnd holds only in a final arrange context when the last arranged owner is the last
        // child that produced rows.
        if (this.getArrangeContext().isFinal() && lastArranged == this.lastItem) {
            atEnd = true;
        }

        Spacing trailingSpace;
        // With bottom spacing, the trailing space is rendered here and the parent receives an
        // empty Spacing; otherwise the trailing space passes through unchanged.
        if (this.hasBottomSpacing(atEnd)) {
            this.renderSpace(this.getRenderTarget(), this.getArrangeContext().getTrailingSpace().getTotal(false), this.getArrangeContext().getSpaceMode());
            trailingSpace = new Spacing(false);
        } else {
            trailingSpace = this.getArrangeContext().getTrailingSpace();
        }

        context.setTrailingSpace(trailingSpace);
        if (context.getTrailingSpace() != null && this.getBorderEnd() != null) {
            context.getTrailingSpace().add(new SpaceValue(this.getBorderEnd(), this));
        }

        // The first argument to applyBorders is changed, so it is true for continuation parts; the
        // second is true only when node exists and is not an end break.
        boolean changed = this.changed;
        if (node == null) {
            this.applyBorders(changed, false);
        } else {
            this.applyBorders(changed, !this.isEndBreak(node));
        }

        this.decorations.renderOn(this.getRenderTarget());
        this.arrangeDecorations(false, !this.changed, node == null || this.isEndBreak(node));

        context.setFlag(128, atEnd);
        // Later arrange calls treat their part as a continuation until isNewStart resets this.
        this.changed = true;
        this.finishArrange(node);
    }

    @Override
    protected void applyBorders(boolean isFirst, boolean isLast) {
        if (this.shading != null) {
            StyleHelper.drawShading(this.getRenderTarget(), this.shading, isFirst, isLast, this);
            StyleHelper.drawShadingEdges(this.getRenderTarget(), this.shading, this);
        }

        if (this.borders != null) {
            ShadingSettings shadingSettings = this.shading;
            int topPadding = (!isFirst) ? this.borders.topBorder.evaluate(this) : 0;
            int buttonPadding = (!isLast) ? this.borders.rightBorder.evaluate(this) : 0;
            StyleHelper.drawBorders(this.getRenderTarget(), shadingSettings, topPadding, buttonPadding, this);
        }
    }

    protected final BreakPoint createIterator() {
        return new ElementBreak(this, null);
    }

    /**
     * Leading padding is the shading's leading padding and width plus the top border. For example,
     * 4 + 1 + 2 gives a run of width 7 at index 0. FragmentGroup lists are left untouched.
     */
    protected final void insertPadding(List<Fragment> list) {
        int padding = 0;
        if (TypeHelper.isInstance(list, FragmentGroup.class))
            return;

        if (this.shading != null) {
            padding = this.shading.getLeadingPadding(false) + this.shading.getLeadingWidth(false, this) + padding;
        }

        if (this.borders != null)
            padding = (this.borders.topBorder.evaluate(this) + padding);

        if (padding > 0) {
            list.insertItem(0, new GlyphRun(padding, this.cursor, this.createIterator(), true));
        }
    }

    @Override
    public void writeTo(RenderTarget context) {
        RenderTarget graphic = this.getRenderTarget();

        if (this.getArrangeContext().hasLeadingSpace()) {
            this.renderSpace(graphic, this.getArrangeContext().getLeadingSpace().getTotal(false), this.getArrangeContext().getSpaceMode());
        }

        graphic.drawOn(context);
    }

    /**
     * Content styles start as a zero-size Group and take the styled element's minimum size, width,
     * height and alignments. The column width is applied only when a minimum size exists with a
     * unit other than 95. Both kinds of style then take the element style, and styled elements
     * also take the wrap mode and, when the range has a value, a group kind.
     */
    protected BoxStyle createStyle(boolean isContent) {
        BoxStyle trs;
        if (isContent) {
            trs = this.createStyleSet();
            trs.setSize(0);

            StyledBlockElement styledElement = TypeHelper.asType(this.element, StyledBlockElement.class);
            if (styledElement != null) {
                MeasureValue minSize = styledElement.getMinSize();
                StyleHelper.applyMinSize(trs, minSize);
                if (minSize != null && minSize.getUnit() != 95)
                    StyleHelper.applyColumnWidth(trs, this.columnWidth);

                StyleHelper.applyWidth(trs, styledElement.computeWidth(this));
                StyleHelper.applyHeight(trs, styledElement.computeHeight(this));
                StyleHelper.applyAlignment(trs, styledElement.getAlignment());
                StyleHelper.applyVerticalAlignment(trs, styledElement.getVerticalAlignment());
            }
        } else
            trs = new PlainBoxStyle();

        if (TypeHelper.isInstance(this.element, StyledBlockElement.class) ||
                TypeHelper.isInstance(this.element, RangedBlockElement.class)) {
            StyleHelper.applyElementStyle(trs, this.element.getStyleSource());

            StyledBlockElement sy = TypeHelper.asType(this.element, StyledBlockElement.class);
            if (sy != null) {
                StyleHelper.applyWrapMode(trs, sy.getWrapMode());

                TextValue lineGroup = sy.getRange();
                if (lineGroup.hasValue()) {
                    trs.setGroupKind(TypeHelper.convert(lineGroup.getValue(), 14));
                }
            }
        }

        return trs;
    }

    /**
     * Mirrors insertPadding with the trailing shading padding and width plus the right border,
     * appended at the end of the list.
     */
    protected final void appendPadding(List<Fragment> list) {
        int padding = 0;
        if (TypeHelper.isInstance(list, FragmentGroup.class))
            return;

        if (this.shading != null)
            padding = (this.shading.getTrailingPadding(false) + this.shading.getTrailingWidth(false, this)) + padding;
        if (this.borders != null)
            padding = (this.borders.rightBorder.evaluate(this) + padding);

        if (padding > 0)
            list.addItem(new GlyphRun(padding, this.cursor, this.createIterator(), true));
    }

    @Override
    protected boolean hasSpacing(boolean isFirst) {
        return ((this.shading != null) && ((this.shading.getSideWidth(2, isFirst, this) > 0) ||
                this.shading.getSidePadding(2, isFirst) > 0)) || ((this.borders != null) &&
                this.borders.topBorder.evaluate(this) > 0);
    }

    /**
     * Builds the Group used for content styles in createStyle.
     */
    protected Group createStyleSet() {
        return new Group();
    }

    public final int getKind() {
        return kind;
    }

    @Override
    protected BrushValue getBorderStart() {
        return (this.borders != null) ? this.borders.fillColor : null;
    }

    @Override
    protected BrushValue getBorderEnd() {
        return (this.borders != null) ? this.borders.lineColor : null;
    }

    @Override
    protected boolean hasBottomSpacing(boolean isLastInSpan) {
        return ((shading != null) && ((shading.getSideWidth(3, isLastInSpan, this) > 0) ||
                shading.getSidePadding(3, isLastInSpan) > 0)) || ((borders != null) &&
                (borders.rightBorder.evaluate(this) > 0));
    }

}
