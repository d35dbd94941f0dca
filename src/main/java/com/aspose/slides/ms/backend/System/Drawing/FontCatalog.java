/*
 * Font lookup contract reached through GraphicsEnv: a name-keyed map of FontVariantMap values, one
 * FontEntry matched by family, name, size and style, or the variants for some TableData.
 */
package com.aspose.slides.ms.backend.System.Drawing;

import com.aspose.slides.internal.cff.TableData;
import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.cff.FontVariantMap;

import java.util.Collection;
import java.util.Map;

public interface FontCatalog {
    Map<String, FontVariantMap> getFontMap();

    FontEntry findFont(String familyName, String fontName, float size, int style);

    Collection<FontVariantMap> getFontsFor(TableData data);
}
