package com.aspose.slides.internal.drawing;

/**
 * An image kept in the export's image cache (what PdfExportContext.tryGetCachedObject finds).
 */
public class CachedImage
{
}
