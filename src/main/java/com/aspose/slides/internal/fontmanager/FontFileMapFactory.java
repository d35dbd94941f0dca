package com.aspose.slides.internal.fontmanager;

import com.aspose.slides.internal.cff.FontVariantMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The family map of a file loader: empty until fonts are loaded into it.
 */
public final class FontFileMapFactory {
    private FontFileMapFactory() {
    }

    public static Map<String, FontVariantMap> create() {
        return new LinkedHashMap<String, FontVariantMap>();
    }
}
