package com.aspose.slides.Collections;

import java.util.Locale;

/**
 * Hashes strings by their invariant lower case, so keys differing only in case hash alike; other
 * objects hash by hashCode. Pairs with CaseInsensitiveComparer.
 */
public final class CaseInsensitiveHashCodeProvider
{
    private static final CaseInsensitiveHashCodeProvider DEFAULT_INVARIANT = new CaseInsensitiveHashCodeProvider();

    public static CaseInsensitiveHashCodeProvider getDefaultInvariant()
    {
        return DEFAULT_INVARIANT;
    }

    public int getHashCode(Object obj)
    {
        return obj instanceof String ? ((String) obj).toLowerCase(Locale.ROOT).hashCode() : obj.hashCode();
    }
}
