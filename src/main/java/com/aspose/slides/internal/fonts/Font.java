package com.aspose.slides.internal.fonts;

/**
 * Base of the library's fonts (SimpleFont and its kinds); a drawing back end makes them through
 * GraphicsFactory.FontFactory and hands the current one out from GraphicsContext.getFont.
 */
public abstract class Font {
}
