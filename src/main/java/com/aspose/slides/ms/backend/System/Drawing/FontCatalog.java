package com.aspose.slides.ms.backend.System.Drawing;

import com.aspose.slides.internal.cff.TableData;
import com.aspose.slides.internal.fontdata.FontDefinition;
import com.aspose.slides.internal.fontdata.FontFace;

import java.util.Collection;
import java.util.Map;

/**
 * This is built by GraphicsEnv.createFontCatalog, and the catalog in use comes from
 * GraphicsEnv.getFontCatalog().
 */
public interface FontCatalog {
    Map<String, FontDefinition> getFontMap();

    FontFace findFont(String familyName, String fontName, float size, int style);

    Collection<FontDefinition> getFontsFor(TableData data);
}
