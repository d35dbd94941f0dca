/*
 * Lays out one chart data label as a node of the layout tree. The node pairs the point's text
 * element with an optional legend-key entry, which is created only when the label shows a legend
 * key. arrange fixes the label's width and height from its children, or from a manual size given
 * as fractions of the shape. positionLabel then centres the key and the text inside that box, and
 * applyLayout writes the final box back to the DataLabel relative to the shape. The remaining
 * methods turn the box into outline paths and anchor, boundary and corner points. offsetX2 and
 * offsetY2 carry a manual shift that offsetPoint adds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;

public class DataLabelLayout3 extends LayoutNode2
{
    private final DataPointFormatter pointFormatter;
    private final ChartElement chartElement;
    /**
     * Manual shift. arrange sets it, for labels whose text is not automatic, to the label's X and
     * Y times the axis info offsets; the setters can also set it. offsetPoint adds it to placed
     * points.
     */
    private float offsetX2;
    private float offsetY2;

    /**
     * Read fresh from the point's data label on each call. legendEntry is created only in the
     * constructor, so arrange and positionLabel rely on this giving the same answer it gave at
     * construction.
     */
    private boolean showsLegendKey()
    {
        return this.getPoint().getDataLabel().getBounds().getDataLabelFormat().getShowLegendKey();
    }

    private DataLabel getDataLabel()
    {
        return this.getPoint().getDataLabel().getBounds();
    }

    /**
     * Stays null unless the legend key was shown when the node was constructed.
     */
    private AbstractSeriesLegendEntry legendEntry;

    public DataLabelLayout3(DataPointFormatter point, ChartElement element)
    {
        this.pointFormatter = point;
        this.chartElement = element;
        // The key is added as a child before the text element, so it comes first among the
        // children.
        if (this.showsLegendKey())
        {
            // When the parent series group holds exactly one series, the key is per point;
            // otherwise it takes the series line format.
            this.legendEntry = (point.getSeries().getChartGroup().getParentSeriesGroup().getSeries().size() == 1)
                ? (AbstractSeriesLegendEntry)(new PointLegendEntry(point))
                : (AbstractSeriesLegendEntry)(new LegendEntryLineFormat(point.getSeries()));
            this.addChild(this.legendEntry);
        }
        this.addChild(this.chartElement);
        // Pushes the current visibility flag down to the text element.
        this.setVisible2(this.isVisible2());
    }

    @Override
    public int getLevel()
    {
        return 4;
    }

    @Override
    public boolean isVisible2()
    {
        // Visibility follows the point's data label flag returned by getSeriesNameText, read anew
        // on each call.
        return this.pointFormatter.getDataLabel().getSeriesNameText();
    }

    @Override
    protected void applyLayout()
    {
        // The stored position is relative to the shape. For example, absolute X 150 with shape X
        // 100 stores actual X 50. Width and height come from the node's offsets.
        if (this.isVisible2())
        {
            DataLabel lbl = this.getPoint().getDataLabel().getBounds();
            ((DataLabel)lbl).setActualX(this.getAbsoluteX() - this.getPoint().getSeries().getCategoryNameText().getShape().getX());
            ((DataLabel)lbl).setActualY(this.getAbsoluteY() - this.getPoint().getSeries().getCategoryNameText().getShape().getY());
            ((DataLabel)lbl).setActualWidth(this.getOffsetX());
            ((DataLabel)lbl).setActualHeight(this.getOffsetY());
        }
    }

    public final LabelPath getBoundingPath()
    {
        // Without a background, the path hugs the text element's points; otherwise it follows the
        // label's box. Both paths get the same spacing from the layout box.
        if (this.hasNoBackground())
        {
            LabelPath path = new LabelPath(this.chartElement.getPoints());
            path.setSpacing(this.getLayoutBox().getValue());
            return path;
        }
        return this.getOutlinePath();
    }

    // True when no legend key is shown and both fill types are -1 or 0.
    public final boolean hasNoBackground()
    {
        if (this.showsLegendKey())
        {
            return false;
        }
        else
        {
            // One fill type comes from the label format's fill, the other from the result of
            // applyDefaultFormat.
            byte borderType = this.pointFormatter.getDataLabel()
                .getLabelFormat().getFillFormat().getFillType();
            byte backgropType = this.pointFormatter.getDataLabel()
                .applyDefaultFormat().getFillType();

            return (borderType == -1 || borderType == 0) && (backgropType == -1 || backgropType == 0);
        }
    }

    public int isChainVisible()
    {
        return this.getPoint().getDataLabel().isChainVisible();
    }

    // Twelve points along the outline of the label box.
    public final LabelPath getOutlinePath()
    {
        // Points are local to the box with origin at its top-left. For width 40 and height 20, the
        // array holds (0,0), (10,0), (20,0), (30,0), (40,0), (40,10), (40,20), (10,20), (20,20),
        // (30,20), (0,20), (0,10).
        Span[] pt1 = new Span[12];
        pt1[0] = new Span(0.0F, 0.0F);
        pt1[1] = new Span(this.getOffsetX() * 0.25F, 0.0F);
        pt1[2] = new Span(this.getOffsetX() * 0.5F, 0.0F);
        pt1[3] = new Span(this.getOffsetX() * 0.75F, 0.0F);
        pt1[4] = new Span(this.getOffsetX(), 0.0F);
        pt1[5] = new Span(this.getOffsetX(), this.getOffsetY() / 2.0F);
        pt1[6] = new Span(this.getOffsetX(), this.getOffsetY());
        pt1[7] = new Span(this.getOffsetX() * 0.25F, this.getOffsetY());
        pt1[8] = new Span(this.getOffsetX() * 0.5F, this.getOffsetY());
        pt1[9] = new Span(this.getOffsetX() * 0.75F, this.getOffsetY());
        pt1[10] = new Span(0.0F, this.getOffsetY());
        pt1[11] = new Span(0.0F, this.getOffsetY() / 2.0F);
        Span[] pt = pt1;
        LabelPath path = new LabelPath(pt);
        path.setSpacing(this.getLayoutBox().getValue());
        return path;
    }

    public final float getOffsetX2()
    {
        return this.offsetX2;
    }

    /**
     * Absolute ends of the label's baseline, from X to X plus width.
     */
    public final Span[] getAnchorPoints()
    {
        Span[] tempVar = new Span[2];
        tempVar[0] = new Span(this.getAbsoluteX(), this.getLayoutBox().getBaseline());
        tempVar[1] = new Span(this.getAbsoluteX() + this.getOffsetX(), this.getLayoutBox().getBaseline());
        return tempVar;
    }

    /**
     * Returns the same two points as getAnchorPoints.
     */
    public final Span[] getBoundaryPoints()
    {
        Span[] tempVar = new Span[2];
        tempVar[0] = new Span(this.getAbsoluteX(), this.getLayoutBox().getBaseline());
        tempVar[1] = new Span(this.getAbsoluteX() + this.getOffsetX(), this.getLayoutBox().getBaseline());
        return tempVar;
    }

    // Moves the point by half the label size before offsetting it.
    public final Span transformPoint(Span point, GeometryMath matrix)
    {
        // Works on a copy of point. Example: point (100,50) for a 40 by 20 label becomes (80,40)
        // before offsetPoint runs.
        Span pt = GeometryUtils.translatePoint(point.copy(), -this.getOffsetX() / 2.0F, -this.getOffsetY() / 2.0F).copy().copy();

        return this.offsetPoint(pt, matrix.getMatrix());
    }

    public final void setOffsetX2(float value)
    {
        this.offsetX2 = value;
    }

    /**
     * Width is the text offset plus the key offset, plus 8 when the key index is 0; height is the
     * text element's height. The key box side is the element's layout size divided by 3 and
     * rounded: size 20 gives 6.67, which rounds to 7. A manual label size, both values not NaN,
     * overrides this box with fractions of the shape: width 0.25 on a 400-wide shape gives 100.
     */
    @Override
    protected void arrange(ChartBounds finalSize)
    {
        this.chartElement.setBounds(finalSize);
        if (this.showsLegendKey())
        {
            int idx = this.legendEntry.getIndex();
            float width = (float)MathUtil.round((double)(this.getChartElement().getLayout().getSize() / 3.0F), 0);
            // Index 0 gets a square key; other indices take the key width that LegendEntryBase
            // reports for that index.
            if (idx == 0)
            {
                this.legendEntry.setBounds(new ChartBounds(width, width));
            }
            else
            {
                this.legendEntry.setBounds(new ChartBounds(LegendEntryBase.getKeyWidth(idx), width));
            }
        }
        // Despite its name, this local sums horizontal widths, and it becomes the node's width.
        float offsetY = this.chartElement.getOffset();
        if (this.showsLegendKey())
        {
            offsetY += this.legendEntry.getOffset();
            if (this.legendEntry.getIndex() == 0)
            {
                offsetY += 8.0F;
            }
        }
        this.setOffsetX(offsetY);
        this.setOffsetY(this.chartElement.getHeight());
        // The manual shift is set only when the text is not automatic; otherwise earlier values
        // are kept.
        if (!this.pointFormatter.getDataLabel().isAutoText())
        {
            this.offsetX2 = this.getDataLabel().getX() * this.findAxisInfo().getOffsetX();
            this.offsetY2 = this.getDataLabel().getY() * this.findAxisInfo().getOffsetY();
        }

        if (!SingleUtil.isNaN(this.getDataLabel().getWidth()) &&
            !SingleUtil.isNaN(this.getDataLabel().getHeight()))
        {
            IShape sh = this.getPoint().getSeries().getCategoryNameText().getShape();
            this.setOffsetX(sh.getWidth() * this.getDataLabel().getWidth());
            this.setOffsetY(sh.getHeight() * this.getDataLabel().getHeight());
        }
    }

    @Override
    protected void onLayout(ChartBounds availableSize)
    {
    }

    public final void setVisible2(boolean value)
    {
        this.chartElement.setVisible(value);
    }

    public float getOffsetY2()
    {
        return this.offsetY2;
    }

    public final Span[] getCornerPoints()
    {
        Span[] tempVar = new Span[2];
        tempVar[0] = new Span(this.getAbsoluteX() + this.getOffsetX() / 2.0F, this.getAbsoluteY());
        tempVar[1] = new Span(this.getAbsoluteX() + this.getOffsetX() / 2.0F, this.getAbsoluteY() + this.getOffsetY());
        return tempVar;
    }

    final DataPointFormatter getPoint()
    {
        return this.pointFormatter;
    }

    public final Span offsetPoint(Span pt, GeometryMath m)
    {
        // Places pt inside the label-sized rectangle through the matrix. With a shift such as
        // (5,-3), the shifted point is placed inside the rectangle a second time, so the shift
        // cannot carry it outside the rectangle's rules.
        Span pt2 = GeometryUtils.offsetPointInRect(pt.copy(), this.getOffsetX(), this.getOffsetY(), m.getMatrix()).copy();
        if ((this.offsetX2 == 0.0F) && (this.offsetY2 == 0.0F))
        {
            return pt2;
        }
        else
        {
            pt2.setX(pt2.getX() + this.offsetX2);
            pt2.setY(pt2.getY() + this.offsetY2);
            return GeometryUtils.offsetPointInRect(pt2.copy(), this.getOffsetX(), this.getOffsetY(), m.getMatrix());
        }
    }

    public void setOffsetY2(float value)
    {
        this.offsetY2 = value;
    }

    @Override
    protected void positionLabel(ChartBounds finalSize)
    {
        // This local gathers the content width: 8 for key index 0, the key offset plus a 2 gap,
        // and the text offset.
        float offsetY = 0;
        if (this.showsLegendKey())
        {
            if (this.legendEntry.getIndex() == 0)
            {
                offsetY = 8;
            }
            offsetY += this.legendEntry.getOffset() + 2;
        }
        offsetY += this.chartElement.getOffset();
        // The element's setOffsetX receives the vertical centring value: label height 30 with
        // element height 20 gives 5.
        this.chartElement.setOffsetX(this.getOffsetY() / 2.0F - this.chartElement.getHeight() / 2.0F);

        // Starts the content centred horizontally: width 100 with content 60 gives 20.
        float offsetX = this.getOffsetX() / 2.0F - offsetY / 2.0F;
        if (this.showsLegendKey())
        {
            if (this.legendEntry.getIndex() == 0)
            {
                // The key is shifted right by 8 for index 0, and its other offset is placed 6 past
                // the running value.
                offsetX += 8;
            }
            this.legendEntry.setOffsetX((float)(this.chartElement.getLayout().getSize() / 2.0 - (double) this.legendEntry.getHeight() / 2.0));
            this.legendEntry.setOffsetY(offsetX + 6);
            this.legendEntry.markDirty();
            // The text starts after the key plus LegendEntryBase spacing for that index and layout
            // size.
            offsetX += this.legendEntry.getOffset() + LegendEntryBase.getSpacing(this.legendEntry.getIndex(), this.chartElement.getLayout().getSize());
        }

        this.chartElement.setOffsetY(offsetX);
        // Both children are marked dirty after their offsets change, so they are laid out again.
        this.chartElement.markDirty();
    }

    final ChartElement getChartElement()
    {
        return this.chartElement;
    }

    final GeometryMath[] getPoints()
    {
        return this.chartElement.getPoints();
    }

    /**
     * A manual width and height, both not NaN, scale the axis info offsets. Otherwise the width is
     * the full X offset, cut to 0.199 of it for an NA value; offset 50 gives 9.95.
     */
    public final ChartBounds getSize()
    {
        float offsetX = this.findAxisInfo().getOffsetX();
        float offsetY = this.findAxisInfo().getOffsetY();
        float width = this.getDataLabel().getWidth();
        float width2 = width;
        float height = this.getDataLabel().getHeight();
        float height2 = height;
        if (!SingleUtil.isNaN(width) && !SingleUtil.isNaN(height))
        {
            return new ChartBounds(width2 * offsetX, height2 * offsetY);
        }
        float w = this.pointFormatter.getDataLabel().isNaValue() ? 0.199F * offsetX : offsetX;
        return new ChartBounds(w, offsetY);
    }
}
