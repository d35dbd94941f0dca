package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumNames extends NameTable {
    public EnumNames(String[] names) {
        super(names);
    }

    public EnumNames(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
