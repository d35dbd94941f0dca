package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class NameLookup extends NameTable {
    public NameLookup(String[] names) {
        super(names);
    }

    public NameLookup(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
