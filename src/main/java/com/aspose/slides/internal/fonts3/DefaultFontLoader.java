/*
 * Font loader built on the map that FontMapFactory.create() returns; disposal adds nothing beyond
 * the base class.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.fontmanager.FontMapFactory;

public final class DefaultFontLoader extends FontLoaderBase {
    public DefaultFontLoader() {
        super(FontMapFactory.create());
    }

    @Override
    protected void disposeResources(boolean disposing) {
        super.disposeResources(disposing);
    }
}
