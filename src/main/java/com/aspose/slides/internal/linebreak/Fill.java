package com.aspose.slides.internal.linebreak;

/**
 * The fill a glyph box carries (layout.GlyphRun.setFill); no compiled caller reads a member.
 */
public class Fill
{
}
