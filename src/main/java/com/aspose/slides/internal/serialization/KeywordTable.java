package com.aspose.slides.internal.serialization;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class KeywordTable extends com.aspose.slides.internal.markup.NameTable {
    public KeywordTable(String[] names) {
        super(names);
    }

    public KeywordTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
