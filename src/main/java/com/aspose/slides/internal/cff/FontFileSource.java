/*
 * Names a font file on disk. hasData checks the path, and getRecord opens a fresh read stream each
 * time it is called.
 */
package com.aspose.slides.internal.cff;

/**
 * Font data read from a file (FontFileLoader.loadFromFile).
 */
public class FontFileSource extends TableData {
    private final String fileName;

    public FontFileSource(String fileName) {
        this.fileName = fileName;
    }

    public final String getFileName() {
        return fileName;
    }

    @Override
    public boolean hasData() {
        // Returns false for a missing path or a directory.
        return new java.io.File(fileName).isFile();
    }

    // Opened for reading (FileMode.Open 3, FileAccess.Read 1)
    @Override
    public com.aspose.slides.internal.io.ByteSource getRecord() {
        return new com.aspose.slides.internal.io.FileStream(fileName, 3, 1);
    }
}
