/*
 * Lays out the children of one SmartArt layout node inside the node's box by evaluating its
 * constraint rules and per-axis anchor variables. layoutNode is the main pass. For each child it
 * reapplies constraints, then sizes the child through computeNodeRatios and adjustNodeSize; it
 * then measures the children's union, places them, and asks adjustNodes whether they overflow.
 * When they do, the children are shrunk, scaled values are reset and false is returned.
 * Layout-info adjustment slots serve as shared state: 0/1 hold positions, 8/9 hold offsets from a
 * master shape, and 12–14 record shrink data that computeSizeContribution reads back.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Its spec is always read as a GuideListParser, whose guide value switches sizing between
 * independent per-axis scaling and the proportional SmartArtMath scaling.
 */
public class SmartArtLayoutEngine extends SmartArtLayout {
    SmartArtLayoutEngine() {}

    /**
     * The cast throws ClassCastException if the spec set on this layout is not a GuideListParser.
     */
    private GuideListParser getContext2() {
        return (GuideListParser) getSpec();
    }

    /**
     * Records each child's offset from its master shape in slots 8/9, which applyChildOffsets
     * later uses to rebuild the position. Example: child at (30, 50) and master at (10, 20) store
     * 20 and 30. Children whose layout info has no parent get no master and are skipped.
     */
    private void applyMasterOffsets(LayoutNode argNode) {
        for (LayoutNode childNode : argNode.getChildren2()) {
            SmartArtLayoutNode referenceShape = findMasterGeometry(childNode.getLayoutInfo());
            if (referenceShape == null) {
                continue;
            }

            double origX = referenceShape.getAdjustment(0);
            double origY = referenceShape.getAdjustment(1);
            SmartArtLayoutNode shape = childNode.getLayoutInfo();
            double x = shape.getAdjustment(0);
            double y = shape.getAdjustment(1);
            shape.setAdjustment(8, x - origX);
            shape.setAdjustment(9, y - origY);
        }
    }

    /**
     * Resolves one axis: returns its extent and writes its start coordinate into position[0]. When
     * the size variable has a maximum, the size is fixed and the first non-zero anchor (start,
     * end, then center) picks the start. Otherwise the size is derived from whichever pair of
     * anchors is set.
     */
    private static double computeConnectionSpan(
        LayoutNode argNode,
        double dimension,
        int sizeVariableId,
        int startCoordVariableId,
        int startVariableId,
        int startOffsetId,
        int endVariableId,
        int endOffsetId,
        int connectionVariableId,
        int connectionOffsetId,
        double[] position) {
        // Reset first because several branches never assign the start, and the += below must begin
        // from zero rather than a value left over from the other axis.
        position[0] = 0.0;
        if (argNode.hasMaxValue(sizeVariableId)) {
            dimension = MathUtil.abs(argNode.getValue(startCoordVariableId) + argNode.getValue(sizeVariableId));
            // Since && binds tighter than ||, a non-zero start offset alone selects this branch
            // even when the start variable has no maximum.
            if (argNode.hasMaxValue(startVariableId) && argNode.getValue(startVariableId) != 0 || argNode.getValue(startOffsetId) != 0) {
                position[0] += argNode.getValue(startOffsetId) + argNode.getValue(startVariableId);
            } else if (argNode.hasMaxValue(endVariableId) && argNode.getValue(endVariableId) != 0) {
                // The end anchor gives the far edge. Example: end 100 with size 30 starts at 70.
                position[0] = position[0] + argNode.getValue(endOffsetId) + argNode.getValue(endVariableId) - dimension;
            } else if (argNode.hasMaxValue(connectionVariableId) && argNode.getValue(connectionVariableId) != 0) {
                // Centering on the middle anchor: center 50 with size 30 starts at 35.
                position[0] = position[0] + argNode.getValue(connectionOffsetId) + argNode.getValue(connectionVariableId) - dimension / 2;
            }
        } else {
            // No fixed size, so the extent must come from the distance between anchors, or from
            // the incoming dimension when only one anchor is set.
            if (argNode.hasMaxValue(startVariableId) && argNode.getValue(startVariableId) != 0 || argNode.getValue(startOffsetId) != 0) {
                if (argNode.hasMaxValue(endVariableId)
                    && argNode.getValue(endVariableId) != 0) {
                    // Start and end both set: start 10 and end 90 (offsets 0) give extent 80 from
                    // start 10.
                    dimension = MathUtil.abs(argNode.getValue(endVariableId) + argNode.getValue(endOffsetId) - (argNode.getValue(startVariableId) + argNode.getValue(startOffsetId)));
                }
                else if (argNode.hasMaxValue(connectionVariableId) && argNode.getValue(connectionVariableId) != 0) {
                    // Start and center: the center lies halfway, so start 10 and center 50 give 2
                    // × 40 = 80.
                    dimension = MathUtil.abs(2* (argNode.getValue(connectionVariableId) + argNode.getValue(connectionOffsetId) - (argNode.getValue(startVariableId) + argNode.getValue(startOffsetId))));
                }
                else {
                    // Start only: the incoming dimension shrinks by the start and grows by the end
                    // offset. Example: 100 − 10 + 5 = 95.
                    dimension -= argNode.getValue(startVariableId) + argNode.getValue(startOffsetId);
                    dimension += argNode.getValue(endOffsetId);
                    dimension = MathUtil.abs(dimension);
                }
                position[0] = argNode.getValue(startOffsetId) + argNode.getValue(startVariableId);
            } else if (argNode.hasMaxValue(endVariableId) && argNode.getValue(endVariableId) != 0) {
                if (argNode.hasMaxValue(connectionVariableId) && argNode.getValue(connectionVariableId) != 0) {
                    dimension = MathUtil.abs(2 * (argNode.getValue(connectionVariableId) + argNode.getValue(connectionOffsetId) - (argNode.getValue(endVariableId) + argNode.getValue(endOffsetId))));
                    // End and center: center 50 and end 90 give extent |2 × (50 − 90)| = 80 and
                    // start |100 − 90| = 10.
                    position[0] = MathUtil.abs(2 * (argNode.getValue(connectionVariableId) + argNode.getValue(connectionOffsetId)) - (argNode.getValue(endVariableId) + argNode.getValue(endOffsetId)));
                }
                else {
                    // End only: the extent runs from 0 to the end, and the start stays 0.
                    dimension = MathUtil.abs(argNode.getValue(endVariableId) + argNode.getValue(endOffsetId));
                }
            } else if (argNode.hasMaxValue(connectionVariableId) && argNode.getValue(connectionVariableId) != 0) {
                // Center only: the start sits on the center value, without its offset, and the
                // extent collapses to zero.
                position[0] = argNode.getValue(connectionVariableId);
                dimension = 0;
            } else {
                // No anchor at all: the incoming dimension becomes this node's size maximum and is
                // returned unchanged, with start 0.
                argNode.setMaxValue(sizeVariableId, dimension);
            }
        }

        return dimension;
    }

    /**
     * Returns the reference amount that a constraint's factor multiplies, read from the
     * constraint's reference node (parentNode). For reference relationship 1 it normally uses the
     * rule value. Two special cases reuse shrink data when parentNode's own parent is a
     * LayoutEngine or a LineNodeKind arrangement.
     */
    private double computeSizeContribution(LayoutNode parentNode, LayoutNode childNode,
                                           LayoutTreeConstraintNode constraint) {
        if (constraint.getRefRelationship() == 1) {
            LayoutNode sibling = parentNode.getParent2();
            int argType = constraint.getFor();
            // Applies only to constraints on codes 32 or 18, the start anchors of the height and
            // width axes as computeNodeRatios passes them.
            if (SmartArtMath.isGroupOneCode(constraint.getRefType())
                    && (argType == 32 || argType == 18)
                    && sibling != null
                    && TypeHelper.isInstanceOf(sibling.getArrangement(), LayoutEngine.class)) {
                boolean flag = constraint.getRefType() == 61;

                double adjustmentPos = parentNode.getLayoutInfo().getAdjustment(flag ? 10 : 11);
                // computeChildBounds leaves out its second argument, so bbCurrent omits childNode
                // and bbWithoutMe covers all children. isChanged is true when childNode widens, or
                // for code 32 heightens, the union.
                Bounds bbCurrent = computeChildBounds(parentNode, childNode).copy();
                Bounds bbWithoutMe = computeChildBounds(parentNode, null).copy();
                boolean isChanged = false;

                if (argType == 18) {
                    isChanged = bbCurrent.getWidth() < bbWithoutMe.getWidth();
                } else {
                    isChanged = bbCurrent.getHeight() < bbWithoutMe.getHeight();
                }

                // The stored slot value replaces the rule value outright, but only when childNode
                // actually extends the box.
                if (adjustmentPos != 0 && isChanged) {
                    return adjustmentPos;
                }
            } else if (SmartArtMath.isGroupOneCode(constraint.getRefType())
                       && sibling != null
                       && TypeHelper.isInstanceOf(sibling.getArrangement(), LineNodeKind.class)) {
                boolean flag = constraint.getRefType() == 61;

                // Slots 13/14 are the shrink factors layoutNode writes when a node's parent is a
                // LineNodeKind arrangement.
                double adjustmentSize = parentNode.getLayoutInfo().getAdjustment(flag ? 13 : 14);
                if (adjustmentSize != 0) {
                    // The factor scales the current value. Example: value 200 and factor 0.5 give
                    // 100.
                    return parentNode.getValue(constraint.getRefType()) * adjustmentSize;
                }
            }
            return parentNode.getRuleValue(constraint.getRefType());
        }
        // Any other relationship reads the reference node's plain value.
        return parentNode.getValue(constraint.getRefType());
    }


    /**
     * Computes the union box of the children, ignoring exceptNode, from their slot 0/1 positions
     * and sizes. An empty child list or all children excluded yields an empty Bounds.
     */
    private static Bounds computeChildBounds(LayoutNode parentNode, LayoutNode exceptNode) {
        if(parentNode.getChildren2().size() == 0)
        {
            return new Bounds();
        }

        double minLeft = Double.MAX_VALUE;
        double minTop = Double.MAX_VALUE;

        for(LayoutNode childNode : parentNode.getChildren2())
        {
            if(childNode != exceptNode)
            {
                minLeft = MathUtil.min(minLeft, childNode.getLayoutInfo().getAdjustment(0));
                minTop = MathUtil.min(minTop, childNode.getLayoutInfo().getAdjustment(1));
            }
        }

        // The minima stay at MAX_VALUE only when every child was excluded.
        if(minLeft == Double.MAX_VALUE || minTop == Double.MAX_VALUE)
        {
            return new Bounds();
        }

        double maxRight = 0;
        double maxBottom = 0;

        for(LayoutNode childNode : parentNode.getChildren2())
        {
            if(childNode != exceptNode)
            {
                SmartArtLayoutNode shapeInfo = childNode.getLayoutInfo();
                // The larger of the explicit-or-regular size and width4/height4 is used, so
                // neither size source is clipped.
                double currentRight = MathUtil.max(shapeInfo.getExplicitWidthOrWidth(), shapeInfo.getWidth4());
                double currentBottom = MathUtil.max(shapeInfo.getExplicitHeightOrHeight(), shapeInfo.getHeight4());

                // Extents are measured from the leftmost/topmost edge. Example: x 10 width 40 and
                // x 30 width 50 give maxRight max(40, 70) = 70, so the box spans 10 to 80.
                maxRight = MathUtil.max(maxRight, currentRight + (shapeInfo.getAdjustment(0) - minLeft));
                maxBottom = MathUtil.max(maxBottom, currentBottom + (shapeInfo.getAdjustment(1) - minTop));
            }
        }

        return new Bounds(minLeft, minTop, minLeft + maxRight, minTop + maxBottom);
    }


    /**
     * Walks up from the shape's parent info through an unbroken chain of auto-sized ancestors and
     * returns the highest of them. It stops at the first arrangement that is not auto-sized, or at
     * the root. It returns null only when the shape has no parent.
     */
    private SmartArtLayoutNode findMasterGeometry(SmartArtLayoutNode argShape) {
        SmartArtLayoutNode pParent = argShape.getParent();
        if (pParent != null) {
            LayoutNode pNode = pParent.getNode();
            LayoutNode pChildNode = pNode.getParent2();
            // The loop has no exit condition of its own; each step moves one parent up, so one of
            // the breaks ends it at the latest at the root.
            for (; ; pChildNode = pChildNode.getParent2()) {
                if (!pParent.getNode().getArrangement().isAutoSized()) {
                    break;
                }

                if (pChildNode == null) {
                    break;
                }

                if (!pChildNode.getArrangement().isAutoSized()) {
                    break;
                }

                pParent = pChildNode.getLayoutInfo();
            }
        }

        return pParent;
    }

    /**
     * Evaluates every constraint of the node. For each target it computes diff = factor ×
     * reference amount and writes the result as a maximum (argSetMax) or as a scaled value. Ops
     * 0–2 set the value and ops 3/4 set lower/upper limits. The result stays true unless a
     * fixed-spacing or in-range code is written as a scaled value that ends up equal to diff.
     */
    private boolean applyConstraints(LayoutNode argNode, boolean argSetMax, List<LayoutNode> argYetNodes) {
        boolean result = true;
        if (argNode.getLayoutRules() != null) {
            // Created per call and keyed by node and code, so several constraints on the same
            // target and code combine into one item instead of overwriting each other.
            ItemRegistry shapesList = new ItemRegistry();
            LayoutTreeConstraintNode[] constraints = argNode.getLayoutRules().getConstraints();
            for (LayoutTreeConstraintNode constr : constraints) {
                LayoutNode mainShape = constr.findFirstTarget(argNode);
                if (mainShape != null) {
                    for (LayoutNode childShape : constr.findTargets(argNode)) {
                        // Targets already sized earlier in this layoutNode pass keep their
                        // group-one values, so constraints evaluated for later children do not
                        // undo them.
                        if (argYetNodes != null) {
                            if (argYetNodes.containsItem(childShape)) {
                                if (SmartArtMath.isGroupOneCode(constr.getFor())) {
                                    continue;
                                }
                            }
                        }

                        double f = mainShape.getAdjustedLong(constr);
                        double diff = f * computeSizeContribution(mainShape, childShape, constr);
                        // A zero product, such as one from a zero factor or a zero reference,
                        // leaves the target untouched.
                        if (diff == 0) {
                            continue;
                        }

                        double childShapeWidth = childShape.getValue(constr.getFor());
                        RegistryItem childItem = shapesList.getOrAdd(childShape, constr.getFor());

                        // Ops only run when diff differs significantly from the target's current
                        // value.
                        if (SmartArtLayout.isSignificant(childShapeWidth, diff)) {
                            RegistryItem mainItem;
                            switch (constr.getOp()) {
                                case 1:
                                    childItem.setCurrentValue(diff);
                                    break;
                                case 0:
                                    childItem.setCurrentValue(diff);
                                    break;
                                case 2:
                                    childItem.setCurrentValue(diff);
                                    // a self-referencing constraint may shrink the reference value as well
                                    if(childShape == mainShape)
                                    {
                                        mainItem = shapesList.getOrAdd(mainShape, constr.getRefType());
                                        double w0 = childItem.getCurrentValue();
                                        double w1 = mainItem.getCurrentValue();
                                        // Lowers the reference so the constraint still holds.
                                        // Example: f 0.5, child 40, reference 100: since 40 < 50
                                        // the reference becomes 40 / 0.5 = 80.
                                        if(SmartArtLayout.isSignificant(w0, f * w1) && w0 < w1 * f)
                                        {
                                            mainItem.setCurrentValue(w0 / f);
                                            if (argSetMax) {
                                                mainShape.setMaxValue(constr.getRefType(), mainItem.getCurrentValue());
                                            } else {
                                                mainShape.setScaledValue(constr.getRefType(), mainItem.getCurrentValue());
                                            }
                                        }
                                    }
                                    break;
                                case 3:
                                    childItem.setLowerLimit(diff);
                                    break;
                                case 4:
                                    childItem.setUpperLimit(diff);
                                    break;
                            }
                        }

                        // The write happens even when only a limit changed, and is skipped when
                        // the item's value is not significantly different from the target's value.
                        if (SmartArtLayout.isSignificant(childShapeWidth, childItem.getCurrentValue())) {
                            if (argSetMax) {
                                childShape.setMaxValue(constr.getFor(), childItem.getCurrentValue());
                            } else {
                                childShape.setScaledValue(constr.getFor(), childItem.getCurrentValue());
                                if (childShape.getArrangement().isSpacingFixed(constr.getFor()) || SmartArtMath.isNumberInRange(constr.getFor())) {
                                    result &= childShape.getValue(constr.getFor()) != diff;
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Places every child that is not bound to a master: its fixed size is at least the parent's
     * width4/height4, and it starts from its centered offset. Fixed-size children with alignment 0
     * and no anchors on an axis keep their current left or top instead. The computeDelta shift is
     * applied last.
     */
    private void updateChildGeometry(LayoutNode argNode) {
        for (LayoutNode childShape : argNode.getChildren2()) {
            if (!isMasterBound(childShape)) {
                SmartArtLayoutNode pInfo = childShape.getLayoutInfo();
                pInfo.setFixedWidth(MathUtil.max(pInfo.getEffectiveWidth(), argNode.getLayoutInfo().getWidth4()));
                pInfo.setFixedHeight(MathUtil.max(pInfo.getEffectiveHeight(), argNode.getLayoutInfo().getHeight4()));
                int fillByWidth = childShape.getArrangement().getSpec().getVerticalAlignment();
                int fillByHeight = childShape.getArrangement().getSpec().getDisplayName();
                Vector2D offset = computeCenterOffset(childShape).copy();
                double x = offset.getX();
                double y = offset.getY();

                if (childShape.getArrangement().isFixedSize()) {
                    // Codes 18 and 24 are the start and end anchors that computeNodeRatios uses
                    // for the width axis.
                    if (fillByHeight == 0 && !childShape.hasMaxValue(18) && !childShape.hasMaxValue(24)) {
                        x = pInfo.getLeft();
                    }

                    // Codes 32 and 1 are the height axis's start and end anchors.
                    if (fillByWidth == 0 && !childShape.hasMaxValue(32) && !childShape.hasMaxValue(1)) {
                        y = pInfo.getTop();
                    }
                }

                pInfo.moveToPosition(new Vector2D(x, y));
                Vector2D delta = SmartArtLayout.computeDelta(childShape, fillByHeight, fillByWidth).copy();
                pInfo.translate(delta.getX(), delta.getY());
            }
        }
    }

    /**
     * Resolves both axes of a node against argDim and stores the start coordinates in slots 0 and
     * 1. One array is reused for both calls; each result is copied out before the next call resets
     * it.
     */
    private static SizeF2 computeNodeRatios(LayoutNode argNode, SizeF2 argDim) {
        double[] position = {0};
        double w = computeConnectionSpan(argNode, argDim.getWidth(), 61, 63, 18, 20, 24, 26, 8, 9, (position));
        argNode.getLayoutInfo().setAdjustment(0, position[0]);

        double h = computeConnectionSpan(argNode, argDim.getHeight(), 15, 17, 32, 34, 1, 6, 10, 11, position);
        argNode.getLayoutInfo().setAdjustment(1, position[0]);
        return new SizeF2(w, h);
    }

    /**
     * Repositions master-bound children from their master's relative position plus the slot 8/9
     * offset multiplied by the master node's margin.
     */
    private void applyChildOffsets(LayoutNode argNode) {
        for (LayoutNode childShape : argNode.getChildren2()) {
            if (isMasterBound(childShape)) {
                SmartArtLayoutNode pInfo = childShape.getLayoutInfo();
                SmartArtLayoutNode masterShape = findMasterGeometry(pInfo);
                if (masterShape == null) {
                    throw new NullReferenceException("MasterShape couldn\'t be empty.");
                }

                Vector2D offset = masterShape.getNode().getMargin().copy();
                double dx = pInfo.getAdjustment(8) * offset.getX();
                double dy = pInfo.getAdjustment(9) * offset.getY();
                Vector2D relPos = masterShape.getRelativePosition().copy();
                pInfo.moveToPosition(new Vector2D(relPos.getX() + dx, relPos.getY() + dy));
            }
        }
    }

    /**
     * Fixes a child's size from its anchors within the parent context. Auto-sized children adopt
     * the computed size wherever no maximum exists. Other children are shrunk on each axis whose
     * computed size is smaller than their current one. Any change triggers a full re-layout of the
     * child.
     */
    private void adjustNodeSize(LayoutNode childShape, SizeF2 pContextSize) {
        SizeF2 computedSize = computeNodeRatios(childShape, pContextSize.copy()).copy();
        childShape.getLayoutInfo().setFixedHeight(computedSize.getHeight());
        childShape.getLayoutInfo().setFixedWidth(computedSize.getWidth());
        boolean needLayout = false;
        if (childShape.getArrangement().isAutoSized()) {
            if (!childShape.hasMaxValue(61)) {
                childShape.setScaledValue(61, computedSize.getWidth());
            }

            if (!childShape.hasMaxValue(15)) {
                childShape.setScaledValue(15, computedSize.getHeight());
            }

            // Re-layout is needed when the stored width4/height4 no longer match the computed
            // size.
            needLayout = childShape.getLayoutInfo().getHeight4() != computedSize.getHeight()
                         || childShape.getLayoutInfo().getWidth4() != computedSize.getWidth();
        } else {
            double explW = MathUtil.max(childShape.getLayoutInfo().getExplicitWidthOrWidth(), childShape.getLayoutInfo().getScaledWidth());
            double explH = MathUtil.max(childShape.getLayoutInfo().getExplicitHeightOrHeight(), childShape.getLayoutInfo().getEffectiveHeight());
            double ratioX = 1.0;
            double ratioY = 1.0;
            // A zero current size leaves the ratio at 1, which avoids division by zero. Example:
            // computed width 80 over 100 gives ratioX 0.8.
            if (explW != 0) {
                ratioX = computedSize.getWidth() / explW;
            }

            if (explH != 0) {
                ratioY = computedSize.getHeight() / explH;
            }

            if (SmartArtLayout.isLessThanOne(ratioX)) {
                childShape.scaleValue(ratioX, 61);
                needLayout = true;
            }

            if (SmartArtLayout.isLessThanOne(ratioY)) {
                childShape.scaleValue(ratioY, 15);
                needLayout = true;
            }
        }

        if (needLayout) {
            childShape.resetScaled();
            childShape.layoutFully();
        }
    }

    /**
     * Uses the node's codes 61/15 (the width and height keys here), falling back to the root's
     * values when zero. A non-zero guide value replaces the pair with
     * SmartArtMath.computeScaledSize.
     */
    private SizeF2 computeNodeSize2(LayoutNode argNode) {
        double width = argNode.getValue(61);
        if(width == 0)
        {
            width = argNode.getRoot().getValue(61);
        }

        double height = argNode.getValue(15);
        if(height == 0)
        {
            height = argNode.getRoot().getValue(15);
        }

        if(getContext2().getGuideValue() != 0)
        {
            return SmartArtMath.computeScaledSize(getContext2().getGuideValue(), width, height);
        }

        return new SizeF2(width, height);
    }

    /**
     * Returns the slot 0/1 position plus half the spare space. Auto-sized nodes use width4 minus
     * the scaled size, which can be negative; fixed-size nodes are clamped at zero. Example:
     * explicit width 100 and scaled 60 give dx 20. Other arrangements get no centering.
     */
    private static Vector2D computeCenterOffset(LayoutNode argNode) {
        double dx = 0;
        double dy = 0;
        SmartArtLayoutNode pInfo = argNode.getLayoutInfo();
        if (argNode.getArrangement().isAutoSized()) {
            dx = (pInfo.getWidth4() - pInfo.getScaledWidth()) / 2.0;
            dy = (pInfo.getHeight4() - pInfo.getScaledHeight()) / 2.0;
        } else if (argNode.getArrangement().isFixedSize()) {
            dx = MathUtil.max(0.0, (pInfo.getExplicitWidthOrWidth() - pInfo.getScaledWidth()) / 2);
            dy = MathUtil.max(0.0, (pInfo.getExplicitHeightOrHeight() - pInfo.getScaledHeight()) / 2);
        }

        return new Vector2D(dx + pInfo.getAdjustment(0), dy + pInfo.getAdjustment(1));
    }

    /**
     * True only when the layout info is flipped on Y and has a parent.
     */
    private static boolean isMasterBound(LayoutNode pShape) {
        return pShape.getLayoutInfo().isFlippedY() && pShape.getLayoutInfo().getParent() != null;
    }

    /**
     * A pre-pass that sets constraint maxima and fits each child's anchors into the node's size.
     * Children larger than the node on both axes get minimum values scaled down: uniformly for
     * fixed-size arrangements, or per axis at the root.
     */
    public final void layoutChildren2(LayoutNode argNode) {
        SizeF2 childShapeSize = computeNodeSize2(argNode).copy();
        applyConstraints(argNode, true, null);

        for (LayoutNode childShape : argNode.getChildren2()) {
            SizeF2 contextSize = computeNodeRatios(childShape, childShapeSize.copy()).copy();
            childShape.getLayoutInfo().setWidth(contextSize.getWidth());
            childShape.getLayoutInfo().setHeight(contextSize.getHeight());
            // Double division does not throw, so a zero child size gives Infinity or NaN here.
            double ratioX = childShapeSize.getWidth() / contextSize.getWidth();
            double ratioY = childShapeSize.getHeight() / contextSize.getHeight();
            double ratio = MathUtil.max(ratioX, ratioY);
            if (!childShape.hasMaxValue(61) && TypeHelper.isInstanceOf(childShape.getArrangement(), SeriesLayoutEngine.class)) {
                childShape.setScaledValue(61, contextSize.getWidth());
            }

            if (!childShape.hasMaxValue(15) && TypeHelper.isInstanceOf(childShape.getArrangement(), SeriesLayoutEngine.class)) {
                childShape.setScaledValue(15, contextSize.getHeight());
            }

            // ratio is the larger of the two, so it is below one only when the child exceeds the
            // node on both axes. Example: node 100×50, child 200×80 gives 0.5 and 0.625, so ratio
            // is 0.625.
            if (SmartArtLayout.isLessThanOne(ratio)) {
                if (childShape.getArrangement().isFixedSize()) {
                    if (childShape.hasMaxValue(61)) {
                        childShape.setMinValue(61, (childShape.getLongValue(61)) * ratio);
                    }

                    if (childShape.hasMaxValue(15)) {
                        childShape.setMinValue(15, (childShape.getLongValue(15)) * ratio);
                    }
                } else if (argNode.getParent2() == null) {
                    if (childShape.hasMaxValue(61) && SmartArtLayout.isLessThanOne(ratioX)) {
                        childShape.setMinValue(61, (childShape.getLongValue(61)) * ratioX);
                    }

                    if (childShape.hasMaxValue(15) && SmartArtLayout.isLessThanOne(ratioY)) {
                        childShape.setMinValue(15, (childShape.getLongValue(15)) * ratioY);
                    }
                }

                // Recomputed after the minima change, and copied into the existing contextSize
                // object.
                computeNodeRatios(childShape, childShapeSize.copy()).copyTo(contextSize);
                childShape.getLayoutInfo().setWidth(contextSize.getWidth());
                childShape.getLayoutInfo().setHeight(contextSize.getHeight());
            }

            // Reapplied after each child so later children see values changed by earlier ones.
            applyConstraints(argNode, true, null);
        }
    }

    /**
     * Main layout pass; it returns false after shrinking children so the node is laid out again
     * with the new values. Overflow is checked first against the node's resolved size. It is
     * checked next against the parent context when the parent is a LayoutEngine, which records the
     * guide value in slot 12. Last, when the parent is a LineNodeKind, it is checked against the
     * node's own values and the shrink factors go into slots 13/14.
     */
    @Override
    public boolean layoutNode(LayoutNode argNode) {
        SizeF2 computedNodeSize = computeNodeSize2(argNode).copy();
        List<LayoutNode> yetLayoutedNode = new List<LayoutNode>();
        for (LayoutNode childNode : argNode.getChildren2()) {
            // The list grows as children are sized, so constraints on group-one codes stop
            // touching children already placed.
            applyConstraints(argNode, false, yetLayoutedNode);
            adjustNodeSize(childNode, computedNodeSize.copy());
            yetLayoutedNode.addItem(childNode);
        }

        // The node's explicit and regular size both become the union of its children.
        Bounds bounds = computeChildBounds(argNode, null).copy();
        argNode.getLayoutInfo().setExplicitWidth(bounds.getWidth());
        argNode.getLayoutInfo().setExplicitHeight(bounds.getHeight());
        argNode.getLayoutInfo().setWidth(bounds.getWidth());
        argNode.getLayoutInfo().setHeight(bounds.getHeight());
        // Offsets to masters are captured before updateChildGeometry moves the children.
        // applyChildOffsets then places the master-bound children that updateChildGeometry skips.
        applyMasterOffsets(argNode);
        updateChildGeometry(argNode);
        applyChildOffsets(argNode);
        argNode.getLayoutInfo().applyDefaultBounds();
        SmartArtLayout.applyOffset(argNode, getContext2().getDisplayName(), getContext2().getVerticalAlignment());
        if (adjustNodes(argNode, new SizeF2(argNode.getResolvedValue(61), argNode.getResolvedValue(15)).copy())) {
            argNode.resetScaled();
            return false;
        }

        if (argNode.getParent2() != null && TypeHelper.isInstanceOf(argNode.getParent2().getArrangement(), LayoutEngine.class)) {
            if (adjustNodes(argNode, computedNodeSize.copy())) {
                argNode.getLayoutInfo().setAdjustment(12, getContext2().getGuideValue());
                argNode.resetScaled();
                return false;
            }
        }

        if (argNode.getParent2() != null && TypeHelper.isInstanceOf(argNode.getParent2().getArrangement(), LineNodeKind.class)) {
            SizeF2 contextSize = new SizeF2(argNode.getValue(61), argNode.getValue(15));
            if (adjustNodes(argNode, contextSize.copy())) {
                // Stores how far the node must shrink per axis. Example: available width 120 over
                // explicit 150 stores 0.8 in slot 13.
                double dx = contextSize.getWidth() / argNode.getLayoutInfo().getExplicitWidthOrWidth();
                double dy = contextSize.getHeight() / argNode.getLayoutInfo().getExplicitHeightOrHeight();
                if (SmartArtLayout.isLessThanOne(dx)) {
                    argNode.getLayoutInfo().setAdjustment(13, dx);
                }

                if (SmartArtLayout.isLessThanOne(dy)) {
                    argNode.getLayoutInfo().setAdjustment(14, dy);
                }

                argNode.resetScaled();
                return false;
            }
        }

        return true;
    }

    /**
     * Shrinks children when the available size is smaller than the node's explicit size and
     * reports whether it did. Double division means a zero explicit size yields Infinity rather
     * than throwing.
     */
    @Override
    public boolean adjustNodes(LayoutNode argNode, SizeF2 argContext) {
        // 1. compute ratio
        double xRatio = argContext.getWidth() / argNode.getLayoutInfo().getExplicitWidthOrWidth();
        double yRatio = argContext.getHeight() / argNode.getLayoutInfo().getExplicitHeightOrHeight();

        // With a guide value, children scale uniformly on codes 61, 15, 18 and 32, and only when
        // both axes overflow, since the larger ratio is used.
        if(getContext2().getGuideValue() != 0)
        {
            double ratio = MathUtil.max(xRatio, yRatio);
            if(SmartArtLayout.isLessThanOne(ratio  ))
            {
                for(LayoutNode childNode : argNode.getChildren2())
                {
                    childNode.scaleValues(ratio, 61, 15, 18, 32);
                }

                return true;
            }
        }
        else
        {
            // Width is handled first and returns at once, so a node overflowing on both axes has
            // only its width shrunk in this call. Example: available 80 over explicit 100 scales
            // code 61 by 0.8.
            if(SmartArtLayout.isLessThanOne(xRatio))
            {
                for(LayoutNode childNode : argNode.getChildren2())
                {
                    childNode.scaleValue(xRatio, 61);
                }

                return true;
            }

            if(SmartArtLayout.isLessThanOne(yRatio))
            {
                for(LayoutNode childNode : argNode.getChildren2())
                {
                    childNode.scaleValue(yRatio, 15);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Runs the constraints alone, in scaled-value mode with no children skipped, and returns their
     * result.
     */
    @Override
    public boolean layoutChildren(LayoutNode argNode) {
        return applyConstraints(argNode, false, null);
    }

}
