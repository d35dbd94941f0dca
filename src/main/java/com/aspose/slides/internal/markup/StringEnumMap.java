package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringEnumMap extends NameTable {
    public StringEnumMap(String[] names) {
        super(names);
    }

    public StringEnumMap(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
