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

    private SfntMetrics metrics;

    /** The font file's bytes, or null for a family known only by name. */
    public final byte[] getData() {
        if (dataSource instanceof MemoryFontDataSource) {
            return ((MemoryFontDataSource) dataSource).getData();
        }
        java.io.File file = new java.io.File(((FileFontDataSource) dataSource).getPath());
        try {
            return file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private SfntMetrics metrics() {
        if (metrics == null) {
            metrics = new SfntMetrics(getData());
        }
        return metrics;
    }

    /** One of the standard 14 PDF fonts' families (ISO 32000-1, 9.6.2.2), which need no embedding. */
    public final boolean isBuiltIn() {
        return isSymbolic() || familyName.matches("(?i)(Times|Times New Roman|Helvetica|Arial|Courier|Courier New)");
    }

    /** Symbol and ZapfDingbats, the standard fonts with their own encoding. */
    public final boolean isSymbolic() {
        return familyName.matches("(?i)(Symbol|ZapfDingbats)");
    }

    public final int getUnitsPerEm() {
        return metrics().unitsPerEm;
    }

    public final int getAscent() {
        return metrics().ascent;
    }

    /** Positive below the baseline. */
    public final int getDescent() {
        return metrics().descent;
    }

    public final int getCapHeight() {
        return metrics().capHeight;
    }

    public final int getBBoxLeft() {
        return metrics().bboxLeft;
    }

    public final int getBBoxBottom() {
        return metrics().bboxBottom;
    }

    public final int getBBoxRight() {
        return metrics().bboxRight;
    }

    public final int getBBoxTop() {
        return metrics().bboxTop;
    }

    public final float getItalicAngle() {
        return metrics().italicAngle;
    }

    /** Bold 1, italic 2 (the face's own style). */
    public final int getStyleFlags() {
        return metrics().styleFlags;
    }

    public final String getPostScriptName() {
        return metrics().postScriptName;
    }

    public final SfntMetrics getGlyphs() {
        return metrics();
    }

    public final boolean hasKerning() {
        return metrics().kerning;
    }

    public final double getKerning(long first, long second) {
        return metrics().kerning((int) first, (int) second);
    }
}
