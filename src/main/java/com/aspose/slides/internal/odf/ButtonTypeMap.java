/*
 * Maps button type keywords to integer codes and back through one shared static KeywordMap;
 * parseType returns 0 for any string the map does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class ButtonTypeMap {
    private static final KeywordMap typeNames = new KeywordMap(1, new String[]{"submit", "reset", "push", "url"});

    public static int parseType(String value) {

        return typeNames.contains(value) ? typeNames.getValue(value) : 0;
    }

    public static String formatType(int buttonType) {

        return typeNames.getName(buttonType);
    }
}
