package com.aspose.slides.ms.System.Xml;

/**
 * Told when a reader's pending read is given up because the reader moved elsewhere.
 */
public interface ParseStateListener
{
    void finish();
}
