package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumNameMap extends NameTable {
    public EnumNameMap(String[] names) {
        super(names);
    }

    public EnumNameMap(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
