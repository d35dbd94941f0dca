/*
 * Base for SmartArt layout algorithms. create maps the definition's numeric type to one of ten
 * concrete subclasses and attaches an AlignmentBase spec built from that same definition.
 * Subclasses implement layoutNode and may override hooks whose base versions do nothing or return
 * fixed values. Shared helpers apply layout rules to nodes. applyConstraints handles a node's
 * rules on itself, alignChildren pulls node values from a child, and layoutChildren pushes a
 * reference child's values onto the targeted children. In each helper, BoundedValue entries from a
 * per-call ItemRegistry gather lower, upper and current values per node and rule code.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TypeExtensions;

/**
 * <p>Base class of SmartArt layout algorithms.</p>
 */
public abstract class SmartArtLayout extends SceneElement {
    /**
     * Assigned by create immediately after construction.
     */
    private AlignmentBase spec;
    /**
     * Cached result of findAncestor, filled in on a getDefinition call.
     */
    private GroupElement definition;

    SmartArtLayout() {
    }

    // True when the node may serve as a size reference: it is scalable, or it has children and a non-zero width and height.
    protected static boolean isSkipped(LayoutNode conn) {
        if (conn.hasScalableLayout()) {
            return true;
        }

        // Each dimension counts as non-zero if either the layout info's Width4/Height4 or the
        // node's value for code 61/15 is non-zero. A childless node that is not scalable never
        // qualifies.
        if (conn.getChildren().size() > 0 && (conn.getLayoutInfo().getWidth4() != 0.0 || conn.getValue(61) != 0.0)
                && (conn.getLayoutInfo().getHeight4() != 0.0 || conn.getValue(15) != 0.0)) {
            return true;
        }

        return false;

    }

    /**
     * Offset that places the scaled size inside the effective size: mode 2 centres it, mode 3
     * aligns it to the far edge, and any other mode gives 0. An axis is offset only when its
     * effective size is at least its explicit size. For example, effective width 100 and scaled
     * width 60 give offsetX 20 in mode 2 and 40 in mode 3.
     */
    protected static Vector2D computeDelta(LayoutNode node, int xMode, int yMode) {
        SmartArtLayoutNode nod = node.getLayoutInfo();
        Size2D realSi = new Size2D(nod.getScaledWidth(), nod.getScaledHeight());

        Size2D si = new Size2D(nod.getExplicitWidthOrWidth(), nod.getExplicitHeightOrHeight());
        Size2D posSi = new Size2D(nod.getEffectiveWidth(), nod.getEffectiveHeight());
        double offsetX = 0;
        double offsetY = 0;

        if (posSi.getWidth() >= si.getWidth()) {
            switch (xMode) {
                case 2:
                    offsetX = (posSi.getWidth() - realSi.getWidth()) / 2;
                    break;
                case 3:
                    offsetX = posSi.getWidth() - realSi.getWidth();
                    break;
            }
        }

        if (posSi.getHeight() >= si.getHeight()) {
            switch (yMode) {
                case 2:
                    offsetY = (posSi.getHeight() - realSi.getHeight()) / 2;
                    break;
                case 3:
                    offsetY = posSi.getHeight() - realSi.getHeight();
                    break;
            }
        }

        return new Vector2D(offsetX, offsetY);
    }

    /**
     * <p>创建适当的类型的smartartharutlayout基于kind元素.</p>
     *
     * @param definition 形状描述元素.
     * @return SmartArt<see cref="algorithm">算法</see>
     */
    public static SmartArtLayout create(AlgorithmElementData definition) {
        SmartArtLayout algorithm;

        // Any type outside 0..9 throws PptxException.
        switch (definition.getType()) {
            case 0:
                algorithm = new LayoutEngine();
                break;
            case 1:
                algorithm = new SeriesLayoutEngine();
                break;
            case 2:
                algorithm = new ConnectorLayoutEngine();
                break;
            case 3:
                algorithm = new SmartArtLayoutEngine();
                break;
            case 4:
                algorithm = new LineNodeKind();
                break;
            case 5:
                algorithm = new LayoutFlags();
                break;
            case 6:
                algorithm = new PolygonEdgeFixer();
                break;
            case 7:
                algorithm = new ConnectorLayout();
                break;
            case 8:
                algorithm = new GroupMarker();
                break;
            case 9:
                algorithm = new ShapeTextFitter();
                break;
            default:
                throw new PptxException("Unsuppotred SmartArt layout algorithm");
        }

        algorithm.spec = AlignmentBase.createAlgorithm(definition);
        return algorithm;
    }

    protected static boolean isLessThanOne(double x) {
        // A tolerance band: 0.99995 returns false, so near-equal ratios trigger no scaling.
        return x < 0.9999;
    }

    protected static boolean isSignificant(double a, double b) {
        return SmartArtMath.isSignificantRatio(a, b);
    }

    protected static void applyOffset(LayoutNode layoutNode, int xMode, int yMode) {
        // Mode 0 keeps the current left or top. Other modes use computeDelta's offset as the new
        // coordinate, so a mode such as 1 moves that axis to 0. The node is moved, not resized.
        Vector2D pos = computeDelta(layoutNode, xMode, yMode);
        pos = pos.copy();

        Vector2D st = new Vector2D(xMode == 0 ? layoutNode.getLayoutInfo().getLeft() : pos.getX(),
                yMode == 0 ? layoutNode.getLayoutInfo().getTop() : pos.getY());
        layoutNode.getLayoutInfo().moveToPosition(st.copy());
    }

    private static boolean hasRelationOfType(int factor, LayoutNode node, LayoutNode other) {
        // True when one of node's child-targeting rules has the given for-code and its targets
        // include other.
        if (node.getLayoutRules() != null) {
            for (final LayoutRule layoutRule : node.getLayoutRules().getForChildrenNodes()) {
                if (layoutRule.getFor() == factor) {
                    if (layoutRule.findTargets(node).containsItem(other)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean hasAncestorRelation(LayoutNode other, int factor) {
        // Codes accepted by isGroupOneCode never count. Otherwise every ancestor from the parent
        // up to the root is checked.
        if (!SmartArtMath.isGroupOneCode(factor)) {
            for (LayoutNode root = other.getParent(); root != null; root = root.getParent()) {
                if (hasRelationOfType(factor, root, other)) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * <p>获取此算法的成分.</p>
     */
    final public AlignmentBase getSpec() {
        return spec;
    }

    //列表中包含节点这个算法的使用，layoutnode移动或其大小应该被改变.
    private List<LayoutNode> nodes;

    /**
     * <p>获取<see cref="layoutnode">节点</see>列表这个算法应用于正在运行.</p>
     */
    final public List<LayoutNode> getNodes() {
        // Created lazily, so getNodes never returns null and callers share one list.
        if (nodes == null) {
            nodes = new List<LayoutNode>();
        }

        return nodes;
    }

    public void resizeNode(LayoutNode node, double scalingFactor) {
    }

    public boolean adjustNodes(LayoutNode node, Size2D initSize) {
        boolean shouldRelayout = false;

        // Ratio of the initial size to the node's explicit-or-current size: an initSize width of
        // 50 over a width of 100 gives 0.5, so each child's code-61 value is scaled by 0.5. Only
        // ratios below 0.9999 scale, so growth never does, and the return value reports whether
        // either axis shrank.
        double widthRatio = initSize.getWidth() / node.getLayoutInfo().getExplicitWidthOrWidth();
        double heightRatio = initSize.getHeight() / node.getLayoutInfo().getExplicitHeightOrHeight();
        List.Enumerator<LayoutNode> enumerator = node.getChildren().iterator();
        try {
            while (enumerator.hasNext()) {
                LayoutNode a = enumerator.next();
                if (isLessThanOne(widthRatio)) {
                    a.scaleValue(widthRatio, 61);
                }

                if (isLessThanOne(heightRatio)) {
                    a.scaleValue(heightRatio, 15);
                }
            }
        } finally {
            // Runs even when scaling throws, disposing the enumerator if it is disposable.
            if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (isLessThanOne(widthRatio) || isLessThanOne(heightRatio)) {
            shouldRelayout = true;
        }

        return shouldRelayout;
    }

    /**
     * <p>算出第一个孩子的大小，向指定的父节点. Padding is counted.</p>
     *
     * @param parentNode Parent node.
     * @return Size.
     */
    public Vector2D computeNodeSize(LayoutNode parentNode) {
        // Combines padding and size through Vector2D.of, then scales x by the parent's Width4 and
        // y by its Height4.
        Vector2D r = Vector2D.of(parentNode.getPadding(), parentNode.getSize());
        r = r.copy();

        r = new Vector2D(r.getX() * parentNode.getLayoutInfo().getWidth4(), r.getY() * parentNode.getLayoutInfo().getHeight4());
        return r;
    }


    public boolean isEnabled() {
        return true;
    }

    public void preprocessNode(LayoutNode node) {

    }

    public boolean isRecursive() {
        return false;
    }

    public abstract boolean layoutNode(LayoutNode node);

    public void applyConstraints(LayoutNode parentNode) {

        if (parentNode.getLayoutRules() != null) {
            // One registry per call, so repeated rules on the same code accumulate in one entry
            // but nothing carries over to later calls.
            ItemRegistry referenceElements = new ItemRegistry();
            for (LayoutRule constraint : parentNode.getLayoutRules().getSelfFromSelfNodes()) {
                LayoutNode child = parentNode;
                // The reference value and its long form are scaled by the same multiplier; the
                // rule applies only if isSignificant passes for the pair. Rules whose for-code an
                // ancestor already targets at this node are left to that ancestor.
                double v = child.getAdjustedLong(constraint);
                double newValue = child.getValue(constraint.getRefType()) * v;
                // Ignore insignificant constraint.
                if (isSignificant(newValue, child.getLongValue(constraint.getRefType()) * v) && !hasAncestorRelation(child, constraint.getFor())) {
                    BoundedValue value = referenceElements.getOrAdd(child, constraint.getFor());
                    // Op 3 sets a lower limit and op 4 an upper limit; every other op sets the
                    // current value.
                    switch (constraint.getOp()) {
                        case 3:
                            value.setLowerLimit(newValue);
                            break;
                        case 4:
                            value.setUpperLimit(newValue);
                            break;

                        default:
                            value.setCurrentValue(newValue);
                            break;
                    }

                    // The current value is written back even for op 3 and 4, so it reflects
                    // whatever the entry makes of the new limit.
                    child.setScaledValue(constraint.getFor(), value.getCurrentValue());

                }
            }
        }
    }

    public boolean isAutoSized() {
        return false;
    }

    public boolean isFixedSize() {
        // Always the negation of isAutoSized, so overriding isAutoSized flips both.
        return !isAutoSized();
    }

    public boolean alignChildren(LayoutNode node) {
        // Stays true when no rule applies. It turns false once any write stores exactly the
        // requested value, and never turns back.
        boolean changed = true;
        if (node.getLayoutRules() != null) {
            for (LayoutRule rule : node.getLayoutRules().getSelfFromChildrenNodes()) {

                LayoutNode child = rule.findFirstTarget(node);
                // A rule with no target, or whose first target fails isSkipped, is ignored.
                if (child != null && isSkipped(child)) {
                    double multiplier = node.getAdjustedLong(rule);
                    double value = child.getRuleValue(rule.getRefType()) * multiplier;

                    if (isSignificant(value, child.getLongValue(rule.getRefType()) * multiplier)) {
                        double currentValue = node.getValue(rule.getFor());
                        // Only equality rules (op 2) whose value differs significantly from the
                        // node's current value are written, and only for codes isSpacingFixed
                        // accepts.
                        if (rule.getOp() == 2)
                        {
                            // 忽略冲.
                            if (isSignificant(value, currentValue)) {
                                if (isSpacingFixed(rule.getFor())) {
                                    node.setScaledValue(rule.getFor(), value);
                                    changed &= (node.getValue(rule.getFor()) != value);
                                }
                            }
                        }
                    }
                }
            }
        }

        return changed;
    }

    public boolean isSpacingFixed(int factor) {
        // The base returns false for every code, so alignChildren writes nothing unless a subclass
        // overrides this.
        return false;
    }

    /**
     * <p>获取绑定图形定义.</p>
     */
    final public GroupElement getDefinition() {
        // findAncestor runs again on each call for as long as it returns null.
        return definition != null ? definition :
                (definition = findAncestor(GroupElement.class));
    }

    public boolean layoutChildren(LayoutNode parentNode) {
        // Stays true when nothing is written. It turns false once a write stores exactly the
        // requested value.
        boolean changed = true;
        if (parentNode.getLayoutRules() != null) {
            // Retrieve all children which are constrained by this.
            ItemRegistry referenceElements = new ItemRegistry();
            for (LayoutRule constraint : parentNode.getLayoutRules().getForChildrenNodes()) {
                // The first target supplies the reference value for every target of the rule. If
                // that reference fails isSkipped, the whole rule is skipped.
                LayoutNode reference = constraint.findFirstTarget(parentNode);
                if (reference != null && isSkipped(reference)) {
                    List.Enumerator<LayoutNode> enumerator = constraint.findTargets(parentNode).iterator();
                    try {
                        while (enumerator.hasNext()) {
                            LayoutNode child = enumerator.next();

                            double multiplier = parentNode.getAdjustedLong(constraint);

                            double value = reference.getValue(constraint.getRefType()) * multiplier;

                            //忽略微不足道的值.
                            if (isSignificant(value, multiplier * reference.getLongValue(constraint.getRefType())) || constraint.getOp() == 4) {
                                // Op 4 rules pass even when the value is insignificant, so upper
                                // limits always register.
                                double currentValue = child.getValue(constraint.getFor());

                                // 忽略冲.
                                if (isSignificant(value, currentValue)) {
                                    // The registry is shared by all rules in this call, so one
                                    // child's limits and value for the same for-code combine in a
                                    // single entry.
                                    BoundedValue item = referenceElements.getOrAdd(child, constraint.getFor());
                                    switch (constraint.getOp()) {
                                        case 3:
                                            item.setLowerLimit(value);
                                            break;
                                        case 4:
                                            item.setUpperLimit(value);
                                            break;

                                        case 2:
                                            item.setCurrentValue(value);
                                            break;

                                        default:
                                            // Kind 3 rules between isGroupOneCode codes, and rules
                                            // with ref-for 1, leave the entry unchanged. Otherwise
                                            // the value is set only when the current magnitude
                                            // exceeds it or the current value is 0: current 80
                                            // with value 50 sets 50, while current 30 keeps its
                                            // entry.
                                            if (constraint.getKind() == 3
                                                    && SmartArtMath.isGroupOneCode(constraint.getFor())
                                                    && SmartArtMath.isGroupOneCode(constraint.getRefType())) {
                                                // Keep the current value.
                                            } else if (constraint.getRefFor() == 1) {
                                                // Keep the current value.
                                            } else if (Math.abs(currentValue) > Math.abs(value) || currentValue == 0) {
                                                // Accept only bigger values and values for brand new nodes.
                                                item.setCurrentValue(value);
                                            }

                                            break;
                                    }

                                    // The child is written only when the entry's current value is
                                    // not significantly different from value.
                                    if (!isSignificant(item.getCurrentValue(), value)) {
                                        child.setScaledValue(constraint.getFor(), item.getCurrentValue());
                                        changed &= (child.getValue(constraint.getFor()) != value);
                                    }
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.isAssignableTo(enumerator, IDisposable.class)) {
                            enumerator.dispose();
                        }
                    }
                }
            }
        }

        return changed;
    }


    @Override
    public String toString() {
        // Falls back to the empty string when there is no GroupElement ancestor, leaving only the
        // type name followed by " - ".
        String name = getDefinition() != null ? getDefinition().getName() : StringExtensions.EMPTY;
        return StringExtensions.concat(TypeExtensions.getType(this).getName(), " - ", name);
    }
}
