package com.aspose.slides.ms.System.Xml;

/**
 * Where escaped text goes: a raw XML writer seen by the helpers that produce text for it (such as
 * the base64 CharSink).
 */
public abstract class TextOutputWriter
{
    public abstract void writeChars(char[] buffer, int index, int count);
}
