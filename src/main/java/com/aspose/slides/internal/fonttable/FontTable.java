package com.aspose.slides.internal.fonttable;

import android.graphics.Typeface;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.typeface.TypefaceInfo;

/**
 * The installed font families (Android typefaces), found by name.
 */
public final class FontTable {
    private static final FontTable INSTANCE = new FontTable();

    private FontTable() {
    }

    public static FontTable getInstance() {
        return INSTANCE;
    }

    /**
     * The installed family of that name (a generic family always is), or null when the platform
     * only has its default face for it.
     */
    public final FontEntry findFont(String familyName, int style) {
        if (familyName == null) {
            return null;
        }
        for (FontSource generic : FontSource.getAll()) {
            if (generic.getName().equalsIgnoreCase(familyName)) {
                return installed(generic.getName());
            }
        }
        Typeface face = Typeface.create(familyName, style & 3);
        return face == null || face.equals(Typeface.create(Typeface.DEFAULT, style & 3)) ? null : installed(familyName);
    }

    /** The family at the size and style (bold 1, italic 2), whether installed or not. */
    public final TypefaceInfo loadFont(String familyName, float size, int style) {
        return new TypefaceInfo(size, style, installed(familyName));
    }

    private static FontEntry installed(String familyName) {
        return new FontEntry(familyName, new FileFontDataSource(familyName), familyName);
    }
}
