package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumValues extends NameTable {
    public EnumValues(String[] names) {
        super(names);
    }

    public EnumValues(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
