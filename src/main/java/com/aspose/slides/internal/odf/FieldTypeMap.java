package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class FieldTypeMap {
    private static final KeywordMap typeNames = new KeywordMap(1, new String[]{"page", "chapter", "direction", "text", "category-and-value", "caption", "value"});

    public static int parseType(String value) {

        // A name not in the table yields 0 instead of failing.
        return typeNames.contains(value) ? typeNames.getValue(value) : 0;
    }

    public static String formatType(int type) {

        // Reverse lookup against the same table.
        return typeNames.getName(type);
    }
}
