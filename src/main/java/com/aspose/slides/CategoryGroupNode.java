/*
 * Builds a tree of category grouping levels: each node covers a contiguous run of categories that
 * share one value at its level, and children split that run at the next lower level. The recursion
 * stops at level -1, which yields leaves with no children. Nodes also carry label, subtotal and
 * collapsed flags, which are set only through their setters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

public class CategoryGroupNode {
    private List<CategoryGroupNode> children;
    private CategoryGroupNode parent;
    private boolean expanded;
    private Object value;
    private boolean subtotal;
    private boolean collapsed;
    private String label;

    // Builds the subtree of one grouping level over the categories [offsetStart, offsetEnd)
    CategoryGroupNode(ChartCategoryCollection categoryCollection, CategoryGroupNode parentNode, int level,
                      int offsetStart, int offsetEnd) {
        setChildren(new List<CategoryGroupNode>());
        setParent(parentNode);
        // The node's value comes from the level above, taken from the first category of its range,
        // and a null value becomes "".
        Object source =
                ((ChartCategory) categoryCollection.get_Item(offsetStart)).getLevelSource().getItem(level + 1) == null
                        ? ""
                        :
                        ((ChartCategory) categoryCollection.get_Item(offsetStart)).getLevelSource().getItem(level + 1);
        setValue(source.toString());

        // Level -1 makes a leaf, so no scan of lower levels takes place.
        if (level == -1) {
            return;
        }

        Object currentValue = ((ChartCategory) categoryCollection.get_Item(offsetStart)).getLevelSource().getItem(level);
        int start = offsetStart;
        for (; offsetStart < offsetEnd; offsetStart++) {
            Object tmpValue = ((ChartCategory) categoryCollection.get_Item(offsetStart)).getLevelSource().getItem(level);
            // Null or empty values extend the current run. With values A, "", B over [0,3), a
            // child is made for [0,2) and the final run [2,3) is added after the loop.
            if (tmpValue != null
                    && !StringUtil.areEqual(currentValue.toString(), tmpValue.toString()) &&
                    !"".equals(tmpValue.toString())) {
                getChildren().addItem(new CategoryGroupNode(categoryCollection, this, level - 1, start, offsetStart));
                start = offsetStart;
                currentValue = tmpValue;
            }
        }

        // A final run whose value is null or empty gets no child node.
        if (currentValue == null || "".equals(currentValue.toString())) {
            return;
        }

        CategoryGroupNode node = new CategoryGroupNode(categoryCollection, this, level - 1, start, offsetEnd);
        getChildren().addItem(node);
    }

    /**
     * Makes a childless node with the given value, without reading any categories.
     */
    CategoryGroupNode(CategoryGroupNode parentNode, Object name) {
        setParent(parentNode);
        setValue(name);
        setChildren(new List<CategoryGroupNode>());
    }

    public final List<CategoryGroupNode> getChildren() {
        return this.children;
    }

    public final CategoryGroupNode getParent() {
        return this.parent;
    }

    public final void setChildren(List<CategoryGroupNode> value) {
        this.children = value;
    }

    public final void setParent(CategoryGroupNode value) {
        this.parent = value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final void setSubtotal(boolean value) {
        this.subtotal = value;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setCollapsed(boolean value) {
        this.collapsed = value;
    }

    public final boolean isSubtotal() {
        return this.subtotal;
    }

    public final boolean isCollapsed() {
        return this.collapsed;
    }

    public final String getLabel() {
        return this.label;
    }

}
