/*
 * Orders, compares and hashes strings by UTF-16 code units. When ignoreCase is set, key first
 * upper-cases each string. Because equality and hashing both go through key, strings that compare
 * equal always hash alike.
 */
package com.aspose.slides.ms.System;

/**
 * Compares strings by their UTF-16 code units; ignoreCase compares them upper-cased.
 */
final class OrdinalStringComparer extends StringComparer
{
    private final boolean ignoreCase;

    OrdinalStringComparer(boolean ignoreCase)
    {
        this.ignoreCase = ignoreCase;
    }

    private String key(String s)
    {
        // Locale.ROOT keeps the upper-casing independent of the JVM's default locale.
        return ignoreCase ? s.toUpperCase(java.util.Locale.ROOT) : s;
    }

    @Override
    public int compareStrings(String a, String b)
    {
        if (a == b)
            return 0;
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        // signum folds compareTo's code-unit difference to -1, 0 or 1; for example "a" against "c"
        // gives -2 from compareTo and -1 here.
        return Integer.signum(key(a).compareTo(key(b)));
    }

    @Override
    public boolean equalsString(String a, String b)
    {
        if (a == null || b == null)
            return a == b;
        return key(a).equals(key(b));
    }

    @Override
    public int hashString(String s)
    {
        if (s == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        return key(s).hashCode();
    }
}
