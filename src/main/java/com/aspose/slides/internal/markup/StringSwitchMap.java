package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class StringSwitchMap extends NameTable {
    public StringSwitchMap(String... names) {
        super(names);
    }

    public StringSwitchMap(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
