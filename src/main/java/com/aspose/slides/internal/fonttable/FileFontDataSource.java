package com.aspose.slides.internal.fonttable;

/** A font file by path; a path that is no file names an installed family. */
public class FileFontDataSource extends FontDataSource {
    private final String path;

    public FileFontDataSource(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FileFontDataSource && path.equals(((FileFontDataSource) obj).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
