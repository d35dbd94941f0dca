/*
 * Converts SmartArt layout results into drawable shapes: helpers set a preset shape type and its
 * adjustment values on a SmartArtShape and return the Bounds the shape should occupy, or build a
 * custom polygon path for a GeometryShape. The isVisible and isLocked flags of a ShapeFrame choose
 * among the preset variants, and for arc segments they also choose which of three private
 * adjustment routines runs. Polygon points are stored relative to a reference point, scaled by
 * 12700, rounded and written as invariant-culture strings in a moveTo followed by lnTo commands.
 * getConnectionPoints computes a path of two to four points between two layout nodes from the
 * directions their edges face.
 */
package com.aspose.slides;

import static com.aspose.slides.internal.util.RoundingHelper.roundTo;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CustGeometry;
import com.aspose.slides.internal.odf.LineTo;
import com.aspose.slides.internal.odf.MoveTo;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.PathGroup;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.Int64Helper;
import com.aspose.slides.ms.System.MathUtil;

public class SmartArtGeometry {

    /**
     * Widens the frame bounds along their offset direction, pulling the minimum corner back by
     * getTop and pushing the maximum corner forward by getLeft, then returns the centre. For
     * bounds (0,0)-(10,10), direction (1,0), top 2 and left 4, the corners become (-2,0) and
     * (14,10) and the centre is (6,5).
     */
    private static PointD getArcPoint(final ShapeFrame shapeFrame) {
        Bounds bounds = shapeFrame.getBounds().toBounds();
        Vector2D direction = bounds.getOffset().getVector();
        PointD p1 = new PointD(bounds.getMinX() - (direction.getX() * shapeFrame.getTop()),
                bounds.getMinY() - (direction.getY() * shapeFrame.getTop()));
        PointD p2 = new PointD(bounds.getMaxX() + (direction.getX() * shapeFrame.getLeft()),
                bounds.getMaxY() + (direction.getY() * shapeFrame.getLeft()));
        return new Bounds(p1.copy(), p2.copy()).getCenter();
    }

    public static Bounds buildArc(final SmartArtShape shape, final ShapeFrame shapeFrame) {
        shape.setPresetShapeType(1);
        // Takes the larger dimension of the frame's corner box; the top and left insets are then
        // subtracted from it.
        double maxExtent = new Bounds(shapeFrame.getTopLeft().copy(), shapeFrame.getBottomRight().copy()).getMaxExtent();
        double extent = maxExtent - shapeFrame.getTop() - shapeFrame.getLeft();
        // The shrunken extent and 0.0 are passed as the size arguments, anchored at the widened
        // centre from getArcPoint.
        return new Bounds(getArcPoint(shapeFrame).copy(), extent, 0.0);
    }

    public static Bounds buildEllipse(final SmartArtShape ellipse, final ArcSegment arcSegment) {
        ellipse.setPresetShapeType(89);
        ellipse.getAdjustments().get_Item(0).setAngleValue((float) arcSegment.getStartAngle());
        ellipse.getAdjustments().get_Item(1).setAngleValue((float) arcSegment.getSweepAngle());
        // The diameter is used for both size arguments, giving a square box anchored at the arc
        // centre.
        return new Bounds(new PointD(arcSegment.getCenterX(), arcSegment.getCenterY()), arcSegment.getDiameter(),
                arcSegment.getDiameter());
    }

    /**
     * Chooses a preset and adjustment routine from the frame's visible and locked flags, then
     * returns a square box of the resulting segment's diameter at its centre. The three adjustment
     * routines receive copies, so the layoutNodeArc passed in is not the object they enlarge.
     */
    public static Bounds buildArcSegment(final SmartArtShape arcSegment,
            ArcSegment layoutNodeArc,
            final ShapeFrame shapeFrame) {

        // Starts as a copy of the input arc, so it is the value used for the final bounds when no
        // branch below replaces it.
        ArcSegment segment = layoutNodeArc.copy();
        ArcSegment adjusted;
        if (!shapeFrame.isVisible() && shapeFrame.isLocked()) {
            // With an invisible, locked frame, a clockwise arc uses the bent preset and a
            // counter-clockwise arc uses the curved one; the visible, unlocked case below swaps
            // this choice.
            adjusted = layoutNodeArc.isClockwise()
                    ? applyBentAdjustments(arcSegment, layoutNodeArc.copy(), shapeFrame)
                    : applyCurveAdjustments(arcSegment, layoutNodeArc.copy(), shapeFrame);

            adjusted.copyTo(segment);
        } else if (shapeFrame.isVisible() && !shapeFrame.isLocked()) {
            adjusted = !layoutNodeArc.isClockwise()
                    ? applyBentAdjustments(arcSegment, layoutNodeArc.copy(), shapeFrame)
                    : applyCurveAdjustments(arcSegment, layoutNodeArc.copy(), shapeFrame);

            adjusted.copyTo(segment);
        } else if (shapeFrame.isVisible() && shapeFrame.isLocked()) {
            // Visible and locked frames use the arcTo routine, which writes normalised angles for
            // both ends.
            adjusted = applyArcToAdjustments(arcSegment, layoutNodeArc.copy(), shapeFrame);

            adjusted.copyTo(segment);
        }

        // Handles the one flag combination not covered above, writing the angles directly and a
        // width ratio. With getRight 5 and radius 100, adjustment 2 becomes 5 * 2 / 100 * 50000 =
        // 5000.
        if (!shapeFrame.isVisible() && !shapeFrame.isLocked()) {
            arcSegment.setPresetShapeType(41);
            arcSegment.getAdjustments().get_Item(0).setAngleValue((float) layoutNodeArc.getStartAngle());
            arcSegment.getAdjustments().get_Item(1).setAngleValue((float) layoutNodeArc.getSweepAngle());
            arcSegment.getAdjustments().get_Item(2).setRawValue(roundTo(shapeFrame.getRight() * 2.0 / layoutNodeArc.getRadius() * 50000.0, 14));
            // Bounds here come from the radius widened by getRight.
            layoutNodeArc.withRadius(layoutNodeArc.getRadius() + shapeFrame.getRight()).copyTo(segment);
        }

        return new Bounds(new PointD(segment.getCenterX(), segment.getCenterY()), segment.getDiameter(),
                segment.getDiameter());
    }


    /**
     * Computes the axis-aligned box enclosing all points by tracking running minimum and maximum
     * coordinates. Arrays with fewer than two points, including a single point, get a default
     * Bounds instead.
     */
    public static Bounds getBounds(final PointD[] array) {
        if (array.length > 1) {
            double minX = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            for (PointD pointD : array) {
                minX = MathUtil.min(minX, pointD.getX());
                minY = MathUtil.min(minY, pointD.getY());
                maxX = MathUtil.max(maxX, pointD.getX());
                maxY = MathUtil.max(maxY, pointD.getY());
            }
            return new Bounds(new PointD(minX, minY), new PointD(maxX, maxY));
        }
        return new Bounds();
    }

    /**
     * Builds a custom path from the points, with each point shifted so that point becomes the
     * origin, then installs it on shape. The first array entry starts the path, so the array must
     * hold at least one point.
     */
    public static void addPolygon(final GeometryShape shape, final PointD point, final PointD[] array) {
        final CustGeometry custGeometry = new CustGeometry();
        // Paths are cleared before commands are added to the first path group, so the geometry
        // holds only this polygon.
        custGeometry.getPathList().getPaths().clear();
        final PathGroup pathGroup = custGeometry.getPathList().getPathGroups()[0];
        addMoveTo(pathGroup, new PointD(array[0].getX() - point.getX(), array[0].getY() - point.getY()));
        for (int i = 1; i < array.length; ++i) {
            addLineTo(pathGroup, new PointD(array[i].getX() - point.getX(), array[i].getY() - point.getY()));
        }
        // Wraps the geometry in shape properties and hands it to GeometryConverter, which applies
        // it to the shape.
        setCustomGeometry(shape, custGeometry);
    }

    private static void setCustomGeometry(final GeometryShape shape, final CustGeometry shapeGeometry) {
        final ShapeProperties shapeProperties = new ShapeProperties();
        shapeProperties.setGeometry(new AnimationChildNode("custGeom", shapeGeometry));
        GeometryConverter.convertGeometry(shape, shapeProperties);
    }

    /**
     * Scales each coordinate by 12700, rounds it and formats it with the invariant culture so the
     * text does not depend on the current locale. An x of 1.5 becomes "19050".
     */
    private static void addMoveTo(final PathGroup pathGroup, final PointD point) {
        final MoveTo moveTo = new MoveTo();
        moveTo.getPoint()
                .setX(Int64Helper.toStringWithCulture(roundTo(point.getX() * 12700.0, 14), CultureHelper.getInvariantCulture()));
        moveTo.getPoint()
                .setY(Int64Helper.toStringWithCulture(roundTo(point.getY() * 12700.0, 14), CultureHelper.getInvariantCulture()));
        pathGroup.addCommand(new AnimationChildNode("moveTo", moveTo));
    }

    /**
     * Reads bounds as a start point (min corner) and an end point (max corner), which the
     * comparisons below allow in either order. The result always begins with the start and ends
     * with the end, with zero, one or two bend points between them, depending on how the two
     * nodes' edges face each other.
     */
    public static PointD[] getConnectionPoints(final LayoutNode layoutNode, final Bounds bounds, final SmartArtLayoutNode smartArtLayoutNode,
            final SmartArtLayoutNode smartArtLayoutNode2, final int n) {
        Direction direction = new Direction();
        Direction direction2 = new Direction();
        final Bounds bounds2 = smartArtLayoutNode.getBounds().toBounds();
        final Bounds bounds3 = smartArtLayoutNode2.getBounds().toBounds();
        // Directions of the first node's edges as seen from the start point and of the second
        // node's edges as seen from the end point.
        List<Direction> edgeDirections = bounds2.getEdgeDirections(bounds.getMinX(), bounds.getMinY());
        final List<Direction> edgeDirections2 = bounds3.getEdgeDirections(bounds.getMaxX(), bounds.getMaxY());
        boolean b = false;
        boolean facing = false;
        // First look for opposite edges that point towards the other node
        for (int i = 0; i < edgeDirections.size() && !b; ++i) {
            final Direction copy = edgeDirections.get_Item(i).copy();
            for (int j = 0; j < edgeDirections2.size(); ++j) {
                final Direction copy2 = edgeDirections2.get_Item(j).copy();
                // n2 and n3 are both zero only when the two directions are exact opposites.
                final int n2 = copy.getDx() + copy2.getDx();
                final int n3 = copy.getDy() + copy2.getDy();
                // Opposite directions count only when the first node lies on the side its
                // direction points away from, for example dx 1 with the first node left of the
                // second.
                if (n2 == 0 && n3 == 0 && ((copy.getDx() == 1 && smartArtLayoutNode.getLeft() < smartArtLayoutNode2.getLeft())
                        || (copy.getDx() == -1 && smartArtLayoutNode.getLeft() > smartArtLayoutNode2.getLeft())
                        || (copy.getDy() == 1 && smartArtLayoutNode.getTop() < smartArtLayoutNode2.getTop())
                        || (copy.getDy() == -1 && smartArtLayoutNode.getTop() > smartArtLayoutNode2.getTop()))) {
                    copy.copyTo(direction);
                    copy2.copyTo(direction2);
                    b = true;
                    facing = true;
                    break;
                }
            }
        }
        // Fallback pass: per axis, the direction of the node with the smaller coordinate goes in
        // dx2 and dy2 and the other in dx and dy. A pair qualifies when the difference is -1 on
        // both axes.
        if (!b) {
            for (int k = 0; k < edgeDirections.size() && !b; ++k) {
                final Direction copy3 = edgeDirections.get_Item(k).copy();
                for (int l = 0; l < edgeDirections2.size(); ++l) {
                    final Direction copy4 = edgeDirections2.get_Item(l).copy();
                    // When minX equals maxX, both dx and dx2 come from copy4, so that axis
                    // difference is 0 and no pair qualifies.
                    final byte dx = (bounds.getMinX() > bounds.getMaxX()) ? copy3.getDx() : copy4.getDx();
                    final byte dx2 = (bounds.getMinX() < bounds.getMaxX()) ? copy3.getDx() : copy4.getDx();
                    final byte dy = (bounds.getMinY() > bounds.getMaxY()) ? copy3.getDy() : copy4.getDy();
                    final byte dy2 = (bounds.getMinY() < bounds.getMaxY()) ? copy3.getDy() : copy4.getDy();
                    if (dx - dx2 == -1 && dy - dy2 == -1) {
                        copy3.copyTo(direction);
                        copy4.copyTo(direction2);
                        b = true;
                        break;
                    }
                }
            }
        }
        final List items = new List(4);
        items.addItem(new PointD(bounds.getMinX(), bounds.getMinY()));
        if (b) {
            PointD pointD;
            // Facing edges produce two bend points: one stepped out from the start along
            // direction, one stepped out from the end along direction2.
            if (facing) {
                Size2D size2D = new Size2D(bounds.getWidth() / 2.0, bounds.getHeight() / 2.0);
                Size2D size2D2 = new Size2D(bounds.getWidth() / 2.0, bounds.getHeight() / 2.0);
                // With n 1 the start steps out by this offset and the end by the remaining size; n
                // 2 reverses them, and any other n uses half the size for both. For width 10,
                // height 6 and n 0, both steps are (5,3), so direction (1,0) gives (minX+5, minY).
                final double offset = layoutNode.getValue(4);
                if (n == 1) {
                    size2D = new Size2D(offset, offset);
                    size2D2 = new Size2D(bounds.getWidth() - offset, bounds.getHeight() - offset);
                } else if (n == 2) {
                    size2D = new Size2D(bounds.getWidth() - offset, bounds.getHeight() - offset);
                    size2D2 = new Size2D(offset, offset);
                }
                items.addItem(new PointD(bounds.getMinX() + (size2D.getWidth() * direction.getDx()),
                        bounds.getMinY() + (size2D.getHeight() * direction.getDy())));
                pointD = new PointD(bounds.getMaxX() + (size2D2.getWidth() * direction2.getDx()),
                        bounds.getMaxY() + (size2D2.getHeight() * direction2.getDy()));
            } else {
                // Without facing edges, a single corner point steps out from the start by the full
                // width and height along direction.
                pointD = new PointD(bounds.getMinX() + (bounds.getWidth() * direction.getDx()),
                        bounds.getMinY() + (bounds.getHeight() * direction.getDy()));
            }
            items.addItem(pointD);
        }
        items.addItem(new PointD(bounds.getMaxX(), bounds.getMaxY()));
        return (PointD[]) items.toArray(new PointD[0]);
    }

    /**
     * Sets the bent preset and five adjustments. The arc angle and the normalised start angle are
     * computed before the radius is enlarged by getBottom; both ratios use the enlarged radius.
     * Adjustment 3 stores the sweep angle.
     */
    private static ArcSegment applyBentAdjustments(final SmartArtShape shape, ArcSegment arc, final ShapeFrame shapeFrame) {
        shape.setPresetShapeType(66);
        final double arcAngle = arc.toAngle(shapeFrame.getRotation());
        final double normalizeAngle = SmartArtMath.normalizeAngle(arc.getStartAngle() + arcAngle);
        // The arc is enlarged in place, so the returned segment and the ratios below reflect the
        // larger radius.
        arc.withRadius(arc.getRadius() + shapeFrame.getBottom()).copyTo(arc);
        // For radius 90 and bottom 10, the radius becomes 100; with getRight 5 the ratio is 0.1,
        // stored as 5000, and getBottom gives 10 / 100 * 50000 = 5000 for adjustment 4.
        final double n = shapeFrame.getRight() * 2.0 / arc.getRadius();
        final double n2 = shapeFrame.getBottom() / arc.getRadius();
        shape.getAdjustments().get_Item(0).setRawValue(roundTo(n * 50000.0, 14));
        shape.getAdjustments().get_Item(1).setAngleValue((float) arcAngle);
        shape.getAdjustments().get_Item(2).setAngleValue((float) normalizeAngle);
        shape.getAdjustments().get_Item(3).setAngleValue((float) arc.getSweepAngle());
        shape.getAdjustments().get_Item(4).setRawValue(roundTo(n2 * 50000.0, 14));
        return arc;
    }

    /**
     * Sizes the box as the frame's largest extent minus its top and left insets, by twice
     * getBottom. Visible and locked flags pick among four presets; the last also switches the
     * height source to twice getRight.
     */
    public static Bounds computeShapeBounds(final SmartArtShape shape, final ShapeFrame shapeFrame) {
        final double n = shapeFrame.getBounds().getMaxExtent() - shapeFrame.getTop() - shapeFrame.getLeft();
        double n2 = shapeFrame.getBottom() * 2.0;
        if (shapeFrame.isVisible() && shapeFrame.isLocked()) {
            shape.setPresetShapeType(51);
        } else if (!shapeFrame.isVisible() && shapeFrame.isLocked()) {
            shape.setPresetShapeType(44);
        } else if (shapeFrame.isVisible() && !shapeFrame.isLocked()) {
            shape.setPresetShapeType(45);
        } else {
            shape.setPresetShapeType(5);
            n2 = shapeFrame.getRight() * 2.0;
        }
        // The adjustments are written unless getShapeType reports 5.
        if (shape.getShapeType() != 5) {
            // Ratio of getRight to getBottom scaled by 100000; right 4 and bottom 8 give 50000.
            shape.getAdjustments().get_Item(0)
                    .setRawValue(roundTo(shapeFrame.getRight() / shapeFrame.getBottom() * 100000.0, 14));
            // Rotation is scaled against the smaller of the two box dimensions, so a rotation of
            // 10 against min 40 gives 25000.
            shape.getAdjustments().get_Item(1)
                    .setRawValue(roundTo(shapeFrame.getRotation() / MathUtil.min(n, n2) * 100000.0, 14));
        }
        return new Bounds(getArcPoint(shapeFrame).copy(), n, n2);
    }

    /**
     * Like applyBentAdjustments, but the curved preset stores sweep minus arc angle in adjustment
     * 2 and the raw start angle in adjustment 3.
     */
    private static ArcSegment applyCurveAdjustments(final SmartArtShape shape, ArcSegment arc, final ShapeFrame shapeFrame) {
        shape.setPresetShapeType(65);
        final double arcAngle = arc.toAngle(shapeFrame.getRotation());
        final double normalizeAngle = SmartArtMath.normalizeAngle(arc.getSweepAngle() - arcAngle);
        arc.withRadius(arc.getRadius() + shapeFrame.getBottom()).copyTo(arc);
        final double n = shapeFrame.getRight() * 2.0 / arc.getRadius();
        final double n2 = shapeFrame.getBottom() / arc.getRadius();
        shape.getAdjustments().get_Item(0).setRawValue(roundTo(n * 50000.0, 14));
        shape.getAdjustments().get_Item(1).setAngleValue((float) arcAngle);
        shape.getAdjustments().get_Item(2).setAngleValue((float) normalizeAngle);
        shape.getAdjustments().get_Item(3).setAngleValue((float) arc.getStartAngle());
        shape.getAdjustments().get_Item(4).setRawValue(roundTo(n2 * 50000.0, 14));
        return arc;
    }

    /**
     * Same scaling and invariant-culture formatting as addMoveTo, emitted as a lnTo command.
     */
    private static void addLineTo(final PathGroup pathGroup, final PointD point) {
        final LineTo lineTo = new LineTo();
        lineTo.getPoint()
                .setX(Int64Helper.toStringWithCulture(roundTo(point.getX() * 12700.0, 14), CultureHelper.getInvariantCulture()));
        lineTo.getPoint()
                .setY(Int64Helper.toStringWithCulture(roundTo(point.getY() * 12700.0, 14), CultureHelper.getInvariantCulture()));
        pathGroup.addCommand(new AnimationChildNode("lnTo", lineTo));
    }

    /**
     * Combines the two other routines: adjustment 2 holds sweep minus arc angle and adjustment 3
     * holds start plus arc angle, each normalised. The radius is enlarged before the ratios are
     * computed, as in the other routines.
     */
    private static ArcSegment applyArcToAdjustments(final SmartArtShape shape, ArcSegment arc, final ShapeFrame shapeFrame) {
        shape.setPresetShapeType(67);
        final double arcAngle = arc.toAngle(shapeFrame.getRotation());
        final double normalizeAngle = SmartArtMath.normalizeAngle(arc.getSweepAngle() - arcAngle);
        final double normalizeAngle2 = SmartArtMath.normalizeAngle(arc.getStartAngle() + arcAngle);
        arc.withRadius(arc.getRadius() + shapeFrame.getBottom()).copyTo(arc);
        final double n = shapeFrame.getRight() * 2.0 / arc.getRadius();
        final double n2 = shapeFrame.getBottom() / arc.getRadius();
        shape.getAdjustments().get_Item(0).setRawValue(roundTo(n * 50000.0, 14));
        shape.getAdjustments().get_Item(1).setAngleValue((float) arcAngle);
        shape.getAdjustments().get_Item(2).setAngleValue((float) normalizeAngle);
        shape.getAdjustments().get_Item(3).setAngleValue((float) normalizeAngle2);
        shape.getAdjustments().get_Item(4).setRawValue(roundTo(n2 * 50000.0, 14));
        return arc;
    }
}
