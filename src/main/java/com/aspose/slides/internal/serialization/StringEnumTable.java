package com.aspose.slides.internal.serialization;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringEnumTable extends com.aspose.slides.internal.markup.NameTable {
    public StringEnumTable(String[] names) {
        super(names);
    }

    public StringEnumTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
