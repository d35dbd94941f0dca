/*
 * Keeps a wall's picture options and extension collection beside the inherited layout;
 * ChartWallSerializer stores both on read and hands them back to the element on write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.PictureOptions;

public class ChartWallOptions extends ChartLayoutBase {
    private PictureOptions formatData;
    private ExtensionCollection extraOptions;

    ChartWallOptions() {
    }

    public PictureOptions getFormatData() {
        return this.formatData;
    }

    public void setExtraOptions(ExtensionCollection value) {
        this.extraOptions = value;
    }

    public void setFormatData(PictureOptions value) {
        this.formatData = value;
    }

    public ExtensionCollection getExtraOptions() {
        return extraOptions;
    }
}
