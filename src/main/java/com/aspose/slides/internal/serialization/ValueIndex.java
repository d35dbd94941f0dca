package com.aspose.slides.internal.serialization;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class ValueIndex extends com.aspose.slides.internal.markup.NameTable {
    public ValueIndex(String[] names) {
        super(names);
    }

    public ValueIndex(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
