package com.aspose.slides.ms.System;

import com.aspose.slides.internal.calendars.CultureHelper;

import java.text.Collator;
import java.util.Locale;

/**
 * Compares strings by a culture's collation rules; caseSensitive false makes letters that
 * differ only in case equal.
 */
final class CultureStringComparer extends StringComparer
{
    private final Collator collator;
    private final Locale locale;
    private final boolean caseSensitive;

    CultureStringComparer(CultureHelper culture, boolean caseSensitive)
    {
        Locale l = CultureHelper.toLocale(culture);
        this.locale = Locale.ROOT.equals(l) ? Locale.ENGLISH : l;
        this.caseSensitive = caseSensitive;
        this.collator = Collator.getInstance(this.locale);
        this.collator.setStrength(caseSensitive ? Collator.TERTIARY : Collator.SECONDARY);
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
        return Integer.signum(collator.compare(a, b));
    }

    @Override
    public boolean equalsString(String a, String b)
    {
        return compareStrings(a, b) == 0;
    }

    /**
     * Hashes the collation key, so strings the collator calls equal hash alike.
     */
    @Override
    public int hashString(String s)
    {
        if (s == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        return java.util.Arrays.hashCode(collator.getCollationKey(s).toByteArray());
    }
}
