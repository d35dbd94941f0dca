package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringIndexTable extends NameTable {
    public StringIndexTable(String[] names) {
        super(names);
    }

    public StringIndexTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
