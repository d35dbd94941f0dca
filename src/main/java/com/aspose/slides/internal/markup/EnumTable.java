package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumTable extends NameTable {
    public EnumTable(String[] names) {
        super(names);
    }

    public EnumTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
