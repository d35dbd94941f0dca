package com.aspose.slides.internal.serialization;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class KeywordMap extends com.aspose.slides.internal.markup.NameTable {
    public KeywordMap(String[] names) {
        super(names);
    }

    public KeywordMap(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
