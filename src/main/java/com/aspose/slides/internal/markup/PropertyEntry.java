package com.aspose.slides.internal.markup;

/**
 * One entry of a property set section (a value, or the list of named items): its bytes as the
 * section stores them.
 */
public interface PropertyEntry {
    byte[] toBytes();
}
