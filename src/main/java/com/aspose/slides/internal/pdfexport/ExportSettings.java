package com.aspose.slides.internal.pdfexport;

/**
 * Further export settings; PdfExportOptions creates one and returns it.
 */
public class ExportSettings
{
}
