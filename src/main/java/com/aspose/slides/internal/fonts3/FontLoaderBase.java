/*
 * Base for font loaders: it owns a FontManager created with this loader and a required font map,
 * and forwards face and font lookups to it. dispose runs disposeResources(true) and suppresses
 * finalization, while finalize runs it with false; subclasses override disposeResources to release
 * their own state. The lock object guards the font manager for getFontSources and for registration
 * in subclasses.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cff.FontVariantMap;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fontfaces.FontFace;
import com.aspose.slides.internal.fontmanager.FontManager;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Map;

public abstract class FontLoaderBase implements IDisposable {
    protected final Object lock = new Object();
    protected FontManager fontManager;

    protected FontLoaderBase(Map<String, FontVariantMap> fontMap) {
        // A null map is rejected before the manager is built.
        if (fontMap == null)
            throw new ArgumentException("Parameter is not valid");

        this.fontManager = new FontManager(this, fontMap);
    }

    @Override
    public void dispose() {
        this.disposeResources(true);
        AnimationElementBase.suppressFinalize(this);
    }

    public FontFace getFace(String path, int faceIndex) {
        return this.fontManager.getFace(path, faceIndex);
    }

    public FontVariantMap getFontFile(String name) {
        return this.fontManager.getFontFile(name);
    }

    protected void disposeResources(boolean disposing) {
    }

    public FontSource[] getFontSources() {
        synchronized (this.lock) {
            return this.fontManager.getFontSources();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.disposeResources(false);
    }

    public FontFace[] getFaces(String name) {
        return fontManager.getFaces(name);
    }
}
