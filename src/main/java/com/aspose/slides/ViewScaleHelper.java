/*
 * Copies a view's scale and variable-scale flag to and from a binary ViewScaleRecord, clamping the
 * saved scale to at least 10.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.ViewScaleRecord;

/**
 
 Internal implementation. 
*/
public class ViewScaleHelper {

    static void saveScale(ICommonSlideViewProperties storeViewProperties, ViewScaleRecord viewScaleRecord) {
        viewScaleRecord.getScales().getHorizontal().setValue(storeViewProperties.getScale());
        viewScaleRecord.getScales().getVertical().setValue(storeViewProperties.getScale());

        //Limit for scale value
        if (viewScaleRecord.getScales().getHorizontal().getValue() < 10)
            viewScaleRecord.getScales().getHorizontal().setValue(10);

        // The same floor applies vertically: a scale of 5 is saved as 10, while 150 is kept.
        if (viewScaleRecord.getScales().getVertical().getValue() < 10)
            viewScaleRecord.getScales().getVertical().setValue(10);

        viewScaleRecord.getScales().getHorizontal().setBase(100);
        viewScaleRecord.getScales().getVertical().setBase(100);
        viewScaleRecord.setVariableScale(storeViewProperties.getVariableScale());
    }

    /**
     * A null record leaves the properties unchanged. Only the horizontal value is read back as the
     * scale, so a scale of 5 that was clamped on save loads as 10.
     */
    static void loadScale(ViewScaleRecord viewScaleRecord, ICommonSlideViewProperties viewProperties) {
        if (viewScaleRecord == null)
            return;

        viewProperties.setVariableScale(viewScaleRecord.isVariableScale());
        viewProperties.setScale(viewScaleRecord.getScales().getHorizontal().getValue());
    }
}
