/*
 * A chart node that stores one CustomData value, null until set.
 */
package com.aspose.slides;

public class CustomDataHolder extends ChartNodeBase {
    private CustomData customData;

    CustomDataHolder() {
    }

    CustomData getCustomData() {
        return customData;
    }

    void setCustomData(CustomData value) {
        customData = value;
    }
}
