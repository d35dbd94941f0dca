/*
 * Category axis of a radar chart. arrange builds the category labels and measures a label extent
 * against a fixed 1000 by 1000 box. It then stores a plot-center size taken from the enclosing
 * ShapeFrame's inner plot bounds and sizes the axis from the constraint. positionLabels spreads
 * the labels evenly around a circle, clockwise from the top. getBounds reports the first label's
 * size, while the operations for crossing, bounds, value conversion and label layout throw
 * InvalidOperationException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Category axis layout of a radar chart.
 */
public class RadarAxisLayout extends CategoryAxisBase {

    RadarAxisLayout(AxisRenderer axisData) {
        super(axisData);
    }

    /**
     * Filled by arrange through copyTo and then copied into the label margin, so it holds the
     * value from the latest pass.
     */
    private SizeF plotAreaSize = new SizeF();

    protected final SizeF getPlotCenter(SizeF2 labelSize)
    {
        // The grandparent must be a ShapeFrame. Its inner plot bounds come from the full chart
        // width and height, and a quarter of their width with their full height is passed to
        // computeLabelPoint.
        SizeF2 plotAreaSize = TypeHelper.cast(getParent().getParent(), ShapeFrame.class).computeInnerPlotBounds(new SizeF2(getAxisData().getChartData().getChartWidth(), getAxisData().getChartData().getChartHeight()));
        return computeLabelPoint(new SizeF2(plotAreaSize.getWidth() * 0.25f, plotAreaSize.getHeight()));
    }

    @Override
    public SizeF getBounds() {
        // An invisible axis takes no space. Otherwise labelItems needs at least one item.
        if (!this.isVisible2()) {
            return new SizeF(0f, 0f);
        }

        return new SizeF(labelItems.get_Item(0).getWidth(), labelItems.get_Item(0).getHeight());
    }

    @Override
    protected void updateCrossing() {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    protected SizeF2 computeBounds(SizeF2 size) {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    float convertValue(double value) {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }

    @Override
    protected void arrange(SizeF2 constraint) {
        clearChildren();
        buildCategoryAxis(constraint);
        SizeF crossLevel = computeLabelPoint(new SizeF2(1000f, 1000f)).copy();
        getPlotCenter(constraint).copyTo(this.plotAreaSize);

        float bound;
        if (TypeHelper.cast(getAxisData().getChartData().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            // With automatic plot location, the axis is sized from the side with less room left
            // after twice the label extent. For a 400 by 300 constraint and a 20 by 10 extent, the
            // room is 360 against 280, so the height side is used. With a plot-center height of
            // 15, bound is 300 − 2·15 = 270, which becomes both width and height.
            float externalSpear = constraint.getWidth() - crossLevel.getWidth() * 2f > constraint.getHeight() - crossLevel.getHeight() * 2f
                    ? this.plotAreaSize.getHeight()
                    : this.plotAreaSize.getWidth();
            bound = (constraint.getWidth() - crossLevel.getWidth() * 2f > constraint.getHeight() - crossLevel.getHeight() * 2f
                    ? constraint.getHeight()
                    : constraint.getWidth()) - externalSpear * 2f;
            setWidth(bound);
        } else {
            // With a manual plot location the axis fills the constraint as given.
            setWidth(constraint.getWidth());
            bound = constraint.getHeight();
        }

        setHeight(bound);
        setLabelMargin(this.plotAreaSize.copy());
    }

    @Override
    protected void positionLabels(SizeF2 crossLevel) {
        // The angle starts at π/2 + phi and drops by phi before each label, so the first label
        // sits at the top and the rest follow clockwise because y is subtracted. With no labels
        // the loop does not run.
        double phi = (2.0 * Math.PI) / labelItems.size();
        double centerX = getWidth() / 2.0;
        double centerY = getHeight() / 2.0;
        double angle = Math.PI / 2.0 + phi;
        // The radius is the half-width plus one thirty-fifth of the height; a 270 by 270 axis
        // gives 135 + 7.71 ≈ 142.7.
        double radius = getWidth() / 2f + getHeight() / 35f;
        float baseY;
        double x;
        double y;
        for (int i = 0; i < labelItems.size(); i++) {
            angle -= phi;
            x = centerX + (radius * MathUtil.cos(angle));
            y = centerY - (radius * MathUtil.sin(angle));

            // Rounded degrees run from 90 down to just above -270, which lets the exact
            // comparisons below match. Four labels give 90, 0, -90 and -180.
            double phiDegrees = MathUtil.round(angle / Math.PI * 180);

            // Labels strictly between -90 and -270 lie on the left and end at the point. Those at
            // exactly 90, -90 or -270 are centred on it, and the rest, on the right, start at it.
            if (phiDegrees > -270.0 && phiDegrees < -90.0) {
                x -= labelItems.get_Item(i).getWidth();
            } else if (phiDegrees == -270.0 || phiDegrees == 90.0
                    || phiDegrees == -90.0) {
                x -= labelItems.get_Item(i).getWidth() / 2f;
            }

            // A top label (90 or -270) sits wholly above the point and a bottom label (-90) hangs
            // below it. Every other label is centred vertically on it.
            if (phiDegrees == -270.0 || phiDegrees == 90.0) {
                baseY = labelItems.get_Item(i).getHeight();
            } else if (phiDegrees != -90.0) {
                baseY = labelItems.get_Item(i).getHeight() / 2f;
            } else {
                baseY = 0;
            }

            y -= baseY;

            labelItems.get_Item(i).setX((float)x);
            labelItems.get_Item(i).setY((float)y);
        }

        for (final LayoutNode2 item : toChildArray())
            item.markDirty();
    }

    @Override
    protected void layoutLabels(SizeF2 crossLevel) {
        throw new InvalidOperationException("Opeartion is not supported by radar axis");
    }
}
