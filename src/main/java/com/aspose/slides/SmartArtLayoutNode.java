/*
 * Holds the placement of one diagram layout node: position, size, rotation angle, flips and shape
 * adjustment values. It pushes each change into the geometry builder and text transform of the
 * shape it owns. Setting left or top and calling translate walk the wrapped LayoutNode's children,
 * so a whole subtree moves together, and each level then calls updateShapeGeometry.
 * applyLayoutNode creates the shape the first time it runs. Until then, updateShapeGeometry and
 * applyRotation do nothing, because both return early while shape is null. Size getters fall back
 * through fixed, explicit, cached and scaled values, with NaN meaning "not set", and compareTo
 * orders nodes by layoutId plus order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.di.Matrix;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.AdjElementData;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Implements the raw Comparable so nodes can be sorted by compareLayout.
 */
public class SmartArtLayoutNode implements Comparable
{
    @Override
    public int compareTo(Object obj)
    {
        // Casts without a check, so an argument of any other type throws ClassCastException.
        return compareLayout((SmartArtLayoutNode)obj);
    }

    /**
     * NaN means no fixed width; getFixedWidthOrWidth then returns width instead.
     */
    private double fixedWidth = Double.NaN;

    public final void setFixedWidth(double value)
    {
        fixedWidth = value;
    }

    private double fixedHeight = Double.NaN;

    public final void setFixedHeight(double value)
    {
        fixedHeight = value;
    }

    /**
     * NaN means unset; otherwise getEffectiveWidth returns the larger of width and this value for
     * non-root nodes.
     */
    private double explicitWidth = Double.NaN;

    public final void setExplicitWidth(double value)
    {
        explicitWidth = value;
    }

    private double explicitHeight = Double.NaN;

    public final void setExplicitHeight(double value)
    {
        explicitHeight = value;
    }

    /**
     * Filled by cacheSize and set back to NaN by reset; while NaN, getCachedWidthOrDefault and
     * getCachedHeightOrDefault compute the value on each call.
     */
    private double cachedWidth = Double.NaN;
    private double cachedHeight = Double.NaN;
    private double scaleFactor = Double.NaN;

    public final double getScaleFactor()
    {
        return scaleFactor;
    }

    public final void setScaleFactor(double value)
    {
        scaleFactor = value;
    }

    private double widthOverride = Double.NaN;

    public final double getWidthOverride()
    {
        return widthOverride;
    }

    public final void setWidthOverride(double value)
    {
        widthOverride = value;
    }

    private double heightOverride = Double.NaN;

    /**
     * Set by enableCustomLayout and cleared by reset. When true, updateShapeGeometry builds the
     * text box from the unscaled width and height, offset by the frame's anchoring, instead of
     * from the full rotated area.
     */
    private boolean customLayout = false;

    public final boolean isAutoSized()
    {
        // True only when the node's algorithm is a LayoutFlags whose isEnabled is false; any other
        // algorithm type gives false. compareLayout uses this to reverse the order of negative
        // ranks.
        LayoutFlags flags = TypeHelper.try_cast(node.getAlgorithm(), LayoutFlags.class);
        return flags != null ? !flags.isEnabled() : false;
    }

    private boolean highlighted = false;

    public final boolean isHighlighted()
    {
        return highlighted;
    }

    public final void setHighlighted(boolean value)
    {
        highlighted = value;
    }

    private boolean collapsed = false;

    public final boolean isCollapsed()
    {
        return collapsed;
    }

    public final void setCollapsed(boolean value)
    {
        collapsed = value;
    }

    /**
     * syncFromShape sets this from the text algorithm spec. In updateShapeGeometry the value 0
     * skips the text transform, and in computeTextBounds the value 2 selects the upright-text
     * rule.
     */
    private int orderIndex;

    public final int getOrderIndex()
    {
        return orderIndex;
    }

    public final void setOrderIndex(int value)
    {
        orderIndex = value;
    }

    public final boolean isCollapsedOrHighlighted()
    {
        return collapsed || highlighted;
    }

    /**
     * Kept in the range [0, 360) by applyLayoutNode; any nonzero value makes computeRotatedBounds
     * replace the box with its fitted rotated size.
     */
    private double angle;

    public final double getAngle()
    {
        return angle;
    }

    /**
     * Width and height of the last text box written by updateShapeGeometry; zero means none has
     * been computed yet, so getWidthOrDefault and getHeightOrDefault fall back to the scaled size.
     */
    private double scaledWidth;
    private double scaledHeight;
    /**
     * The rotation last given to applyRotation or read in syncFromShape, before the rule offset
     * and flip correction; computeTextBounds chooses the text orientation from it.
     */
    private double layoutRotation;
    private double left;

    public final double getLeft()
    {
        return left;
    }

    /**
     * Assigns the same absolute left to every descendant through their own setLeft, rather than
     * shifting them by a delta as translate does. Each level then refreshes its own shape
     * geometry.
     */
    public final void setLeft(double value)
    {
        left = value;
        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().getLayoutNode().setLeft(value);
            }
        }
        finally
        {
            // The enumerator is disposed in finally so it is released even when a child setter
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        updateShapeGeometry();
    }

    private double top;

    public final double getTop()
    {
        return top;
    }

    /**
     * Same recursion as setLeft: each descendant receives the absolute top and then refreshes its
     * geometry.
     */
    public final void setTop(double value)
    {
        top = value;
        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().getLayoutNode().setTop(value);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        updateShapeGeometry();
    }

    private double width;

    public final double getWidth()
    {
        return width;
    }

    /**
     * Unlike setLeft, only this node changes; children keep their widths. The shape geometry is
     * recomputed from the new width.
     */
    public final void setWidth(double value)
    {
        width = value;
        getWidthOrDefault();
        getHeightOrDefault();
        updateShapeGeometry();
    }

    /**
     * Taken from the layout node's isEnabled flag in applyLayoutNode, while flippedY comes from
     * isVisible.
     */
    private boolean flippedX;

    public final boolean isFlippedX()
    {
        return flippedX;
    }

    private boolean flippedY;

    public final boolean isFlippedY()
    {
        return flippedY;
    }

    private double height;

    public final double getHeight()
    {
        return height;
    }

    /**
     * Changes only this node's height and then refreshes its shape geometry.
     */
    public final void setHeight(double value)
    {
        height = value;
        updateShapeGeometry();
    }

    private SmartArtShape shape;

    public final SmartArtShape getShape()
    {
        return shape;
    }

    private int order;

    public final int getOrder()
    {
        return order;
    }

    public final void setOrder(int value)
    {
        order = value;
    }

    private LayoutNode node;

    public final LayoutNode getNode()
    {
        return node;
    }

    private int layoutId;

    public final int getLayoutId()
    {
        return layoutId;
    }

    /**
     * The constructor sets this and verticalAlign to -1, which stands for "not set".
     */
    private byte anchorValue;

    public final byte getAnchorValue()
    {
        return anchorValue;
    }

    public final void setAnchorValue(byte value)
    {
        anchorValue = value;
    }

    private byte verticalAlign;

    public final byte getVerticalAlign()
    {
        return verticalAlign;
    }

    public final void setVerticalAlign(byte value)
    {
        verticalAlign = value;
    }

    /**
     * Assigned only by addChild on the parent node.
     */
    private SmartArtLayoutNode parent;

    public final SmartArtLayoutNode getParent()
    {
        return parent;
    }

    /**
     * Children registered through addChild. This list is separate from node.getChildren(), which
     * setLeft, setTop and translate walk; translateChildren and hasChild use this list.
     */
    private List<SmartArtLayoutNode> children;
    /**
     * Sparse map from adjustment index to value; indexes with no entry read as 0 in getAdjustment.
     */
    private Dictionary<Integer, Double> adjustments;

    /**
     * Leaves shape null; applyLayoutNode must run before geometry changes reach a shape.
     */
    public SmartArtLayoutNode(LayoutNode node)
    {
        this.node = node;
        orderIndex = 0;
        children = new List<SmartArtLayoutNode>();
        anchorValue = -1;
        verticalAlign = -1;
        adjustments = new Dictionary<Integer, Double>();
    }

    /**
     * Maps each type-11 formula to an adjustment index, flagged true when the lower-cased formula
     * name contains "ang". The index comes from the first argument minus a fixed base. If it
     * exceeds adjustCount, it is derived again from a second base. When that second value is a
     * valid position in formulas (greater than 0 and below the length), the referenced formula's
     * reference minus the first base is used instead. Formulas of any other type are skipped.
     */
    private static Dictionary<Integer, Boolean> collectAngleFlags(GeometryFormula[] formulas, int adjustCount)
    {
        Dictionary<Integer, Boolean> result = new Dictionary<Integer, Boolean>();

        for (GeometryFormula f : formulas)
        {
            if (f.getFormulaType() != 11)
            {
                continue;
            }

            int refIndex = (int)(f.getFirstArgument() - 27273042316901L);

            if (refIndex > adjustCount)
            {
                refIndex = (int)(-27273042329612L - f.getFirstArgument() - 1L);
                if (formulas.length > refIndex && refIndex > 0)
                {
                    refIndex = (int)(formulas[refIndex].getReference() - 27273042316901L);
                }
            }

            boolean isAngular = StringUtil.contains(StringUtil.toLower(f.getName()), "ang");
            result.addItem(Integer.valueOf(refIndex), Boolean.valueOf(isAngular));
        }
        return result;
    }

    /**
     * With angle 0 the input is returned unchanged. Otherwise the fitted rotated size is centred
     * inside the scaled size. For example, a scaled width of 100 with a rotation box 60 wide whose
     * left edge is -10 gives offsetX = (100 - 60) / 2 + 10 = 30.
     */
    private Bounds computeRotatedBounds(Bounds bounds)
    {
        if (angle != 0)
        {
            Bounds rotationBounds = new Bounds();
            Bounds[] b = new Bounds[] { rotationBounds };
            SizeD rotatedSize = SmartArtMath.computeFittedSize(new SizeD(bounds.getWidth(), bounds.getHeight()), angle, b).copy();
            // computeFittedSize may place a new Bounds in the array, so its contents are copied
            // back into rotationBounds before they are read.
            b[0].copyTo(rotationBounds);

            double offsetX = (getScaledWidth() - rotationBounds.getWidth()) / 2.0 - rotationBounds.getLeft();
            double offsetY = (getScaledHeight() - rotationBounds.getHeight()) / 2.0 - rotationBounds.getTop();

            double originX = bounds.getLeft() + offsetX;
            double originY = bounds.getTop() + offsetY;
            return new Bounds(originX, originY, originX + rotatedSize.getWidth(), originY + rotatedSize.getHeight());
        }
        else
        {
            return bounds;
        }
    }

    // Computes the text box bounds around the rotated text center and the text rotation to apply.
    private Bounds computeTextBounds(Bounds bounds, double rotation, boolean negativeLayoutScale, float[] textRotation)
    {
        // Measures the text area of the shape's geometry at the origin, using the size of the
        // given bounds.
        GeometryMath geoMath = shape.getGeometryInfo().measure(shape, 0f, 0f, (float)bounds.getWidth(), (float)bounds.getHeight()).getBounds();

        Matrix transform = new Matrix();
        // Rotates about the top-left corner of the bounds, so the text centre moves with the
        // rotated shape.
        transform.setRotationCenter((float)rotation, PointD.toPointF(bounds.getLocation()).copy().copy());

        // With a vertical flip the text area is mirrored to the bottom of the box, so its centre
        // is moved down by the difference in heights.
        double offsetY = negativeLayoutScale ? bounds.getHeight() - geoMath.getHeight() : 0.0;
        Span s = transform.transform(new Span((float)(bounds.getLeft() + geoMath.getX() + geoMath.getWidth() / 2.0F),
                (float)(bounds.getTop() + geoMath.getY() + geoMath.getHeight() / 2.0F + (float)offsetY))).copy();

        // rW holds half the height and rH half the width. The returned box is therefore 2*rH wide
        // and 2*rW tall, and swapping the two turns the box by a quarter.
        double rW = geoMath.getHeight() / 2.0F;
        double rH = geoMath.getWidth() / 2.0F;

        // Java's % keeps the sign, so a negative rotation stays negative, matches none of the
        // ranges below and leaves the text rotation at 0.
        double rotationNormalized = layoutRotation % 360.0;
        textRotation[0] = 0;

        if (getOrderIndex() == 2)
        {
            // Upright-text rule: the text turns 180 only when the rotation lies strictly between
            // 90 and 270, and the box is not swapped.
            textRotation[0] = rotationNormalized > 90 && rotationNormalized < 270 ? 180f : 0f;
        }
        else
        {
            double swap;
            // For example, a rotation of 100 gives text rotation 270 and swaps the half sizes, so
            // the box becomes as wide as the text area is tall.
            if (rotationNormalized > 45 && rotationNormalized < 135)
            {
                swap = geoMath.getHeight() / 2.0F;
                textRotation[0] = 270f;
                rW = rH;
                rH = swap;
            }
            else if (rotationNormalized >= 135 && rotationNormalized <= 225)
            {
                textRotation[0] = 180f;
            }
            else if (rotationNormalized > 225 && rotationNormalized < 315)
            {
                swap = geoMath.getHeight() / 2.0F;
                textRotation[0] = 90f;
                rW = rH;
                rH = swap;
            }

            // A flipped shape near 0 degrees (0 to 45 or 315 and above) gets an extra 180; a
            // rotation of 10 with a flip gives 180.
            if (negativeLayoutScale && ((rotationNormalized >= 0 && rotationNormalized <= 45) || rotationNormalized >= 315))
            {
                textRotation[0] += 180f;
            }
        }

        // The box is centred on the rotated text centre s.
        return new Bounds(s.getX() - rH, s.getY() - rW, s.getX() + rH, s.getY() + rW);
    }

    /**
     * Recurses only while a node's data node is the branch itself or one of its direct children,
     * so the walk stops at the first node outside the branch. Bounds are added only for nodes with
     * a scalable layout.
     */
    private static void collectBounds(LayoutBranch branch, LayoutNode node, List<Bounds> result)
    {
        if (branch == node.getDataNode() || branch.getChildren().containsItem(node.getDataNode()))
        {
            if (node.hasScalableLayout())
            {
                result.addItem(node.getLayoutNode().getBounds().toBounds());
            }

            List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    collectBounds(branch, enumerator.next(), result);
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }
    }

    /**
     * Visits the whole subtree regardless of matches. A null filter accepts every node with a
     * scalable layout; otherwise only nodes whose data node is the filter are added.
     */
    private static void collectBoundsFiltered(LayoutDataNode filterByParent, LayoutNode node, List<Bounds> result)
    {
        if (node.hasScalableLayout())
        {
            if (filterByParent == null || node.getDataNode() == filterByParent)
            {
                result.addItem(node.getLayoutNode().getBounds().toBounds());
            }
        }

        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                collectBoundsFiltered(filterByParent, enumerator.next(), result);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    /**
     * Returns the node to an unsized, unpositioned state. The shape, angle, layoutId and order are
     * kept. The text frame is removed first so the geometry refresh inside resetPosition skips the
     * text transform.
     */
    public final void reset()
    {
        if (shape != null)
        {
            shape.setTextFrame(null);
        }

        height = 0;
        width = 0;

        explicitHeight = Double.NaN;
        explicitWidth = Double.NaN;
        fixedHeight = Double.NaN;
        fixedWidth = Double.NaN;

        cachedHeight = Double.NaN;
        cachedWidth = Double.NaN;

        collapsed = false;
        highlighted = false;
        customLayout = false;

        // Runs after the sizes are zeroed, so the geometry pushed to the shape reflects a
        // zero-size box at the origin.
        resetPosition();

        children.clear();
        adjustments.clear();
    }

    public final double getScaledWidth()
    {
        // Raw width multiplied by the layout rule's horizontal scale; a width of 40 with scale 1.5
        // gives 60.
        return getWidth() * getNode().getLayoutRules().getScaleX();
    }

    public final double getEffectiveWidth()
    {
        // A root node takes the owner's full width; other nodes use width, raised to explicitWidth
        // when that is set and larger.
        if (node.getParentNode() == null)
        {
            return node.getLayoutContext().getOwner().getSize().getWidth();
        }
        else
        {
            return DoubleUtil.isNaN(explicitWidth) ? getWidth() : MathUtil.max(getWidth(), explicitWidth);
        }
    }

    /**
     * Fits the node to the union of its visible children. The fields are assigned directly rather
     * than through the setters, so the children are not moved. When no child has a nonzero size,
     * the node gets a default-constructed Bounds.
     */
    public final void applyDefaultBounds()
    {
        Bounds bounds = computeDescendantBounds().toBounds();
        width = bounds.getWidth();
        height = bounds.getHeight();
        left = bounds.getLeft();
        top = bounds.getTop();
        updateShapeGeometry();
    }

    /**
     * Children with zero width or height are ignored. For example, children (0,0)-(10,10) and
     * (5,20)-(30,25) give (0,0)-(30,25).
     */
    public final Bounds computeDescendantBounds()
    {
        List<LayoutNode> children = node.getVisibleChildren();
        if (children.size() > 0)
        {
            boolean any = false;
            List.Enumerator<LayoutNode> enumerator = children.iterator();
            double maxRight = -Double.MAX_VALUE;
            double maxBottom = -Double.MAX_VALUE;
            double minTop = Double.MAX_VALUE;
            double minLeft = Double.MAX_VALUE;
            try
            {
                while (enumerator.hasNext())
                {
                    Bounds layoutNodeBounds = enumerator.next().getLayoutNode().getBounds().toBounds();
                    if (layoutNodeBounds.getWidth() != 0 && layoutNodeBounds.getHeight() != 0)
                    {
                        minLeft = MathUtil.min(minLeft, layoutNodeBounds.getLeft());
                        minTop = MathUtil.min(minTop, layoutNodeBounds.getTop());
                        maxRight = MathUtil.max(maxRight, layoutNodeBounds.getRight());
                        maxBottom = MathUtil.max(maxBottom, layoutNodeBounds.getBottom());
                        any = true;
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }

            if (any)
            {
                return new Bounds(minLeft, minTop, maxRight, maxBottom);
            }
        }
        return new Bounds();
    }

    /**
     * A zero delta returns at once. Otherwise the whole layout subtree shifts by the same delta,
     * keeping the offsets between nodes, and each level refreshes its shape geometry.
     */
    public final void translate(double dx, double dy)
    {
        if (dx == 0 && dy == 0)
        {
            return;
        }

        left += dx;
        top += dy;

        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().getLayoutNode().translate(dx, dy);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        updateShapeGeometry();
    }

    /**
     * Inserts a new index or replaces the value already stored for it.
     */
    public final void setAdjustment(int index, double value)
    {
        if (adjustments.containsKey(index))
        {
            adjustments.set_Item(index, value);
        }
        else
        {
            adjustments.addItem(index, value);
        }
    }

    /**
     * Returns 0 for an index that was never set.
     */
    public final double getAdjustment(int index)
    {
        if (adjustments.containsKey(index))
        {
            return adjustments.get_Item(index);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Does nothing when this node has no shape. The text frame is copied, creating a frame if
     * needed. Fill, line and 3-D formats are copied only when this shape's own format is undefined
     * and the template's is defined. The template's geometry, transform and geometry builder then
     * replace this shape's geometry.
     */
    public final void copyFormatFrom(AutoShape templateShape)
    {
        if (shape != null)
        {
            if (templateShape.getTextFrame() != null)
            {
                if (shape.getFrame() == null)
                {
                    shape.setTextFrame(new TextFrame(shape));
                }

                shape.getFrame().copyFrom(templateShape.getOwnTextFrame());
            }

            if (shape.getFillFormat().getFillType() == -1 && templateShape.getFillFormat().getFillType() != -1)
            {
                ((FillFormat)shape.getFillFormat()).copyFrom(templateShape.getFillFormat());
            }

            if (shape.getLineFormat().isFormatNotDefined() && !templateShape.getLineFormat().isFormatNotDefined())
            {
                ((LineFormat)shape.getLineFormat()).copyFrom(templateShape.getLineFormat());
            }

            // initialize(true) is called on both formats here; its result tells whether each 3-D
            // format is defined.
            if (!((ThreeDFormat)shape.getThreeDFormat()).initialize(true) && ((ThreeDFormat)templateShape.getThreeDFormat()).initialize(true))
            {
                ((ThreeDFormat)shape.getThreeDFormat()).copyFrom(templateShape.getThreeDFormat());
            }

            // The template geometry is written into a fresh ShapeProperties and then converted
            // into this shape.
            ShapeProperties properties = new ShapeProperties();
            GeometryConverter.writeGeometry(templateShape, properties);

            GeometryConverter.convertGeometry(shape, properties);
            shape.getShapeProperties().setXfrm(templateShape.getAutoShapeStyle().getXfrm());
            shape.applyGeometry(templateShape.getGeometryBuilder());
        }
    }

    public final void applyLayoutNode(SmartArt smartArt, LayoutNodeInfo layoutNode)
    {
        layoutId = layoutNode.getIndex();

        // Java's % keeps the sign, so a negative weight is moved into [0, 360): -90 becomes 270.
        double normalizedAngle = layoutNode.getWeight() % 360;
        angle = normalizedAngle;
        if (normalizedAngle < 0)
        {
            angle = normalizedAngle + 360;
        }

        flippedY = layoutNode.isVisible();
        flippedX = layoutNode.isEnabled();

        // The shape is created only on the first call. Later calls update layoutId, angle and
        // flips but do not reapply the rotation.
        if (shape == null)
        {
            shape = new SmartArtShape(smartArt, this);
            shape.getShapeProperties().setStyleId(node.getLayoutId());

            int geometryType = node.getLayoutInfo().getGeometryType();
            // -1 means the layout info gives no geometry type, so the layout node's mode and
            // adjustment points are used instead, unless it is connected.
            if (geometryType != -1)
            {
                shape.setGeometryType(node.getLayoutInfo().getGeometryType());
                if (shape.getShapeType() == 8)
                {
                    // For shape type 8 the first geometry path is left unfilled.
                    shape.getGeometryInfo().getPaths()[0].setFilled(false);
                }
            }
            else if (!layoutNode.isConnected())
            {
                shape.setGeometryType(layoutNode.getMode());

                if (layoutNode.getPoints() != null)
                {
                    Geometry2DPPTXUnsupportedProps props = shape.getGeometryInfo().getPresetGeometry().getProps();
                    Dictionary<Integer, Boolean> formulaAngle = collectAngleFlags(props.getFormulas(), props.getAdjustValues().length);
                    for (AdjElementData point : layoutNode.getPoints())
                    {
                        // Point indexes start at 1 and are shifted to start at 0. Points beyond
                        // the shape's adjustment list are ignored.
                        int index = (int)point.getIndex() - 1;

                        if (shape.getAdjustments().size() > index)
                        {
                            // Angle adjustments take degrees, with negatives moved up by 360, so
                            // -30 becomes 330. Other values are multiplied by 100000, so 0.25
                            // becomes 25000.
                            if (formulaAngle.containsKey(index) && formulaAngle.get_Item(index).booleanValue())
                            {
                                shape.getAdjustments().get_Item(index).setAngleValue((float)(point.getValue() < 0 ? point.getValue() + 360 : point.getValue()));
                            }
                            else
                            {
                                shape.getAdjustments().get_Item(index).setRawValue(TypeHelper.convert(point.getValue() * 100000.0, 14));
                            }
                        }
                    }
                }
            }

            // Called after the geometry is set, so the new shape receives the node's angle.
            applyRotation(angle);
        }
    }

    /**
     * Turns a target position relative to the parent into a delta. For example, a current relative
     * position (10,5) and a target (30,5) give translate(20,0).
     */
    public final void moveToPosition(Vector2D value)
    {
        Vector2D position = getRelativePosition().copy();
        translate(value.getX() - position.getX(), value.getY() - position.getY());
    }

    public final boolean hasChild(SmartArtLayoutNode item)
    {
        return children.containsItem(item);
    }

    /**
     * Uses the node's own data node as the branch, so only nodes belonging to it or to its direct
     * children are collected.
     */
    public final Bounds[] getRootLevelBounds()
    {
        List<Bounds> bounds = new List<Bounds>();
        collectBounds(node.getDataNode(), node, bounds);
        return bounds.toArray(new Bounds[0]);
    }

    /**
     * Collects the bounds of every scalable node in the subtree, with no filter.
     */
    public final Bounds[] getAllBounds()
    {
        List<Bounds> bounds = new List<Bounds>();
        collectBoundsFiltered(null, node, bounds);
        return bounds.toArray(new Bounds[0]);
    }

    public final boolean hasMultilineText()
    {
        // True when the node has data nodes, a shape and a text frame, and that frame holds any
        // text or more than one paragraph.
        return node.getNodes().size() > 0 && getShape() != null && getShape().getFrame() != null &&
                (!StringUtil.areEqual(getShape().getFrame().getText(), StringUtil.EMPTY)
                        || getShape().getFrame().getParagraphs().getCount() > 1);
    }

    public final double getFixedWidthOrWidth()
    {
        return DoubleUtil.isNaN(fixedWidth) ? getWidth() : fixedWidth;
    }

    public final double getCachedWidthOrDefault()
    {
        return DoubleUtil.isNaN(cachedWidth) ? getWidthOrDefault() : cachedWidth;
    }

    public final double getScaledHeight()
    {
        return getHeight() * getNode().getLayoutRules().getScaleY();
    }

    /**
     * Sets the shape rotation and then refreshes the bounds and text transform that depend on it.
     */
    public final void setRotation(double value)
    {
        applyRotation(value);
        updateShapeGeometry();
    }

    /**
     * Moves the children added through addChild by the delta; this node's own position is left as
     * it is.
     */
    public final void translateChildren(double x, double y)
    {
        if (x == 0 && y == 0)
        {
            return;
        }

        List.Enumerator<SmartArtLayoutNode> enumerator = children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().translate(x, y);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    /**
     * Records the link in both directions: the child joins this list and gets this node as its
     * parent.
     */
    public final void addChild(SmartArtLayoutNode childNode)
    {
        children.addItem(childNode);
        childNode.parent = this;
    }

    public final double getCachedHeightOrDefault()
    {
        return DoubleUtil.isNaN(cachedHeight) ? getHeightOrDefault() : cachedHeight;
    }

    /**
     * Reads position and rotation back from the shape's geometry builder into its text transform;
     * shape must already exist. For text algorithms the text box is recomputed from the builder's
     * rectangle. For other algorithms only the rotation is mirrored, negated, when the stored
     * transform reports none.
     */
    public final void syncFromShape()
    {
        GeometryBuilder builder = shape.getGeometryBuilder();

        LayoutAlgorithm algorithm = (TextAlgorithm)TypeHelper.try_cast(getNode().getAlgorithm(), TextAlgorithm.class);
        if (algorithm != null)
        {
            orderIndex = ((TextAlgorithmSpec)algorithm.getSpec()).getCenterY();

            Bounds bounds = new Bounds(builder.getX(), builder.getY(), builder.getX() + builder.getWidth(), builder.getY() + builder.getHeight());

            // An undefined builder rotation is treated as 0.
            float rotation = DoubleUtil.isNaN(builder.getRotation()) ? 0.0F : builder.getRotation();
            layoutRotation = rotation;

            float[] rotationBuffer = new float[] { 0 };
            Bounds subBounds = computeTextBounds(bounds.toBounds(), layoutRotation, builder.getFlipY() == 1, rotationBuffer).toBounds();
            float nodeRotation = rotationBuffer[0];

            Transform2D transform = shape.getShapeProperties().getXfrm();
            if (transform != null)
            {
                transform.getExt().setCy(subBounds.getHeight());
                transform.getExt().setCx(subBounds.getWidth());
                // min(size, 0) adds nothing for positive sizes and shifts the offset only when a
                // size is negative.
                transform.getOff().setX(subBounds.getLeft() + MathUtil.min(subBounds.getWidth(), 0.0));
                transform.getOff().setY(subBounds.getTop() + MathUtil.min(subBounds.getHeight(), 0.0));

                // The rotation is replaced only when the transform has none or still matches the
                // builder, so a rotation set separately is kept.
                if (transform.getRot() == 0 || transform.getRot() == rotation)
                {
                    transform.setRot(nodeRotation);
                }
            }
        }
        else
        {
            GeometryBuilder geometryBuilder = new GeometryBuilder();
            // Decodes the stored transform into a scratch builder only to read its rotation; the
            // else branch expects the transform to exist.
            Transform2DPPTXSerialization.writeTransform(geometryBuilder, shape.getShapeProperties().getXfrm());
            if (geometryBuilder.getRotation() == 0)
            {
                shape.getShapeProperties().getXfrm().setRot(-builder.getRotation());
            }
        }
    }

    private void applyRotation(double rotation)
    {
        if (shape != null)
        {
            // The unadjusted value is stored for computeTextBounds before the rule offset is
            // applied.
            layoutRotation = rotation;
            if (node.getLayoutInfo().getRules().getRotationOffset() != 0)
            {
                // The offset is stored in 60000ths of a degree: an offset of 5400000 adds 90, so
                // 30 becomes 120.
                rotation = (node.getLayoutInfo().getRules().getRotationOffset() / 60000.0 + rotation) % 360;
            }

            // When exactly one flip is set, the rotation is mirrored: 120 becomes 240. With both
            // flips or neither it stays as it is.
            double shapeRotation = ((node.getLayoutInfo().getRules().getFlipX() == 1 ? 1 : 0)
                    ^ (node.getLayoutInfo().getRules().getFlipY() == 1 ? 1 : 0)) != 0 ? (360 - rotation) % 360 : rotation;

            shape.setRotation(shapeRotation);
        }
    }

    /**
     * Pushes the node's rotated bounds and rule flips into the shape's geometry builder. For a
     * shape with a text frame and a nonzero orderIndex, it also rebuilds the text transform and
     * stores the text box size in scaledWidth and scaledHeight.
     */
    private void updateShapeGeometry()
    {
        if (shape != null)
        {
            GeometryBuilder shapeGeometry = shape.getGeometryBuilder();

            Bounds rotatableArea = computeRotatedBounds(getBounds().toBounds()).toBounds();
            shapeGeometry.setBounds(rotatableArea.getLeft(), rotatableArea.getTop(), rotatableArea.getWidth(), rotatableArea.getHeight());

            // -1 means the rule leaves the flip unset, so the builder's current flip is kept.
            if (node.getLayoutInfo().getRules().getFlipX() != -1)
            {
                shapeGeometry.setFlipX(node.getLayoutInfo().getRules().getFlipX());
            }

            if (node.getLayoutInfo().getRules().getFlipY() != -1)
            {
                shapeGeometry.setFlipY(node.getLayoutInfo().getRules().getFlipY());
            }

            if (shape.getFrame() != null && getOrderIndex() != 0)
            {
                boolean rotationUndefined = DoubleUtil.isNaN(shapeGeometry.getRotation());
                double offset = 0;
                double rotation;
                if (!rotationUndefined)
                {
                    rotation = shapeGeometry.getRotation() % 360f;
                }
                else
                {
                    rotation = 0;
                }
                // A negative remainder is moved up by 360, so -30 becomes 330; an undefined
                // rotation counts as 0.
                if (rotation < 0)
                {
                    rotation += 360;
                }

                Bounds customBounds = new Bounds();
                float textRotation;

                if (customLayout)
                {
                    double w = getWidth();
                    double h = getHeight();
                    byte anchoring = shape.getFrame().frameFormat.getAnchoringType();

                    // Places the unscaled text height inside the scaled height: anchoring 0 keeps
                    // the top, 2 moves it by the whole difference and other values centre it. A
                    // scaled height of 100 with h 60 gives offsets 0, 40 and 20.
                    if (anchoring != 0)
                    {
                        if (anchoring != 2)
                        {
                            offset = (getScaledHeight() - h) / 2.0;
                        }
                        else
                        {
                            offset = getScaledHeight() - h;
                        }
                    }

                    float[] r = new float[] { 0f };
                    computeTextBounds(computeRotatedBounds(new Bounds(getLeft(), getTop() + offset, getLeft() + w, getTop() + offset + h)).toBounds(),
                            rotation, shapeGeometry.getFlipY() == 1, r).copyTo(customBounds);
                    textRotation = r[0];
                }
                else
                {
                    float[] r = new float[] { 0f };
                    computeTextBounds(rotatableArea.toBounds(), rotation, shapeGeometry.getFlipY() == 1, r).copyTo(customBounds);
                    textRotation = r[0];
                }

                // A missing transform is created with its additional extent and offset initialized
                // before the text box is written into it.
                if (shape.getShapeProperties().getXfrm() == null)
                {
                    shape.getShapeProperties().setXfrm(new Transform2D());
                    shape.getShapeProperties().getXfrm().getAddExt().initialize();
                    shape.getShapeProperties().getXfrm().getAddOff().initialize();
                }

                Transform2D wordXfrm = shape.getShapeProperties().getXfrm();
                wordXfrm.getExt().setCx(customBounds.getWidth());
                wordXfrm.getExt().setCy(customBounds.getHeight());
                wordXfrm.getOff().setX(customBounds.getLeft());
                wordXfrm.getOff().setY(customBounds.getTop());
                wordXfrm.setRot(textRotation);
                // These values become the results of getWidthOrDefault and getHeightOrDefault, and
                // later of cacheSize.
                scaledWidth = customBounds.getWidth();
                scaledHeight = customBounds.getHeight();
            }
        }
    }

    /**
     * Moves only this node to the origin; children are not moved, unlike setLeft and setTop.
     */
    public final void resetPosition()
    {
        top = 0;
        left = 0;

        updateShapeGeometry();
    }

    public final Vector2D getRelativePosition()
    {
        // Relative to the parent's layout node; a root node returns its absolute position.
        LayoutNode parent = node.getParentNode();
        if (parent != null)
        {
            return new Vector2D(left - parent.getLayoutNode().left, top - parent.getLayoutNode().top);
        }
        else
        {
            return new Vector2D(left, top);
        }
    }

    public final double getEffectiveHeight()
    {
        if (node.getParentNode() == null)
        {
            return node.getLayoutContext().getOwner().getSize().getHeight();
        }
        else
        {
            return DoubleUtil.isNaN(explicitHeight) ? getHeight() : MathUtil.max(getHeight(), explicitHeight);
        }
    }

    public final double getFixedHeightOrHeight()
    {
        return DoubleUtil.isNaN(fixedHeight) ? getHeight() : fixedHeight;
    }

    /**
     * Returns the largest child width and largest child height, taken separately, so they may come
     * from different children. With no children, or only negative sizes, the result is (0,0).
     */
    public final SizeD getChildExtent(boolean scaled)
    {
        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        double maxHeight = 0;
        double maxWidth = 0;
        try
        {
            while (enumerator.hasNext())
            {
                LayoutNode child = enumerator.next();
                double w = scaled ? child.getLayoutNode().getScaledWidth() : child.getLayoutNode().getFixedWidthOrWidth();
                double h = scaled ? child.getLayoutNode().getScaledHeight() : child.getLayoutNode().getFixedHeightOrHeight();

                if (maxWidth < w)
                {
                    maxWidth = w;
                }

                if (maxHeight < h)
                {
                    maxHeight = h;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        return new SizeD(maxWidth, maxHeight);
    }

    /**
     * Switches on the custom text layout for the whole subtree; only reset clears it again.
     */
    public final void enableCustomLayout()
    {
        customLayout = true;
        List.Enumerator<LayoutNode> enumerator = getNode().getChildren().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().getLayoutNode().enableCustomLayout();
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    public final double getWidthOrDefault()
    {
        return scaledWidth == 0 ? getScaledWidth() : scaledWidth;
    }

    public final double getHeightOrDefault()
    {
        return scaledHeight == 0 ? getScaledHeight() : scaledHeight;
    }

    /**
     * Captures the current text box size, or the scaled size when none has been computed, so later
     * getters return it unchanged.
     */
    public final void cacheSize()
    {
        cachedHeight = getHeightOrDefault();
        cachedWidth = getWidthOrDefault();
    }

    /**
     * With a relative position of (1,1) the raw width and height are used; otherwise the scaled
     * size is used with the same top-left corner.
     */
    public final Bounds getBounds()
    {
        Vector2D relativePosition = getNode().getLayoutRules().getRelativePosition();

        Bounds bounds = new Bounds(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getHeight());

        if (relativePosition.getX() == 1 && relativePosition.getY() == 1)
        {
            return bounds;
        }

        double width = getScaledWidth();
        double height = getScaledHeight();
        return new Bounds(bounds.getLeft(), bounds.getTop(), bounds.getLeft() + width, bounds.getTop() + height);
    }

    public final int compareLayout(SmartArtLayoutNode other)
    {
        // Ranks are sums, so (layoutId 3, order 1) and (2, 2) tie at 4. The tie is then broken by
        // layoutId, giving 1 here, and then by order.
        int rank = getLayoutId() + getOrder();
        int otherRank = other.getLayoutId() + other.getOrder();

        if (rank == otherRank)
        {
            if (getLayoutId() > other.getLayoutId())
            {
                return 1;
            }
            if (getLayoutId() < other.getLayoutId())
            {
                return -1;
            }
            if (getOrder() == other.getOrder())
            {
                return 0;
            }
            if (getOrder() > other.getOrder())
            {
                return 1;
            }
            return -1;
        }

        // Negative ranks of auto-sized nodes sort in reverse order.
        if (rank < 0 && otherRank < 0 && isAutoSized() && other.isAutoSized())
        {
            return rank < otherRank ? 1 : -1;
        }

        // Ranks that differ never compare as equal.
        if (rank > otherRank)
        {
            return 1;
        }
        return -1;
    }
}
