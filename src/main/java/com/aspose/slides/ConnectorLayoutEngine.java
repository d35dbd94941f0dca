/*
 * Arranges the visible children of a layout node along directions given by inset codes read from a
 * TextRectangleParser spec. layoutNode picks one of three placement passes: a paired two-layer
 * grid (layoutPoints), plain stacking with fixed steps (positionForward), or stacking that
 * measures overlap with the bounds already placed (propagateOffsets). Before stacking,
 * shiftSegments lines children up inside a shared width or height. Both paths finish with default
 * bounds and the spec's rotation and flip offset. adjustNodes and resizeNode scale the node's
 * spacing values when the node has to shrink.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.mb.ObjectFactory;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class ConnectorLayoutEngine extends LayoutEngineBase {
    static {
        // Registers a factory so TypeHelper can create PointD instances through createInstance.
        TypeHelper.registerFactory(PointD.class, new ObjectFactory() {
            public PointD createPoint() {
                return new PointD();
            }

            @Override
            public Object createInstance() {
                return createPoint();
            }
        });
    }

    ConnectorLayoutEngine() {
    }

    /**
     * Every layout method reads its direction codes through this cast, so a spec of any other type
     * throws ClassCastException on first use.
     */
    private TextRectangleParser getTextRect() {
        return (TextRectangleParser) getSpec();
    }

    /**
     * Looks at every pair of an overall rectangle ob and a piece rectangle pb whose x ranges
     * touch, and returns the largest pb.maxY - ob.minY. That is how far ob must move down to clear
     * the lowest matching piece. Example: pb spans y 0..50 and ob starts at y 10 with an edge
     * inside pb's x range, giving 40. A match needs ob's left or right edge to lie inside pb, so
     * an ob wider than pb on both sides does not count.
     */
    private static double overlapLengthX(IGenericEnumerable<Rect2D> pieceBounds, IGenericEnumerable<Rect2D> overallBounds) {
        boolean hit = false;
        double distance = -Double.MAX_VALUE;
        IGenericEnumerator<Rect2D> overallEnumerator = overallBounds.iterator();
        try {
            while (overallEnumerator.hasNext()) {
                Rect2D ob = overallEnumerator.next();
                IGenericEnumerator<Rect2D> pieceEnumerator = pieceBounds.iterator();
                try {
                    while (pieceEnumerator.hasNext()) {
                        Rect2D pb = pieceEnumerator.next();
                        if (ob.getMinX() >= pb.getMinX() && ob.getMinX() <= pb.getMaxX() ||
                                ob.getMaxX() >= pb.getMinX() && ob.getMaxX() <= pb.getMaxX()) {
                            // The value can be negative when pb ends above ob's top, for example
                            // pb.maxY 5 and ob.minY 10 give -5, and it is returned as is.
                            distance = MathUtil.max(distance, pb.getMaxY() - ob.getMinY());
                            hit = true;
                        }
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(pieceEnumerator, IDisposable.class)) {
                        pieceEnumerator.dispose();
                    }
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(overallEnumerator, IDisposable.class)) {
                overallEnumerator.dispose();
            }
        }
        // With no matching pair the result is 0 rather than the -Double.MAX_VALUE seed.
        return !hit ? 0.0 : distance;
    }

    /**
     * ratio is the gap between successive pairs and padding the gap inside a pair. The returned
     * point is the offset layoutNode stores as node adjustments 4 and 5.
     */
    private Point2D layoutPoints(IGenericList<LayoutNode> nodes, double ratio, double padding) {
        int pieceCount = nodes.size();
        // Capacity is half the count rounded up, because even indices go to layer 1; 5 nodes give
        // 3.
        List<LayoutNode> layer1Shapes = new List<LayoutNode>(TypeHelper.toInt(MathUtil.ceiling(nodes.size() / 2.0), 14));
        List<LayoutNode> layer2Shapes = new List<LayoutNode>(TypeHelper.toInt(MathUtil.ceiling(nodes.size() / 2.0), 14));
        double layer1Width = 0.0;
        double layer2Width = 0.0;
        double layer1Height = 0.0;
        double layer2Height = 0.0;
        // Even indices go to layer 1 and odd ones to layer 2, and each layer keeps its largest
        // width and height. Example: 5 nodes put 0, 2 and 4 in layer 1 and 1 and 3 in layer 2.
        for (int i = 0; i < pieceCount; i++) {
            LayoutNode cn = nodes.get_Item(i);
            double w = cn.getLayoutInfo().getScaledWidth();
            double h = cn.getLayoutInfo().getScaledHeight();
            if (i % 2 == 0) {
                if (layer1Width < w) {
                    layer1Width = w;
                }
                if (layer1Height < h) {
                    layer1Height = h;
                }

                layer1Shapes.addItem(cn);
            }
            else {
                if (layer2Width < w) {
                    layer2Width = w;
                }
                if (layer2Height < h) {
                    layer2Height = h;
                }

                layer2Shapes.addItem(cn);
            }
        }

        PointD[] origins = (PointD[]) ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.getElementType(PointD.class), pieceCount));
        double startX = 0;
        double startY = 0;
        // i advances only in the inner placement loop, two nodes per pass; an odd count leaves a
        // final pass with one node.
        for (int i = 0; i < pieceCount; ) {
            double primaryWidth = 0;
            double primaryHeight = 0;
            // The larger size of the up to two nodes in this pair sets how far the cursor steps to
            // the next pair.
            for (int j = 0, k = i; j < 2 && k < pieceCount; j++, k++) {
                SmartArtLayoutNode header = nodes.get_Item(k).getLayoutInfo();
                if (primaryWidth < header.getScaledWidth()) {
                    primaryWidth = header.getScaledWidth();
                }
                if (primaryHeight < header.getScaledHeight()) {
                    primaryHeight = header.getScaledHeight();
                }
            }
            for (int j = 0; j < 2 && i < pieceCount; j++, i++) {
                nodes.get_Item(i).getLayoutInfo();

                // Slots use the layer maxima rather than the node's own size, so every node in one
                // layer gets a slot of the same size.
                double childWidth = (j == 0) ? layer1Width : layer2Width;
                double childHeight = (j == 0) ? layer1Height : layer2Height;

                // Left inset code 1 steps toward negative y and 4 toward positive y; 2 steps
                // toward positive x and 3 toward negative x. For 1 and 3 the origin is the cursor
                // minus the slot size, so the slot ends at the cursor. Example with code 2,
                // layer1Width 100 and padding 10: the pair's origins are x 0 and x 110.
                switch (getTextRect().getLeftInset()) {
                    case 1: {
                        double y = startY - childHeight;
                        origins[i] = new PointD(startX, y);
                        startY = y - padding;
                        break;
                    }
                    case 4:
                        origins[i] = new PointD(startX, startY);
                        startY += childHeight + padding;
                        break;
                    case 2:
                        origins[i] = new PointD(startX, startY);
                        startX += childWidth + padding;
                        break;
                    case 3: {
                        double x = startX - childWidth;
                        origins[i] = new PointD(x, startY);
                        startX = x - padding;
                        break;
                    }
                }
            }

            // Moves the cursor to the next pair along the top inset direction and resets the other
            // coordinate to 0. layoutNode calls this only when the left and top axes differ, so
            // the in-pair steps never change the coordinate being advanced here.
            switch (getTextRect().getTopInset()) {
                case 1:
                    startX = 0.0;
                    startY -= ratio + primaryHeight;
                    break;
                case 4:
                    startX = 0.0;
                    startY += ratio + primaryHeight;
                    break;
                case 2:
                    startX += ratio + primaryWidth;
                    startY = 0.0;
                    break;
                case 3:
                    startX -= ratio + primaryWidth;
                    startY = 0.0;
                    break;
            }
        }
        // Shifts every node by its origin minus the minimum origin, so the smallest origin lands
        // at 0. Example: x origins -110 and 0 become shifts of 0 and 110.
        Rect2D bounds = SmartArtGeometry.getBounds(origins).normalize();
        for (int i = 0; i < pieceCount; i++) {
            PointD target = origins[i].copy();
            nodes.get_Item(i).getLayoutInfo().translate(target.getX() - bounds.getMinX(), target.getY() - bounds.getMinY());
        }

        // Lines each layer up inside its own maximum width or height, using the top and right
        // inset codes.
        shiftSegments(layer1Shapes, getTextRect().getTopInset(), getTextRect().getRightInset(), layer1Width, layer1Height);
        shiftSegments(layer2Shapes, getTextRect().getTopInset(), getTextRect().getRightInset(), layer2Width, layer2Height);

        List<LayoutNode> pair = new List<LayoutNode>();
        // Lines up each adjacent pair (0,1), (2,3) and so on against each other, using the smaller
        // width and smaller height of the two; an odd last node is left alone.
        for (int i = 0; i + 1 < pieceCount; i += 2) {
            LayoutNode c1 = nodes.get_Item(i);
            LayoutNode c2 = nodes.get_Item(i + 1);
            pair.clear();
            pair.addItem(c1);
            pair.addItem(c2);
            double meanWidth = MathUtil.min(c1.getLayoutInfo().getScaledWidth(), c2.getLayoutInfo().getScaledWidth());
            double meanHeight = MathUtil.min(c1.getLayoutInfo().getScaledHeight(), c2.getLayoutInfo().getScaledHeight());
            shiftSegments(pair, getTextRect().getLeftInset(), getTextRect().getBottomInset(), meanWidth, meanHeight);
        }

        // Offsets by the leading layer's size plus half the padding along the pair axis. Example:
        // left inset 2, layer1Width 100 and padding 10 give (105, 0). Any other code gives (0, 0).
        switch (getTextRect().getLeftInset()) {
            case 2: {
                return new Point2D(layer1Width + (padding / 2), 0);
            }
            case 3: {
                return new Point2D(layer2Width + (padding / 2), 0);
            }
            case 1: {
                return new Point2D(0, layer2Height + (padding / 2));
            }
            case 4: {
                return new Point2D(0, layer1Height + (padding / 2));
            }
        }
        return new Point2D();
    }

    /**
     * Stacks children with fixed steps of size plus padding, along y for left inset 1 or 4 and
     * along x for 2 or 3. For 1 and 3 it walks from the last child, so the last child stays at
     * offset 0. Example with code 2, widths 50 and 30 and padding 10: offsets are 0 and 60.
     */
    private void positionForward(IGenericList<LayoutNode> children, double padding) {
        boolean delta = getTextRect().getLeftInset() == 1 || getTextRect().getLeftInset() == 3;
        double height = 0;
        double width = 0;

        for (int start = (delta) ? children.size() - 1 : 0; (delta) ? start >= 0 : start < children.size(); start += ((delta) ? -1 : 1)) {
            SmartArtLayoutNode layoutInfo = children.get_Item(start).getLayoutInfo();
            switch (getTextRect().getLeftInset()) {
                case 1:
                case 4: {
                    layoutInfo.translate(width, height);
                    height += layoutInfo.getScaledHeight() + padding;
                    break;
                }
                case 3:
                case 2: {
                    layoutInfo.translate(width, height);
                    width += layoutInfo.getScaledWidth() + padding;
                    break;
                }
            }
        }
    }

    /**
     * nodeType picks the axis: 1 or 4 is vertical, 2 or 3 horizontal. i only has an effect as 4 on
     * the vertical axis or 2 on the horizontal one; every other combination leaves the children
     * unchanged.
     */
    private static void shiftSegments(IGenericList<LayoutNode> children, int nodeType, int i, double width, double height) {
        boolean vert = (nodeType == 4) || (nodeType == 1);
        boolean horz = (nodeType == 2) || (nodeType == 3);
        if (vert && i == 4) {
            IGenericEnumerator<LayoutNode> enumerator = children.iterator();
            try {
                while (enumerator.hasNext()) {
                    LayoutNode child = enumerator.next();
                    // Moves each child along x by width minus its own width, so the far edges meet
                    // at width; width 100 and a child of width 60 gives a move of 40.
                    child.getLayoutInfo().translate(width - child.getLayoutInfo().getScaledWidth(), 0);
                }
            }
            finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        else if (horz && i == 2) {
            IGenericEnumerator<LayoutNode> enumerator = children.iterator();
            try {
                while (enumerator.hasNext()) {
                    LayoutNode child = enumerator.next();
                    // Moves each child along y by height minus its own height, so the lower edges
                    // meet at height.
                    child.getLayoutInfo().translate(0, height - child.getLayoutInfo().getScaledHeight());
                }
            }
            finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
    }

    /**
     * Mirror of overlapLengthX: pairs match on y ranges, and the result is the largest pb.maxX -
     * ob.minX, or 0 when nothing matches.
     */
    private static double overlapLengthY(IGenericEnumerable<Rect2D> pieceBounds, IGenericEnumerable<Rect2D> overallBounds) {
        double distance = -Double.MAX_VALUE;
        boolean invalidate = false;
        IGenericEnumerator<Rect2D> overallEnumerator = overallBounds.iterator();
        try {
            while (overallEnumerator.hasNext()) {
                Rect2D ob = overallEnumerator.next();
                IGenericEnumerator<Rect2D> pieceEnumerator = pieceBounds.iterator();
                try {
                    while (pieceEnumerator.hasNext()) {
                        Rect2D pb = pieceEnumerator.next();
                        if (ob.getMinY() >= pb.getMinY() && ob.getMinY() <= pb.getMaxY() ||
                                ob.getMaxY() >= pb.getMinY() && ob.getMaxY() <= pb.getMaxY()) {
                            distance = MathUtil.max(distance, pb.getMaxX() - ob.getMinX());
                            invalidate = true;
                        }
                    }
                }
                finally {
                    if (TypeHelper.isInstanceOf(pieceEnumerator, IDisposable.class)) {
                        pieceEnumerator.dispose();
                    }
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(overallEnumerator, IDisposable.class)) {
                overallEnumerator.dispose();
            }
        }
        return !invalidate ? 0.0 : distance;
    }

    /**
     * Places each child at the current offset and adds its bounds to previousShapes. It then sets
     * the offset for the next child from how far that child's bounds overlap any bounds placed so
     * far, plus padding. Vertical stacking measures x overlap to push along y; horizontal stacking
     * does the reverse. Each new offset replaces the old one instead of adding to it, and the
     * offset on the other axis stays 0.
     */
    private void propagateOffsets(IGenericList<LayoutNode> children, double padding) {
        List<Rect2D> previousShapes = new List<Rect2D>();
        boolean vert = getTextRect().getLeftInset() == 4 || getTextRect().getLeftInset() == 1;
        // For left inset 1 or 3 the walk runs from the last child to the first.
        boolean horz = getTextRect().getLeftInset() == 1 || getTextRect().getLeftInset() == 3;
        int delta = (horz) ? -1 : 1;
        int start = (horz) ? children.size() - 1 : 0;
        double height = 0;
        double width = 0;
        for (; (horz) ? start >= 0 : start < children.size(); start += delta) {
            LayoutNode node = children.get_Item(start);

            node.getLayoutInfo().translate(width, height);
            // The last child in walk order has no successor, so its bounds are never collected and
            // no further offset is computed.
            if ((horz) ? start + delta >= 0 : start + delta < children.size()) {
                previousShapes.addRange(ArrayBase.asList(node.getLayoutInfo().getAllBounds()));

                Rect2D[] currentShapes = children.get_Item(start + delta).getLayoutInfo().getAllBounds();
                if (vert) {
                    height = overlapLengthX(previousShapes, ArrayBase.asList(currentShapes)) + padding;
                }
                else {
                    width = overlapLengthY(previousShapes, ArrayBase.asList(currentShapes)) + padding;
                }
            }
        }
    }


    /**
     * Scales the same four value kinds on the node that adjustNodes scales when it shrinks.
     */
    @Override
    public void resizeNode(LayoutNode node, double delta) {
        node.scaleValues(delta, 30, 29, 28, 4);
    }

    @Override
    public boolean isSpacingFixed(int spacingKind) {
        // Kind 29 is the value layoutNode reads as padding.
        return spacingKind == 29 || spacingKind == 30;
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        // Left inset 0 means no direction, so the node is left untouched and reported as laid out.
        if (getTextRect().getLeftInset() == 0) {
            return true;
        }

        List<LayoutNode> children = node.getVisibleChildren();
        // With no visible children, the default bounds and offset below are skipped too.
        if (!(children.size() > 0)) {
            return true;
        }

        double padding = node.getValue(29);
        boolean fromTopToBottomOrLeft = getTextRect().getLeftInset() == 4 || getTextRect().getLeftInset() == 1;
        boolean fromTopToBottomOrRight = getTextRect().getTopInset() == 4 || getTextRect().getTopInset() == 1;
        // The grid path needs a top inset and axes that cross. Example: left inset 2 (horizontal)
        // with top inset 4 (vertical) takes the grid; left 2 with top 0 stacks.
        if (getTextRect().getTopInset() != 0 && fromTopToBottomOrLeft != fromTopToBottomOrRight) {
            // Value 29 goes in as the gap between pairs and value 28 as the gap inside a pair.
            Point2D paddingPt = layoutPoints(children, padding, node.getValue(28)).copy();
            node.getLayoutInfo().setAdjustment(4, paddingPt.getX());
            node.getLayoutInfo().setAdjustment(5, paddingPt.getY());
        }
        else {
            int alignment = node.getAlignmentCode(getDefinition());
            // Alignment codes 3 and 4 select overlap-aware stacking; any other code uses fixed
            // steps.
            boolean upperLevel = alignment == 3 || alignment == 4;
            Size2D ext = node.getLayoutInfo().getChildExtent(true).copy();
            // Children are lined up inside the node's child extent before any stacking offsets are
            // applied.
            shiftSegments(children, getTextRect().getLeftInset(), getTextRect().getRightInset(), ext.getWidth(), ext.getHeight());
            if (upperLevel) {
                propagateOffsets(children, padding);
            }
            else {
                positionForward(children, padding);
            }
        }
        // Runs after either path, once every child has its final offset.
        node.getLayoutInfo().applyDefaultBounds();
        applyOffset(node, getTextRect().getRotationAngle(), getTextRect().getFlipAngle());

        return true;
    }

    @Override
    public boolean adjustNodes(LayoutNode node, Size2D delta) {
        // Each ratio compares the target size with the node's current size, and the larger one is
        // used, so the node shrinks only as much as the looser axis allows. Example: a target of
        // 80x90 on a 100x100 node gives 0.8 and 0.9, so the factor is 0.9.
        double scaleFactorW = delta.getWidth() / node.getLayoutInfo().getWidth4();
        double scaleFactorH = delta.getHeight() / node.getLayoutInfo().getHeight4();
        double scaleFactor = MathUtil.max(scaleFactorW, scaleFactorH);
        if (isLessThanOne(scaleFactor)) {
            List.Enumerator<LayoutNode> enumerator = node.getChildren2().iterator();
            try {
                while (enumerator.hasNext()) {
                    // Each child has two of its value kinds scaled by the same factor.
                    enumerator.next().scaleValues(scaleFactor, 61, 15);
                }
            }
            finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
            // Returns true only when something was scaled; a factor that is not below one changes
            // nothing.
            node.scaleValues(scaleFactor, 30, 29, 28, 4);
            return true;
        }
        return false;
    }
}
