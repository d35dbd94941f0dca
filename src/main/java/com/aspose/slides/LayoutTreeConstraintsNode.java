/*
 * Collects layout nodes as they are built, then in prepare reorders its LayoutRule children, drops
 * redundant ones and applies them to each collected node. Reordering places rules with refType 21
 * first. Then come the kind 1, 2 and 3 groups, each sorted, with kinds 2 and 3 split further by
 * forName in frame order. Any rule not yet placed follows. After reordering, the rules are
 * filtered into four category arrays. A rule's value comes from its own val, from the owner's
 * properties, or from another matching rule's computed value, and is scaled by the owner's
 * adjusted factor. After its constraints are applied, a node is laid out by SmartArtLayoutEngine
 * when that is its arrangement.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class LayoutTreeConstraintsNode extends SceneElement {
    /**
     * Filled by buildNode and read by prepare. Nodes only receive constraints if buildNode ran for
     * them before prepare.
     */
    private List<LayoutNode> nodes = new List<>();
    /**
     * These four arrays stay null until arrangeNodes runs in prepare, so their getters return null
     * before that.
     */
    private LayoutRule[] selfFromChildrenNodes;
    private LayoutRule[] selfFromSelfNodes;
    private LayoutRule[] forChildrenNodes;
    private LayoutRule[] equalizerNodes;

    public LayoutTreeConstraintsNode(com.aspose.slides.internal.odf.ConstraintsElementData source) {
    }

    private static boolean isForChildren(LayoutRule x) {
        return x.getKind() != 1 && x.getRefType() != 21;
    }

    /**
     * The final child order is the order of refByList. After this method runs, getTieBreak
     * reflects that new order.
     */
    private void arrangeNodes() {
        List<LayoutRule> refByList = new List<LayoutRule>();
        List<LayoutRule> layoutRules = new List<LayoutRule>();

        // Rules with refType 21 keep their original relative order and come before every other
        // rule.
        for (SceneElement element : getChildren()) {
            LayoutRule node = (LayoutRule) element;
            if (node.getRefType() == 21)
                refByList.addItem(node);
            else
                layoutRules.addItem(node);
        }

        Dictionary<Integer, List<LayoutRule>> groups = groupByKind(layoutRules);

        if (groups.containsKey(1))
            addSortedNodes(groups.get_Item(1), refByList);

        // Frame order decides which forName group comes first. This step relies on the element
        // having a GroupElement ancestor. The root group's descendants are added after the
        // ancestor's own descendants, so a name can appear twice in the list.
        final List<GroupElement> globalFrames = findAncestor(GroupElement.class).getDescendantsList();
        globalFrames.addRange(getContext().getRootGroup().getDescendantsList());
        if (groups.containsKey(2))
            addGroupedNodes(groups.get_Item(2), globalFrames, refByList);
        if (groups.containsKey(3))
            addGroupedNodes(groups.get_Item(3), globalFrames, refByList);

        // Appends any rule not yet placed, in original order. This covers kinds other than 1 to 3,
        // and kind 2 or 3 rules whose non-empty forName matched no frame name.
        if (refByList.size() < getChildren().count()) {
            for (SceneElement element : getChildren()) {
                LayoutRule n = (LayoutRule) element;
                if (!refByList.containsItem(n))
                    refByList.addItem(n);
            }
        }

        // Equalizers are filtered before the children are cleared. They therefore include op 2
        // rules that the redundancy pass below might drop.
        equalizerNodes = filterNodes(new NodePredicate() {
            public boolean matches(LayoutRule obj) {
                return isEqualizer(obj);
            }

            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.EqualizersPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }
        }).toArray(new LayoutRule[0]);

        getChildren().clear();

        loop:
        for (LayoutRule node : refByList) {
            // An op 4 rule is dropped when another rule in the list has op 3, a group-one type,
            // and the same forName, kind, type, refForName, refType and ptType. refFor and
            // refPtType are not compared.
            if (node.getOp() == 4) {
                for (LayoutRule node1 : refByList) {
                    if (node1 == node)
                        continue;

                    if (node1.getOp() != 3)
                        continue;

                    if (!SmartArtMath.isGroupOneCode(node1.getFor()))
                        continue;

                    if (!StringUtil.areEqual(node1.getForName(), node.getForName()))
                        continue;

                    if (node1.getKind() != node.getKind())
                        continue;

                    if (node1.getFor() != node.getFor())
                        continue;

                    if (!StringUtil.areEqual(node1.getRefForName(), node.getRefForName()))
                        continue;

                    if (node1.getRefType() != node.getRefType())
                        continue;

                    if (node1.getPtType() != node.getPtType())
                        continue;

                    // A matching rule with operator 3 exists, so this rule is dropped.
                    continue loop;
                }
            }

            getChildren().add(node);
        }

        // These three arrays are taken from the pruned child list, so dropped rules never appear
        // in them.
        forChildrenNodes = filterNodes(new NodePredicate() {
            public boolean matches(LayoutRule obj) {
                return isForChildren(obj);
            }

            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }
        }).toArray(new LayoutRule[0]);
        selfFromChildrenNodes = filterNodes(new NodePredicate() {
            public boolean matches(LayoutRule obj) {
                return isSelfFromChildren(obj);
            }

            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }
        }).toArray(new LayoutRule[0]);

        selfFromSelfNodes = filterNodes(new NodePredicate() {
            public boolean matches(LayoutRule obj) {
                return isSelfFromSelf(obj);
            }

            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromSelfPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }
        }).toArray(new LayoutRule[0]);
    }

    private static boolean isEqualizer(LayoutRule x) {
        return x.getOp() == 2;
    }

    /**
     * When componentSource is 1, reads the node's value; otherwise reads its rule value. Example:
     * a value of 120 with fact 0.5 gives 60.
     */
    private double scaleValue(LayoutNode x, int refType, int componentSource, double fact) {
        double val = componentSource == 1 ? x.getValue(refType) : x.getRuleValue(refType);
        return val * fact;
    }

    /**
     * A rule with refType 21 yields its own val. A rule with refFor 1 reads the owner's own
     * property. Otherwise the owner's rule set is searched for the first other rule that writes
     * exactly what this rule references, and only rules with op 1 or 2 qualify. That rule's value
     * is computed recursively and multiplied by this rule's adjusted factor.
     */
    private double computeValue(LayoutRule r, LayoutNode owner) {
        if (r.getRefType() == 21)
            return r.getVal();

        if (r.getRefFor() == 1)
            return scaleValue(owner, r.getRefType(), r.getKind(), owner.getAdjustedLong(r));
        else {
            LayoutRule refByRule = null;
            if (owner.getLayoutRules() != null) {
                for (SceneElement element : owner.getLayoutRules().getChildren()) {
                    LayoutRule n = (LayoutRule) element;
                    if (n == r)
                        continue;

                    if (n.getFor() != r.getRefType())
                        continue;

                    if (n.getKind() != r.getRefFor())
                        continue;

                    if (!StringUtil.areEqual(n.getForName(), r.getRefForName()))
                        continue;

                    if (n.getPtType() != r.getRefPtType())
                        continue;

                    if (n.getOp() != 2 && n.getOp() != 1)
                        continue;

                    refByRule = n;
                    break;
                }
            }
            if (refByRule != null) {
                final double v = computeValue(refByRule, owner);
                return owner.getAdjustedLong(r) * v;
            }
            // No rule defines the referenced value. A group-one refType falls back to the owner's
            // rule value (source 2); any other refType yields 0.
            if (SmartArtMath.isGroupOneCode(r.getRefType()))
                return scaleValue(owner, r.getRefType(), 2, owner.getAdjustedLong(r));
            return 0.0;
        }

    }

    /**
     * Buckets rules by getKind. Each bucket keeps the input order.
     */
    private static Dictionary<Integer, List<LayoutRule>> groupByKind(IGenericEnumerable<LayoutRule> forRules) {
        Dictionary<Integer, List<LayoutRule>> groupResult = new Dictionary<>();
        List<LayoutRule> forGroup;

        for (LayoutRule refByRule : forRules) {
            if (!groupResult.containsKey(refByRule.getKind())) {
                forGroup = new List<LayoutRule>();
                groupResult.addItem(refByRule.getKind(), forGroup);
            } else
                forGroup = groupResult.get_Item(refByRule.getKind());
            forGroup.addItem(refByRule);
        }
        return groupResult;
    }

    private List<LayoutRule> filterNodes(NodePredicate predicate) {
        List<LayoutRule> result = new List<>();
        for (SceneElement element : getChildren()) {
            LayoutRule node = (LayoutRule) element;
            if (predicate.matches(node))
                result.addItem(node);
        }
        return result;
    }

    /**
     * Rules with an empty forName go first. Then, walking the frames in order, each name group is
     * appended the first time its name is met. Removing the group afterwards keeps a repeated
     * frame name from appending it twice. Names that match no frame are not appended here.
     */
    private static void addGroupedNodes(IGenericEnumerable<LayoutRule> forRules, IGenericEnumerable<GroupElement> globalFrames, List<LayoutRule> refByList) {
        Dictionary<String, List<LayoutRule>> forGroups = groupByName(forRules);
        if (forGroups.containsKey(StringUtil.EMPTY)) {
            addSortedNodes(forGroups.get_Item(StringUtil.EMPTY), refByList);
            forGroups.removeItemByKey(StringUtil.EMPTY);
        }
        for (GroupElement globalFrame : globalFrames) {
            if (forGroups.containsKey(globalFrame.getName())) {
                addSortedNodes(forGroups.get_Item(globalFrame.getName()), refByList);
                forGroups.removeItemByKey(globalFrame.getName());
            }
        }
    }

    /**
     * Rules whose refFor is 1 come before the others, and each part is sorted by compareTo.
     * Example: rules A (refFor 1, op 3), B (refFor 2, op 1) and C (refFor 1, op 1) come out as C,
     * A, B.
     */
    private static void addSortedNodes(IGenericEnumerable<LayoutRule> x, List<LayoutRule> result) {
        List<LayoutRule> dyn = new List<LayoutRule>();
        List<LayoutRule> stat = new List<LayoutRule>();

        for (LayoutRule r : x) {
            if (r.getRefFor() == 1)
                dyn.addItem(r);
            else
                stat.addItem(r);
        }

        dyn.sort();
        stat.sort();

        result.addRange(dyn);
        result.addRange(stat);
    }

    /**
     * Rules are applied in child order, so a later rule can overwrite what an earlier one set on
     * the same target.
     */
    private void applyConstraints(LayoutNode owner) {
        for (SceneElement element : getChildren()) {
            LayoutRule child = (LayoutRule) element;
            List<LayoutNode> targets = child.findTargets(owner);
            if (targets.size() <= 0)
                continue;

            // A refType 21 rule with a zero val has no effect unless its op is 1.
            if (child.getRefType() == 21 && child.getVal() == 0.0 && child.getOp() != 1)
                continue;

            // For group-one types, only op 1 and op 2 rules are applied.
            if (SmartArtMath.isGroupOneCode(child.getFor())) {
                boolean canApply = (child.getOp() == 1 || child.getOp() == 2);
                if (!canApply)
                    continue;
            }

            double val = computeValue(child, owner);
            for (LayoutNode item : targets) {
                double curr = item.getLongValue(child.getFor());
                // This reads as curr == 0, or (curr differs from val and kind is not 1). Example:
                // with curr 30 and val 40, a kind 1 rule leaves the node unchanged, while a kind 2
                // rule calls setMaxValue with 40.
                if (curr == 0 || curr != val && child.getKind() != 1) {
                    item.setMaxValue(child.getFor(), val);
                }
            }
        }
    }

    private static Dictionary<String, List<LayoutRule>> groupByName(IGenericEnumerable<LayoutRule> forRules) {
        Dictionary<String, List<LayoutRule>> groupResult = new Dictionary<>();
        List<LayoutRule> forGroup;
        for (LayoutRule r : forRules) {
            if (!groupResult.containsKey(r.getForName())) {
                forGroup = new List<LayoutRule>();
                groupResult.addItem(r.getForName(), forGroup);
            } else
                forGroup = groupResult.get_Item(r.getForName());

            forGroup.addItem(r);
        }
        return groupResult;
    }

    /**
     * Self rules that read from the owner itself (refFor 1) rather than from a fixed value.
     */
    private static boolean isSelfFromSelf(LayoutRule r) {
        return r.getKind() == 1 && r.getRefFor() == 1 && r.getRefType() != 21;
    }

    /**
     * Self rules that read from something other than the owner.
     */
    private static boolean isSelfFromChildren(LayoutRule r) {
        return r.getKind() == 1 && r.getRefFor() != 1 && r.getRefType() != 21;
    }

    @Override
    protected void prepare() {
        arrangeNodes();

        for (LayoutNode node : nodes) {
            applyConstraints(node);

            SmartArtLayoutEngine le = TypeHelper.asType(node.getArrangement(), SmartArtLayoutEngine.class);
            if (le != null)
                le.layoutChildren2(node);

        }
    }

    @Override
    public void buildNode(LayoutNode node, LayoutBranch branch) {
        nodes.addItem(node);
        node.setLayoutRules(this);
    }

    public final LayoutRule[] getSelfFromSelfNodes() {
        return selfFromSelfNodes;
    }

    public final LayoutRule[] getSelfFromChildrenNodes() {
        return selfFromChildrenNodes;
    }

    public final LayoutRule[] getForChildrenNodes() {
        return forChildrenNodes;
    }

    public final LayoutRule[] getEqualizerNodes() {
        return equalizerNodes;
    }

    /**
     * The private constructor means only code inside this class, such as the anonymous predicates
     * above, can create one.
     */
    public abstract static class NodePredicate extends Delegate {
        private NodePredicate() {
        }

        public abstract boolean matches(LayoutRule obj);
    }
}
