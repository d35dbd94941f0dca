package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumNameTable extends NameTable {
    public EnumNameTable(String[] names) {
        super(names);
    }

    public EnumNameTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
