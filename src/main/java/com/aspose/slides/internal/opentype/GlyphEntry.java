package com.aspose.slides.internal.opentype;

/**
 * An entry of an EntryCollection; the collection only stores and casts it.
 */
public class GlyphEntry
{
}
