package com.aspose.slides.internal.xml;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class NameTable extends com.aspose.slides.internal.markup.NameTable {
    public NameTable(String[] names) {
        super(names);
    }

    public NameTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
