package com.aspose.slides.internal.content;

/**
 * Clip settings handed with a filled path (textlayout.PathSink.fillPath); no caller reads a member.
 */
public class ClipSettings
{
}
