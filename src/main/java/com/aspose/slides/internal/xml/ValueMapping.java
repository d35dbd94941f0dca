package com.aspose.slides.internal.xml;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class ValueMapping extends com.aspose.slides.internal.markup.NameTable {
    public ValueMapping(String[] names) {
        super(names);
    }

    public ValueMapping(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
