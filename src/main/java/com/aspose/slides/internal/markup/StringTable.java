package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringTable extends NameTable {
    public StringTable(String[] names) {
        super(names);
    }

    public StringTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
