/*
 * Lays out one series as a vertical stack of point nodes, each sized by its share of the series
 * total, plus a data label and a legend marker for each labelled point. labelItems and legendItems
 * are parallel arrays in which entry i of each comes from the same point, and layoutLabels and
 * layoutMarkers depend on that pairing. performLayout restacks the points first, then places the
 * labels and sets marker visibility from them, and finally checks the markers against the
 * geometry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

public class SeriesLayout extends SeriesLayoutBase
{
    public SeriesLayout(DataPointFormatter[] points)
    {
        dataPoints = new SeriesPointLayout[points.length];
        double sum = sumValues(ArrayBase.toEnumerable(points));
        // If the sum is zero or less, every array is empty, so the series has no children and each
        // layout loop does nothing.
        if (sum > 0)
        {
            for (int i = 0; i < dataPoints.length; i++)
            {
                DataPointFormatter point = points[i];
                // The ratio is the absolute value divided by the sum. With a sum of 10, a point
                // whose value is 5 gets 0.5.
                dataPoints[i] = new SeriesPointLayout(point, MathUtil.abs(point.getEffectiveValue()) / sum);
            }
            setTotalValue(sum);

            List<DataLabelLayout> labels = new List<DataLabelLayout>();
            List<BarSeriesPoint> legends = new List<BarSeriesPoint>();
            for (int i = 0; i < points.length; i++)
            {
                DataPointFormatter point = points[i];
                LabelPointRef pointlayout = dataPoints[i];
                // Points with a zero ratio or a hidden or missing label get neither a label nor a
                // legend marker, which keeps the two arrays the same length.
                if (point.getDataLabel() != null && point.getDataLabel().isVisible() && pointlayout.getRatio() > 0)
                {
                    labels.addItem(new DataLabelLayout(pointlayout, point));
                    legends.addItem(new BarSeriesPoint(point));
                }
            }
            labelItems = labels.toArray(new DataLabelLayout[]{});
            legendItems = legends.toArray(new BarSeriesPoint[]{});
        }
        else
        {
            labelItems = new DataLabelLayout[]{};
            dataPoints = new SeriesPointLayout[]{};
            legendItems = new BarSeriesPoint[]{};
        }
        // Children are added in a fixed order: all points first, then the legend markers, then the
        // labels.
        for (SeriesPointLayout item : dataPoints)
            addChild(item);
        for (BarSeriesPoint item : legendItems)
            addChild(item);
        for (DataLabelLayout item : labelItems)
            addChild(item);
    }

    private SeriesPointLayout[] dataPoints;
    private final DataLabelLayout[] labelItems;
    private final BarSeriesPoint[] legendItems;

    @Override
    protected LabelPointRef[] getDataPoints()
    {
        return dataPoints;
    }

    @Override
    protected void applyLayout(SizeF2 position)
    {
		// The position must be an OffsetPoint, or this cast throws.
		OffsetPoint origin = (OffsetPoint)position;
        float offset = origin.getOffsetY();
        for (SeriesPointLayout item : dataPoints)
        {
            // Example: a height of 200 and a ratio of 0.25 give this item 50, and the next item
            // starts 50 lower.
            double ratio = MathUtil.abs(item.getValue()) / getTotalValue();
            item.arrange(new OffsetPoint(origin.getWidth(), origin.getHeight() * (float)ratio, 
                    								   origin.getOffsetX(), offset));
            offset += item.getHeight();
        }
        // Each label is arranged at its own desired size, while every legend marker receives the
        // whole series position.
        for (DataLabelLayout item : labelItems)
            item.arrange(item.getDesiredSize());
        for (BarSeriesPoint item : legendItems)
            item.arrange(position);
    }

    @Override
    protected void refresh()
    {
        for (LayoutNode2 item : getChildren())
        	item.applyPosition();
    }

    private void layoutLabels(OffsetPoint origin)
    {    
    	// The transform shifts coordinates by the negative origin offset over the parent node's
    	// size.
    	GeometryMath t = new GeometryMath(-origin.getOffsetX(), -origin.getOffsetY(), 
        								  getParentNode().getWidth(), getParentNode().getHeight());
        for (int i = 0; i < labelItems.length; i++)
        {
            DataLabelLayout label = labelItems[i];
            LayoutNode2 labelkey = label.showsLegendKey();
            Span anchor = new Span();
            switch (label.getLabelPosition())
            {
                // Case 2 anchors at the legend key's position. Case 4 keeps the key's x and sets y
                // to the key's top + 3 + half the label height. Any other value places the anchor
                // 3 units right of the key plus half the label width.
                case 2:  
                	labelkey.getPosition().copyTo(anchor); 
                	break;
                case 4:  
                	anchor = new Span(labelkey.getPosition().getX(), 
                			labelkey.getTop() + 3 + label.getHeight() / 2); 
                	break;
                default: 
                	anchor = new Span(labelkey.getLeft() + labelkey.getWidth() + 3 + label.getWidth() / 2,
                    				  labelkey.getPosition().getY()); 
                	break;
            }
            Span trans = label.transformPoint(anchor.copy(), t.getTransform()).copy();
            label.setLeft(trans.getX());
            label.setTop(trans.getY());
            label.updateLayout();
            // A label with no content in either dimension hides its paired legend marker.
            // layoutMarkers then skips that marker's visibility test.
            legendItems[i].setVisible(!(label.getContentWidth() == 0 && label.getContentHeight() == 0));
        }
    }

    private void layoutMarkers()
    {
        for (int i = 0; i < legendItems.length; i++)
        {
            BarSeriesPoint item = legendItems[i];
            if (item.isVisible())
            {
                DataLabelLayout label = labelItems[i];
                LayoutNode2 labelkey = label.showsLegendKey();
                // The segment is a horizontal line across the full width of the legend key at the
                // key's y.
                Span[] segment = new Span[]
                    {
                        new Span(labelkey.getLeft() ,labelkey.getPosition().getY()),
                        new Span(labelkey.getLeft() + labelkey.getWidth(), labelkey.getPosition().getY())
                    };
                item.setVisible(item.isSegmentVisible(label.getLayoutContext().getGeometry(), segment, label.getLabelBounds()));
            }
            // updateLayout runs for every marker, including hidden ones.
            item.updateLayout();
        }
    }

    @Override
    protected void performLayout(SizeF2 position)
    {
        // Points are restacked from 0 here, not from the origin offset used in applyLayout.
        float offset = 0;
        for (LayoutNode2 item : dataPoints)
        {
        	item.setTop(offset);
            offset += item.getHeight();
            item.updateLayout();
        }
        // Labels must be laid out before markers, because the marker pass reads the visibility
        // that the label pass sets.
        layoutLabels((OffsetPoint)position);
        layoutMarkers();
    }
}
