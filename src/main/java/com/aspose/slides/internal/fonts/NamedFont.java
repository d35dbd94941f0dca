package com.aspose.slides.internal.fonts;

/**
 * A font known by name and source, made by a back end's GraphicsFactory.FontFactory.createNamedFont.
 */
public abstract class NamedFont {
}
