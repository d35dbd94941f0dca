package com.aspose.slides.internal.svgdom;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reads the element id out of an SVG reference: a paint, clip-path, filter or marker value
 * "url(#id)" or an xlink:href "#id".
 */
public final class UrlReference {
    private UrlReference() {
    }

    // "url(#a)" and "#a" both give "a"; a value without '#' is returned trimmed.
    public static String extractId(String reference) {
        String id = StringExtensions.trim(reference);
        if (id.startsWith("url(") && id.endsWith(")")) {
            id = StringExtensions.trim(id.substring(4, id.length() - 1));
        }
        return id.startsWith("#") ? id.substring(1) : id;
    }
}
