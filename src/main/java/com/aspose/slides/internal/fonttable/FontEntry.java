package com.aspose.slides.internal.fonttable;

/**
 * A font family found for a name: its name, where its data comes from and the key of the loaded
 * collection holding it (null for data in memory).
 */
public class FontEntry {
    private final String familyName;
    private final FontDataSource dataSource;
    private final String sourceKey;

    public FontEntry(String familyName, FontDataSource dataSource, String sourceKey) {
        this.familyName = familyName;
        this.dataSource = dataSource;
        this.sourceKey = sourceKey;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final FontDataSource getDataSource() {
        return dataSource;
    }

    public final String getSourceKey() {
        return sourceKey;
    }

    /** The Android typeface with the bold (1) and italic (2) bits of style. */
    public final android.graphics.Typeface getTypeface(int style) {
        android.graphics.Typeface face = load(dataSource);
        return face != null ? android.graphics.Typeface.create(face, style & 3) : android.graphics.Typeface.create(familyName, style & 3);
    }

    /** The typeface in a font file or font bytes, or null for an installed family's name. */
    public static android.graphics.Typeface load(FontDataSource source) {
        try {
            if (source instanceof MemoryFontDataSource) {
                java.io.File file = java.io.File.createTempFile("font", ".ttf");
                try {
                    java.nio.file.Files.write(file.toPath(), ((MemoryFontDataSource) source).getData());
                    return android.graphics.Typeface.createFromFile(file);
                } finally {
                    file.delete();
                }
            }
            java.io.File file = new java.io.File(((FileFontDataSource) source).getPath());
            return file.isFile() ? android.graphics.Typeface.createFromFile(file) : null;
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
