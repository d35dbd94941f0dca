package com.aspose.slides.internal.markup;

/**
 * An attribute seen in a start tag: its prefix (null when it has none), local name and value, and
 * the span it takes in the text, from its name to the next non-blank character.
 */
public class IgnorableAttribute {
    final String prefix;
    final String localName;
    final String value;
    final int start;
    final int end;

    IgnorableAttribute(String prefix, String localName, String value, int start, int end) {
        this.prefix = prefix;
        this.localName = localName;
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
