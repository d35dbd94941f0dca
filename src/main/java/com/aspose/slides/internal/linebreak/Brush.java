package com.aspose.slides.internal.linebreak;

/**
 * The brush a glyph box carries (layout.GlyphRun.setBrush); no compiled caller reads a member.
 */
public class Brush
{
}
