/*
 * Wraps one numeric layout rule as a scene element: the constructor stores a converted copy of the
 * rule's factor, and the other getters read the rule back through getSource. getMatchingShapes is
 * the main query; it selects text-fitted child shapes of a node by the rule's key and widens that
 * set by following link trees. RuleListElement reads getAngle and getScale to decide which entries
 * it keeps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NumericRuleData;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;

public class AttrEntry extends SceneElement
{
    private double angle;

    public AttrEntry(NumericRuleData rule)
    {
        // A NaN or infinite factor, or a rule type of 23 or 0, is stored without conversion;
        // RuleListElement leaves out entries whose stored value is NaN.
        angle = rule.getFactor();
        if (!DoubleUtil.isNaN(angle) && !DoubleUtil.isInfinity(angle) &&
            rule.getRuleType() != 23 && rule.getRuleType() != 0)
        {
            angle = SmartArtMath.fromSmartArtUnits(angle);
        }
    }

    private NumericRuleData getSource3()
    {
        return (NumericRuleData)getSource();
    }

    /**
     * Appends every link of the given trees to linksList in depth-first pre-order, so each parent
     * comes before its children.
     */
    private void collectDescendants(List<LayoutBranch> linksList, List<LayoutBranch> links)
    {
        for (LayoutBranch link : links)
        {
            linksList.addItem(link);
            collectDescendants(linksList, link.getChildLinks());
        }
    }

    public final double getAngle()
    {
        return this.angle;
    }

    public final List<LayoutNode> getChildShapes(LayoutNode shape)
    {
        return shape.collectByKey(getSource3().getForCode(), getSource3().getForName(), getSource3().getValue());
    }

    public final int getKind()
    {
        return getSource3().getForCode();
    }

    public final List<LayoutNode> getMatchingShapes(LayoutNode shape)
    {
        List<LayoutNode> shapes = new List<LayoutNode>();
        // The result stays empty unless both tests pass; first, only the directly matched children
        // whose arrangement is a ShapeTextFitter are taken.
        if (getKind() != 1 && SmartArtMath.isArrowType(getLevel()))
        {
            for (LayoutNode arg : getChildShapes(shape))
            {
                if (TypeHelper.isInstanceOf(arg.getArrangement(), ShapeTextFitter.class))
                {
                    shapes.addItem(arg);
                }
            }

            List<LayoutBranch> linksList = new List<LayoutBranch>();
            for (LayoutNode shapeChild : shapes)
            {
                for (LayoutBranch link : shapeChild.getLinks())
                {
                    List<LayoutBranch> linksTemp = new List<LayoutBranch>();
                    // Only the descendants of each link are gathered, not the link itself, and a
                    // link reached from several shapes is added to linksList once.
                    collectDescendants(linksTemp, link.getChildLinks());
                    for (LayoutBranch rel : linksTemp)
                    {
                        if (!linksList.containsItem(rel))
                        {
                            linksList.addItem(rel);
                        }
                    }
                }
            }

            for (LayoutBranch link : linksList)
            {
                // Targets are looked up by name from the starting node; unknown names, targets
                // without a ShapeTextFitter arrangement, and shapes already listed are skipped, so
                // each shape appears once in the result.
                LayoutNode linkedShape = shape.findByName(link.getTargetName());
                if (linkedShape != null && TypeHelper.isInstanceOf(linkedShape.getArrangement(), ShapeTextFitter.class) && !shapes.containsItem(linkedShape))
                {
                    shapes.addItem(linkedShape);
                }
            }
        }

        return shapes;
    }

    public final String getText()
    {
        return getSource3().getForName();
    }

    public final int getLevel()
    {
        return getSource3().getRuleType();
    }

    public final double getScale()
    {
        return getSource3().getMaxValue();
    }
}
