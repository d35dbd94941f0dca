/*
 * Base for the :nth-* pseudo-classes: it computes a 1-based sibling position and asks the
 * NthExpression whether that index matches. The reverse flag picks which side is counted and
 * ofType picks which element siblings are counted; toCss writes ":" plus the name, the argument
 * and ")", with the name holding the opening parenthesis.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.nth.NthExpression;
import com.aspose.slides.ms.System.StringUtil;

public abstract class NthChildSelector extends NamedSelector
{
    private NthExpression argument;
    private boolean reverse;
    /**
     * When true every element sibling is counted; when false only siblings with the same node name
     * are.
     */
    private boolean ofType;

    protected NthChildSelector(NthExpression argument, String name, boolean reverse, boolean ofType)
    {
        super(name);

        this.argument = argument;
        this.reverse = reverse;
        this.ofType = ofType;
    }

    // 1-based position counted from the last sibling.
    private int countFollowingSiblings(GeometryFormulas element)
    {
        String nodeName = element.getNodeName();
        // Counting starts at 1 for the element itself, so three counted siblings after it give 4.
        int count = 1;
        Node node = element.getNextSibling();

        while (node != null)
        {
            if (node.getNodeType() == 1)
            {
                if (this.ofType ||
                    StringUtil.equals(((GeometryFormulas)node).getNodeName(), nodeName))
                {
                    count += 1;
                }
            }

            node = node.getNextSibling();
        }

        return count;
    }

    // 1-based position counted from the first sibling.
    private int countPrecedingSiblings(GeometryFormulas element)
    {
        String nodeName = element.getNodeName();
        int count = 1;
        Node node = element.getPreviousSibling();

        while (node != null)
        {
            if (node.getNodeType() == 1)
            {
                if (this.ofType ||
                    StringUtil.equals(((GeometryFormulas)node).getNodeName(), nodeName))
                {
                    count += 1;
                }
            }

            node = node.getPreviousSibling();
        }

        return count;
    }

    /**
     * reverse true counts preceding siblings and false counts following ones; NthLastChildSelector
     * passes false.
     */
    protected final int getSiblingIndex(GeometryFormulas element)
    {
        if (reverse)
        {
            return countPrecedingSiblings(element);
        }
        else
        {
            return countFollowingSiblings(element);
        }
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        // Only elements with an element parent take part; others never match, whatever the
        // expression.
        if (element.getParent() == null || element.getParent().getNodeType() != 1)
        {
            return false;
        }

        return getArgument().matchesIndex(getSiblingIndex(element));
    }

    protected final NthExpression getArgument()
    {
        return argument;
    }

    @Override
    public String toCss()
    {
        return StringUtil.concatValues(':', getName(), this.argument.toCss(), ")");
    }
}
