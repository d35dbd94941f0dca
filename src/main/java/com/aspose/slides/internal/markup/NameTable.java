package com.aspose.slides.internal.markup;

/**
 * Fixed list of names, each standing for an integer: its position plus the first value (0 unless
 * given). Used to turn attribute values into stored codes and back. The mappers of the various
 * packages reach it under several names (EnumNameMap, KeywordMap, StringEnumTable ...), each a
 * subclass of this, and ask it in the words they were written with: getValue, toValue, parse ...
 * for the code; getName, toKeyword, format ... for the name.
 */
public class NameTable {
    private final String[] names;
    private final int firstValue;

    public NameTable(String[] names) {
        this(0, names);
    }

    public NameTable(int firstValue, String[] names) {
        this.firstValue = firstValue;
        this.names = names;
    }

    /**
     * The value of the name (matched exactly), or -1 when it is not listed.
     */
    public final int indexOf(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + firstValue;
            }
        }
        return -1;
    }

    public final boolean contains(String name) {
        return indexOf(name) != -1;
    }

    /**
     * The name of the value, or null when no name has it.
     */
    public final String nameOf(int value) {
        int i = value - firstValue;
        return i >= 0 && i < names.length ? names[i] : null;
    }

    public final String nameAt(int value) {
        return nameOf(value);
    }

    public final String getName(int value) {
        return nameOf(value);
    }

    public final boolean containsName(String name) {
        return contains(name);
    }

    public final boolean containsKeyword(String name) {
        return contains(name);
    }

    public final boolean containsValue(String name) {
        return contains(name);
    }

    public final int getValue(String name) {
        return indexOf(name);
    }

    public final int toValue(String name) {
        return indexOf(name);
    }

    public final int toIndex(String name) {
        return indexOf(name);
    }

    public final int parse(String name) {
        return indexOf(name);
    }

    public final String toName(int value) {
        return nameOf(value);
    }

    public final String toKeyword(int value) {
        return nameOf(value);
    }

    public final String keywordAt(int value) {
        return nameOf(value);
    }

    public final String format(int value) {
        return nameOf(value);
    }

    public final String get(int value) {
        return nameOf(value);
    }

    public final String get_Item(int value) {
        return nameOf(value);
    }

    public final int indexOfName(String name) {
        return indexOf(name);
    }
}
