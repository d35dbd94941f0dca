package com.aspose.slides.internal.stroke;

/**
 * Dash pattern handed with a stroked path (textlayout.PathSink.strokePath); no caller reads a member.
 */
public class LineDashPattern
{
}
