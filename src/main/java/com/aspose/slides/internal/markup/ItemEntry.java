package com.aspose.slides.internal.markup;

/**
 * One named item of a NamedItemList: its type code and its name.
 */
public class ItemEntry {
    private final int type;
    private final String name;

    public ItemEntry(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
