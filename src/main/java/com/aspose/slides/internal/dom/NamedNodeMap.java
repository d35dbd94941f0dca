package com.aspose.slides.internal.dom;

/**
 * The attributes of an element by name (DOM NamedNodeMap).
 */
public interface NamedNodeMap {
    /** The attribute of that name, or null when the element has none. */
    Attribute getNamedItem(String name);
}
