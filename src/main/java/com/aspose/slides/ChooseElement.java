/*
 * Builds, from choose data, one list of scene elements for each when condition plus a default list
 * for the else part, then picks among them at build time. getSearchScope tests the conditions in
 * order and returns the branch at the same index as the first match, or the default list if none
 * matches. buildNode then builds each element of that one branch into the node.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ChooseElementData;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.WhenElementData;

public class ChooseElement extends SceneElement {
    /**
     * Parallel to branches: the condition at index i guards the branch at index i, so both lists
     * must grow together.
     */
    private List<WhenCondition> conditions = new List<WhenCondition>();

    private List<ElementList> branches = new List<ElementList>();

    private ElementList defaultBranch;

    /**
     * Each child is created with this element as its parent; children for which
     * SceneElement.create returns null are left out, so a branch can end up empty.
     */
    public ChooseElement(PresentationContext context, ChooseElementData data) {

        for (WhenElementData ifData : data.getIfs()) {
            conditions.addItem(new WhenCondition(ifData, this));

            ElementList branch = new ElementList();
            for (AnimationChildNode child : ifData.getChildren()) {
                SceneElement element = SceneElement.create(context, child.getValueAsExtends(), this);
                if (element != null) {
                    branch.add(element);
                }
            }

            branches.addItem(branch);
        }

        defaultBranch = new ElementList();

        for (AnimationChildNode child : data.getElse().getChildren()) {
            SceneElement element = SceneElement.create(context, child.getValueAsExtends(), this);
            if (element != null) {
                defaultBranch.add(element);
            }
        }
    }

    @Override
    protected boolean canSearchChildren() {
        return true;
    }

    // The first branch whose condition matches is used, otherwise the default branch.
    @Override
    public ElementList getSearchScope(LayoutBranch branch, LayoutNode node) {
        for (int i = 0; i < branches.size(); i++) {
            if (conditions.get_Item(i).matches(branch, node)) {
                return branches.get_Item(i);
            }
        }

        return defaultBranch;
    }

    @Override
    public String getName() {
        return ((ChooseElementData) getContext()).getName();
    }

    @Override
    public void buildNode(LayoutNode node, LayoutBranch branch) {
        ElementList scope = getSearchScope(branch, node);
        if (scope != null) {
            for (SceneElement element : scope) {
                element.buildNode(node, branch);
            }
        }
    }
}
