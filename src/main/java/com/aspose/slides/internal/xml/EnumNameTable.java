package com.aspose.slides.internal.xml;

/**
 * Maps the names an XML attribute may take to enumeration codes: the name at position i in the
 * list stands for the code firstValue + i. Mappers check containsName before valueOf, so an
 * unlisted name has no code here.
 */
public class EnumNameTable {
    private final int firstValue;
    private final boolean ignoreCase;
    private final String[] names;

    public EnumNameTable(String[] names) {
        this(0, false, names);
    }

    public EnumNameTable(int firstValue, String[] names) {
        this(firstValue, false, names);
    }

    /**
     * With ignoreCase, names are matched without regard to case (the lists given this way are
     * written in lower case).
     */
    public EnumNameTable(int firstValue, boolean ignoreCase, String[] names) {
        this.firstValue = firstValue;
        this.ignoreCase = ignoreCase;
        this.names = names;
    }

    private int position(String name) {
        if (name == null) return -1;
        for (int i = 0; i < names.length; i++) {
            if (ignoreCase ? names[i].equalsIgnoreCase(name) : names[i].equals(name)) return i;
        }
        return -1;
    }

    public boolean containsName(String name) {
        return position(name) >= 0;
    }

    /**
     * Throws IllegalArgumentException for a name not in the list.
     */
    public int valueOf(String name) {
        int i = position(name);
        if (i < 0) throw new IllegalArgumentException("Unknown name: " + name);
        return firstValue + i;
    }

    /**
     * Throws IllegalArgumentException for a code outside firstValue .. firstValue + count - 1.
     */
    public String nameOf(int value) {
        int i = value - firstValue;
        if (i < 0 || i >= names.length) throw new IllegalArgumentException("Unknown value: " + value);
        return names[i];
    }
}
