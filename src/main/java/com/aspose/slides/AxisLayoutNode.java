/*
 * Lays out an axis border line that spans the visible axis elements. When the element array is
 * non-empty, the constructor adds two bound nodes as children and gives each a NaN Y to mark it as
 * unset. onLayout moves the bounds to the smallest and largest absolute Y among the visible
 * elements, then adjusts the upper bound against the axis length. onLayoutDone, reached through
 * LayoutNode2.layoutAll, draws the line between the two bound centers. With a null or empty array
 * no bounds exist, and each guarded hook skips its work.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.SingleUtil;

public class AxisLayoutNode extends LayoutNode2
{
    /**
     * Receives the border line in onLayoutDone.
     */
    private ChartSeries axisLayout;
    private AxisBoundNode minBound;
    private AxisBoundNode maxBound;
    /**
     * Scratch value used only by onLayout; it holds the Y that maxBound ends up with.
     */
    private float tempPosition;
    private AxisElementNode[] axisElements;
    private AxisElementBase axisElementBase;

    public AxisLayoutNode(ChartSeries axisLayout, AxisElementNode[] axisElements, AxisElementBase axisElementBase)
    {
        this.axisElements = axisElements;
        this.axisLayout = axisLayout;
        this.axisElementBase = axisElementBase;
        // minBound and maxBound stay null when there are no elements, so every use of them is
        // guarded by hasAxisElements.
        if (hasAxisElements())
        {
            minBound = new AxisBoundNode();
            minBound.setRelativeY(Float.NaN);

            maxBound = new AxisBoundNode();
            maxBound.setRelativeY(Float.NaN);

            addChild(minBound);
            addChild(maxBound);
        }
    }

    /**
     * While a bound's Y is still NaN, the first visible element sets both its X and its Y; later
     * elements only widen Y. Null and hidden elements are skipped, so with none visible both
     * bounds keep NaN.
     */
    private void computeBounds()
    {
        for (AxisElementNode axElement : axisElements)
        {
            if (axElement != null && axElement.isVisible2())
            {
                if (SingleUtil.isNaN(minBound.getRelativeY()))
                {
                    minBound.setRelativeX(axElement.getRelativeX());
                    minBound.setRelativeY(axElement.getRelativeY());
                }
                // Comparisons use absolute Y, with parent offsets added, but the bound stores the
                // element's relative Y.
                if (axElement.getAbsoluteY() < minBound.getAbsoluteY())
                    minBound.setRelativeY(axElement.getRelativeY());
                if (SingleUtil.isNaN(maxBound.getRelativeY()))
                {
                    maxBound.setRelativeX(axElement.getRelativeX());
                    maxBound.setRelativeY(axElement.getRelativeY());
                }
                if (axElement.getAbsoluteY() > maxBound.getAbsoluteY())
                    maxBound.setRelativeY(axElement.getRelativeY());
            }
        }
    }

    @Override
    protected void resetLayout(ChartBounds bounds)
    {
        if (hasAxisElements())
        {
            minBound.performLayout(bounds);
            maxBound.performLayout(bounds);
        }
    }

    @Override
    protected void onLayoutDone()
    {
        if (hasAxisElements())
            axisLayout.drawBorderLine(minBound.getCenter().toPoint(), maxBound.getCenter().toPoint());
    }

    @Override
    protected void onLayout(ChartBounds bounds)
    {
        if (hasAxisElements())
        {
            computeBounds();
            // With axis length 40: bounds at absolute 10 and 50 lie on both sides of it, so
            // maxBound keeps its Y. Bounds at 10 and 30 both lie below, so maxBound's Y becomes
            // 40. Bounds at 45 and 50 both lie above, so minBound takes maxBound's Y and
            // maxBound's Y becomes 40.
            float axisLength = axisElementBase.getLength();
            tempPosition = maxBound.getRelativeY();
            if (minBound.getAbsoluteY() > axisLength && maxBound.getAbsoluteY() > axisLength)
            {
                minBound.setRelativeY(maxBound.getRelativeY());
                tempPosition = axisElementBase.getLength();
            }
            if (minBound.getAbsoluteY() < axisLength && maxBound.getAbsoluteY() < axisLength)
                tempPosition = axisElementBase.getLength();
            maxBound.setRelativeY(tempPosition);
        }

        // Every child is marked dirty after each layout pass, whether or not elements exist.
        LayoutNode2[] children = toChildArray();
        for (LayoutNode2 child : children)
            child.markDirty();
    }

    public final boolean hasAxisElements()
    {
        return axisElements != null && axisElements.length > 0;
    }
}
