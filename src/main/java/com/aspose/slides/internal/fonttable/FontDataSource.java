package com.aspose.slides.internal.fonttable;

/**
 * Where a font's data comes from: a file (FileFontDataSource) or bytes (MemoryFontDataSource).
 */
public abstract class FontDataSource {
}
