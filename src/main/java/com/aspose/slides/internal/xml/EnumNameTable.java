package com.aspose.slides.internal.xml;

/**
 * Maps the names an XML attribute may take to enumeration codes: the name at position i in the
 * list stands for the code firstValue + i. An unlisted name has the code -1 and a code outside the
 * list has no name (null), as with markup.NameTable; mappers whose 0 means "not given" check
 * containsName first.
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

    public int valueOf(String name) {
        int i = position(name);
        return i < 0 ? -1 : firstValue + i;
    }

    public String nameOf(int value) {
        int i = value - firstValue;
        return i < 0 || i >= names.length ? null : names[i];
    }
}
