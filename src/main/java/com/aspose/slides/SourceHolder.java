/*
 * Chart layout element that holds one mutable ExtensionCollection reference, null until set; the
 * getter returns the same reference it was given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class SourceHolder extends ChartLayoutBase {
    private ExtensionCollection source;

    SourceHolder() {
    }

    public ExtensionCollection getSource() {
        return source;
    }

    public void setSource(ExtensionCollection value) {
        source = value;
    }
}
