package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class NameList extends NameTable {
    public NameList(String[] names) {
        super(names);
    }

    public NameList(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
