/*
 * Lays out the children of a SmartArt layout node in a single line, one after another along a
 * stacking axis, using the settings read from LayoutOptions. layoutNode drives the work. It first
 * shrinks label runs that overflow, measures the stacked extent to set the node's size, and
 * compares that size with the node's bounds to get a scale. It then positions the children with
 * applyOffset and stackSeries and shifts them so none starts at a negative coordinate. When the
 * children do not fit, it either reduces text or scales the children down and returns false; it
 * returns true only when the scale shows they fit. adjustNodes separately shrinks children to a
 * given maximum size and pushes that size down the subtree.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

/// <summary>
/// Stacks the child nodes of a layout node along one axis.
/// </summary>
public class ShapeNodeKind extends SmartArtLayout
{
    ShapeNodeKind() { }

    /**
     * Returns the size the node may occupy, with key 61 giving the width and key 15 the height. A
     * zero value means no limit and becomes positive infinity. A rule value replaces the value
     * only when it is a number and is larger. Example: value 200 with rule 300 gives 300, while
     * value 0 with rule 300 stays infinite.
     */
    private Size2D computeDataBounds(LayoutNode node)
    {
        double w = node.getValue(61);
        double h = node.getValue(15);

        if (w == 0)
        {
            w = Double.POSITIVE_INFINITY;
        }
        if (h == 0)
        {
            h = Double.POSITIVE_INFINITY;
        }

        double rw = node.findRuleValue(61);
        double rh = node.findRuleValue(15);

        if (!DoubleUtil.isNaN(rw) && rw > w)
        {
            w = rw;
        }
        if (!DoubleUtil.isNaN(rh) && rh > h)
        {
            h = rh;
        }

        return new Size2D(w, h);
    }

    /**
     * The spec must be a LayoutOptions, otherwise the cast throws ClassCastException.
     */
    private LayoutOptions getOptions()
    {
        return (LayoutOptions)getSpec();
    }

    private void stackSeries(LayoutNode node)
    {
        // Directions 1 and 3 walk the children from last to first, so the last child is placed at
        // position 0; any other direction goes from first to last.
        boolean reversePass = (getOptions().getDirection() == 1) || (getOptions().getDirection() == 3);
        int i = reversePass ? (node.getChildren2().size() - 1) : 0;
        int count = node.getChildren2().size();
        int step = reversePass ? -1 : 1;

        double pos = 0;
        double size = 0;
        for (; reversePass ? (i >= 0) : (i < count); i += step)
        {
            LayoutNode n = node.getChildren2().get_Item(i);

            // Vertical stacking places each child below the previous one and aligns it across the
            // parent's scaled width. Horizontal stacking places it to the right and aligns it
            // across the parent's scaled height. Example: vertical, forward, child heights 10, 20
            // and 30 give tops 0, 10 and 30.
            if (isVertical())
            {
                size = stackPoint(n, pos, node.getLayoutInfo().getScaledWidth(), getOptions().getAlignment());
                pos += size;
            }
            else
            {
                size = stackPointReverse(n, pos, node.getLayoutInfo().getScaledHeight(), getOptions().getSpacing());
                pos += size;
            }
        }
    }

    /**
     * Directions 1 and 4 stack vertically; any other value stacks horizontally.
     */
    private boolean isVertical() { return getOptions().getDirection() == 1 || getOptions().getDirection() == 4; }

    /**
     * Places the child at top pos with an offset across the other axis: align 2 centres it, 3
     * pushes it to the far edge, and anything else leaves it at 0. It returns the child's scaled
     * height so the caller can advance. Example: maxSize 100 and width 40 give 30 for align 2 and
     * 60 for align 3.
     */
    private double stackPoint(LayoutNode node, double pos, double maxSize, int align)
    {
        double offset = 0;

        if (align == 2)
        {
            offset = (maxSize - node.getLayoutInfo().getScaledWidth()) / 2;
        }
        else if (align == 3)
        {
            offset = maxSize - node.getLayoutInfo().getScaledWidth();
        }
        node.getLayoutInfo().moveToPosition(new Vector2D(offset, pos));
        return node.getLayoutInfo().getScaledHeight();
    }

    private void adjustLabelPositions(LayoutNode node)
    {
        if (node.getEdges() == null)
        {
            return;
        }

        // Only edge entries whose kind is not 1 and whose level equals this axis key (15 when
        // vertical, 61 otherwise) are processed.
        int vAxisType = isVertical() ? 15 : 61;
        for (AttrEntry e : node.getEdges().getEntries())
        {
            if (e.getKind() != 1)
            {
                if (vAxisType != e.getLevel())
                {
                    continue;
                }
            }
            else
            {
                continue;
            }

            Size2D size = computeDataBounds(node).copy();

            List<LayoutNode> labels = e.getChildShapes(node);
            if (labels.size() > 0)
            {
                // Positions are one-based, so the matching children occupy indices labelStart up
                // to labelEnd - 1. The list is then cleared and refilled with exactly that index
                // range.
                int labelStart = labels.get_Item(0).getPosition() - 1;
                int labelEnd = labels.get_Item(labels.size() - 1).getPosition();

                labels.clear();

                double spacing = 0;

                double labelWidth = 0;
                double baseHeight = 0;
                // Sums the scaled sizes of every child before the run plus the one child just
                // after it, if it exists. These totals are subtracted from the bounds to give the
                // room left for the run.
                for (int i = 0; i < labelStart; i++)
                {
                    LayoutNode nodeToMove = node.getChildren2().get_Item(i);
                    baseHeight += nodeToMove.getLayoutInfo().getScaledWidth();
                    labelWidth += nodeToMove.getLayoutInfo().getScaledHeight();
                }
                if (labelEnd < node.getChildren2().size())
                {
                    LayoutNode nodeToMove = node.getChildren2().get_Item(labelEnd);
                    baseHeight += nodeToMove.getLayoutInfo().getScaledWidth();
                    labelWidth += nodeToMove.getLayoutInfo().getScaledHeight();
                }

                double labelsHeight = 0;
                for (int i = labelStart; i < labelEnd; i++)
                {
                    LayoutNode nodeToMove = node.getChildren2().get_Item(i);
                    labels.addItem(nodeToMove);
                    spacing += nodeToMove.getLayoutInfo().getScaledWidth();
                    labelsHeight += nodeToMove.getLayoutInfo().getScaledHeight();
                }

                // The scale is the room left on the stacking axis divided by the run's total size,
                // and it is the same for every label. Example: bounds width 300, other widths 100
                // and run width 400 give 0.5. Only a shrinking scale is applied, and each label is
                // then laid out again.
                for (LayoutNode labelNode : labels)
                {
                    double value = size.getWidth() - baseHeight;
                    double undelt = size.getHeight() - labelWidth;
                    double scale = isVertical() ? undelt / labelsHeight : value / spacing;

                    if (isLessThanOne(scale))
                    {
                        labelNode.scaleValue(scale, vAxisType);
                        labelNode.resetScaled();
                        labelNode.layoutFully();
                    }
                }
            }
        }
    }

    /**
     * Measures the children as if laid end to end on both axes. Each child with a positive size
     * widens the span from the first such start to the last such end; with none, the result is 0.
     * Example: heights 0, 10, 0, 20 give spans 0-10 and 10-30, so height 30.
     */
    private static Size2D computeExtents(LayoutNode node)
    {
        double h = 0;
        double w = 0;

        double maxr = -Double.MAX_VALUE;
        double minl = Double.MAX_VALUE;
        double maxb = -Double.MAX_VALUE;
        double mind = Double.MAX_VALUE;

        for (LayoutNode n : node.getChildren2())
        {
            double xsize = n.getLayoutInfo().getScaledWidth();
            double ysize = n.getLayoutInfo().getScaledHeight();

            double yoff = h;
            if (ysize > 0)
            {
                minl = MathUtil.min(minl, yoff);
                maxr = MathUtil.max(maxr, yoff + ysize);
            }
            h = h + ysize;

            double xoff = w;
            if (xsize > 0)
            {
                mind = MathUtil.min(mind, xoff);
                maxb = MathUtil.max(maxb, xoff + xsize);
            }

            w = w + xsize;
        }

        h = (minl != Double.MAX_VALUE && maxr != -Double.MAX_VALUE) ? (MathUtil.abs(maxr - minl)) : 0;
        w = (mind != Double.MAX_VALUE && maxb != -Double.MAX_VALUE) ? (MathUtil.abs(maxb - mind)) : 0;

        return new Size2D(w, h);
    }

    /**
     * Counterpart of stackPoint for horizontal stacking: places the child at left pos, aligns it
     * across maxSize by its scaled height and returns its scaled width.
     */
    private double stackPointReverse(LayoutNode node, double pos, double maxSize, int align)
    {
        double offset = 0;

        if (align == 2)
        {
            offset = (maxSize - node.getLayoutInfo().getScaledHeight()) / 2;
        }
        else if (align == 3)
        {
            offset = maxSize - node.getLayoutInfo().getScaledHeight();
        }
        node.getLayoutInfo().moveToPosition(new Vector2D(pos, offset));
        return node.getLayoutInfo().getScaledWidth();
    }

    /**
     * Writes the size into keys 61 and 15 of every node in the subtree whose arrangement is a
     * SmartArtLayoutEngine. Each recursive call gets its own copy of the size.
     */
    private static void applyBounds(LayoutNode node, Size2D maxSize)
    {
        if (TypeHelper.isOfType(node.getArrangement(), SmartArtLayoutEngine.class))
        {
            node.updateValue(61, maxSize.getWidth());
            node.updateValue(15, maxSize.getHeight());
        }

        for (LayoutNode n : node.getChildren2())
        {
            applyBounds(n, maxSize.copy());
        }
    }

    /**
     * Shrinks each child to fit maxSize, pushes maxSize through the subtree, and reports whether
     * either ratio of maxSize to the node's own size is below one. Example: maxSize 200 by 100 and
     * node 400 by 100 give sx 0.5 and sy 1, so only key 61 of ordinary children is scaled.
     */
    @Override public boolean adjustNodes(LayoutNode node, Size2D maxSize)
    {
        double sx = maxSize.getWidth() / node.getLayoutInfo().getScaledWidth();
        double sy = maxSize.getHeight() / node.getLayoutInfo().getScaledHeight();

        for (LayoutNode n : node.getChildren2())
        {
            // LayoutFlags children are measured against their own explicit-or-actual size rather
            // than the parent's. A zero size keeps the ratio at 1 to avoid dividing by zero.
            if (TypeHelper.isOfType(n.getArrangement(), LayoutFlags.class))
            {
                double sw = 1;
                if (n.getLayoutInfo().getExplicitWidthOrWidth() != 0)
                {
                    sw = maxSize.getWidth() / n.getLayoutInfo().getExplicitWidthOrWidth();
                }

                double sh = 1;
                if (n.getLayoutInfo().getExplicitHeightOrHeight() != 0)
                {
                    sh = maxSize.getHeight() / n.getLayoutInfo().getExplicitHeightOrHeight();
                }

                // Only shrinking is applied; a ratio not below one leaves the child unchanged.
                if (isLessThanOne(sw))
                {
                    n.scaleValue(sw, 61);
                }

                if (isLessThanOne(sh))
                {
                    n.scaleValue(sh, 15);
                }
            }
            else
            {
                if (isLessThanOne(sx))
                {
                    n.scaleValue(sx, 61);
                }

                if (isLessThanOne(sy))
                {
                    n.scaleValue(sy, 15);
                }
            }
        }

        applyBounds(node, maxSize.copy());

        return isLessThanOne(sx) || isLessThanOne(sy);
    }

    @Override public boolean layoutNode(LayoutNode node)
    {
        double sy = 1;
        double sx = 1;

        // Label runs are shrunk before measuring, so the extents below already reflect them.
        adjustLabelPositions(node);

        Size2D size = computeExtents(node).copy();
        Size2D sy1 = node.getLayoutInfo().getChildExtent(true).copy();
        Size2D sy2 = node.getLayoutInfo().getChildExtent(false).copy();

        Size2D resultSize = new Size2D();

        // The stacking axis takes its length from computeExtents and the cross axis from
        // getChildExtent(true). The explicit cross size is the larger of both child extents.
        if (isVertical())
        {
            resultSize = new Size2D(sy1.getWidth(), size.getHeight());
            node.getLayoutInfo().setExplicitWidth(MathUtil.max(sy2.getWidth(), resultSize.getWidth()));
            node.getLayoutInfo().setExplicitHeight(resultSize.getHeight());
        }
        else
        {
            resultSize = new Size2D(size.getWidth(), sy1.getHeight());
            node.getLayoutInfo().setExplicitWidth(resultSize.getWidth());
            node.getLayoutInfo().setExplicitHeight(MathUtil.max(sy2.getHeight(), resultSize.getHeight()));
        }

        node.getLayoutInfo().setWidth(resultSize.getWidth());
        node.getLayoutInfo().setHeight(resultSize.getHeight());

        Size2D vsize = computeDataBounds(node).copy();
        // These are ratios of the allowed bounds to the laid-out size. A zero size gives 1, and an
        // unset bound is infinite, which makes the ratio infinite too.
        sx = resultSize.getWidth() == 0 ? 1 : vsize.getWidth() / resultSize.getWidth();
        sy = resultSize.getHeight() == 0 ? 1 : vsize.getHeight() / resultSize.getHeight();

        // With wrap flag 1 both axes are scaled and the larger of the two ratios is used;
        // otherwise only the stacking axis ratio counts.
        boolean scaledLineHeight = getOptions().getWrapFlag() == 1;

        double scale;
        if (scaledLineHeight)
        {
            scale = MathUtil.max(sx, sy);
        }
        else if (isVertical())
        {
            scale = sy;
        }
        else
        {
            scale = sx;
        }

        applyOffset(node, getOptions().getRotationAngle(), getOptions().getFlipAngle());
        stackSeries(node);

        // Shift the children so that no visible child starts at a negative position.
        double minX = 0;
        double minY = 0;
        for (LayoutNode n : node.getChildren2())
        {
            SmartArtLayoutNode layoutInfo = n.getLayoutInfo();
            // Only children with a non-zero size count. Because minX and minY start at 0, children
            // lying wholly at positive positions are never shifted. Example: a child at left -15
            // moves all children right by 15.
            if (layoutInfo.getWidth4() > 0 || layoutInfo.getHeight4() > 0)
            {
                double nx = layoutInfo.getLeft();
                double ny = layoutInfo.getTop();

                if (nx < minX)
                {
                    minX = nx;
                }
                if (ny < minY)
                {
                    minY = ny;
                }
            }
        }
        if (minX != 0 || minY != 0)
        {
            for (LayoutNode n : node.getChildren2())
            {
                n.getLayoutInfo().translate(-minX, -minY);
            }
        }

        List<LayoutNode> textReductionList = new List<LayoutNode>();
        double lineHeight = Double.MAX_VALUE;
        boolean shouldReduceText = false;
        if (node.getEdges() != null)
        {
            for (AttrEntry e : node.getEdges().getEntries())
            {
                // Each matching child is listed once, and lineHeight becomes the smallest value
                // any of them holds at the entry's level. Text reduction is needed when any match
                // is collapsed or highlighted and has multiline text.
                List<LayoutNode> childs = e.getMatchingShapes(node);
                for (LayoutNode nodeChild : childs)
                {
                    if (!textReductionList.containsItem(nodeChild))
                    {
                        textReductionList.addItem(nodeChild);
                        lineHeight = MathUtil.min(lineHeight, nodeChild.getValue(e.getLevel()));
                    }

                    shouldReduceText |= nodeChild.getLayoutInfo().isCollapsedOrHighlighted() && nodeChild.getLayoutInfo().hasMultilineText();
                }
            }
        }

        // The 0.01 tolerance lets ratios just under one count as fitting. When text must shrink,
        // it is fitted to lineHeight and false is returned without scaling the children.
        if (shouldReduceText && (isLessThanOne(sx + 0.01) || isLessThanOne(sy + 0.01)))
        {
            for (LayoutNode nodeToReduce : textReductionList)
            {
                ShapeTextFitter.fitToHeight(nodeToReduce, lineHeight);
            }
            return false;
        }

        // Content fits: the node keeps its computed size, which is recorded as scaled values only
        // when max values exist, and true is returned.
        if (!isLessThanOne(scale + 0.01))
        {
            if (node.getMaxValues() != null)
            {
                node.setScaledValue(61, resultSize.getWidth());
                node.setScaledValue(15, resultSize.getHeight());
            }

            return true;
        }

        // Content does not fit: each child is scaled on the stacking axis, and on the cross axis
        // too with wrap flag 1, then its arrangement is resized. False is returned after the
        // node's scaled state is reset.
        for (LayoutNode n : node.getChildren2())
        {
            if (isVertical())
            {
                if (scaledLineHeight)
                {
                    n.scaleValue(scale, 61);
                }
                n.scaleValue(scale, 15);
            }
            else
            {
                if (scaledLineHeight)
                {
                    n.scaleValue(scale, 15);
                }
                n.scaleValue(scale, 61);
            }

            n.getArrangement().resizeNode(n, scale);
        }
        node.resetScaled();

        return false;
    }

    /// <summary>
    /// Computes the node size from its padding and offset, using the nearest sibling
    /// with a non-zero size along the stacking axis.
    /// </summary>
    @Override public Vector2D computeNodeSize(LayoutNode node)
    {
        LayoutNode prev = null;
        LayoutNode sibling;
        // Positions are one-based, so this is the node's own index. Later siblings are searched
        // first, then earlier ones, for the nearest with a non-zero size; if none is found, the
        // node itself is used.
        int siblingIndex = node.getPosition() - 1;
        LayoutNode parent = node.getParent2();

        if (parent != null)
        {
            for (int i = siblingIndex + 1; i < parent.getChildren2().size(); i++)
            {
                prev = parent.getChildren2().get_Item(i);
                if (prev.getLayoutInfo().getWidth4() != 0 || prev.getLayoutInfo().getHeight4() != 0)
                {
                    break;
                }

                prev = null;
            }

            if (prev == null)
            {
                siblingIndex--;
                for (int i = siblingIndex; i >= 0; i--)
                {
                    prev = parent.getChildren2().get_Item(i);
                    if (prev.getLayoutInfo().getWidth4() != 0 || prev.getLayoutInfo().getHeight4() != 0)
                    {
                        break;
                    }

                    prev = null;
                }
            }
        }

        sibling = prev;
        if (sibling == null)
        {
            sibling = node;
        }

        double prevWidth = MathUtil.abs(sibling.getLayoutInfo().getWidth4());
        double prevHeight = MathUtil.abs(sibling.getLayoutInfo().getHeight4());
        Vector2D offset = node.getSize().getOffset();
        Vector2D padding = node.getPadding().getOffset();

        double nodeSizeX;
        double nodeSizeY;
        double childSize = node.getLayoutInfo().getWidth4();
        double parentSize = node.getLayoutInfo().getHeight4();
        // Vertical: x = (padding.x + offset.x) * own width, and y = padding.y * own height +
        // offset.y * sibling height. Example: padding (0.1, 0.2), offset (0.3, 0.5), own size 100
        // by 50 and sibling height 40 give (40, 30). The horizontal case mirrors this on the other
        // axis.
        if (isVertical())
        {
            nodeSizeX = (padding.getX() + offset.getX()) * childSize;
            nodeSizeY = padding.getY() * parentSize + offset.getY() * prevHeight;
        }
        else
        {
            nodeSizeX = padding.getX() * childSize + offset.getX() * prevWidth;
            nodeSizeY = (padding.getY() + offset.getY()) * parentSize;
        }

        return new Vector2D(nodeSizeX, nodeSizeY);
    }
}
