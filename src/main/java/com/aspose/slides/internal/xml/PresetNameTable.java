package com.aspose.slides.internal.xml;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class PresetNameTable extends com.aspose.slides.internal.markup.NameTable {
    public PresetNameTable(String[] names) {
        super(names);
    }

    public PresetNameTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
