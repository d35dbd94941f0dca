package com.aspose.slides.internal.output;

/**
 * Output settings of a PDF export; PdfExportOptions only returns them.
 */
public class OutputSettings
{
}
