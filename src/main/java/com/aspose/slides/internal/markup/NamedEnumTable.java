package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class NamedEnumTable extends NameTable {
    public NamedEnumTable(String[] names) {
        super(names);
    }

    public NamedEnumTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
