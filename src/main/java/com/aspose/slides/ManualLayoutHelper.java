/*
 * Copies a chart element's manual layout between a LayoutShape and its file element in both
 * directions. applyLayout writes the shape's position, size, modes, layout target, geometry and
 * extension list into a new layout element, and adds nothing when no coordinate or size is set.
 * updateShape reads a layout element back into the shape, but only after isValidLayout accepts its
 * values. In both directions NaN marks an unset coordinate or size on the shape.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.FactorElement;
import com.aspose.slides.internal.odf.LayoutElementData;
import com.aspose.slides.internal.odf.ManualLayoutElement;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.SingleUtil;

public class ManualLayoutHelper
{
    public static void applyLayout(LayoutShape shape, LayoutElementData.ExtLstAdder extLst)
    {
        // Returning before extLst.add keeps a shape whose X, Y, width and height are all NaN from
        // producing an empty layout element.
        if (!hasPosition(shape))
        {
            return;
        }

        LayoutElementData data = extLst.add();

        ManualLayoutElement manualLayoutElem = data.getManualLayoutAdder().add();

        if (!SingleUtil.isNaN(shape.getX()))
        {
            manualLayoutElem.getXAdder().add().setValue(shape.getX());
        }

        if (!SingleUtil.isNaN(shape.getY()))
        {
            manualLayoutElem.getYAdder().add().setValue(shape.getY());
        }

        // A ChartRenderInfo gets no width, height, padding or left margin; the steps after this
        // block run for every shape.
        boolean isChart = TypeHelper.isInstanceOf(shape, ChartRenderInfo.class);
        if (!isChart)
        {
            if (!SingleUtil.isNaN(shape.getWidth()))
            {
                manualLayoutElem.getWidthAdder().add().setValue(shape.getWidth());
            }

            if (!SingleUtil.isNaN(shape.getHeight()))
            {
                manualLayoutElem.getHeightAdder().add().setValue(shape.getHeight());
            }

            FactorElement padding = shape.getPadding();
            // A missing padding or left margin is written as a new element with factor 1, so
            // non-chart shapes always carry both settings.
            if (padding == null)
            {
                padding = new FactorElement();
                padding.setFactor(1);
            }

            manualLayoutElem.getPaddingSetter().set(padding);

            FactorElement margin = shape.getMarginLeft();
            if (margin == null)
            {
                margin = new FactorElement();
                margin.setFactor(1);
            }

            manualLayoutElem.getMarginLeftSetter().set(margin);
        }

        manualLayoutElem.getMarginTopSetter().set(shape.getMarginTop());
        manualLayoutElem.getMarginRightSetter().set(shape.getMarginRight());

        if (TypeHelper.isInstanceOf(shape, ShapeNode.class))
        {
            // Layout target type 0 is written as 1 and any other type as 2; updateShape reverses
            // this, so 0 comes back as 0 and, for example, 5 comes back as 1.
            manualLayoutElem.getLayoutTargetAdder().add().setValue(shape.getChart().getPlotArea().getLayoutTargetType() == 0 ? 1 : 2);
        }
        data.getExtLstSetter().set(shape.getTransform());
        manualLayoutElem.getGeometrySetter().set(shape.getGeometry());
    }

    public static void updateShape(LayoutShape shape, LayoutElementData data)
    {
        if (data == null)
        {
            return;
        }
        ManualLayoutElement manual = data.getManualLayout();
        if (manual == null)
        {
            return;
        }
        // An element that fails validation leaves the shape entirely unchanged, including its
        // modes, geometry and transform.
        if (ManualLayoutHelper.isValidLayout(manual))
        {
            // For a ShapeNode with no xMode, X is reset to NaN even when the element carries an
            // X.
            if (TypeHelper.isInstanceOf(shape, ShapeNode.class) && manual.getXMode() == null)
            {
                shape.setX(Float.NaN);
            }
            else
            {
                // Outside the ShapeNode case, a missing X keeps the shape's current X rather than
                // clearing it; Y below works the same way.
                if (manual.getX() != null)
                {
                    shape.setX((float)manual.getX().getValue());
                }
            }

            if (TypeHelper.isInstanceOf(shape, ShapeNode.class) && manual.getYMode() == null)
            {
                shape.setY(Float.NaN);
            }
            else
            {
                if (manual.getY() != null)
                {
                    shape.setY((float)manual.getY().getValue());
                }
            }

            // If either size check below throws, X and Y have already been copied to the shape.
            if (manual.getWidth() != null)
            {
                double w = manual.getWidth().getValue();
                // With a wMode factor of 1, the stored width is X plus width. For example, X 0.1
                // and width 0.5 give 0.6. This requires X and throws NotImplementedException
                // without it.
                if (manual.getWMode() != null && manual.getWMode().getFactor() == 1)
                {
                    if (manual.getX() == null)
                    {
                        throw new NotImplementedException();
                    }

                    w += manual.getX().getValue();
                }

                shape.setWidth((float)w);
            }

            if (manual.getHeight() != null)
            {
                double h = manual.getHeight().getValue();
                // Height follows the same rule with the hMode factor and Y. For example, Y 0.2
                // and height 0.3 give 0.5.
                if (manual.getHMode() != null && manual.getHMode().getFactor() == 1)
                {
                    if (manual.getY() == null)
                    {
                        throw new NotImplementedException();
                    }

                    h += manual.getY().getValue();
                }

                shape.setHeight((float)h);
            }
            // The mode elements are passed on as they stand, null included: xMode, yMode, hMode
            // and wMode go to margin, inset, spacing and padding in that order.
            shape.setMargin(manual.getXMode());
            shape.setInset(manual.getYMode());
            shape.setSpacing(manual.getHMode());
            shape.setPadding(manual.getWMode());

            // A layout target value of 2 sets the plot area type to 1; any other value, such as 1,
            // sets 0.
            if (TypeHelper.isInstanceOf(shape, ShapeNode.class) && manual.getLayoutTarget() != null)
            {
                shape.getChart().getPlotArea().setLayoutTargetType(manual.getLayoutTarget().getValue() == 2 ? 1 : 0);
            }

            shape.setTransform(data.getExtLst());
            shape.setGeometry(manual.getGeometry());
        }
    }

    // Values outside [0, 1] are only accepted where the matching mode is not 1.
    static boolean isValidLayout(ManualLayoutElement ctManualLayout)
    {
        // Width and height must lie in [0, 1] whenever they are present, whatever their modes; X
        // and Y may leave that range when their mode is missing or its factor is not 1. For
        // example, X 1.5 with an xMode factor of 0 passes, while a width of 1.2 rejects the whole
        // element.
        return (ctManualLayout.getX() == null ||
                !(ctManualLayout.getX().getValue() < 0.0) && !(ctManualLayout.getX().getValue() > 1.0) ||
                ctManualLayout.getXMode() == null || ctManualLayout.getXMode().getFactor() != 1) &&
                (ctManualLayout.getY() == null ||
                        !(ctManualLayout.getY().getValue() < 0.0) && !(ctManualLayout.getY().getValue() > 1.0) ||
                        ctManualLayout.getYMode() == null || ctManualLayout.getYMode().getFactor() != 1) &&
                (ctManualLayout.getHeight() == null ||
                        !(ctManualLayout.getHeight().getValue() < 0.0) && !(ctManualLayout.getHeight().getValue() > 1.0)) &&
                (ctManualLayout.getWidth() == null ||
                        !(ctManualLayout.getWidth().getValue() < 0.0) && !(ctManualLayout.getWidth().getValue() > 1.0));
    }

    static boolean hasPosition(LayoutShape shape)
    {
        // True as soon as any one of X, Y, width or height is a number.
        return !SingleUtil.isNaN(shape.getX()) || !SingleUtil.isNaN(shape.getY()) ||
                !SingleUtil.isNaN(shape.getWidth()) || !SingleUtil.isNaN(shape.getHeight());
    }
}
