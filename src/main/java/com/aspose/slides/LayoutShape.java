/*
 * Holds a chart element's manual-layout state: every position, size, margin, padding, geometry and
 * transform accessor forwards to one LayoutState created in the constructor, so values set here
 * are kept only there. The owning chart is the only other state and answers the chart,
 * presentation and slide lookups. ManualLayoutHelper fills these values from a layout element with
 * updateShape and writes them back out with applyLayout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.FactorElement;

public class LayoutShape extends ChartLayoutBase implements ILayoutable
{
    /**
     * Created in the constructor and never replaced; ManualLayoutHelper treats NaN coordinates and
     * sizes read from it as unset.
     */
    private LayoutState layoutData;
    /**
     * May be null; getPresentation and getSlide then return null instead of throwing.
     */
    private IChart chart;

    public LayoutShape(IChart parent)
    {
        this.layoutData = new LayoutState();
        this.chart = parent;
    }

    public FactorElement getMarginLeft()
    {
        return layoutData.getMarginLeft();
    }

    public FactorElement getMarginRight()
    {
        return layoutData.getMarginRight();
    }

    public FactorElement getMarginTop()
    {
        return layoutData.getMarginTop();
    }

    /**
     * ManualLayoutHelper.updateShape passes the layout's xMode element here, and passes yMode,
     * hMode and wMode to setInset, setSpacing and setPadding.
     */
    public void setMargin(FactorElement margin)
    {
        this.layoutData.setMargin(margin);
    }

    public ExtensionCollection getGeometry()
    {
        return layoutData.getGeometry();
    }

    public void setGeometry(ExtensionCollection value)
    {
        this.layoutData.setGeometry(value);
    }

    public void setPadding(FactorElement padding)
    {
        this.layoutData.setPadding(padding);
    }

    @Override
    public float getBottom()
    {
        return layoutData.getBottom();
    }

    @Override
    public IChart getChart()
    {
        return chart;
    }

    @Override
    public float getHeight()
    {
        return this.layoutData.getHeight();
    }

    @Override
    public IPresentation getPresentation()
    {
        // Seen as an IPresentationComponent, the chart supplies the presentation; a shape without
        // a chart has none.
        IPresentationComponent container = this.chart;
        return container != null ? container.getPresentation() : null;
    }

    @Override
    public float getRight()
    {
        return layoutData.getRight();
    }

    @Override
    public IBaseSlide getSlide()
    {
        ISlideComponent container = this.chart;
        return container != null ? container.getSlide() : null;
    }

    @Override
    public float getWidth()
    {
        return this.layoutData.getWidth();
    }

    @Override
    public float getX()
    {
        return this.layoutData.getX();
    }

    @Override
    public float getY()
    {
        return this.layoutData.getY();
    }

    public ExtensionCollection getTransform()
    {
        return this.layoutData.getTransform();
    }

    public void setTransform(ExtensionCollection value)
    {
        this.layoutData.setTransform(value);
    }

    public void setInset(FactorElement value)
    {
        this.layoutData.setInset(value);
    }

    public void setSpacing(FactorElement value)
    {
        this.layoutData.setSpacing(value);
    }

    @Override
    public void setHeight(float value)
    {
        this.layoutData.setHeight(value);
    }

    @Override
    public void setWidth(float value)
    {
        this.layoutData.setWidth(value);
    }

    @Override
    public void setX(float value)
    {
        this.layoutData.setX(value);
    }

    @Override
    public void setY(float value)
    {
        this.layoutData.setY(value);
    }

    public FactorElement getPadding()
    {
        return this.layoutData.getPadding();
    }
}
