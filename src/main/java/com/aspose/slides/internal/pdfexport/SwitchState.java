package com.aspose.slides.internal.pdfexport;

/**
 * Per-context switch state the context creates and hands out; no caller reads a member of it.
 */
public class SwitchState
{
}
