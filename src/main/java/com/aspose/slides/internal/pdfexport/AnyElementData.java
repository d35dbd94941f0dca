package com.aspose.slides.internal.pdfexport;

/**
 * Export data PdfExportOptions creates and returns (getData); no caller reads a member of it.
 */
public class AnyElementData
{
}
