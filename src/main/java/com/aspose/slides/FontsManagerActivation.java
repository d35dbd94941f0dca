/*
 * The constructor marks the fonts manager active, and dispose marks it inactive again.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

public final class FontsManagerActivation implements IDisposable {

    private final FontsManager fontsManager;

    public FontsManagerActivation(FontsManager fontsManager) {
        this.fontsManager = fontsManager;
        fontsManager.setActive(true);
    }

    @Override
    public final void dispose() {
        fontsManager.setActive(false);
    }
}
