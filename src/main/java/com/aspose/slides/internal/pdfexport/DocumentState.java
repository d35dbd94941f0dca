package com.aspose.slides.internal.pdfexport;

/**
 * The document's export state object; the context hands it out, no caller reads a member of it.
 */
public class DocumentState
{
}
