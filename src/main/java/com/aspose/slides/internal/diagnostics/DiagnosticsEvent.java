package com.aspose.slides.internal.diagnostics;

/**
 * The arguments of a diagnostic event handed to a DiagnosticsListener; no member of it is read
 * yet.
 */
public class DiagnosticsEvent
{
}
