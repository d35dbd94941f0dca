package com.aspose.slides.internal.pdfcore;

/**
 * The document catalog the context hands out; no caller reads a member of it.
 */
public class PdfCatalog
{
}
