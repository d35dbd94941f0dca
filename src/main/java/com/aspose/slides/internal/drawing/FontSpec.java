package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.fonttable.FontTable;

/**
 * A font asked for by family name and size (points); its name is the family the device uses for
 * it: the name asked for when installed, else the default family.
 */
public class FontSpec {
    private final String name;
    private final float size;

    public FontSpec(String familyName, float size) {
        this.name = FontTable.getInstance().findFont(familyName, 0) != null ? familyName : FontSource.getDefault().getName();
        this.size = size;
    }

    public final String getName() {
        return name;
    }

    public final float getSize() {
        return size;
    }
}
