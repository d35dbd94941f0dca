package com.aspose.slides.internal.cff;

/**
 * Base of the font tables this package parses.
 */
public abstract class FontTable {
}
