package com.aspose.slides.internal.linebreak;

/**
 * Marks where in its layout a line-break item came from (layout.GlyphRun); no compiled caller
 * reads a member.
 */
public class Position
{
}
