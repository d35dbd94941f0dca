package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumValueNames extends NameTable {
    public EnumValueNames(String[] names) {
        super(names);
    }

    public EnumValueNames(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
