package com.aspose.slides.internal.layout;

/**
 * The font run a glyph box was measured with (GlyphRun.getGlyphs); no compiled caller reads a
 * member.
 */
public class Run
{
}
