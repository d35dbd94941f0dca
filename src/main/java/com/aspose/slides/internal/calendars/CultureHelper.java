/*
 * Each culture bundles a Locale, its language-tag name, a NumberFormatInfo, a DateTimeFormatInfo
 * and a TextInfo built from the number format's list separator. The invariant culture is one
 * shared instance with Locale.ROOT and an empty name. The current culture is built anew from the
 * JVM's format locale on each request. getFormat lets lookups such as
 * DateTimeFormatInfo.getInstance pull the number or date info out of a culture passed as a
 * provider. Equality and hashing go by name alone.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.IFormatProvider;

import java.util.Locale;

/**
 * A culture: how numbers, dates and lists are written. The invariant culture uses fixed,
 * language-neutral symbols; the current culture follows the JVM's default locale.
 */
public class CultureHelper implements FormatProvider
{
    /**
     * The no-argument DateTimeFormatInfo takes its day and month names from Locale.US; this
     * instance is built once at class load and shared.
     */
    private static final CultureHelper INVARIANT = new CultureHelper(Locale.ROOT, "", new NumberFormatInfo(), new DateTimeFormatInfo());

    private final Locale locale;
    private final String name;
    private final NumberFormatInfo numberFormat;
    private final DateTimeFormatInfo dateTimeFormat;
    private final TextInfo textInfo;

    protected CultureHelper(Locale locale, String name, NumberFormatInfo numberFormat, DateTimeFormatInfo dateTimeFormat)
    {
        this.locale = locale;
        this.name = name;
        this.numberFormat = numberFormat;
        this.dateTimeFormat = dateTimeFormat;
        // TextInfo takes its list separator from this culture's number format, so the two always
        // agree.
        this.textInfo = new TextInfo(numberFormat.getListSeparator());
    }

    /**
     * The culture of a name such as "en-NZ" (letter case does not matter).
     */
    public CultureHelper(String name)
    {
        // toLanguageTag normalizes the case, so "EN-nz" gets the name "en-NZ";
        // Locale.forLanguageTag does not throw on an ill-formed tag.
        this(Locale.forLanguageTag(name), Locale.forLanguageTag(name).toLanguageTag(),
            NumberFormatInfo.fromLocale(Locale.forLanguageTag(name)), DateTimeFormatInfo.fromLocale(Locale.forLanguageTag(name)));
    }

    /**
     * Writing-system facts of a culture.
     */
    public static final class TextInfo
    {
        private final String listSeparator;

        TextInfo(String listSeparator)
        {
            this.listSeparator = listSeparator;
        }

        public String getListSeparator()
        {
            return listSeparator;
        }
    }

    public static CultureHelper getInvariantCulture()
    {
        return INVARIANT;
    }

    /**
     * Aliases of getInvariantCulture; each returns the same shared instance.
     */
    public static CultureHelper getInvariant() { return INVARIANT; }
    public static CultureHelper invariant() { return INVARIANT; }
    public static CultureHelper getInvariantProvider() { return INVARIANT; }

    /**
     * The culture of the JVM's default locale.
     */
    public static CultureHelper getCurrentCulture()
    {
        // Locale.Category.FORMAT gives the locale set for formatting, which can differ from the
        // general default that toLocale falls back on.
        return fromLocale(Locale.getDefault(Locale.Category.FORMAT));
    }

    /**
     * Aliases of getCurrentCulture; each call builds a new culture unless the format locale is
     * Locale.ROOT.
     */
    public static CultureHelper current() { return getCurrentCulture(); }
    public static CultureHelper currentCulture() { return getCurrentCulture(); }
    public static CultureHelper getCurrent() { return getCurrentCulture(); }
    public static CultureHelper getCulture() { return getCurrentCulture(); }
    public static CultureHelper getDefaultCulture() { return getCurrentCulture(); }
    public static CultureHelper getFormatProvider() { return getCurrentCulture(); }
    public static CultureHelper getFormatCulture() { return getCurrentCulture(); }

    /**
     * The culture a provider stands for: itself when it is a culture, else the current culture.
     */
    public static CultureHelper getCulture(IFormatProvider provider)
    {
        // A provider that is not a culture, such as a bare NumberFormatInfo, or null gives the
        // current culture; its own settings are not used.
        return provider instanceof CultureHelper ? (CultureHelper) provider : getCurrentCulture();
    }

    public static CultureHelper fromLocale(Locale locale)
    {
        // Both null and Locale.ROOT map to the shared invariant instance; any other locale gets a
        // fresh culture named by its language tag.
        if (locale == null || Locale.ROOT.equals(locale))
            return INVARIANT;
        return new CultureHelper(locale, locale.toLanguageTag(), NumberFormatInfo.fromLocale(locale), DateTimeFormatInfo.fromLocale(locale));
    }

    public static Locale toLocale(CultureHelper culture)
    {
        // A null culture maps to Locale.getDefault(), the general default, not the format-category
        // locale that getCurrentCulture uses.
        return culture == null ? Locale.getDefault() : culture.locale;
    }

    /**
     * The culture's name, as "en-US"; empty for the invariant culture.
     */
    public String getName()
    {
        return name;
    }

    /**
     * True for a culture that names a language but no region ("en").
     */
    public boolean isNeutralCulture()
    {
        // The invariant culture has an empty name, so it is not neutral even though Locale.ROOT
        // has no country.
        return name.length() > 0 && locale.getCountry().length() == 0;
    }

    public NumberFormatInfo getNumberFormat()
    {
        return numberFormat;
    }

    public DateTimeFormatInfo getDateTimeFormat()
    {
        return dateTimeFormat;
    }

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    @Override
    public Object getFormat(Class<?> formatType)
    {
        // Class objects are compared by identity, so a subclass of either info type is not matched
        // and any other type gets null.
        if (formatType == NumberFormatInfo.class)
            return numberFormat;
        if (formatType == DateTimeFormatInfo.class)
            return dateTimeFormat;
        return null;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Cultures with the same name are equal even when built from different info objects, such
        // as two fromLocale calls for en-US; hashCode uses the same name, keeping the equals
        // contract.
        return obj instanceof CultureHelper && ((CultureHelper) obj).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    @Override
    public String toString()
    {
        return name;
    }
}
