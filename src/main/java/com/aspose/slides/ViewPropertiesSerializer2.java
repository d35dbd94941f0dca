/*
 * Copies a slide view's scale and variable-scale flag between ICommonSlideViewProperties and
 * ViewScaleProperties.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ViewScaleProperties;
import com.aspose.slides.ms.System.DoubleUtil;

/**
 
 Internal implementation. 
*/
public class ViewPropertiesSerializer2 {

    public static void loadViewProperties(ICommonSlideViewProperties viewProps,
                                          ViewScaleProperties viewScaleProperties) {
        // Only the X scale value is read; TypeHelper converts it with type code 11 before
        // setScale.
        viewProps.setScale(TypeHelper.convertValue(viewScaleProperties.getScale().getX().getValue(), 11));
        viewProps.setVariableScale(viewScaleProperties.isVarScale());
    }

    public static void saveViewProperties(ICommonSlideViewProperties viewProps,
                                          ViewScaleProperties viewScaleProperties) {
        // On save the single scale feeds both X and Y, each with base 100, so a scale of 75 is
        // written as 75 with base 100 on both axes.
        viewScaleProperties.getScale().getX().setValue(viewProps.getScale());
        viewScaleProperties.getScale().getY().setValue(viewProps.getScale());
        viewScaleProperties.getScale().getX().setBase(100L);
        viewScaleProperties.getScale().getY().setBase(100L);
        viewScaleProperties.setVarScale(viewProps.getVariableScale());

        // An origin with either coordinate NaN is reset to 0, 0 before it is written.
        if (DoubleUtil.isNaN(viewScaleProperties.getOrigin().getPosX()) ||
                DoubleUtil.isNaN(viewScaleProperties.getOrigin().getPosY())) {
            viewScaleProperties.getOrigin().setPosX(0.0);
            viewScaleProperties.getOrigin().setPosY(0.0);
        }
    }
}
