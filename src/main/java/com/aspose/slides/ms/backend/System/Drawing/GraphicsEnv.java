/*
 * Holds the process-wide graphics backend that ServiceLoader picks when the class initialises, and
 * hands out its GraphicsFactory and FontCatalog through static getters; subclasses supply both and
 * the display DPI.
 */
package com.aspose.slides.ms.backend.System.Drawing;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class GraphicsEnv {
    private static GraphicsEnv instance;
    /**
     * These initializers run inside GraphicsEnv's constructor, before subclass fields are set, so
     * the create methods must not rely on subclass state; the catalog is built first.
     */
    private FontCatalog fontCatalog = this.createFontCatalog();
    private GraphicsFactory graphicsFactory = this.createGraphicsFactory();

    protected GraphicsEnv() {
    }

    protected abstract GraphicsFactory createGraphicsFactory();

    protected abstract FontCatalog createFontCatalog();

    public abstract int getDisplayDpi();

    public static synchronized GraphicsEnv getInstance() {
        return instance;
    }

    public static GraphicsFactory getGraphicsFactory() {
        return getInstance().graphicsFactory;
    }

    public static FontCatalog getFontCatalog() {
        return getInstance().fontCatalog;
    }

    static {
        // the last registered implementation wins
        final Iterator iterator = ServiceLoader.load(GraphicsEnv.class).iterator();

        // With no provider registered, instance stays null and getGraphicsFactory and
        // getFontCatalog throw NullPointerException.
        while(iterator.hasNext()) {
            GraphicsEnv env = (GraphicsEnv)iterator.next();
            instance = env;
        }

    }
}
