package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Layout of a data table legend entry: an optional legend key next to the series name.
 */
public class LegendLayout extends LayoutNode2
{
    private AbstractSeriesLegendEntry legendKeyItem;

	/**
     *The series name part of this entry
     */
    private NamedProvider legendBox;

    /**
     *The chart model this entry takes its settings from
     */
	private ChartModel chartModel;

	/**
     *Creates the name part and, when the data table shows legend keys, the legend key
     */
    LegendLayout(ChartSeries paramSeries)
    {
    	chartModel = paramSeries.getOwner().getChartModel();
    	legendBox = new NamedProvider(paramSeries.getSeriesName(), chartModel );
        addChild(legendBox);

        // Without this setting legendKeyItem stays null, which is why every use of it checks for
        // null.
        if (chartModel.getSettings().getChartData().getChartDataTable().getShowLegendKey())
        {
          legendKeyItem = new LegendEntryLineFormat(paramSeries);
          addChild(legendKeyItem);
        }
    }

	/**
     *Gets the legend key part, or null when the data table hides legend keys
     */
    final AbstractSeriesLegendEntry getLegendKey()
    {
        return legendKeyItem;
    }

    /**
     * Lay out the content of this node within its bounds
     * @param clientSize desired size allocated to children area
     */
    @Override
    protected void arrangeContent(SizeF2 clientSize)
    {
        float legendKeyWidth = 0f;
        if (legendKeyItem != null)
        {
            // When a legend key is shown, the parent is expected to be a ChartColumnLayout.
            int level = TypeHelper.cast(getParent(),ChartColumnLayout.class).getMaxNestingLevel();

            // The key height is a third of the name's font size, rounded to a whole number. For
            // example, a 12 pt font gives 4.
            float width = (float)MathUtil.round(legendBox.getFont().getSize() / 3f,0);
            if (level == 0)
            {
                legendKeyItem.setSize(new SizeF2(width, width));
            }
            else
            {
                // A nested entry is as wide as the indent for its level and keeps the same height.
                legendKeyItem.setSize(new SizeF2(LegendEntryBase.getIndent(level), width));
             }

            legendKeyWidth = legendKeyItem.getOffsetX();
        }

        // The name gets the width left after the key.
        SizeF2 innerSpace = new SizeF2(clientSize.getWidth() - legendKeyWidth, clientSize.getHeight());
        com.aspose.slides.internal.drawing.LayoutSize legendSize = legendBox.createLayout(innerSpace).getSize();

        // The spacing is added to the height of the name's layout.
        legendSize.setY(legendSize.getY() + getSpacing());

        legendBox.setSize(new SizeF2(legendSize.getSize()));
        // The content width covers the key, the name and two spacings.
        setContentX(legendKeyWidth + legendBox.getOffsetX() + getSpacing() * 2);
        setContentY(legendBox.getOffsetY());
    }

    /**
     * Position children within the client area
     * @param clientSize client area size
     */
    @Override
    protected void positionChildren(SizeF2 clientSize)
    {
        float offsetX = getSpacing();

        LayoutNode2 legendKey = this.legendKeyItem;
        if (legendKey != null)
        {
            legendKey.setRelativeX(offsetX);
            // This centres the key on the first line of the name. For example, a 16 pt line and a
            // 4 pt key give an offset of 6.
            legendKeyItem.setRelativeY(legendBox.getParts()[0].getHeight() / 2f - legendKeyItem.getOffsetY() / 2);
            offsetX += legendKeyItem.getOffsetX();
        }

        legendBox.setRelativeX(offsetX);

        LayoutNode2 legendKeyNode = this.legendKeyItem;
        if (legendKeyNode != null)
            legendKeyNode.markDirty();
        legendBox.markDirty();
    }

    /**
     * Nothing to reset for this element.
     * @param clientSize client area size
     */
    @Override
    protected void clearLayout(SizeF2 clientSize)
    {    
    }


	/**
     *Gets the spacing between the legend key and the text in this element
     */
    final float getSpacing()
    {
    
        // The spacing scales with the chart font. For example, a 20 pt font gives 3.
        return chartModel.getFont().getSize() * 0.15F;
    }
}
