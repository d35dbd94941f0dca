package com.aspose.slides.internal.content;

/**
 * A collected run of text, as textlayout.TextRunSink lists it; the sink reads no member of it.
 */
public class TextRun
{
}
