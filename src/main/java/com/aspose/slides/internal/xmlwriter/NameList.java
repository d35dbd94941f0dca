package com.aspose.slides.internal.xmlwriter;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class NameList extends com.aspose.slides.internal.markup.NameTable {
    public NameList(String[] names) {
        super(names);
    }

    public NameList(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
