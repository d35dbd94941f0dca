/*
 * Scene element for layout-node data that turns into LayoutNode objects for a branch. buildNode
 * creates or reuses a FormatResult for the branch and looks for a layout engine in its search
 * scope. Only when an engine is found does it attach the node, add shape info and branch links,
 * and recurse into the child elements. prepare, run by processTree before the children, links the
 * nodes in getNodes to a sibling found by the move-with name and to other tree nodes that share
 * their first link path. clearNodes lays out every node of this group and of its nested groups.
 * String lookups climb LayoutNode parents first, then fall back to NameElement children of
 * GroupElement ancestors.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.odf.LayoutNodeElementData;
import com.aspose.slides.internal.odf.Point3;
import com.aspose.slides.internal.odf.PresentationOf;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class GroupElement extends SceneElement {
    /**
     * Live list returned by getNodes; prepare links its nodes and clearNodes lays them out.
     */
    private List<LayoutNode> targets = new List<LayoutNode>();

    public GroupElement(PresentationContext context, LayoutNodeElementData source) {
    }

    /**
     * Walks from this element up through getParent and returns the first non-null value a
     * NameElement formats for index. For each GroupElement on the way only its first NameElement
     * child is asked, and other element types are passed over. Index 0 returns null without
     * searching, and reaching the root with no match also gives null.
     */
    private String findStringInAncestors(int index) {
        if (index == 0) {
            return null;
        }

        for (SceneElement item = this; item != null; item = item.getParent()) {
            GroupElement ofSceneElement = TypeHelper.asType(item, GroupElement.class);
            if (ofSceneElement != null) {
                NameElement ofElementsOfSceneElement = null;
                IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = ofSceneElement.getChildren().iterator();
                try {
                    while (sceneElementIGenericEnumerator.hasNext()) {
                        SceneElement sceneElement = sceneElementIGenericEnumerator.next();
                        ofElementsOfSceneElement = TypeHelper.asType(sceneElement, NameElement.class);
                        if (ofElementsOfSceneElement != null) {
                            break;
                        }
                    }
                } finally {
                    // The enumerator is disposed in finally even after the break, the same pattern
                    // every loop in these files follows.
                    if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                        sceneElementIGenericEnumerator.dispose();
                    }
                }

                if (ofElementsOfSceneElement != null) {
                    String str = ofElementsOfSceneElement.getFormattedValue(index);
                    if (str != null) {
                        return str;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Depth-first and pre-order: node is added before its descendants when its first link has the
     * given path, its layout info is defined and its arrangement is a ShapeTextFitter. Only the
     * first link is compared, so a node that matches only through later links is not collected.
     * Every child is visited whether or not node matched.
     */
    private static void collectMatching(LayoutNode node, String path, List<LayoutNode> list) {
        if (node.getLinks().size() > 0
                && StringHelper.areEqual(node.getLinks().get_Item(0).getPath(), path)
                && node.getLayoutInfo().isDefined()
                && TypeHelper.isInstance(node.getArrangement(), ShapeTextFitter.class)) {
            list.addItem(node);
        }

        List.Enumerator<LayoutNode> enumerator = node.getChildren2().iterator();
        try {
            while (enumerator.hasNext()) {
                collectMatching(enumerator.next(), path, list);
            }
        } finally {
            if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Adds every GroupElement below element in pre-order; element itself is not added. Recursion
     * also passes through children that are not groups, so groups nested under other element types
     * are still found.
     */
    private static void collectDescendants(SceneElement element, List<GroupElement> list) {
        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = element.getChildren().iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement sceneElement = sceneElementIGenericEnumerator.next();
                GroupElement ofSceneElement = TypeHelper.asType(sceneElement, GroupElement.class);
                if (ofSceneElement != null) {
                    list.addItem(ofSceneElement);
                }

                collectDescendants(sceneElement, list);
            }
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }
    }

    /**
     * Pushes element's direct GroupElement children in order, then recurses into every child, so
     * each level's groups go on before deeper ones. Example: children A (a group with group child
     * C) and B (a group) push A, B, then C, so popping yields C, B, A; element itself is never
     * pushed.
     */
    private static void pushDescendants(SceneElement element, Stack<GroupElement> stack) {
        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator1 = element.getChildren().iterator();
        try {
            while (sceneElementIGenericEnumerator1.hasNext()) {
                SceneElement sceneElement = sceneElementIGenericEnumerator1.next();
                GroupElement ofSceneElement = TypeHelper.asType(sceneElement, GroupElement.class);
                if (ofSceneElement != null) {
                    stack.push(ofSceneElement);
                }
            }
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator1, IDisposable.class)) {
                sceneElementIGenericEnumerator1.dispose();
            }
        }

        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = element.getChildren().iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement sceneElement = sceneElementIGenericEnumerator.next();
                pushDescendants(sceneElement, stack);
            }

            return;
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }
    }

    /**
     * Every accessor below reads from this cast, so a source of another type throws
     * ClassCastException.
     */
    private LayoutNodeElementData getSource2() {
        return (LayoutNodeElementData) getSource();
    }

    /**
     * For each node in getNodes, this first joins it to a sibling whose layout-context name equals
     * getNamespace. It then links it with every other node in the tree that shares its first link
     * path and is a defined ShapeTextFitter node.
     */
    @Override
    protected void prepare() {
        List.Enumerator<LayoutNode> enumerator = targets.iterator();
        try {
            while (enumerator.hasNext()) {
                LayoutNode target = enumerator.next();
                if (!StringHelper.isNullOrEmpty(getNamespace())) {
                    // Walk the siblings (wrapping to the parent's first child) for the node this one moves with.
                    LayoutNode sibling = target.getLastSibling();
                    // State 0 means the next candidate is the parent's first child; this is used
                    // when target has no last sibling but does have a parent. With neither, state
                    // 1 and a null sibling end the loop at once.
                    int state = sibling == null && target.getParent2() != null ? 0 : 1;
                    LayoutNode node2 = state == 0 ? target.getParent2().getChildren2().get_Item(0) : null;

                    while (true) {
                        if (state == 0) {
                            sibling = node2;
                            state = 1;
                        }

                        // The loop stops on a match, on a null candidate, or when it comes back
                        // round to target itself.
                        if (sibling == null || sibling == target) {
                            break;
                        }

                        // Only the first match is used: target receives the sibling's deepCopy
                        // margin, and the sibling's layout info is linked to target's.
                        if (StringHelper.areEqual(sibling.getLayoutContext().getName(), getNamespace())) {
                            target.copyMargin(sibling.getMargin().deepCopy());
                            sibling.getLayoutInfo().linkTo(target.getLayoutInfo());
                            break;
                        }

                        // With no further sibling under a parent the walk wraps to the parent's
                        // first child; otherwise a null candidate ends the loop on the next pass.
                        sibling = sibling.getLastSibling();
                        if (sibling == null && target.getParent2() != null) {
                            node2 = target.getParent2().getChildren2().get_Item(0);
                            state = 0;
                        } else {
                            state = 1;
                        }
                    }
                }

                // The search starts at target's root, so matches can come from anywhere in the
                // tree, not only under target's parent.
                if (target.getLinks().size() > 0) {
                    List<LayoutNode> list = new List<LayoutNode>();
                    collectMatching(target.getRoot(), target.getLinks().get_Item(0).getPath(), list);
                    List.Enumerator<LayoutNode> enumerator1 = list.iterator();

                    try {
                        while (enumerator1.hasNext()) {
                            LayoutNode item = enumerator1.next();
                            // collectMatching can return target itself, and pairs already linked
                            // in either direction are skipped, so no pair is linked or given a
                            // margin twice. Here the direction is the reverse of the move-with
                            // step: item takes target's margin and target links to item.
                            if (item != target
                                    && !target.getLayoutInfo().isLinkedTo(item.getLayoutInfo())
                                    && target.getLayoutInfo().getLinkedInfo() != item.getLayoutInfo()) {
                                item.copyMargin(target.getMargin().deepCopy());
                                target.getLayoutInfo().linkTo(item.getLayoutInfo());
                            }
                        }
                    } finally {
                        if (TypeHelper.isAssignable(enumerator1, IDisposable.class)) {
                            enumerator1.dispose();
                        }
                    }
                }
            }

        } finally {
            if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Seeds the stack with this group and then adds the nested groups, so this group is popped
     * last. Example: with group A (holding group C) and group B beneath it, layoutUntilStable runs
     * on the nodes of C, then B, then A, then this group.
     */
    public final void clearNodes() {
        Stack<GroupElement> stack = new Stack<GroupElement>();
        stack.push(this);
        pushDescendants(this, stack);

        while (stack.size() != 0) {
            List.Enumerator<LayoutNode> enumerator = stack.pop().getNodes().iterator();

            try {
                while (enumerator.hasNext()) {
                    LayoutNode item = enumerator.next();
                    item.layoutUntilStable();
                }
            } finally {
                if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
    }

    /**
     * Returns a new list of the nested groups in pre-order, without this group; it is empty when
     * there are none.
     */
    public final List<GroupElement> getDescendantsList() {
        List<GroupElement> list = new List<GroupElement>();
        collectDescendants(this, list);
        return list;
    }

    /**
     * Reuses the document's result for the branch path and this group's name when one exists.
     * Otherwise it builds a new one with an initialized Point3 style, this group's name and the
     * source style label.
     */
    public final FormatResult getOrCreateResult(LayoutBranch branch) {
        FormatResult formatResult = getContext().getDocument().findResult(branch.getPath(), getName());
        if (formatResult == null) {
            // A new result gets its own resource set, built from the document's presentation with
            // no interruption token.
            PresentationResources presentationResources = new PresentationResources(getContext().getDocument().getPresentation(), InterruptionToken.getNone());
            Point3 style = new Point3();
            style.getX().initialize();
            style.getY().initialize();
            style.getZ().initialize();

            formatResult = new FormatResult(style, getContext().getDocument(), presentationResources);
            // A new result gets a fresh braced GUID as its id.
            formatResult.setId(StringHelper.concat("{", StringHelper.toUpper(Guid.newGuid().toString()), "}"));
            formatResult.setKind(4);
            formatResult.getProperties().setName(getName());
            formatResult.getProperties().setStyleLabel(getSource2().getStyleLbl());
        }

        // This runs on both paths, so a reused result is tagged with the current branch path.
        formatResult.getProperties().setPath(branch.getPath());
        return formatResult;
    }

    /**
     * getOrCreateResult and SceneElement.findByName both match on this name from the layout-node
     * data.
     */
    @Override
    public String getName() {
        return getSource2().getName();
    }

    /**
     * Tries the variables of target's result first, then those of each LayoutNode parent in turn.
     * Only after passing the top node does it fall back to the scene ancestors' NameElement
     * values. Example: if target and its parent give null but the grandparent gives a string, that
     * string is returned without consulting the scene tree. Every node on the chain must have a
     * result.
     */
    public final String findStringValue(int index, LayoutNode target) {
        String str = NameElement.formatValue(target.getResult().getProperties().getVariables(), index);
        if (str != null) {
            return str;
        }

        do {
            target = target.getParent2();
            if (target == null) {
                return this.findStringInAncestors(index);
            }

            str = NameElement.formatValue(target.getResult().getProperties().getVariables(), index);
        } while (str == null);

        return str;
    }

    @Override
    public void buildNode(LayoutNode parent, LayoutBranch branch) {
        // The node is built before the engine lookup because findNode passes it to getSearchScope,
        // but it is attached below only when an engine is found.
        LayoutNode node = new LayoutNode(parent, getOrCreateResult(branch), this, branch);
        LayoutEngineBase layoutEngineBase = findNode(LayoutEngineBase.class, branch, node);
        if (layoutEngineBase != null) {
            // The node is a skip candidate when the engine is recursive, the branch node type is 6
            // and the branch has children; the for-each check below can cancel the skip.
            boolean fSkip = layoutEngineBase.isRecursive() && branch.getNodeType() == 6 && branch.hasChildren();

            if (fSkip) {
                // Without an enclosing LayoutTreeChildrenNode the skip stands.
                LayoutTreeChildrenNode layoutTreeChildrenNode = this.findAncestor(LayoutTreeChildrenNode.class);
                if (layoutTreeChildrenNode != null) {
                    XPathAxesParser axesParser = layoutTreeChildrenNode.getNodes();
                    // Inside a for-each the node is skipped only when the last flag is set and the last axis is not 12.
                    if (!((axesParser.getFlags().size() <= 0
                            || axesParser.getFlags().get_Item(axesParser.getFlags().size() - 1))
                            && (axesParser.getAxes().size() <= 0
                            || axesParser.getAxes().get_Item(axesParser.getAxes().size() - 1).intValue() != 12))) {
                        // Empty flag and axis lists both pass the test, so a for-each with no
                        // flags and no axes keeps the skip.
                        fSkip = false;
                    }
                }
            }

            if (!fSkip) {
                if (parent != null) {
                    parent.getChildren2().addItem(node);
                }

                layoutEngineBase.getNodes().addItem(node);
                node.setArrangement(layoutEngineBase);
                LayoutNodeInfo layoutNodeInfo = findNode(LayoutNodeInfo.class, branch, node);
                // Shape info and branch links are both added only when the mode is not -1 or the
                // shape is connected.
                if (layoutNodeInfo != null && (layoutNodeInfo.getMode() != -1 || layoutNodeInfo.isConnected())) {
                    node.getLayoutInfo().applyShape(getContext().getDocument(), layoutNodeInfo);
                    ArgumentElement argumentElement = findNode(ArgumentElement.class, branch, node);
                    List<LayoutBranch> list = null;
                    // Links come from the argument's axes. Without one, a ShapeTextFitter engine
                    // uses a self-axis query and any other engine gets no links. Selected branches
                    // are appended after any links already present.
                    if (argumentElement != null) {
                        list = branch.select(argumentElement.getArguments(), layoutEngineBase.isRecursive());
                    } else if (TypeHelper.isInstance(layoutEngineBase, ShapeTextFitter.class)) {
                        PresentationOf presentationOf = new PresentationOf();
                        presentationOf.setAxis("self");
                        list = branch.select(new XPathAxesParser(presentationOf), layoutEngineBase.isRecursive());
                    }

                    if (list != null) {
                        List.Enumerator<LayoutBranch> enumerator = list.iterator();
                        try {
                            while (enumerator.hasNext()) {
                                LayoutBranch item = enumerator.next();
                                node.getLinks().addItem(item);
                            }
                        } finally {
                            if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
                                enumerator.dispose();
                            }
                        }
                    }
                }

                // Children build under the new node with the same branch, in child order; a
                // skipped node builds no children.
                IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = getChildren().iterator();
                try {
                    while (sceneElementIGenericEnumerator.hasNext()) {
                        SceneElement element = sceneElementIGenericEnumerator.next();
                        element.buildNode(node, branch);
                    }

                } finally {
                    if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                        sceneElementIGenericEnumerator.dispose();
                    }
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes what prepare and
     * clearNodes walk.
     */
    public final List<LayoutNode> getNodes() {
        return targets;
    }

    public final String getSourceName() {
        return getSource2().getStyleLbl();
    }

    /**
     * prepare matches this move-with name against sibling layout-context names; a null or empty
     * value disables that step.
     */
    public final String getNamespace() {
        return getSource2().getMoveWith();
    }

    public final int getIndex() {
        return getSource2().getChOrder();
    }
}
