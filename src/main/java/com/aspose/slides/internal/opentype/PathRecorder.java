package com.aspose.slides.internal.opentype;

/**
 * Kept by a GlyphPathBuilder for its path; nothing of it is read yet.
 */
public class PathRecorder
{
}
