package com.aspose.slides.Collections;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders two strings by their invariant lower case; any other pair is ordered by Comparer.Default.
 */
public final class CaseInsensitiveComparer implements Comparator<Object>
{
    private static final CaseInsensitiveComparer DEFAULT_INVARIANT = new CaseInsensitiveComparer();

    public static CaseInsensitiveComparer getDefaultInvariant()
    {
        return DEFAULT_INVARIANT;
    }

    @Override
    public int compare(Object a, Object b)
    {
        if (a instanceof String && b instanceof String)
            return ((String) a).toLowerCase(Locale.ROOT).compareTo(((String) b).toLowerCase(Locale.ROOT));
        return Comparer.Default.compare(a, b);
    }
}
