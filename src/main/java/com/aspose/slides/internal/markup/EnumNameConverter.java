package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumNameConverter extends NameTable {
    public EnumNameConverter(String[] names) {
        super(names);
    }

    public EnumNameConverter(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
