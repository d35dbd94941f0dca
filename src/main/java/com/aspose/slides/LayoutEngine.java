/*
 * Places a parent's paired child nodes on a grid that either keeps one direction or snakes back
 * and forth, and shrinks everything when the grid cannot fit the available area. layoutNode wraps
 * each qualifying child and its partner in a NodeLayout, then picks a grid strategy from the
 * spacing option: searchLayout, computeFixedCount or searchBalancedLayout. Each strategy ends in
 * buildResult, which runs computeLayout once more to write node shifts and positions and to derive
 * a fit scale capped at 1. computeLayout hands the work to layoutColumns or layoutRows, which walk
 * the list in fixed-size chunks, so list order decides grid order. NodeLayout's scale is state
 * shared across these calls: the balanced search sets it on every node and resets it before the
 * final pass, and layoutNode applies the final scale only when it is below one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.TypeHelper;

/**
 * All geometry is worked out on NodeLayout wrappers and copied back to the real layout nodes only
 * at the end of layoutNode.
 */
public class LayoutEngine extends LayoutEngineBase
{
    LayoutEngine( )
    {
    }

    /**
     * Casts the spec on every call, so a spec of another type fails with a ClassCastException at
     * the first option read.
     */
    private SmartArtLayoutAttributes getOptions()
    {
        return (SmartArtLayoutAttributes)getSpec();
    }

    /**
     * Returns the largest scaled B size among up to count nodes from start. It stops at the list
     * end, so an empty range yields 0 and a missing next column adds no step.
     */
    private static double maxIntInRange(List<NodeLayout> nodes, int start, int count)
    {
        double extent = 0.0;

        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
        {
            if ( nodes.get_Item(start).getScaledB() > extent )
                extent = nodes.get_Item(start).getScaledB();
        }

        return extent;
    }

    /**
     * Returns the sibling owned by the branch linked from the target's owner link, or null when
     * the target's link kind is not 1, there is no linked branch, or no sibling matches.
     */
    private LayoutNode findPairedNode(LayoutNode target, List<LayoutNode> nodes)
    {
        if ( target.getOwnerLink().getKind() == 1 )
        {
            LayoutBranch otherBranch = target.getOwnerLink().getLinkedBranch();

            if ( otherBranch != null )
            {
                List.Enumerator<LayoutNode> enumerator = nodes.iterator();
                try
                {
                    while ( enumerator.hasNext() )
                    {
                        LayoutNode candidate = enumerator.next();

                        // The match is by reference, and the first sibling owned by that exact
                        // branch wins.
                        if ( candidate.getOwnerLink() == otherBranch )
                            return candidate;
                    }
                }
                finally
                {
                    if ( Operators.is(enumerator, IDisposable.class) )
                        enumerator.dispose();
                }
            }
        }

        return null;
    }

    /**
     * Measures the grid and writes every placed node's shift and position as a side effect, so the
     * positions left on the nodes come from the most recent call. It reads the first node's sizes,
     * so the list must not be empty.
     */
    private Size2D computeLayout(List<NodeLayout> nodes, int columns, int rows, double spacing, double margin)
    {
        // Centering sets the offset between lines itself in the layout methods, so the edge margin
        // is dropped rather than added to it.
        if (getOptions().isCentered())
            margin = 0.0;

        // The margin is a fraction of the first node's size plus its gap. For example, a margin of
        // 0.5 with A 40 and C 10 gives a per-line offset of 25.
        if ( getOptions().isRowDirection() )
            return layoutColumns(
                nodes,
                columns,
                rows,
                spacing,
                margin * ( nodes.get_Item(0).getScaledA() + nodes.get_Item(
                    0).getScaledC() )
            );

        return layoutRows(
            nodes,
            columns,
            rows,
            spacing,
            margin * ( nodes.get_Item(0).getScaledB() + nodes.get_Item(
                0).getScaledD() )
        );
    }

    /**
     * Lays the nodes out at their current scales and pairs the measured area with the factor that
     * fits it into the available size.
     */
    private LayoutResult buildResult(List<NodeLayout> nodes, int columns, int rows, double spacing, double margin, Size2D available)
    {
        Size2D  areaSize = computeLayout(nodes, columns, rows, spacing, margin).copy();
        // Takes the tighter of the two axis ratios, capped at 1 so a grid is never enlarged. For
        // example, available 100 by 200 against an area of 400 by 80 gives ratios 0.25 and 2.5, so
        // the scale is 0.25.
        double  scale = MathUtil.min(
            1.0,
            MathUtil.min(
                available.getHeight() / areaSize.getHeight(),
                available.getWidth() / areaSize.getWidth()
            )
        );

        return new LayoutResult(rows, columns, scale, areaSize.copy());
    }

    // Grows the grid while it still fits; if nodes remain, shrinks the scale and tries again.
    private LayoutResult searchBalancedLayout(List<NodeLayout> nodes, Size2D available, double spacing, double edgeSpacing)
    {
        double scale = 1.0;
        int columns = 1;
        int rows = columns;
        int remaining = nodes.size();

        while ( remaining > 0 )
        {
            // Every pass starts again from a 1×1 grid, and the single first cell already holds one
            // node, so one fewer node remains to be placed.
            remaining = nodes.size() - 1;
            columns = 1;
            rows = columns;

            // Nodes are built at scale 1, so the first pass needs no rescaling; later passes push
            // the shrunken scale into every node before measuring.
            if ( !(scale == 1.0) )
            {
                List.Enumerator<NodeLayout> enumerator = nodes.iterator();
                try
                {
                    while ( enumerator.hasNext() )
                        enumerator.next().setScale(scale);
                }
                finally
                {
                    if ( Operators.is(enumerator, IDisposable.class) )
                        enumerator.dispose();
                }
            }

            // Only the spacing between lines is scaled here. The edge margin is a factor on node
            // sizes inside computeLayout, and those sizes already carry the scale.
            double scaledSpacing = spacing * scale;
            Size2D areaSize = computeLayout(nodes, 1, 1, scaledSpacing, edgeSpacing).copy();

            // In row direction the grid first grows by rows, one node each, until the width
            // overflows, and then by columns, each adding a full set of rows. The other direction
            // does the reverse.
            if ( getOptions().isRowDirection() )
            {
                while ( remaining > 0 && areaSize.getWidth() <= available.getWidth() )
                {
                    int nextRows = rows + 1;
                    // The trial size is copied into areaSize so the loop guard sees it. A rejected
                    // trial stays in areaSize, but the next loop tests the other axis.
                    computeLayout(nodes, 1, nextRows, scaledSpacing, edgeSpacing).copyTo(areaSize);

                    if ( areaSize.getWidth() > available.getWidth() )
                        break;

                    remaining--;
                    rows = nextRows;
                }

                while ( remaining > 0 && areaSize.getHeight() <= available.getHeight() )
                {
                    int nextColumns = columns + 1;
                    computeLayout(nodes, nextColumns, rows, scaledSpacing, edgeSpacing).copyTo(areaSize);

                    if ( areaSize.getHeight() > available.getHeight() )
                        break;

                    // For example, with 5 nodes the row loop may reach 3 rows with 2 nodes left;
                    // one more column of 3 rows takes remaining to -1 and ends the pass.
                    remaining -= rows;
                    columns = nextColumns;
                }
            }
            else
            {
                while ( remaining > 0 && areaSize.getHeight() <= available.getHeight() )
                {
                    int nextColumns = columns + 1;
                    computeLayout(nodes, nextColumns, 1, scaledSpacing, edgeSpacing).copyTo(areaSize);

                    if ( areaSize.getHeight() > available.getHeight() )
                        break;

                    remaining--;
                    columns = nextColumns;
                }

                while ( remaining > 0 && areaSize.getWidth() <= available.getWidth() )
                {
                    int nextRows = rows + 1;
                    computeLayout(nodes, columns, nextRows, scaledSpacing, edgeSpacing).copyTo(areaSize);

                    if ( areaSize.getWidth() > available.getWidth() )
                        break;

                    remaining -= columns;
                    rows = nextRows;
                }
            }

            // When the grid stops growing with nodes left over, both one-larger grids are
            // measured. The scale is multiplied by the better of their fit ratios. For example, a
            // tall fit of 0.8 and a wide fit of 0.7 turn scale 1 into 0.8 for the next pass.
            if ( remaining > 0 )
            {
                Size2D wideLayout = computeLayout(
                    nodes,
                    columns,
                    rows + 1,
                    scaledSpacing,
                    edgeSpacing
                ).copy();

                Size2D tallLayout = computeLayout(
                    nodes,
                    columns + 1,
                    rows,
                    scaledSpacing,
                    edgeSpacing
                ).copy();

                scale *= MathUtil.max(
                    MathUtil.min(
                        available.getHeight() / tallLayout.getHeight(),
                        available.getWidth() / tallLayout.getWidth()
                    ),
                    MathUtil.min(
                        available.getHeight() / wideLayout.getHeight(),
                        available.getWidth() / wideLayout.getWidth()
                    )
                );
            }
        }

        // Scales go back to 1 before the final build, so buildResult measures the chosen grid
        // unscaled and derives its own fit scale. The searched scale only steers the choice of
        // grid size.
        List.Enumerator<NodeLayout> enumerator = nodes.iterator();
        try
        {
            while ( enumerator.hasNext() )
                enumerator.next().reset();
        }
        finally
        {
            if ( Operators.is(enumerator, IDisposable.class) )
                enumerator.dispose();
        }

        return buildResult(nodes, columns, rows, spacing, edgeSpacing, available.copy());
    }

    /**
     * Uses a fixed number of nodes per line, anchor, and wraps the rest into extra lines. The
     * caller floors anchor at 1, so the division cannot be by zero.
     */
    private LayoutResult computeFixedCount(List<NodeLayout> nodes, Size2D available, double spacing, double edgeSpacing, int anchor)
    {
        int limited = MathUtil.min(anchor, nodes.size());

        // For example, 7 nodes with anchor 5 give limited 5 and wrap ceil(7/5) = 2. With anchor 3
        // both come out as 3.
        int wrap = Operators.castToInt32(MathUtil.ceiling(
            (double)nodes.size() / (double)anchor
        ), 14);

        return buildResult(
            nodes,
            getOptions().isRowDirection() ? wrap : limited,
            getOptions().isRowDirection() ? limited : wrap,
            spacing,
            edgeSpacing,
            available.copy()
        );
    }

    /**
     * Aligns each node in a run along its position axis within extent, the run's largest scaled B.
     * Horizontal alignment 3 adds the whole leftover space, 2 adds half of it, and any other value
     * adds nothing.
     */
    private void applyOffsets(List<NodeLayout> nodes, int start, int count, double extent)
    {
        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
        {
            double offset = 0.0;

            if ( getOptions().getNodeHorzAlign() == 3 )
                offset = extent - nodes.get_Item(start).getScaledB();
            else if ( getOptions().getNodeHorzAlign() == 2 )
                offset = ( extent - nodes.get_Item(start).getScaledB() ) / 2.0;

            nodes.get_Item(start).setPosition(offset + nodes.get_Item(start).getPosition());
        }
    }

    /**
     * Sums scaled A sizes over up to count nodes from start, adding each node's C gap except after
     * the last counted item.
     */
    private static double sumWidths(List<NodeLayout> nodes, int start, int count)
    {
        double total = 0.0;

        // For example, three nodes with A 10 and C 2 total 34. The gap is dropped by count and not
        // by list end, so callers pass a count clipped to the nodes that remain.
        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
            total += nodes.get_Item(start).getScaledA() + (i < count - 1
                ? nodes.get_Item(start).getScaledC()
                : 0.0);

        return total;
    }

    /**
     * Lays out rows of cols nodes each. Inside a row, nodes advance along position by B plus the D
     * gap. Between rows, shift advances by the row's largest A. The method returns the summed
     * cross extent and the longest row span.
     */
    private Size2D layoutRows(List<NodeLayout> nodes, int cols, int rows, double spacing, double margin)
    {
        // Row alignment 0 sets both flags, 1 only leftAligned, 2 only upward, and any other value
        // neither.
        boolean upward = getOptions().getRowAlignment() == 0 || getOptions().getRowAlignment() == 2;
        boolean leftAligned = getOptions().getRowAlignment() == 0 || getOptions().getRowAlignment() == 1;

        // The minima start at the largest double so the first placed node sets them. They are
        // later subtracted to move the smallest shift and position to 0.
        double left = Double.MAX_VALUE;
        double top = left;
        double height = 0.0;
        double offset = 0.0;
        double marginSpan = 0.0;
        double longestSpan = 0.0;
        double vertical = 0.0;

        boolean followsRow = false;
        int cursor = 0;

        for ( int row = 0; row < rows && cursor < nodes.size(); ++row )
        {
            boolean isEvenRow = row % 2 == 0;

            // When rows do not share a direction, odd rows run the opposite way, which gives a
            // snaking order.
            if ( !getOptions().isSameDirection() && !isEvenRow )
                followsRow = !leftAligned;
            else
                followsRow = leftAligned;

            int rowStart = cursor;
            double widestItem = 0.0;
            double cumulative = 0.0;
            int rowEnd = cursor;

            for ( int col = 0; col < cols && rowEnd < nodes.size(); ++col )
            {
                // The D gap is counted after every column except the last, so a full row's
                // cumulative is its exact span.
                double width = nodes.get_Item(rowEnd).getScaledB() + (col < cols - 1
                    ? nodes.get_Item(rowEnd).getScaledD()
                    : 0.0);

                cumulative += width;
                widestItem = MathUtil.max(widestItem, nodes.get_Item(rowEnd).getScaledA());

                nodes.get_Item(rowEnd).setShift(offset);
                nodes.get_Item(rowEnd).setPosition(vertical);

                if ( offset < left )
                    left = offset;

                if ( vertical < top )
                    top = vertical;

                if ( followsRow )
                    vertical += width;
                else
                {
                    if ( col < cols - 1 )
                        vertical -= nodes.get_Item(rowEnd).getScaledD();

                    if ( rowEnd + 1 < nodes.size() )
                        vertical -= nodes.get_Item(rowEnd + 1).getScaledB();
                }

                ++rowEnd;
                cursor = rowEnd;
            }

            // Nodes shorter than the row's tallest are aligned within it by vertical alignment.
            applyOffsetsBy(nodes, rowStart, cols, widestItem);

            // Spacing is added after every row but the last, so height counts only the gaps
            // between rows.
            if ( row != rows - 1 )
                widestItem += spacing;

            if ( upward )
                offset += widestItem;
            else
            {
                // When stepping backward, the next row's origin is its own tallest A plus the
                // spacing, so that row ends one spacing before this row.
                if ( row != rows - 1 )
                    offset -= spacing;

                offset -= maxTrailingExtent(nodes, rowEnd, cols);
            }

            height += widestItem;
            // marginSpan is the offset accumulated before this row, so a shifted row's far edge
            // counts toward the widest span.
            double rowExtent = cumulative + marginSpan;

            if ( rowExtent > longestSpan )
                longestSpan = rowExtent;

            // With one shared direction, position returns to the row's start. When snaking, it
            // steps from the row's end by the next node's B so the reversed row starts flush.
            if ( getOptions().isSameDirection() )
            {
                vertical -= followsRow ? cumulative : -cumulative;
            }
            else if ( cursor < nodes.size() )
            {
                vertical -= nodes.get_Item(cursor).getScaledB() * (followsRow ? 1.0 : -1.0);
            }

            // Centering offsets the next row by half the difference of the two row spans. For
            // example, a 300 row followed by a 200 row moves the next row 50 inward.
            if ( getOptions().isCentered() )
            {
                double trailing = sumTrailingWidths(nodes, cursor, MathUtil.min(cols, nodes.size() - cursor));
                double secondary = (followsRow ? 1.0 : -1.0) * (cumulative - trailing) / 2.0;

                if ( !getOptions().isSameDirection() )
                    secondary = -secondary;

                vertical += secondary;
            }
            else
            {
                // Without centering, each row is offset by margin. With one shared direction this
                // offset builds up; when snaking it alternates, so the span offset stays at one
                // margin.
                double secondary = margin * (followsRow ? 1.0 : -1.0);

                if ( !getOptions().isSameDirection() )
                    secondary = -secondary;

                vertical += secondary;
                marginSpan = getOptions().isSameDirection() ? marginSpan + margin : margin;
            }
        }

        // Normalizes every node, including any beyond the grid, so the top-left placed node sits
        // at 0,0.
        List.Enumerator<NodeLayout> enumerator = nodes.iterator();
        try
        {
            while ( enumerator.hasNext() )
            {
                NodeLayout node = enumerator.next();
                node.setShift(node.getShift() - left);
                node.setPosition(node.getPosition() - top);
            }
        }
        finally
        {
            if ( Operators.is(enumerator, IDisposable.class) )
                enumerator.dispose();
        }

        return new Size2D(height, longestSpan);
    }

    /**
     * Returns the largest scaled A size among up to count nodes from start, or 0 past the list
     * end. It gives the backward step to the next row.
     */
    private static double maxTrailingExtent(List<NodeLayout> nodes, int start, int count)
    {
        double extent = 0.0;

        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
        {
            if ( nodes.get_Item(start).getScaledA() > extent )
                extent = nodes.get_Item(start).getScaledA();
        }

        return extent;
    }

    /**
     * Mirrors layoutRows with the axes swapped. Nodes advance along shift by A plus the C gap,
     * lines step along position by the largest B, and the alignment flags trade roles.
     */
    private Size2D layoutColumns(List<NodeLayout> nodes, int rows, int cols, double spacing, double margin)
    {
        boolean upward = getOptions().getRowAlignment() == 0 || getOptions().getRowAlignment() == 2;
        boolean leftAligned = getOptions().getRowAlignment() == 0 || getOptions().getRowAlignment() == 1;

        double left = Double.MAX_VALUE;
        double top = left;
        double width = 0.0;
        double offset = 0.0;
        double shiftAccumulator = 0.0;
        double maxExtent = 0.0;

        double longestSpan = 0.0;
        boolean followsColumn = false;
        int cursor = 0;

        for ( int col = 0; col < rows && cursor < nodes.size(); ++col )
        {
            boolean isEvenColumn = col % 2 == 0;

            if ( !getOptions().isSameDirection() && !isEvenColumn )
                followsColumn = !upward;
            else
                followsColumn = upward;

            int columnStart = cursor;
            double widestItem = 0.0;
            double cumulative = 0.0;
            int columnEnd = cursor;

            for ( int row = 0; row < cols && columnEnd < nodes.size(); ++row )
            {
                double height = nodes.get_Item(columnEnd).getScaledA() + (row < cols - 1
                    ? nodes.get_Item(columnEnd).getScaledC()
                    : 0.0);

                cumulative += height;
                widestItem = MathUtil.max(widestItem, nodes.get_Item(columnEnd).getScaledB());

                nodes.get_Item(columnEnd).setShift(width);
                nodes.get_Item(columnEnd).setPosition(offset);

                if ( width < left )
                    left = width;

                if ( offset < top )
                    top = offset;

                if ( followsColumn )
                    width += height;
                else
                {
                    if ( row < cols - 1 )
                        width -= nodes.get_Item(columnEnd).getScaledC();

                    if ( columnEnd + 1 < nodes.size() )
                        width -= nodes.get_Item(columnEnd + 1).getScaledA();
                }

                ++columnEnd;
                cursor = columnEnd;
            }

            // Nodes narrower than the column's widest are aligned within it by horizontal
            // alignment.
            applyOffsets(nodes, columnStart, cols, widestItem);

            if ( col != rows - 1 )
                widestItem += spacing;

            if ( leftAligned )
                offset += widestItem;
            else
            {
                if ( col != rows - 1 )
                    offset -= spacing;

                // When stepping backward, the next column's origin is its widest B plus the
                // spacing.
                offset -= maxIntInRange(nodes, columnEnd, cols);
            }

            longestSpan += widestItem;
            double columnExtent = cumulative + shiftAccumulator;

            if ( columnExtent > maxExtent )
                maxExtent = columnExtent;

            if ( getOptions().isSameDirection() )
            {
                width -= followsColumn ? cumulative : -cumulative;
            }
            else if ( cursor < nodes.size() )
            {
                width -= nodes.get_Item(cursor).getScaledA() * (followsColumn ? 1.0 : -1.0);
            }

            if ( getOptions().isCentered() )
            {
                // Centering compares this column's span with the next column's, clipped to the
                // nodes that remain, and offsets it by half the difference.
                double trailing = sumWidths(nodes, cursor, MathUtil.min(cols, nodes.size() - cursor));
                double secondary = (followsColumn ? 1.0 : -1.0) * (cumulative - trailing) / 2.0;

                if ( !getOptions().isSameDirection() )
                    secondary = -secondary;

                width += secondary;
            }
            else
            {
                double secondary = margin * (followsColumn ? 1.0 : -1.0);

                if ( !getOptions().isSameDirection() )
                    secondary = -secondary;

                width += secondary;
                // As in layoutRows, the offset builds up with one shared direction and stays at
                // one margin when snaking.
                shiftAccumulator = getOptions().isSameDirection() ? shiftAccumulator + margin : margin;
            }
        }

        List.Enumerator<NodeLayout> enumerator = nodes.iterator();
        try
        {
            while ( enumerator.hasNext() )
            {
                NodeLayout node = enumerator.next();
                node.setShift(node.getShift() - left);
                node.setPosition(node.getPosition() - top);
            }
        }
        finally
        {
            if ( Operators.is(enumerator, IDisposable.class) )
                enumerator.dispose();
        }

        return new Size2D(maxExtent, longestSpan);
    }

    /**
     * Grows the smaller side alternately until the grid holds every node, with no fitting test.
     * For example, 5 nodes give 3 by 2 when not in row direction: 1×1, 2×1, 2×2, 3×2. In row
     * direction they give 2 by 3.
     */
    private LayoutResult searchLayout(List<NodeLayout> nodes, Size2D available, double spacing, double edgeSpacing)
    {
        int rows = 1;
        int cols = rows;

        while ( rows * cols < nodes.size() )
        {
            if ( getOptions().isRowDirection() ? cols > rows : rows <= cols )
                ++rows;
            else
                ++cols;
        }

        return buildResult(
            nodes,
            rows,
            cols,
            spacing,
            edgeSpacing,
            available.copy()
        );
    }

    /**
     * Counterpart of applyOffsets across the row. Vertical alignment 3 or 2 adds the full or half
     * leftover of extent minus the node's scaled A to its shift.
     */
    private void applyOffsetsBy(List<NodeLayout> nodes, int start, int count, double extent)
    {
        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
        {
            double lift = 0.0;

            if ( getOptions().getNodeVertAlign() == 3 )
                lift = extent - nodes.get_Item(start).getScaledA();
            else if ( getOptions().getNodeVertAlign() == 2 )
                lift = ( extent - nodes.get_Item(start).getScaledA() ) / 2.0;

            nodes.get_Item(start).setShift(lift + nodes.get_Item(start).getShift());
        }
    }

    /**
     * Sums scaled B sizes plus D gaps, leaving out the gap after the last counted item, the same
     * way sumWidths does for A and C.
     */
    private static double sumTrailingWidths(List<NodeLayout> nodes, int start, int count)
    {
        double total = 0.0;

        for ( int i = 0; i < count && start < nodes.size(); ++i, ++start )
            total += nodes.get_Item(start).getScaledB() + (i < count - 1
                ? nodes.get_Item(start).getScaledD()
                : 0.0);

        return total;
    }

    @Override
    public void resizeNode(LayoutNode target, double scale)
    {
        // Resizing touches only value key 30, the one key isSpacingFixed accepts.
        target.scaleValue(scale, 30);
    }

    @Override
    public boolean isSpacingFixed(int spacingKey)
    {
        return spacingKey == 30;
    }

    @Override
    public boolean layoutNode(LayoutNode parent)
    {
        // Only children whose owner link kind is 1 are laid out, each with its paired sibling,
        // which may be null.
        List<NodeLayout> layouts = new List<NodeLayout>();

        List.Enumerator<LayoutNode> childEnumerator = parent.getChildren2().iterator();
        try
        {
            while ( childEnumerator.hasNext() )
            {
                LayoutNode child = childEnumerator.next();

                if ( child.getOwnerLink().getKind() == 1 )
                    layouts.addItem(new NodeLayout(findPairedNode(child, parent.getChildren2()), child));
            }
        }
        finally
        {
            if ( Operators.is(childEnumerator, IDisposable.class) )
                childEnumerator.dispose();
        }

        // With no qualifying children nothing is placed. This also keeps computeLayout from
        // reading the first element of an empty list.
        if ( layouts.size() == 0 )
            return true;

        double spacing = parent.getValue(30);
        // The available area is the parent's values 61 and 15. Along the main axis, values 3 and
        // 14 are then subtracted, with a floor of 1 so ratios never divide by zero or a negative.
        Size2D available = new Size2D(parent.getValue(61), parent.getValue(15));

        if ( getOptions().isRowDirection() )
            available.setWidth(MathUtil.max(1.0, parent.getValue(61) - parent.getValue(3) - parent.getValue(14)));
        else
            available.setHeight(MathUtil.max(1.0, parent.getValue(15) - parent.getValue(3) - parent.getValue(14)));

        LayoutResult answer = new LayoutResult();
        LayoutResult computed;

        // Spacing option 1 fills the smallest near-square grid, 2 fixes the count per line, and
        // any other value searches for a grid that fits and shrinks it.
        int mode = getOptions().getSpacing();
        switch (mode)
        {
        case 1:
            computed = this.searchLayout(
                layouts,
                available.copy(),
                spacing,
                parent.getValue(0)
            );
            break;
        case 2:
            computed = this.computeFixedCount(
                layouts,
                available.copy(),
                spacing,
                parent.getValue(0),
                MathUtil.max(1, getOptions().getAlgorithmType())
            );
            break;
        default:
            computed = this.searchBalancedLayout(
                layouts,
                available.copy(),
                spacing,
                parent.getValue(0)
            );
            break;
        }

        computed.copyTo(answer);

        // The layout width is the bounds width times the scale, and the height likewise.
        parent.getLayoutInfo().setWidth(answer.getWidth());
        parent.getLayoutInfo().setHeight(answer.getHeight());

        if ( getOptions().isRowDirection() )
        {
            // The fixed extents repeat the reduced main-axis size computed for the available area,
            // so they match what the grid was fitted against.
            parent.getLayoutInfo().setFixedWidth(
                MathUtil.max(1.0, parent.getValue(61) - parent.getValue(3) - parent.getValue(14))
            );
            parent.getLayoutInfo().setFixedHeight(parent.getValue(15));
        }
        else
        {
            parent.getLayoutInfo().setFixedWidth(parent.getValue(61));
            parent.getLayoutInfo().setFixedHeight(
                MathUtil.max(1.0, parent.getValue(15) - parent.getValue(3) - parent.getValue(14))
            );
        }

        applyOffset(parent, getOptions().getHorizontalOffset(), getOptions().getVerticalOffset());

        // Positions come from the last computeLayout run inside buildResult, at the scales the
        // nodes held then, which is 1 for every strategy here.
        List.Enumerator<NodeLayout> layoutEnumerator = layouts.iterator();
        try
        {
            while ( layoutEnumerator.hasNext() )
            {
                NodeLayout layout = layoutEnumerator.next();
                layout.getNode().getLayoutInfo().moveToPosition(
                    new Vector2D(layout.getShift(), layout.getPosition())
                );
            }
        }
        finally
        {
            if ( Operators.is(layoutEnumerator, IDisposable.class) )
                layoutEnumerator.dispose();
        }

        // Shrinking happens only when the fit scale is below one. It scales the parent's key 30,
        // and each node and partner, then reports false; otherwise the layout stands and true is
        // returned.
        if ( isLessThanOne(answer.getScale()) )
        {
            parent.scaleValue(answer.getScale(), 30);

            List.Enumerator<NodeLayout> scaleEnumerator = layouts.iterator();
            try
            {
                while ( scaleEnumerator.hasNext() )
                {
                    NodeLayout layout = scaleEnumerator.next();
                    layout.setScale(answer.getScale());
                    layout.render();
                }
            }
            finally
            {
                if ( Operators.is(scaleEnumerator, IDisposable.class) )
                    scaleEnumerator.dispose();
            }

            parent.resetScaled();
            return false;
        }

        return true;
    }

    @Override
    public boolean alignChildren(LayoutNode current)
    {
        boolean converged = true;

        if ( current.getLayoutRules() != null )
        {
            for ( LayoutRule rule : current.getLayoutRules().getRules() )
            {
                LayoutNode target = rule.findFirstTarget(current);
                if ( target == null || !isSkipped(target) )
                    continue;

                // The target's rule value is weighted by the adjusted factor to get the proposed
                // value.
                double factor = current.getAdjustedLong(rule);
                double difference = target.getRuleValue(rule.getRefType()) * factor;

                // For group-one reference types with a negative factor, the target's stored
                // adjustment replaces the rule value when it is nonzero. Keys 10 and 11 are the
                // adjustments NodeLayout.render stores from scaled A and B.
                if ( SmartArtMath.isGroupOneCode(rule.getRefType()) && factor < 0.0 )
                {
                    double calculated = target.getLayoutInfo().getAdjustment(
                        rule.getFor() == 61 ? 10 : 11
                    );

                    if ( calculated != 0.0 )
                        difference = calculated * factor;
                }

                // Rules whose proposed value does not pass isSignificant against the target's long
                // value are skipped.
                if ( !isSignificant(
                    difference,
                    target.getLongValue(rule.getRefType())
                    * factor
                ) )
                    continue;

                double variance = current.getValue(rule.getFor());

                // Only operator 2 rules for the fixed spacing key change the current node, and
                // only when the proposed value passes isSignificant against the current one.
                if ( rule.getOp() == 2 && isSignificant(difference, variance) && this
                    .isSpacingFixed(rule.getFor()) )
                {
                    current.setScaledValue(rule.getFor(), difference);
                    // Each applied change folds into the result through the comparison of the
                    // value read back with the difference.
                    converged &= current.getValue(rule.getFor()) != difference;
                }
            }
        }

        return converged;
    }

    /**
     * Value-style result of one grid choice. It holds the two line counts, the fit scale and the
     * unscaled measured area, and is copied field by field so instances never share their bounds.
     */
    public static class LayoutResult
        extends Struct
    {
        /**
         * Unscaled area from computeLayout; getWidth and getHeight apply scale on read.
         */
        private Size2D bounds;

        private int column;

        private int row;

        private double scale;

        private boolean isSameAs(LayoutResult right)
        {
            return right.column == column && right.row == row && right.scale == scale
                && TypeHelper.objectsEqual(right.bounds, bounds);
        }

        public LayoutResult( )
        {
            bounds = new Size2D();
        }

        /**
         * The given size is copied into a fresh bounds, so later changes to the caller's instance
         * do not reach this result.
         */
        public LayoutResult(int column, int row, double scale, Size2D percentage)
        {
            bounds = new Size2D();
            this.column = column;
            this.row = row;
            this.scale = scale;
            percentage.copyTo(bounds);
        }

        @Override
        public Object Clone()
        {
            return deepCopy();
        }

        @Override
        public void CloneTo(Object __targetObject)
        {
            copyTo((LayoutResult)__targetObject);
        }

        @Override
        public Object clone()
        {
            return deepCopy();
        }

        public final double getScale()
        {
            return scale;
        }

        /**
         * Writes into the target's existing bounds instead of handing over this instance's Size2D.
         */
        public void copyTo(LayoutResult target)
        {
            target.column = column;
            target.row = row;
            target.scale = scale;

            bounds.copyTo(target.bounds);
        }

        /**
         * Equal only to another LayoutResult with the same counts, the same exact scale and equal
         * bounds.
         */
        @Override
        public boolean equals(Object obj)
        {
            if ( TypeHelper.referenceEquals(null, obj) )
                return false;

            if ( TypeHelper.referenceEquals(this, obj) )
                return true;

            if ( !(obj instanceof LayoutResult) )
                return false;

            return isSameAs((LayoutResult)obj);
        }

        public final double getHeight()
        {
            return bounds.getHeight() * scale;
        }

        public final double getWidth()
        {
            return bounds.getWidth() * scale;
        }

        public LayoutResult deepCopy()
        {
            LayoutResult target = new LayoutResult();
            copyTo(target);
            return target;
        }
    }

    /**
     * Working copy of one node's sizes and placement. It holds the node's own A and B sizes, its
     * partner's sizes as the C and D gaps, and one scale that multiplies all four.
     */
    public static class NodeLayout
    {
        /**
         * Placement along the cross axis of layoutRows, set by the layout methods and later passed
         * to moveToPosition as the first coordinate.
         */
        private double shift;

        private double position;

        private double sizeA;

        private double sizeB;

        private double sizeC;

        private double sizeD;

        /**
         * Shared multiplier for all four sizes, set by the balanced search and by layoutNode when
         * shrinking.
         */
        private double scale;

        private LayoutNode node;

        private LayoutNode prevNode;

        /**
         * Sizes are snapshotted here at their scaled values, so later changes to the nodes do not
         * affect the layout.
         */
        public NodeLayout(LayoutNode prevNode, LayoutNode node)
        {
            this.node = node;
            this.prevNode = prevNode;

            sizeA = node.getLayoutInfo().getScaledWidth();
            sizeB = node.getLayoutInfo().getScaledHeight();

            // Without a partner, C and D stay 0, so the node adds no gap after itself.
            if ( prevNode != null )
            {
                sizeC = prevNode.getLayoutInfo().getScaledWidth();
                sizeD = prevNode.getLayoutInfo().getScaledHeight();
            }

            scale = 1.0;
        }

        public final LayoutNode getNode()
        {
            return node;
        }

        public final void reset()
        {
            scale = 1.0;
        }

        /**
         * Pushes the current scale into the real node and its partner and records the resulting
         * sizes as adjustments 10 and 11.
         */
        public final void render()
        {
            // A nonzero adjustment 12 makes the node resize through computeScaledSize. Otherwise
            // both keys are scaled uniformly.
            double retraction = node.getLayoutInfo().getAdjustment(12);

            if ( retraction != 0.0 )
            {
                Size2D newSize = SmartArtMath.computeScaledSize(
                    retraction,
                    node.getLayoutInfo().getExplicitWidthOrWidth(),
                    node.getLayoutInfo().getExplicitHeightOrHeight()
                ).copy();

                // Each axis factor is the new size's ratio to the explicit or current size, times
                // this scale, so the two axes can shrink by different amounts.
                double newWScale = ( newSize.getWidth() / node.getLayoutInfo().getExplicitWidthOrWidth() )
                    * scale;

                double newHScale = ( newSize.getHeight() / node.getLayoutInfo().getExplicitHeightOrHeight() )
                    * scale;

                node.scaleValue(newHScale, 15);
                node.scaleValue(newWScale, 61);

                // Keys 32 and 18 follow the width factor only when the computed width came out
                // smaller than the original.
                if ( isLessThanOne(
                    newSize.getWidth() / node.getLayoutInfo().getExplicitWidthOrWidth()
                ) )
                {
                    node.scaleValue(newWScale, 32);
                    node.scaleValue(newWScale, 18);
                }

                // Adjustments 11 and 10 are read back by alignChildren when the rule factor is
                // negative.
                node.getLayoutInfo().setAdjustment(11, sizeB * newHScale);
                node.getLayoutInfo().setAdjustment(10, sizeA * newWScale);
            }
            else
            {
                node.scaleValues(scale, 61, 15);
                node.getLayoutInfo().setAdjustment(11, getScaledB());
                node.getLayoutInfo().setAdjustment(10, getScaledA());
            }

            // The partner is scaled uniformly by the plain scale on both paths.
            if ( prevNode != null )
                prevNode.scaleValues(scale, 61, 15);
        }

        public final double getShift()
        {
            return shift;
        }

        public final void setShift(double value)
        {
            shift = value;
        }

        public final double getScaledA()
        {
            return sizeA * scale;
        }

        public final void setScale(double value)
        {
            scale = value;
        }

        public final double getPosition()
        {
            return position;
        }

        public final void setPosition(double value)
        {
            position = value;
        }

        public final double getScaledB()
        {
            return sizeB * scale;
        }

        public final double getScaledC()
        {
            return sizeC * scale;
        }

        public final double getScaledD()
        {
            return sizeD * scale;
        }
    }
}
