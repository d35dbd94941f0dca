/*
 * Expands its child elements over a set of branches chosen by an XPathAxesParser, which is built
 * from the for-each record. When the record carries a ref, it instead finds the element of that
 * name under the root group and hands the build to that element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class LayoutTreeChildrenNode extends SceneElement {
    private LayoutTreeChildrenNode cachedChild;
    private XPathAxesParser nodes;

    public LayoutTreeChildrenNode(PresentationContext context, com.aspose.slides.internal.odf.ForEachElementData source) {
        nodes = new XPathAxesParser(source);
    }

    private com.aspose.slides.internal.odf.ForEachElementData getRecord() {
        return (com.aspose.slides.internal.odf.ForEachElementData) getSource();
    }

    @Override
    public String getName() {
        return getRecord().getName();
    }

    @Override
    public void buildNode(final LayoutNode node, LayoutBranch branch) {
        // The ref lookup runs only while cachedChild is null. If no LayoutTreeChildrenNode has
        // that name, nothing is built, and the lookup is tried again on the next call. On success,
        // this element is added to the referenced one, and the value returned by addChild is
        // cached and reused.
        if (!StringUtil.isNullOrEmpty(getRecord().getRef())) {
            // Resolve the referenced node once and reuse it.
            if (cachedChild == null) {
                LayoutTreeChildrenNode refByChild = TypeHelper.asType(findByName(getContext().getRootGroup(), getRecord().getRef()), LayoutTreeChildrenNode.class);
                if (refByChild != null)
                    cachedChild = (LayoutTreeChildrenNode) refByChild.addChild(this);
            }
            if (cachedChild != null)
                cachedChild.buildNode(node, branch);
        } else {
            // Each child is built once per sub-branch. With 3 branches and 2 children, buildNode
            // is called 6 times, in branch-major order.
            for (LayoutBranch subBranch : branch.collectBranches(getNodes(), true)) {
                for (SceneElement sceneNode : getChildren()) {
                    sceneNode.buildNode(node, subBranch);
                }
            }
        }
    }

    public final XPathAxesParser getNodes() {
        return nodes;
    }
}
