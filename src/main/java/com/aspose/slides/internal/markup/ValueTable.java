package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class ValueTable extends NameTable {
    public ValueTable(String[] names) {
        super(names);
    }

    public ValueTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
