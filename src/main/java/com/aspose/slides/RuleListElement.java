/*
 * Groups AttrEntry children and records the layout nodes built from this element. Two filtered
 * views of the children are computed lazily and cached on the first call: entries whose scale is a
 * number, and one entry per kind, text and level, chosen by the smallest angle. Once a view is
 * cached, later changes to the children are not reflected in it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.RuleListElementData;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class RuleListElement extends SceneElement
{
    private AttrEntry[] visibleNodes;
    private AttrEntry[] distinctNodes;
    private List<LayoutNode> shapes = new List<LayoutNode>();

    public RuleListElement(RuleListElementData el)
    {

    }

    @Override
    public void buildNode(LayoutNode tree, LayoutBranch rel)
    {
        // Each built node is kept in shapes and is given this element as its edges.
        this.shapes.addItem(tree);
        tree.setEdges(this);
    }

    public final AttrEntry[] getVisibleNodes()
    {
        if (this.visibleNodes == null)
        {
            List<AttrEntry> visibleNodes = new List<AttrEntry>();
            for (SceneElement element : getChildren())
            {
                // Every child is cast to AttrEntry, so a child of any other type throws
                // ClassCastException here and in getDistinctNodes.
                AttrEntry child = (AttrEntry)element;
                if (!DoubleUtil.isNaN(child.getScale()))
                {
                    visibleNodes.addItem(child);
                }
            }

            this.visibleNodes = visibleNodes.toArray(new AttrEntry[0]);
        }

        return this.visibleNodes;
    }

    public final AttrEntry[] getDistinctNodes()
    {
        if (this.distinctNodes == null)
        {
            List<AttrEntry> distinctNodes = new List<AttrEntry>();

            AttrEntry match;
            for (SceneElement element : getChildren())
            {
                AttrEntry ent = (AttrEntry)element;
                // Entries with a NaN angle are left out. For example, two entries with kind 2,
                // text "a" and level 5, at angles 3 and then 1, leave one entry: the second,
                // placed at the first one's position. With equal angles the earlier entry is kept.
                if (!DoubleUtil.isNaN(ent.getAngle()))
                {
                    match = null;

                    for (int i = 0; i < distinctNodes.size(); i++)
                    {
                        if (distinctNodes.get_Item(i).getKind() == ent.getKind() && StringUtil.areEqual(distinctNodes.get_Item(i).getText(), ent.getText()) && distinctNodes.get_Item(i).getLevel() == ent.getLevel())
                        {
                            match = distinctNodes.get_Item(i);
                            if (ent.getAngle() < match.getAngle())
                            {
                                distinctNodes.set_Item(i, ent);
                            }

                            break;
                        }
                    }

                    if (match == null)
                    {
                        distinctNodes.addItem(ent);
                    }
                }
            }

            this.distinctNodes = distinctNodes.toArray(new AttrEntry[0]);
        }

        return this.distinctNodes;
    }
}
