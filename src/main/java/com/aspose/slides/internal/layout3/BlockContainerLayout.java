/*
 * Lays out a block container: it sizes the box from its dimension and positioning properties,
 * turns its children into break elements, and then builds a viewport area that holds an inner
 * reference area for the children's areas. layoutLines, or layoutBlock, runs first and sets
 * contentHeight, the content width, bounds and padding through updateExtents; createChildContext
 * and createStaticBox read these later. Boxes whose positioning kind is 1, 51, 206 or 215 go
 * through layoutInlineContent, and a kind-1 box with an ancestor container also queues its
 * position in that ancestor's deferredBlocks. layoutChildren then creates the areas, lays out the
 * collected positions and then the deferred ones, finishes the areas and clears the per-pass area
 * fields and clip flags.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.areas.Area;
import com.aspose.slides.internal.areas.BlockArea;
import com.aspose.slides.internal.layout4.Matrix2;
import com.aspose.slides.internal.areas.TraitKey;
import com.aspose.slides.internal.areas.ViewportArea;
import com.aspose.slides.internal.elements.ListCursor;
import com.aspose.slides.internal.elements.ListElement;
import com.aspose.slides.internal.elements.PositionSequence;
import com.aspose.slides.internal.fo.BlockContainerNode;
import com.aspose.slides.internal.geometry.GeometryPoint;
import com.aspose.slides.internal.geometry.GeometryRect;
import com.aspose.slides.internal.lengths.LengthValue;
import com.aspose.slides.internal.pages.PageRegion;
import com.aspose.slides.internal.properties.ClipRect;
import com.aspose.slides.internal.properties.Dimension;
import com.aspose.slides.internal.properties.LengthProperty;
import com.aspose.slides.internal.properties.PercentBaseContext;
import com.aspose.slides.internal.properties.PropertyValue;
import com.aspose.slides.internal.properties.SimplePercentBaseContext;
import com.aspose.slides.internal.propertyvalues.IndentProperty;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.styles.AutoProperty;
import com.aspose.slides.internal.styles.BoxStyle;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Has two ways to lay out the children. When the block size comes from the content and the
 * orientation is 0, it stacks the child elements itself. Otherwise a nested BlockContentLayout
 * breaks the children inside a fixed box, and the result is wrapped in one GeometryContainer.
 */
public class BlockContainerLayout extends BlockStackingLayout implements LayoutEngineBase
{
    /**
     * Positioning data read in initProperties; its kind selects the layout path, the offsets that
     * are applied and the positioning code of the viewport.
     */
    private AnyElementData styleBox;
    /**
     * Padding flags for the before and after edges, set by setClipFlag and passed to addPadding;
     * resetClipFlags clears them at the start and end of each pass.
     */
    private boolean clipLeft;
    private boolean clipBottom;
    /**
     * Border flags for the before and after edges, set by setOverflowFlag and passed to
     * addBorders.
     */
    private boolean clipTop;
    private boolean overflowBelow;
    /**
     * Block-progression size of the content, with the border and padding start offset removed; it
     * is replaced by the laid-out total length when atStart is set.
     */
    private int contentHeight;
    /**
     * Origin of the content rectangle in updateExtents; positionContent sets it to the start
     * indent and the before border plus padding, and layoutInlineContent sets it to zero.
     */
    private double offsetY;
    private double offsetX;
    /**
     * Optimum length along the block direction after orientation: from the block dimension when
     * unrotated, from the inline dimension when rotated (see initProperties).
     */
    private LengthProperty firstPosition;
    /**
     * Optimum length along the inline direction after orientation; when its enum code is 9, the
     * width is derived instead of taken from here.
     */
    private LengthProperty firstChildOffset;
    /**
     * Viewport area and the reference area inside it; both are built once by createStaticBox and
     * set back to null at the end of layoutChildren.
     */
    private ViewportArea blockOutput;
    private BlockArea lastOutput;
    /**
     * Sizes produced with the transform in updateExtents; its inline size is the child reference
     * width and its block size is the height used by the nested breaker.
     */
    private Dimension bounds;
    /**
     * Space-before and space-after values handed to addSpaceBeforeAfter; they come from
     * setClipPosition or, if neither is set, from the margins in layoutChildren.
     */
    private LengthValue leftClip;
    private LengthValue rightClip;
    private Matrix2 padding;
    /**
     * True while the block size is not fixed and must be taken from the laid-out content;
     * createStaticBox then gives the viewport a height of 0.
     */
    private boolean atStart = true;
    /**
     * Set only when atStart holds and the orientation is 0; together with atStart it makes
     * layoutLines stack the children directly.
     */
    private boolean hasBreak = false;
    /**
     * Positions of kind-1 descendant containers that were added by their layoutInlineContent;
     * layoutChildren lays them out after its own positions and then clears the list.
     */
    private List<Position> deferredBlocks = new List<Position>();
    /**
     * Largest trailing space plus inline start seen among children of the nested breaker;
     * computeBoundsOffsets uses it as the box extent when no inline length is given.
     */
    private int floatHeight = 0;
    /**
     * When set on a kind-1 box, layoutChildren consumes its positions without producing areas; it
     * is set by propagateClipFlags.
     */
    private boolean isRoot = false;
    private boolean isDisplayed;
    public BlockContainerLayout(BlockContainerNode style)
    {
        super(style);
        isDisplayed = style.isDisplayed();
    }
    /**
     * Called at the start of layoutLines and at the end of layoutChildren, so flags from one pass
     * never reach the next.
     */
    private void resetClipFlags()
    {
        clipLeft = false;
        clipTop = false;
        clipBottom = false;
        overflowBelow = false;
        leftClip = null;
        rightClip = null;
    }
    private boolean isFloatingOrBreak()
    {
        // True for overflow codes 57 and 42 or when a clip shape is present; the result feeds
        // setClipped on the viewport and the height-overflow report.
        int styleCode = getStrictContext().getOverflow();
        return (styleCode == 57 || styleCode == 42 || getStrictContext().getClip() != null);
    }
    private int getContentOffset()
    {
        // Start offset from border and padding; callers add it to a content length to get an
        // extent and subtract it again to get contentHeight.
        return 0 + getStrictContext().getBorderPadding().getStartOffset(false,this);
    }
    private static void layoutBlockItem(LayoutContext parentContext, LayoutContext childContext, LayoutManager child,
        LayoutManager owner, LayoutPositionIterator<Position> items)
    {
        // Flag 128 is set only when the parent context is for the last area and this child is the
        // manager of the last collected position; in every other case it is cleared.
        childContext.setFlags(128, parentContext.isLastArea() && child == owner);
        childContext.setStackLimit(parentContext.getStackLimit());
        child.layoutChildren(items,childContext);
    }
    private boolean isSpecialType()
    {
        int typeCode = styleBox.kind;
        return typeCode == 1 || typeCode == 51 || typeCode == 206 || typeCode == 215;
    }
    private boolean isTypeSegment()
    {
        return styleBox.kind == 51;
    }
    /**
     * Sizes a container that flows normally. The block extent starts at the stack limit and is
     * replaced by an explicit length when there is one. Example: stack limit 100000 and content
     * offset 2000 give contentHeight 98000, while an explicit length of 50000 gives pos 52000 and
     * contentHeight 50000.
     */
    private void positionContent(LayoutContext ctx)
    {
        atStart = false;
        int pos = ctx.getStackLimit().getValue();
        BlockContainerNode style = getStrictContext();
        int val;
        // An explicit first position is used when it is absolute or the box is nested; otherwise
        // the component selected by 3072 from the block dimension decides.
        if (firstPosition.getEnum() != 9 && (firstPosition.isAbsolute() || getNestingLevel() > 0))
        {
            val = firstPosition.getValue(this);
            pos = val + getContentOffset();
        }
        else
        {
            PropertyValue height = getStrictContext().getBlockDimension().getComponent(3072).getLength();
            // No usable length, so the height stays at the stack limit for now and is later
            // replaced by the content's total length.
            if (height.getEnum() == 9)
            {
                atStart = true;
                hasBreak = style.getOrientation() == 0;
            }
            else
            {
                val = height.getValue(this);
                pos = val + getContentOffset();
            }
        }

        contentHeight = pos - getContentOffset();
        referenceWidth = ctx.getReferenceWidth();
        PropertyValue toUse;
        // The width comes from firstChildOffset if given, otherwise from the inline-dimension
        // component, and only when both have enum code 9 is it computed automatically.
        if (firstChildOffset.getEnum() == 9)
        {
            toUse = getStrictContext().getInlineDimension().getComponent(3072).getLength();
            if (toUse.getEnum() == 9)
            {
                computeAutoWidth();
            }
            else
            {
                setContentWidth(toUse.getValue(this));
            }
        }
        else
        {
            toUse = firstChildOffset;
            setContentWidth(toUse.getValue(this));
        }
        // The offsets must be set before updateExtents, because they are the origin of the
        // rectangle that is transformed.
        offsetX = 0;
        offsetY = 0;
        offsetX += (double)style.getMargins().startIndent.getValue(this);
        offsetY += (double)style.getBorderPadding().getBorderBefore(false);
        offsetY += (double)style.getBorderPadding().getPaddingBefore(false,this);
        updateExtents();
        // Width left after the inline start. Example: reference width 400000 and inline start
        // 20000 leave 380000, so a content width of 390000 is reported as an overflow, but layout
        // still goes on.
        int rem = referenceWidth - getInlineStart();
        if (getContentWidth() > rem)
        {
            LayoutEventProducer.get(style.getRenderContext().getEventBroadcaster())
                .reportWidthOverflow(this,style.getName(),getContentWidth(),ctx.getReferenceWidth(),style.getLocator());
        }
    }
    /**
     * Runs the nested breaker inside bounds and returns one GeometryContainer whose length is
     * contentHeight. When atStart is set, the breaker's total length replaces the height, or the
     * width when rotated, and the extents are computed again.
     */
    private GeometryContainer createTrailingBox()
    {
        LengthValue pos = LengthValue.of(bounds.inlineSize);
        BlockContentLayout engine = new BlockContentLayout(this,pos);
        engine.doLayout(bounds.blockSize,atStart);
        boolean overflow = engine.hasOverflowingLines();
        // The box is resized only after the breaker has run, because only then is the total length
        // known.
        if (atStart)
        {
            int ch = engine.container.totalLength;
            if (isRotated())
            {
                resizeContentWidth(ch);
            }
            else
            {
                contentHeight = ch;
            }
            updateExtents();
        }
        BlockPositionLayout layout = new BlockPositionLayout(this,engine);
        boolean frag = false;
        GeometryContainer container = new GeometryContainer(contentHeight, wrapPosition(layout),
            frag);
        // The overflow is reported, but the container keeps its computed height.
        if (overflow)
        {
            LayoutEventProducer.get(getStrictContext().getRenderContext().getEventBroadcaster())
                .reportHeightOverflow(this,getStrictContext().getName(),engine.getRemainingHeight(),
                    isFloatingOrBreak(),getStrictContext().getOverflow() != 42,
                    getStrictContext().getLocator());
        }
        return container;
    }
    private boolean isRotated()
    {
        // Orientation 90 or 270 gives a nonzero remainder and counts as rotated; 0 and 180 do not.
        return getStrictContext().getOrientation() % 180 != 0;
    }
    /**
     * Runs at the end of layoutChildren. It marks this box, and every deferred container of the
     * parent that reports the same page region object, as root, so that a later layoutChildren of
     * a kind-1 box among them skips area generation.
     */
    private void propagateClipFlags()
    {
        BlockContainerLayout parent = getAncestorBlockContainer();
        if (parent == null)
        {
            return ;
        }
        // Set before the page-region check, so the box is marked even when it has no page region.
        isRoot = true;
        PageRegion parentBox = getPageRegion();
        if (parentBox == null)
        {
            return ;
        }
        List.Enumerator enumerator = parent.deferredBlocks.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                BlockContainerLayout deferred = TypeHelper.as(((Position)enumerator.next()).getLayoutManager(),
                    BlockContainerLayout.class);
                if (deferred == null)
                {
                    continue;
                }
                PageRegion deferredBox = deferred.getPageRegion();
                if (deferredBox != null && deferredBox == parentBox)
                {
                    deferred.isRoot = true;
                }
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements IDisposable; the same pattern
            // appears in layoutChildren.
            if (TypeHelper.is(enumerator,IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }
    /**
     * Sizes a box of kind 1, 51, 206 or 215 from its offsets and the space that contains it. It
     * runs the nested breaker and returns at most one zero-length GeometryContainer, so the box
     * takes no space in the parent's flow. It always marks the layout finished, even when the
     * result is empty.
     */
    private List<ListElement> layoutInlineContent(LayoutContext ctx)
    {
        atStart = false;
        boolean rotated = isRotated();
        GeometryPoint edgeCalc = computeBoundsOffsets().adjusted();
        BlockContainerLayout parentBlock = getAncestorBlockContainer();
        PercentBaseContext startRef = this;
        PercentBaseContext endRef = this;
        // When the ancestor has bounds, percentages resolve against the ancestor's inline size
        // (start) and block size (end) and not against this box.
        if (parentBlock != null && parentBlock.bounds != null)
        {
            startRef = new SimplePercentBaseContext(null,5,parentBlock.bounds.inlineSize);
            endRef = new SimplePercentBaseContext(null,6,parentBlock.bounds.blockSize);
        }
        int topPos;
        // An explicit length is used when it is absolute or the ancestor has breaks; otherwise the
        // height is derived from the available space.
        if (firstPosition.getEnum() != 9 && (firstPosition.isAbsolute() || (parentBlock != null && parentBlock.getBreakCount() > 0)))
        {
            topPos = firstPosition.getValue(endRef) + getContentOffset();
        }
        else if (styleBox.right.getEnum() != 9)
        {
            // Available height is the page height for kind 51 or the stack limit otherwise, minus
            // the edge offset. Example: limit 500000, edge offset 100000 and right value 50000
            // give 350000; a right value of 600000 would go below zero and is clamped to 0.
            topPos = (isTypeSegment()
                ? TypeHelper.unboxToInt(Float.valueOf(getPageLayout().getSize().getHeight()),13)
                : ctx.getStackLimit().getValue()) - edgeCalc.getY();
            if (styleBox.right.getEnum() != 9)
            {
                topPos -= styleBox.right.getValue(endRef);
                if (topPos < 0)
                {
                    topPos = 0;
                }
            }
            else if (topPos < 0)
            {
                topPos = 0;
            }
        }
        else
        {
            // No offsets given: the stack limit is used for now, and an unrotated box takes its
            // height from the content.
            topPos = ctx.getStackLimit().getValue();
            if (!rotated)
            {
                atStart = true;
            }
        }
        int bottomPos;
        // Width is derived from the page width for kind 51, or from the reference width, minus the
        // top and bottom values. Example: 400000 - 50000 - 30000 = 320000, clamped at 0.
        if (firstChildOffset.getEnum() == 9)
        {
            if (isTypeSegment())
            {
                bottomPos = TypeHelper.unboxToInt(getPageLayout().getSize().getWidth(),13);
            }
            else
            {
                bottomPos = ctx.getReferenceWidth();
            }
            if (styleBox.top.getEnum() != 9)
            {
                bottomPos -= styleBox.top.getValue(startRef);
            }
            if (styleBox.bottom.getEnum() != 9)
            {
                bottomPos -= styleBox.bottom.getValue(startRef);
                if (bottomPos < 0)
                {
                    bottomPos = 0;
                }
            }
            else
            {
                if (bottomPos < 0)
                {
                    bottomPos = 0;
                }

                // With no bottom value a rotated box takes this size from the content, since its
                // inline direction is the flow direction.
                if (rotated)
                {
                    atStart = true;
                }
            }
        }
        else
        {
            // An explicit width includes the inline start here, and the inline start is subtracted
            // again below.
            bottomPos = firstChildOffset.getValue(startRef) + getInlineStart();
        }
        // Both extents are turned back into content sizes by removing the offsets; the origin is
        // zero because positioning is applied later through the viewport's X and Y offsets.
        contentHeight = topPos - getContentOffset();
        resizeContentWidth(bottomPos - getInlineStart());
        offsetX = 0;
        offsetY = 0;
        updateExtents();
        LengthValue clipPos = LengthValue.of(bounds.inlineSize);
        BlockContentLayout contentLayout = new BlockContentLayout(this,clipPos);
        // When sizing from the content, the breaker gets 0 as the block size, and the real size
        // comes from its total length afterwards.
        contentLayout.doLayout(atStart ? 0 : bounds.blockSize,atStart);
        boolean overflow = contentLayout.hasOverflowingLines();
        if (atStart)
        {
            int ch = contentLayout.container.totalLength;
            if (rotated)
            {
                resizeContentWidth(ch);
            }
            else
            {
                contentHeight = ch;
            }
            updateExtents();
        }
        List<ListElement> resultList = new List<ListElement>();
        if (!contentLayout.isEmpty())
        {
            BlockPositionLayout posLayout = new BlockPositionLayout(this,contentLayout);
            // A kind-1 box with an ancestor is also queued in the ancestor's deferredBlocks, and
            // the ancestor lays it out again at the end of its own layoutChildren.
            if (parentBlock != null && styleBox.kind == 1)
            {
                parentBlock.deferredBlocks.addItem(posLayout);
            }
            GeometryContainer geometryBox = new GeometryContainer(0,wrapPosition(posLayout),false);
            resultList.addItem(geometryBox);
            // Overflow is reported only when the height was fixed, since a content-sized box grows
            // to fit.
            if (!atStart & overflow)
            {
                LayoutEventProducer.get(getStrictContext().getRenderContext().getEventBroadcaster())
                    .reportHeightOverflow(this,getStrictContext().getName(),contentLayout.getRemainingHeight(),
                        isFloatingOrBreak(),getStrictContext().getOverflow() != 42,
                        getStrictContext().getLocator());
            }
        }
        setFinished(true);
        return resultList;
    }
    /**
     * Every change to the offsets, the content width or contentHeight must be followed by this
     * call, because bounds and padding are refreshed only here; bounds is replaced by a new
     * Dimension each time.
     */
    private void updateExtents()
    {
        GeometryRect info = new GeometryRect((float)offsetX,(float)offsetY,getContentWidth(),
            contentHeight);
        bounds = new Dimension(0,0);
        padding = Matrix2.createPageTransform(getStrictContext().getOrientation(),getStrictContext()
            .getWritingMode(),info.getBounds(),bounds);
    }
    // Offsets taken from the top/bottom and left/right properties of the box
    private GeometryPoint computeBoundsOffsets()
    {
        // The same percent-base choice as in layoutInlineContent: the ancestor's inline size for
        // start and its block size for end.
        BlockContainerLayout parentBlock = getAncestorBlockContainer();
        PercentBaseContext start = this;
        PercentBaseContext end = this;
        if (parentBlock != null && parentBlock.bounds != null)
        {
            start = new SimplePercentBaseContext(null,5,parentBlock.bounds.inlineSize);
            end = new SimplePercentBaseContext(null,6,parentBlock.bounds.blockSize);
        }
        int topOffset = 0;
        if (styleBox.top.getEnum() != 9)
        {
            topOffset = styleBox.top.getValue(start);
        }
        else if (styleBox.bottom.getEnum() != 9)
        {
            // With only the bottom value given, the top is found by subtracting the bottom value
            // and the box extent. Example: ancestor inline size 400000, bottom 20000 and extent
            // 100000 give 280000.
            int offset = 0;
            if (firstChildOffset.getEnum() != 9)
            {
                offset = firstChildOffset.getValue(start);
            }
            else
            {
                offset = floatHeight;
            }

            if (parentBlock != null)
            {
                // With an ancestor, only a kind-1 box is placed from the bottom; other kinds keep
                // 0.
                if (getStyle().kind == 1)
                {
                    topOffset = parentBlock.bounds.inlineSize - styleBox.bottom.getValue(start) - offset;
                }
            }
            else
            {
                // Without an ancestor container, the parent region's height is the reference.
                topOffset = getParentRegion().getHeight() - styleBox.bottom.getValue(start) - offset;
            }

        }

        int leftOffset = 0;
        if (styleBox.left.getEnum() != 9)
        {
            leftOffset = styleBox.left.getValue(end);
        }
        else if (styleBox.right.getEnum() != 9 && firstPosition.getEnum() != 9 && parentBlock != null)
        {
            leftOffset = parentBlock.bounds.blockSize - styleBox.right.getValue(end) -
                firstPosition.getValue(end);
        }

        return new GeometryPoint(topOffset,leftOffset);
    }
    /**
     * Always returns 0 and ignores both arguments.
     */
    @Override
    public int getMargin(int pageIndex, final BreakElement box)
    {
        return 0;
    }
    @Override
    public List<ListElement> layoutBlock(LayoutContext ctx, int pageIndex)
    {
        // Same as layoutLines with no restart stack, no parent position and no start manager.
        return layoutLines(ctx,pageIndex,null,null,null);
    }
    /**
     * Produces the break elements for this container, beginning with break-before and space-before
     * and ending with space-after, break-after and the trailing keep. Special kinds leave early
     * through layoutInlineContent. A forced break from a child ends the method early and skips the
     * closing steps.
     */
    @Override
    public List<ListElement> layoutLines(LayoutContext ctx, int pageIndex, Stack<LayoutManager> pending,
        Position parentItem, LayoutManager containerStart)
    {
        resetClipFlags();
        if (isSpecialType())
        {
            return layoutInlineContent(ctx);
        }
        // A restart stack means the layout continues from an earlier break; an empty stack means
        // it restarts at containerStart.
        boolean usePending = pending != null;
        boolean fromOwner = usePending && pending.size() == 0;
        positionContent(ctx);
        List<ListElement> deferredItems = new List<ListElement>();
        List<ListElement> resultList = new List<ListElement>();
        // When handleBreakBefore returns false, only the elements it added are returned.
        if (!handleBreakBefore(ctx,resultList))
        {
            return resultList;
        }
        addInFlowSpaceBefore(resultList,ctx,pageIndex);
        if (atStart && hasBreak)
        {
            LayoutManager current;
            if (usePending)
            {
                current = fromOwner ? containerStart : pending.pop();
                restartFrom(current);
            }
            else
            {
                current = nextChildLayout();
            }

            LayoutManager previous = null;
            while (current != null)
            {
                LayoutContext childCtx = createChildContext(ctx);
                List<ListElement> childLines;
                // Only the first child when resuming from a non-empty stack gets the rest of the
                // stack. Every later child, and even the first when restarting from
                // containerStart, is reset and laid out fresh.
                if (usePending && !fromOwner)
                {
                    fromOwner = true;
                    childLines = collectChildElements(current,ctx,childCtx,pageIndex,pending,parentItem,containerStart);
                }
                else
                {
                    if (usePending)
                    {
                        current.reset();
                    }
                    childLines = collectChildElements(current,ctx,childCtx,pageIndex,null,null,null);
                    // The child's trailing space, shifted by the inline start, becomes this
                    // context's trailing space; the resumed first child does not update it.
                    ctx.setTrailingSpace(childCtx.getTrailingSpace().plus(getInlineStart()));
                }
                // Pending marks are passed up only while nothing has been collected yet, so that
                // they stay with the first content.
                if (deferredItems.size() == 0 && childCtx.hasPendingMarks())
                {
                    ctx.addPendingMarks(childCtx.getPendingMarks());
                    childCtx.clearPendingMarks();
                }
                // A child that returns only a forced break ends the loop: the elements so far are
                // returned without space-after, break-after or the finished flag.
                if (childLines.size() == 1 && GeometryFormulas.isForcedBreak(childLines))
                {
                    deferredItems.addRange(childLines);
                    appendElements(deferredItems,resultList);
                    return resultList;
                }
                // previous is set only after a child that produced elements, so no break is added
                // before the first non-empty child.
                if (previous != null)
                {
                    addBreakBetween(deferredItems,ctx,childCtx);
                }
                // A zero-length GeometryContainer that follows a trailing penalty is placed before
                // that penalty rather than after it, so it stays with the content before the
                // break.
                if (childLines.size() == 1 && deferredItems.size() > 0 &&
                    GeometryFormulas.endsWithPenalty(deferredItems) && TypeHelper.isInstanceOf(
                    childLines.get_Item(0),GeometryContainer.class) && ((GeometryContainer)childLines.get_Item(
                        0)).getLength() == 0)
                {
                    deferredItems.insertItem(deferredItems.size() - 1,childLines.get_Item(0));
                }
                else
                {
                    deferredItems.addRange(childLines);
                }
                // An empty child changes neither the keep nor previous.
                if (childLines.size() == 0)
                {
                    current = nextChildLayout();
                    continue;
                }
                ctx.setPendingKeep(childCtx.getPendingKeep());
                childCtx.clearPendingKeep();
                previous = current;
                current = nextChildLayout();
            }
            appendElements(deferredItems,resultList);
        }
        else
        {
            // Fixed-size or rotated box: one container from the nested breaker, with trailing
            // space -1.
            GeometryContainer box = createTrailingBox();
            resultList.addItem(box);
            ctx.setTrailingSpace(LengthValue.of(-1));
        }
        addInFlowSpaceAfter(resultList,ctx,pageIndex);
        handleBreakAfter(resultList,ctx);
        ctx.setPendingKeep(getTrailingKeep());
        setFinished(true);
        // For fixed layout, of two leading spacing elements the second is removed unless its
        // length is 13440, and of two trailing spacing elements the one before the last is removed
        // the same way; this happens only when there are more than two elements.
        if (getStrictContext().isFixedLayout())
        {
            if (resultList.size() > 2 && TypeHelper.isInstanceOf(resultList.get_Item(0),SpacingElement.class) &&
                TypeHelper.isInstanceOf(resultList.get_Item(1),SpacingElement.class) &&
                ((SpacingElement)resultList.get_Item(1)).getLength().getValue() != 13440)
            {
                resultList.removeAt(1);
            }

            if (resultList.size() > 2 && TypeHelper.isInstanceOf(resultList.get_Item(
                resultList.size() - 1),SpacingElement.class) && TypeHelper.isInstanceOf(resultList.get_Item(
                    resultList.size() - 2),SpacingElement.class) && ((SpacingElement)resultList.get_Item(resultList
                        .size() - 2)).getLength().getValue() != 13440)
            {
                resultList.removeAt(resultList.size() - 2);
            }
        }
        return resultList;
    }
	/**
	 * Needs bounds from updateExtents. Example: parent stack limit 600000 and block size 200000
	 * give the child a limit of 400000, and the child's reference width is the inline size.
	 */
	@Override
    protected LayoutContext createChildContext(LayoutContext parentCtx)
    {
        LayoutContext childCtx = new LayoutContext(0);
        childCtx.setStackLimit(parentCtx.getStackLimit().minus(LengthValue.of(bounds.blockSize)));
        childCtx.setReferenceWidth(bounds.inlineSize);
        childCtx.setWritingMode(getStrictContext().getWritingMode());
        return childCtx;
    }
    /**
     * Marks the elements of the nested breaker, so that layoutChildren can find the breaker again
     * and call finishBlock on it instead of laying out children one by one.
     */
    public static class BlockPositionLayout extends WrappedPosition
    {
        private BlockContentLayout container;
        public BlockPositionLayout(LayoutManager box, BlockContentLayout layout)
        {
            super(box,null);
            container = layout;
        }
        public final BlockContentLayout getContainerPosition()
        {
            return container;
        }
    }
    /**
     * Breaker that lays out the owner's children inside a box of fixed inline size and stores the
     * chosen BreakSolution in container. The owner's methods supply the child contexts and the
     * areas, and finishBlock turns the stored solution into areas.
     */
    public static class BlockContentLayout extends ContentBreaker
    {
        /**
         * Set by initialize; hasOverflowingLines, getRemainingHeight and finishBlock read it, and
         * the owner reads its totalLength when sizing from content.
         */
        public BreakSolution container;
        private BlockContainerLayout owner;
        private LengthValue clipPosition;
        private ContentBreaker.Segment firstLine;
        private ContentBreaker.Segment lastLine;
        public BlockContentLayout(BlockContainerLayout layout, LengthValue clip)
        {
            owner = layout;
            clipPosition = clip;
        }
        @Override
        protected int getStrictFlags()
        {
            return owner.getStrictContext().getDisplayAlign();
        }
        @Override
        protected List<ListElement> layoutContent(LayoutContext ctx, int pageIndex)
        {
            List<ListElement> result = new List<ListElement>();
            LayoutManager child;
            // Lays out each child the owner still has that is not yet finished, and records the
            // largest trailing extent in the owner's floatHeight.
            while ((child = owner.nextChildLayout()) != null)
            {
                LayoutContext childCtx = owner.createChildContext(ctx);
                List<ListElement> childLines = null;
                if (!child.isFinished())
                {
                    childLines = child.layoutBlock(childCtx,pageIndex);
                    LengthValue childClip = childCtx.getTrailingSpace().plus(owner.getInlineStart());
                    owner.floatHeight = MathUtil.max(childClip.getValue(),owner.floatHeight);
                }
                if (childLines != null)
                {
                    owner.appendElements(childLines,result);
                }
            }
            // Trailing breaks are trimmed before the owner is marked finished.
            ElementLists.trimTrailingBreaks(result);
            owner.setFinished(true);
            return result;
        }
        @Override
        protected void addBlockContainerTag(List<ListElement> lines)
        {
            ElementListTracer.trace(lines,"block-container",owner.getStrictContext().getId());
        }
        @Override
        protected void initialize(BreakSolution container, int paddingValue, ContentBreaker.Segment firstLine,
            ContentBreaker.Segment lastLine)
        {
            this.container = container;
            this.firstLine = firstLine;
            this.lastLine = lastLine;
        }
        @Override
        protected void setupPosition(BreakSolution container, ContentBreaker.BreakInfo content)
        {
        }
		@Override
        protected void layoutItems(final PositionSequence<Position> items, LayoutContext ctx)
        {
            AreaAdder.addAreas(owner,items,ctx);
        }
        @Override
        protected LayoutManager getContainer()
        {
            return owner;
        }
        @Override
        protected LayoutContext createTransient()
        {
            // The reference width is the clip position, which is the owner's bounds.inlineSize at
            // construction time.
            LayoutContext ctx = super.createTransient();
            ctx.setReferenceWidth(clipPosition.getValue());
            ctx.setWritingMode(owner.getStrictContext().getWritingMode());
            return ctx;
        }
        @Override
        protected boolean hasNoStyle()
        {
            return !owner.isFinished();
        }
        @Override
        protected LayoutManager getByteInfo()
        {
            return owner.parentLayout;
        }
        /**
         * Overflow means more than one break or more content than fits. Example: total 120000,
         * offset 0 and available 100000 overflow by 20000, the value getRemainingHeight returns.
         */
        public final boolean hasOverflowingLines()
        {
            return !isEmpty() &&
                (container.getBreaks().size() > 1 || container.totalLength - container.offset > container.getAvailableLength());
        }
        @Override
        protected boolean isSkipped()
        {
            return false;
        }
        public final int getRemainingHeight()
        {
            return container.totalLength - container.offset - container.getAvailableLength();
        }
        @Override
        protected boolean isLayoutable()
        {
            return true;
        }
        /**
         * Requires initialize to have run; it resets the positions and adds areas for all breaks,
         * using the stored first and last segments.
         */
        public final void finishBlock()
        {
            if (isEmpty())
            {
                return ;
            }
            container.resetPositions();
            addAreas(container,container.getBreaks().size(),firstLine,lastLine);
        }
    }
    public final BlockContainerNode getStrictContext()
    {
        // Casts the node to BlockContainerNode; every property read in this class goes through
        // here.
        return (BlockContainerNode)node;
    }
    @Override
    public boolean isBlockContainer()
    {
        return true;
    }
    @Override
    protected void finishLayout()
    {
        // Attaches the reference area to the viewport and applies the border, padding and
        // background, so this must run before layoutChildren clears both fields.
        blockOutput.setReferenceArea(lastOutput,atStart);
        AreaTraits.applyBorderPaddingBackground(blockOutput,getStrictContext().getBorderPadding(),this);
        super.finishLayout();
    }
    @Override
    public final void setClipPosition(RelativeSide edge, LengthValue position)
    {
        // The before edge sets the space-before value and any other edge sets the space-after
        // value; layoutChildren passes both to addSpaceBeforeAfter.
        if (RelativeSide.BEFORE == edge)
        {
            leftClip = position;
        }
        else
        {
            rightClip = position;
        }
    }
    /**
     * Turns positions into areas. It sorts out either a single nested-breaker position or the
     * child positions, lays them out into the areas from createStaticBox, then lays out the
     * deferred kind-1 descendants and finishes the areas. A second BlockPositionLayout in one
     * sequence throws.
     */
    @Override
    public void layoutChildren(final PositionSequence<Position> sequence, LayoutContext ctx)
    {
        // The areas must exist before any child adds areas to them; createStaticBox builds them
        // only once.
        createStaticBox(null);
        // A kind-1 box marked root still drains its sequence, so the caller's iterator is used up,
        // but it produces no areas.
        if (isRoot && styleBox.kind == 1)
        {
            while (sequence.hasNext())
            {
                sequence.next();
            }
            return ;
        }
		if (ctx.getSpaceBefore()>0)
			applySpaceBefore(0, LengthValue.of(ctx.getSpaceBefore()));

        LayoutContext childCtx = new LayoutContext(0);
        childCtx.setSpaceAdjust(ctx.getSpaceAdjust());
        if (ctx.getSpaceAfter() > 0)
        {
            childCtx.setSpaceAfter(ctx.getSpaceAfter());
        }
        List<Position> collected = new List<Position>();
        Position first = null;
        Position last = null;
        BlockPositionLayout posLayout = null;
        LayoutManager startBox = null;
        while (sequence.hasNext())
        {
            Position current = sequence.next();
            // Only positions with a nonnegative index count for the first and last markers.
            if (current.getIndex() >= 0)
            {
                if (first == null)
                {
                    first = current;
                }

                last = current;
            }
			Position box = (TypeHelper.isInstanceOf(current,WrappedPosition.class))?current.getPosition():current;
			if (TypeHelper.isInstanceOf(current,BlockPositionLayout.class))
            {
                if (posLayout != null)
                {
                    throw new InvalidOperationException("Only one BlockContainerPosition allowed");
                }
                posLayout = (BlockPositionLayout)current;
                continue;
            }
            if (box == null)
            {
                continue;
            }
            // A position is collected unless it belongs to this manager and is not a
            // StackingPosition; startBox ends up as the manager of the last collected position.
            if (!(box.getLayoutManager() == this && !TypeHelper.isInstanceOf(box,BlockStackingLayout.StackingPosition.class)))
            {
                collected.addItem(box);
                startBox = box.getLayoutManager();
            }
        }
        prepareAreas();
        addMarkers(true, isFirst(first), isLast(last));
        if (posLayout == null)
        {
            LayoutPositionIterator<Position> processed = new LayoutPositionIterator<Position>(new ListCursor<Position>(collected));
            LayoutManager current;
            while ((current = processed.nextLayout()) != null)
            {
                layoutBlockItem(ctx,childCtx,current,startBox,processed);
            }
            // The list is copied and cleared first and the copy is iterated, so entries added to
            // deferredBlocks during this loop stay for a later pass.
            if (deferredBlocks.size() > 0)
            {
                List<Position> extra = new List<Position>();
                List.Enumerator<Position> enumerator = deferredBlocks.iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        extra.addItem((Position)enumerator.next());
                    }
                }
                finally
                {
                    if (TypeHelper.is(enumerator,IDisposable.class))
                    {
                        enumerator.dispose();
                    }
                }
                deferredBlocks.clear();
                LayoutPositionIterator<Position> pending = new LayoutPositionIterator<Position>(new ListCursor<Position>(extra));
                while ((current = pending.nextLayout()) != null)
                {
                    // Each deferred container is made a child of this manager before it is laid
                    // out.
                    current.setParent(this);
                    layoutBlockItem(ctx,childCtx,current,startBox,pending);
                }
            }
        }
        else
        {
            posLayout.getContainerPosition().finishBlock();
        }
        addMarkers(false,isFirst(first),isLast(last));
        // With no explicit clip positions, space-before and space-after come from the resolved
        // margins when negative, when the kind is 1 (isClipTop), or when the layout is fixed.
        if (leftClip == null && rightClip == null)
        {
            int clipLeft = getStrictContext().getMargins().spaceBefore.getResolvedValue();
            int clipRight = getStrictContext().getMargins().spaceAfter.getResolvedValue();
            if (clipLeft < 0 || isClipTop() || getStrictContext().isFixedLayout())
            {
                leftClip = LengthValue.of(clipLeft);
            }
            if (clipRight < 0 || isClipTop() || getStrictContext().isFixedLayout())
            {
                rightClip = LengthValue.of(clipRight);
            }
        }
        AreaTraits.addSpaceBeforeAfter(blockOutput,ctx.getSpaceAdjust(),leftClip,rightClip);
        // Order matters: the areas are finished, then released and the flags reset, and only then
        // are the deferred siblings marked through propagateClipFlags.
        finishLayout();
        blockOutput = null;
        lastOutput = null;
        resetClipFlags();
        notifyEndOfLayout();
        propagateClipFlags();
    }
	@Override
	public void setLayoutParameters(LayoutParameters pst) {
	}
	/**
	 * Reads positioning, indents, the two dimension lengths (swapped when rotated) and the
	 * vertical margins.
	 */
	@Override
	public void initProperties() {
        styleBox = getStrictContext().getPositioning();
        startIndent = getStrictContext().getMargins().startIndent.getValue(this);
        initialEndIndent = endIndent = getStrictContext().getMargins().endIndent.getValue(this);
        if (isRotated())
        {
            firstPosition = getStrictContext().getInlineDimension().getOptimum(this).getLength();
            firstChildOffset = getStrictContext().getBlockDimension().getOptimum(this).getLength();
        }
        else
        {
            firstPosition = getStrictContext().getBlockDimension().getOptimum(this).getLength();
            firstChildOffset = getStrictContext().getInlineDimension().getOptimum(this).getLength();
        }
        marginTopValue = getStrictContext().getMargins().marginTop.getRange().getOptimum(this)
            .getLength().getValue(this);
        marginBottomValue = getStrictContext().getMargins().marginBottom.getRange().getOptimum(this).getLength().getValue(this);
        int fpos = firstPosition.getEnum() != 9 ? firstPosition.getValue(this) : 0;
        // When there is no explicit first position, the top margin is nonzero and the two margins
        // cancel out (for example 10000 and -10000), and there are no indents, both margins are
        // set to 0 in this layout and in the node's properties.
        if (fpos == 0 && marginTopValue != 0 && marginTopValue + marginBottomValue == 0 && startIndent == 0 && endIndent == 0)
        {
            getStrictContext().getMargins().marginBottom.getRange().getOptimum(this).getLength().setValue(0);
            getStrictContext().getMargins().marginTop.getRange().getOptimum(this).getLength().setValue(0);
            marginTopValue = 0;
            marginBottomValue = 0;
        }
	}
    @Override
    public boolean isGoto()
    {
        return true;
    }
    /**
     * Only a null position has an effect: the before edge sets clipLeft and any other edge sets
     * overflowBelow, and both are used later as padding flags.
     */
    @Override
    public final void setClipFlag(RelativeSide edge, LengthValue position)
    {
        if (position == null)
        {
            if (RelativeSide.BEFORE == edge)
            {
                clipLeft = true;
            }
            else
            {
                overflowBelow = true;
            }
        }
    }
    /**
     * Only a null position has an effect: the before edge sets clipTop and any other edge sets
     * clipBottom, and both are used later as border flags.
     */
    @Override
    public final void setOverflowFlag(RelativeSide edge, LengthValue position)
    {
        if (position == null)
        {
            if (RelativeSide.BEFORE == edge)
            {
                clipTop = true;
            }
            else
            {
                clipBottom = true;
            }
        }
    }
    public final AnyElementData getStyle()
    {
        return styleBox;
    }
    /**
     * True only for kind 1; layoutChildren also uses it to decide whether the margin spaces are
     * applied.
     */
    public final boolean isClipTop()
    {
        return styleBox.kind == 1;
    }
    public final boolean isDisplayed()
    {
        return isDisplayed;
    }
    /**
     * The box is cast to BlockArea and added to the reference area; if there is no reference area
     * yet, it is dropped.
     */
    @Override
    public void setNextBox(Area box)
    {
        if (lastOutput != null)
        {
            lastOutput.addBlock((BlockArea)box);
        }
    }
	// The viewport and its reference area are created once per layout pass
	@Override
    public Area createStaticBox(Area prevBox)
    {
        if (lastOutput == null)
        {
            // A content-sized unrotated box starts with a viewport height of 0, since its height
            // is not known yet.
            boolean blockStart = atStart && !isRotated();
            int line = getStrictContext().getZIndex();
            blockOutput = new ViewportArea(blockStart,this);
            blockOutput.setInlineDimension(firstChildOffset);
            blockOutput.addTrait(TraitKey.IS_VIEWPORT_AREA,true);
            if (line >= 0)
            {
                blockOutput.setZIndex(line);
            }
            blockOutput.setWidth(getContentWidth());
            if (blockStart)
            {
                blockOutput.setHeight(0);
            }
            else
            {
                blockOutput.setHeight(contentHeight);
            }
            registerArea(blockOutput);
			AreaTraits.setProducerId(blockOutput,getStrictContext().getId());
			AreaTraits.applyDisplay(blockOutput,getStrictContext().getAccessibility());
			AreaTraits.applyBackground(blockOutput,getStrictContext().getBackground(),this);
			AreaTraits.applyVisibility(blockOutput,getStrictContext().getVisibility());
			AreaTraits.addBorders(blockOutput,getStrictContext().getBorderPadding(),clipTop,clipBottom,false,false,this);
			AreaTraits.addPadding(blockOutput,getStrictContext().getBorderPadding(),clipLeft,overflowBelow,false,false,this);
            // Both margins auto: the box is centred. Example: available width 500000 and content
            // width 300000 give an offset of 100000 on each side, and a negative result is clamped
            // to 0. Special kinds use the offset as the viewport's X offset, while others re-read
            // their indents.
            if (TypeHelper.isInstanceOf(getStrictContext().getMargins().marginLeft,
                    AutoProperty.class) && TypeHelper.isInstanceOf(getStrictContext().getMargins().marginRight,
                    AutoProperty.class))
            {
                int cwidth = getContentWidth();
                int geomWidth = getAvailableWidth();
                int horzOffset = (geomWidth - cwidth) / 2;
                UnitValue horzOffsetVal = UnitValue.fromMpt(horzOffset < 0 ? 0 : horzOffset);
                ((IndentProperty)getStrictContext().getMargins().startIndent).applyMargin(
                    getStrictContext().getMargins().marginLeft,
                    horzOffsetVal
                );
                ((IndentProperty)getStrictContext().getMargins().endIndent).applyMargin(
                    getStrictContext().getMargins().marginRight,
                    horzOffsetVal
                );
                int boxType = styleBox.kind;
                if (boxType == 1 || boxType == 51 || boxType == 206 ||
                    boxType == 215)
                {
                    blockOutput.setXOffset(getStrictContext().getMargins().startIndent.getValue(this),false,
                        false);
                }
                else
                {
                    startIndent = getStrictContext().getMargins().startIndent.getValue(this);
                    endIndent = getStrictContext().getMargins().endIndent.getValue(this);
                }
            }
            // Kind 110 copies every offset whose enum code is not 9 straight onto the viewport.
            if (styleBox.kind == 110)
            {
                AnyElementData myStyle = styleBox;
                if (myStyle.top.getEnum() != 9)
                {
                    blockOutput.top = myStyle.top.getValue(this);
                }
                if (myStyle.bottom.getEnum() != 9)
                {
                    blockOutput.bottom = myStyle.bottom.getValue(this);
                }
                if (myStyle.left.getEnum() != 9)
                {
                    blockOutput.left = myStyle.left.getValue(this);
                }
                if (myStyle.right.getEnum() != 9)
                {
                    blockOutput.right = myStyle.right.getValue(this);
                }
            }
            AreaTraits.addMargins(blockOutput,getStrictContext().getBorderPadding(),startIndent,endIndent,this);
            blockOutput.setEndIndent(initialEndIndent);
            blockOutput.setTransform(padding);
            blockOutput.setClipped(isFloatingOrBreak());
            if (getStrictContext().getClip() != null)
            {
                BlockContainerNode style = getStrictContext();
                ClipRect boxStyle = style.getClip();
                blockOutput.setClipRect(boxStyle.getShape().getBounds());
            }
            // Special kinds whose margins are not both auto are placed from computeBoundsOffsets;
            // each flag is true when the matching offset has enum code 9.
            int boxTypeSummary = styleBox.kind;
            if ((boxTypeSummary == 1 || boxTypeSummary == 51 || boxTypeSummary == 206 ||
                boxTypeSummary == 215) && (
                !TypeHelper.isInstanceOf(getStrictContext().getMargins().marginLeft,
                    AutoProperty.class) || !TypeHelper.isInstanceOf(getStrictContext().getMargins()
                        .marginRight,AutoProperty.class)))
            {
                GeometryPoint edges = computeBoundsOffsets().adjusted();
                blockOutput.setXOffset(edges.getX(),styleBox.top.getEnum() == 9,
                    styleBox.bottom.getEnum() == 9);
                blockOutput.setYOffset(edges.getY(),styleBox.left.getEnum() == 9,
                    styleBox.right.getEnum() == 9);
            }
            lastOutput = new BlockArea();
            lastOutput.addTrait(TraitKey.IS_REFERENCE_AREA,true);
            if (line >= 0)
            {
                lastOutput.setZIndex(line);
            }
            AreaTraits.setProducerId(lastOutput,getStrictContext().getId());
			int type = styleBox.kind;
			// The kind selects the viewport's positioning code, and kinds not listed leave it
			// unset.
			if (type == 1)
                blockOutput.setPositioning(2);
            else if (type == 206)
                blockOutput.setPositioning(4);
            else if (type == 215)
                blockOutput.setPositioning(5);
            else if (type == 51)
                blockOutput.setPositioning(3);
            else if (type == 110)
                blockOutput.setPositioning(1);

            // The reference area is attached to parentArea and sized to the bounds inline size
            // before the viewport is flushed.
            parentArea.addChildArea(lastOutput);
            lastOutput.setWidth(bounds.inlineSize);
            if (TypeHelper.isInstanceOf(getStrictContext().getMargins().marginLeft,
                    AutoProperty.class) && TypeHelper.isInstanceOf(getStrictContext().getMargins().marginRight,
                    AutoProperty.class))
            {
                lastOutput.setXOffset(startIndent,false,false);
            }
            flushArea(blockOutput);
        }
        return lastOutput;
	}
	@Override
	public BoxStyle getLayoutOwner() {
		return getStrictContext().getKeepTogether();
	}
	@Override
	public boolean isReferenceArea() {
		return true;
	}
	/**
	 * -1 while the height is taken from the content, otherwise the fixed contentHeight.
	 */
	@Override
	public int getLineIndex() {
        return atStart ? -1 : contentHeight;
	}
	@Override
	public BoxStyle getNextBoxStyle() {
		return getStrictContext().getKeepWithNext();
	}
	@Override
	public BoxStyle getBoxStyle() {
		return getStrictContext().getKeepWithPrevious();
	}
}
