package com.aspose.slides.internal.images;

/**
 * Image settings of a PDF export; PdfExportOptions only stores and returns them.
 */
public class ImageSettings
{
}
