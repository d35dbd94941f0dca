/*
 * Holds the parsed viewPr properties and a map from slides to collapsed flags, which
 * ViewPropertiesSerializer fills when reading and uses when writing.
 */
package com.aspose.slides;

public class PresentationViewState extends ChartLayoutBase {

    PresentationViewState() {
    }

    private com.aspose.slides.internal.odf.ViewProperties viewProperties;

    public com.aspose.slides.internal.odf.ViewProperties getViewProperties() {
        return viewProperties;
    }

    public void setSlideVisibility(com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> value) {
        slideVisibility = value;
    }

    public void setViewProperties(com.aspose.slides.internal.odf.ViewProperties value) {
        viewProperties = value;
    }

    /**
     * Stays null unless the outline slide list that was read had entries, and writing then emits
     * no outline slide entries.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> slideVisibility;

    public com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> getSlideVisibility() {
        return slideVisibility;
    }
}
