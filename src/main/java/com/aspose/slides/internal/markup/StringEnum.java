package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringEnum extends NameTable {
    public StringEnum(String[] names) {
        super(names);
    }

    public StringEnum(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
