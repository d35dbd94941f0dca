package com.aspose.slides.internal.elements;

/**
 * The header of an element: its id (filters.IdListFilter keeps elements by it).
 */
public class ElementHeader {
    private final int id;

    public ElementHeader(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
