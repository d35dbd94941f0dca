/*
 * Layout engine that sizes a node from its own values, gives every direct child that same size,
 * and raises the node's margin on each axis to the largest child margin.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class PolygonEdgeFixer extends LayoutEngineBase
{
    @Override
    public boolean isAutoSized()
    {
        return true;
    }

    @Override
    public boolean isRecursive()
    {
        return true;
    }

    @Override
    public boolean layoutNode(LayoutNode node)
    {

        // Width is value 61, plus value 63 when both have max values, e.g. 100 and 20 give 120;
        // height follows the same rule with values 15 and 17.
        node.getLayoutInfo().setWidth(node.getValue(61));
        if (node.hasMaxValue(61) && node.hasMaxValue(63))
        {
            node.getLayoutInfo().setWidth(node.getLayoutInfo().getWidth4() + node.getValue(63));
        }

        node.getLayoutInfo().setHeight(node.getValue(15));
        if (node.hasMaxValue(15) && node.hasMaxValue(17))
        {
            node.getLayoutInfo().setHeight(node.getLayoutInfo().getHeight4() + node.getValue(17));
        }

        List.Enumerator<LayoutNode> enumerator = node.getChildren2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                LayoutNode x = enumerator.next();
                SmartArtLayoutNode layoutInfo = x.getLayoutInfo();
                layoutInfo.setWidth(node.getLayoutInfo().getWidth4());
                layoutInfo.setHeight(node.getLayoutInfo().getHeight4());

                // The X and Y margins are raised independently, so the result can combine the X of
                // one child with the Y of another.
                if (x.getMargin().getX() > node.getMargin().getX())
                {
                    node.copyMargin(new Vector2D(x.getMargin().getX(), node.getMargin().getY()));
                }

                if (x.getMargin().getY() > node.getMargin().getY())
                {
                    node.copyMargin(new Vector2D(node.getMargin().getX(), x.getMargin().getY()));
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, and this happens
            // even if a child update throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        return true;
    }

    PolygonEdgeFixer()
    {

    }
}
