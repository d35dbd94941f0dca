/*
 * Mutable holder pairing a slide with a name and an extension collection of relationships; the
 * slide starts null and the accessors do no checking.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class SlideContext3 extends ChartLayoutBase {

    private ISlide slide = null;
    private String name;
    private ExtensionCollection relationships;

    /**
     * Package-private, so only code in com.aspose.slides creates instances.
     */
    SlideContext3() {
    }

    public final ISlide getSlide() {
        return slide;
    }

    public final void setSlide(ISlide value) {
        slide = value;
    }

    public final void setRelationships(ExtensionCollection value) {
        relationships = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getName() {
        return name;
    }

    public final ExtensionCollection getRelationships() {
        return relationships;
    }
}
