package com.aspose.slides.internal.xmlsupport;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class EnumValueMap extends com.aspose.slides.internal.markup.NameTable {
    public EnumValueMap(String[] names) {
        super(names);
    }

    public EnumValueMap(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
