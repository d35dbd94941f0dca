package com.aspose.slides.internal.markup;

/**
 * Name table of the mappers that import it under this name; see markup.NameTable.
 */
public class OptionTable extends NameTable {
    public OptionTable(String[] names) {
        super(names);
    }

    public OptionTable(int firstValue, String[] names) {
        super(firstValue, names);
    }
}
