/*
 * Base for chart axis layout nodes. It holds the axis renderer, the chart series, the tick label
 * elements and a cache of measured text sizes, and it computes the offsets and rectangles used to
 * place tick labels. Each axis is paired with another through setCrossingAxis.
 * applyTickLabelPosition, applyCrossType and updateCrossMode read that crossing axis's settings to
 * pick tickLabelMode, and they also write its crossValue. Subclasses supply the bounds, tick and
 * grid values, scale, value conversion and label placement. Labels are measured by adding a
 * temporary AxisLabelElement as a child, measuring it, then removing it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathHelper;

/**
 * Represents a base axis on chart.
**/
public abstract class AxisElementBase extends LayoutNode2 
{
    
    /**
     * Renderer that supplies the axis model, layout box, rotation, spacing and text bounds; it is
     * set only by the constructor.
     */
    private AxisRenderer axisData;
    /**
     * Named integer constants for where tick labels sit relative to the axis; registered below so
     * EnumBase can map names to values.
     */
    public static final class TickLabelsPositionEnum extends com.aspose.slides.ms.System.EnumBase {
        private TickLabelsPositionEnum() {};
        /**
         Don't show labels.
        **/
        public static final int None = 0;
        /**
         Positions the labels to the left of the axis.
        **/
        public static final int Left = 1;
        /**
         Positions the labels to the right of the axis.
        **/
        public static final int Right = 2;
        /**
         Positions the labels to the bottom of the axis.
        **/
        public static final int Bottom = 3;
        /**
         Positions the labels to the top of the axis.
        **/
        public static final int Top = 4;
        /**
         Positions the labels next to the axis.
        **/
        public static final int NextTo = 5;
    
        static
        {
            register(new Descriptor(TickLabelsPositionEnum.class, Integer.class) { { this.addConstant("None", 0); this.addConstant("Left", 1); this.addConstant("Right", 2); this.addConstant("Bottom", 3); this.addConstant("Top", 4); this.addConstant("NextTo", 5); }
            });
        }
    }
    
    /**
     * Measured sizes keyed only by label text, filled by measureText. Rotation is not part of the
     * key, so a stored size keeps the rotation in effect when it was first measured.
     */
    Dictionary<String, SizeF2> labelCache = new Dictionary<String, SizeF2>();
    /**
     * Labels in the order they were added; addLabel and removeLabel keep this list matched with
     * the node's children, and positionLabels walks it by index.
     */
    List<AxisLabelElement> labelItems = new List<AxisLabelElement>();
    /**
     * applyCrossType and computeTickRect read entry 0, so the list needs at least one series
     * before they run with a crossing axis set.
     */
    List<ChartSeries> seriesList = new List<ChartSeries>();
    float baseOffset = 0F;
    float baseSize = 0F;
    /**
     * Where this axis crosses its partner. It is usually written by the partner axis through
     * updateCrossMode or applyCrossType, not by this axis itself.
     */
    protected double crossValue = 0F;
    private AxisElementBase crossingAxis;
    /**
     * One of the values 0 to 3, chosen by applyTickLabelPosition, applyCrossType and
     * updateCrossMode, and read through getTickLabelMode.
     */
    private int tickLabelMode;
    
    protected AxisElementBase(AxisRenderer _axisData)
    {
        axisData = _axisData;
        // A tick label position of 3 or a hidden axis marks the node invisible. computeLabelRect,
        // computeTickRect and computeLabelOffset then return collapsed sizes.
        if (getAxisData().getAxis().getTickLabelPosition() == 3 || !getAxisData().getAxis().isVisible())
        {
            setVisible(false);
        }
    }

    /**
     * Returns (inner size + offset) * ratio / total size along dimension 0. For example, with
     * total 100, inner 80, offset 10 and ratio 1: 0.8 + 0.1 = 0.9. A total of 0 makes the float
     * division yield infinity or NaN.
     */
    protected final float computeOffsetRatio()
    {
        int labelWidth = getAxisData().getLayoutBox().getInsets().getTotalSize(0);
        int labelWidths = getAxisData().getLayoutBox().getInsets().getInnerSize(0);
        float a = getAxisData().getLayoutBox().getRatio() * labelWidths;
        a /= labelWidth;
        float b = getAxisData().getLayoutBox().getInsets().getOffset(0);
        b *= getAxisData().getLayoutBox().getRatio();
        b /= labelWidth;
        return a + b;
    }

    public abstract SizeF2 getBounds();

    protected final void applyTickLabelPosition()
    {
        // Positions 0 to 3 are handled; any other value leaves tickLabelMode unchanged. Cases 0
        // and 1 read the crossing axis without a null check, so the pair must be linked before
        // this runs.
        switch (getAxisData().getAxis().getTickLabelPosition())
        {
            case 0:
                // Category-style layouts use mode 2 and others use 3; a reversed crossing axis
                // flips this to 1 or 0, mirroring case 1.
                tickLabelMode = this.usesCategoryLayout() ? 2 : 3;
                if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed())
                {
                    tickLabelMode = this.usesCategoryLayout() ? 1 : 0;
                }
                break;
            case 1:
                tickLabelMode = this.usesCategoryLayout() ? 1 : 0;
                if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed())
                {
                    tickLabelMode = this.usesCategoryLayout() ? 2 : 3;
                }
                break;
            case 2:
                // With no partner axis there is nothing to cross, so mode 1 is used and the
                // cross-type checks below are skipped.
                if (getCrossingAxis() == null)
                {
                    tickLabelMode = 1;
                }
                else
                {
                    tickLabelMode = this.usesCategoryLayout() ? 1 : 0;
                    // Cross type 1 moves labels to the far side (mode 2 or 3) unless the crossing
                    // axis is reversed, in which case they stay at 1 or 0.
                    if (getCrossingAxis().getAxisData().getAxis().getCrossType() == 1)
                    {
                        if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed() == false)
                        {
                            tickLabelMode = this.usesCategoryLayout() ? 2 : 3;
                        }
                        else
                        {
                            tickLabelMode = this.usesCategoryLayout() ? 1 : 0;
                        }
                    }
                }
                // The subclass hook runs after the mode is chosen, so it sees the final
                // tickLabelMode for position 2.
                updateCrossing();
                break;
            case 3:
                tickLabelMode = this.usesCategoryLayout() ? 1 : 0;
                break;
        }
    }
    
    protected abstract void updateCrossing();

    /**
     * Label rectangle height for position 2 depends on where the crossing axis ends relative to
     * this axis's vertical offset, and is clamped at 0.
     */
    protected final SizeF2 computeLabelRect()
    {
        if (!isVisible())
        {
            return new SizeF2(getOffsetX(), 0F);
        }
        if (getAxisData().getAxis().getTickLabelPosition() == 2 && getCrossingAxis() != null)
        {
            float byLength = getCrossingAxis().getOffsetY();
            float v = getCrossingAxis().getLength();
            if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed() == false)
            {
                if (getAxisData().getAxis().getPosition() == 0)
                {
                    // Example: crossing length 200, own offsetY 10, crossing offsetY 150 gives a
                    // height of 60; a negative result becomes 0.
                    float delta = v + getOffsetY() - byLength;
                    return delta > 0 ? new SizeF2(getOffsetX(), delta) : new SizeF2(getOffsetX(), 0F);
                }
                // Height is offsetY - length when positive. For example, length 100 with offsetY
                // 130 gives 30; otherwise it is 0.
                float positionValue = v - getOffsetY();
                return positionValue < 0 ? new SizeF2(getOffsetX(), positionValue * -1F) : new SizeF2(getOffsetX(), 0F);
            }
            if (getAxisData().getAxis().getPosition() == 3)
            {
                float positionValue = v - getOffsetY();
                return positionValue < 0 ? new SizeF2(getOffsetX(), positionValue * -1F) : new SizeF2(getOffsetX(), 0);
            }
        }
        return new SizeF2(getOffsetX(), getOffsetY());
    }
    
    /**
     * Does nothing without a crossing axis. Series type 77 forces mode 2. Cross type 0 resets the
     * partner's crossValue to 0, and cross type 2 at or below the partner's minimum picks mode 1
     * or 2 depending on reversal.
     */
    protected final void applyCrossType()
    {
        if(getCrossingAxis() == null) return;
        if (this.seriesList.get_Item(0).getSeries().getType() == 77)
        {
            this.tickLabelMode = 2;
        }
        else
        {
            if(getCrossingAxis().getAxisData().getAxis().getCrossType() == 0)
            {
                this.getCrossingAxis().crossValue = 0;
            }
            else if(getCrossingAxis().getAxisData().getAxis().getCrossType() == 2)
            {
                double minValue = this.getCrossingAxis().getAxisData().getMinValue();
                if (getCrossingAxis().crossValue <= minValue)
                {
                    if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed() == false)
                    {
                        this.tickLabelMode = 1;
                    }
                    else
                    {
                        this.tickLabelMode = 2;
                    }
                }
            }
        }
    }
    
    /**
     * Width counterpart of computeLabelRect. It collapses to width 0 when the axis is invisible,
     * and it adjusts the width only for label position 2 against the crossing axis's horizontal
     * offset.
     */
    protected final SizeF2 computeTickRect()
    {
        if (!isVisible())
        {
            return new SizeF2(0, getOffsetY());
        }
        if (getCrossingAxis() == null)
        {
            return new SizeF2(getOffsetX(), getOffsetY());
        }
        if (this.seriesList.get_Item(0).getSeries().getType() == 77)
        {
            return new SizeF2(getOffsetX(), getOffsetY());
        }

        if (getAxisData().getAxis().getTickLabelPosition() == 2)
        {
            float crossingOffset = getCrossingAxis().getOffsetX();
            float length = getCrossingAxis().getLength();
            if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed())
            {
                if(getAxisData().getAxis().getPosition() == 2)
                {
                    // Example: length 100, own offsetX 30, crossing offsetX 110 gives a width of
                    // 20; it is 0 when the sum does not exceed the crossing offset.
                    float delta = (length + getOffsetX());
                    return delta > crossingOffset ? new SizeF2(delta - crossingOffset, getOffsetY()) : new SizeF2(0, getOffsetY());
                }
            }
            else
            {
                if(getAxisData().getAxis().getPosition() == 1)
                {
                    // Width is offsetX - length when positive. For example, length 100 with
                    // offsetX 130 gives 30.
                    float delta = (length - getOffsetX());
                    return delta < 0 ? new SizeF2(-delta, getOffsetY()) : new SizeF2(0, getOffsetY());
                }
                
                float cross = (crossingOffset - length);
                if(cross - getOffsetX() < 0)
                {
                    return new SizeF2(getOffsetX(), getOffsetY());
                }
            }
        }
        return new SizeF2(getOffsetX(), getOffsetY());
    }

    /**
     * Base gap is the text size divided by 4, or by 2.8 for category layouts. The low 16 bits of
     * the label offset then add that many percent. Example: size 14, category layout, label offset
     * 100 gives 5 + 1.0 * 5 = 10.
     */
    final float computeLabelOffset()
    {
        if (!isVisible())
        {
            return 0F;
        }

        float tickLabelSpacing = 4F;
        if (usesCategoryLayout())
        {
            tickLabelSpacing = 2.8F;
        }

        float size = this.getAxisData().createTextBounds().getSize() / tickLabelSpacing;
        size = (size + (float) ((getAxisData().getAxis().getLabelOffset() & 0xffff) / 100.0) * size);
        return size;
    }
    
    abstract float convertValue(double val);

    final AxisRenderer getAxisData() 
    {
        return axisData;
    }
    
    /**
     * The label becomes both a list entry and a layout child, so removeLabel must undo both.
     */
    protected final AxisLabelElement addLabel(Object displayText)
    {
        AxisLabelElement element = new AxisLabelElement(displayText, this);
        this.labelItems.addItem(element);
        this.addChild(element);
        return element;
    }
    
    /**
     * Rotation is zeroed before the temporary label is created and restored afterwards, so the
     * returned size is always unrotated; the result is not cached.
     */
    final SizeF2 measureChar(char display)
    {
        int rotation = this.getAxisData().getRotation();
        this.getAxisData().setRotation(0);
        AxisLabelElement item = this.addLabel(display);
        SizeF2 bounds = item.measureLabel(new LayoutSize(500, 500)).getSize();
        this.removeLabel(item);
        getAxisData().setRotation(rotation);
        return bounds;
    }

    /**
     * Repeated texts are served from labelCache; a new text is measured once in a 500 by 500 box
     * through a temporary label and then stored.
     */
    protected final SizeF2 measureText(String display)
    {
        if(labelCache.containsKey(display)) 
        {
            return labelCache.get_Item(display);
        }
        
        AxisLabelElement item = this.addLabel(display);
        SizeF2 bounds = item.measureLabel(new LayoutSize(500, 500)).getSize();
        this.removeLabel(item);
        
        labelCache.addItem(display, bounds.getSize());
        return bounds;
    }
    
    final void setCrossingAxis(AxisElementBase value) 
    {
        crossingAxis = value;
    }
    
    final AxisElementBase getCrossingAxis() 
    {
        return crossingAxis;
    }
    
    protected final void removeLabel(AxisLabelElement item)
    {
        this.labelItems.removeItem(item);
        this.removeChild(item);
    }
    
    @Override
    protected void onLayout(LayoutSize rect)
    {
    }
    
    protected abstract void layoutLabels(LayoutSize relativeSize);
    
    /**
     * Arranges every n-th label, where n is the renderer's tick label spacing; spacing 2 with 5
     * labels arranges indices 0, 2 and 4.
     */
    protected final void positionLabels(SizeF2 rect)
    {
        for (int i = 0; i < this.labelItems.size(); i += getAxisData().getTickLabelSpacing())
        {
            if (getAxisData().getRotation() == 0 || getAxisData().getRotation() % 90 == 0)
            {
                // Labels rotated by a multiple of 90 degrees get the given rectangle, except
                // ChartAxis labels of at most 2 characters; those and all other rotations get an
                // unconstrained 1000 by 1000 box.
                if(!TypeHelper.isInstance(this, ChartAxis.class) || labelItems.get_Item(i).getDisplayText().length() > 2)
                {
                    labelItems.get_Item(i).arrange(new LayoutSize(rect.getWidth(), rect.getHeight()));
                    continue;
                }
                else labelItems.get_Item(i).arrange(new LayoutSize(1000, 1000));
            }
            else labelItems.get_Item(i).arrange(new LayoutSize(1000, 1000));
        }
    }

    /**
     * Reads the crossing axis without a null check, so setCrossingAxis must have run first.
     */
    protected final void updateCrossMode()
    {
        boolean isToZero = false;
        if(getCrossingAxis().getAxisData().getAxis().getCrossType() == 0)
        {
            isToZero = true;
            // Cross type 0 sets value axes to cross at 0 and other axes to cross at their minimum.
            if (TypeHelper.isInstance(getCrossingAxis(), ValueAxisBase.class))
            {
                getCrossingAxis().crossValue = 0;
            }
            else
            {
                getCrossingAxis().crossValue = getCrossingAxis().getAxisData().getMinValue();
            }
        }
        if (getCrossingAxis().getAxisData().getAxis().getCrossType() == 2 | isToZero)
        {
            // The category count becomes one larger when the axis sits between categories or the
            // chart shows a data table, and it is never below 2.
            int maxSeries = ChartRenderContext2.maxCategoryCount(this.seriesList);
            if (((getCrossingAxis().getAxisData()).isAxisBetweenCategories()) || (getCrossingAxis().getAxisData().getChartContext().getChart().hasDataTable()))
            {
                maxSeries++;
            }

            if(maxSeries <= 1)
            {
                maxSeries = 2;
            }

            // A local copy is clamped here; the partner's stored crossValue is left as it was.
            double crossValue = getCrossingAxis().crossValue;
            if (getCrossingAxis().getAxisData().getAxis().getCrossType() == 1)
            {
                crossValue = maxSeries;
            }
            // Clamped to the range 1 to maxSeries. For example, 3 categories between categories
            // gives a maximum of 4, and a crossValue of 0 becomes 1.
            if(crossValue > maxSeries)
            {
                crossValue = maxSeries;
            }
            else if(crossValue < 1)
            {
                crossValue = 1;
            }
            // Crossing at the first category selects mode 0, or mode 3 when the crossing axis is
            // reversed; other values keep the current mode.
            if (getCrossingAxis().getAxisData().getAxis().isPlotOrderReversed() == false)
            {
                if (crossValue == 1)
                {
                    this.tickLabelMode = 0;
                }
            }
            else
            {
                if (crossValue == 1)
                {
                    this.tickLabelMode = 3;
                }
            }
        }
    }
    
    public final int getTickLabelMode()
    {
        return this.tickLabelMode;
    }

    /**
     * Gets the tick values.
     * 
     * @return The list of tick values.
    **/
    public abstract List<Float> getTickValues();

    /**
     * Gets the grid values.
     * 
     * @return The list of grid values.
    **/
    public abstract List<Float> getGridValues();

    /**
     * Gets the length of the axis.
     * 
     * @return Length of the axis.
    **/
    public abstract float getLength();
    
    /**
     * Measures "0" and requires the rectangle to fit it. The label's width and height are compared
     * directly when unrotated and swapped for any nonzero rotation. A zero width or height always
     * fails.
     */
    protected final boolean isLabelVisible(LayoutSize rect)
    {
        if (rect.getWidth() != 0 && rect.getHeight() != 0)
        {
            SizeF2 label = measureText("0").getSize();
            float requiredH = this.getAxisData().getRotation() == 0 ? label.getWidth() : label.getHeight();
            float requiredW = this.getAxisData().getRotation() == 0 ? label.getHeight() : label.getWidth();
            return (rect.getHeight() >= requiredW && rect.getWidth() >= requiredH);
        }
        return false;
    }
    
    protected abstract SizeF2 computeLabelPoint(LayoutSize labelRect);

    /**
     * Half the text size scaled by rotation / 90, taken as an absolute value. For example,
     * rotation -45 with size 12 gives 3.
     */
    protected final float getRotationOffset()
    {
        return MathHelper.abs((getAxisData().getRotation() / 90F) * (getAxisData().createTextBounds().getSize() / 2F));
    }

    final int getPosition2()
    {
        return getAxisData().getAxis().getPosition();
    }

    /**
     * Category-style layouts use different label spacing and tick label modes throughout this
     * class.
     */
    final boolean usesCategoryLayout()
    {
        return TypeHelper.isInstance(this, StackedSeriesLayout.class)
            || TypeHelper.isInstance(this, ChartAxisLayout.class)
            || TypeHelper.isInstance(this, DateAxisLayout.class)
            || TypeHelper.isInstance(this, LogAxisLayout.class);
    }

    public abstract double getScale();

    String getNumberFormat2()
    {
        return getAxisData().getAxis().getNumberFormat();
    }
}
