/*
 * Supplies the separators and signs used to write numbers for one culture, either the fixed
 * invariant set or a set read from a Java locale's DecimalFormatSymbols. The static getters return
 * the instance that a CultureHelper culture holds. getInstance resolves a format provider to an
 * instance and falls back to the current culture. Every field is final and is set only by the
 * private constructor, so an instance never changes once built.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.FormatProvider;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The symbols a culture writes numbers with.
 */
public class NumberFormatInfo implements FormatProvider
{
    private final String decimalSeparator;
    private final String groupSeparator;
    private final String negativeSign;
    private final String positiveSign;
    private final String currencySymbol;
    private final String listSeparator;

    /**
     * The invariant symbols: '.', ',', '-', '+', '¤' and ',' between list items.
     */
    public NumberFormatInfo()
    {
        this(".", ",", "-", "+", "\u00A4", ",");
    }

    private NumberFormatInfo(String decimalSeparator, String groupSeparator, String negativeSign, String positiveSign,
        String currencySymbol, String listSeparator)
    {
        this.decimalSeparator = decimalSeparator;
        this.groupSeparator = groupSeparator;
        this.negativeSign = negativeSign;
        this.positiveSign = positiveSign;
        this.currencySymbol = currencySymbol;
        this.listSeparator = listSeparator;
    }

    /**
     * The symbols of a Java locale. The list separator is ';' where the decimal separator is ','.
     */
    public static NumberFormatInfo fromLocale(Locale locale)
    {
        DecimalFormatSymbols s = DecimalFormatSymbols.getInstance(locale);
        String dec = String.valueOf(s.getDecimalSeparator());
        // The positive sign is fixed to '+'. For a locale that writes 1,5, the list separator
        // becomes ';', so a list reads 1,5;2,5 and does not run into the decimals.
        return new NumberFormatInfo(dec, String.valueOf(s.getGroupingSeparator()), String.valueOf(s.getMinusSign()), "+",
            s.getCurrencySymbol(), ",".equals(dec) ? ";" : ",");
    }

    public static NumberFormatInfo getInvariantInfo()
    {
        return CultureHelper.getInvariantCulture().getNumberFormat();
    }

    public static NumberFormatInfo getCurrentInfo()
    {
        return CultureHelper.getCurrentCulture().getNumberFormat();
    }

    public static NumberFormatInfo getCurrent() { return getCurrentInfo(); }

    /**
     * The number format a provider gives; the current culture's when it gives none.
     */
    public static NumberFormatInfo getInstance(com.aspose.slides.ms.System.IFormatProvider provider)
    {
        // A NumberFormatInfo passed in directly is its own format, so it is returned without
        // calling getFormat.
        if (provider instanceof NumberFormatInfo)
            return (NumberFormatInfo) provider;
        if (provider != null)
        {
            // Other providers are asked for this type. Any answer that is not a NumberFormatInfo,
            // null included, falls through to the current culture.
            Object f = provider.getFormat(NumberFormatInfo.class);
            if (f instanceof NumberFormatInfo)
                return (NumberFormatInfo) f;
        }
        // A null provider also ends up here.
        return getCurrentInfo();
    }

    @Override
    public Object getFormat(Class<?> formatType)
    {
        // Only a request for this exact class gets an answer, so a request for any other format
        // type gets null.
        return formatType == NumberFormatInfo.class ? this : null;
    }

    public String getNumberDecimalSeparator()
    {
        return decimalSeparator;
    }

    /**
     * The number and currency decimal separators share one field, so they never differ.
     */
    public String getDecimalSeparator() { return decimalSeparator; }
    public String getCurrencyDecimalSeparator() { return decimalSeparator; }

    public String getNumberGroupSeparator()
    {
        return groupSeparator;
    }

    public String getNegativeSign()
    {
        return negativeSign;
    }

    public String getPositiveSign()
    {
        return positiveSign;
    }

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }

    public String getCurrencySign() { return currencySymbol; }

    /**
     * The NaN and infinity symbols are fixed and do not depend on the locale.
     */
    public String getNaNSymbol()
    {
        return "NaN";
    }

    public String getPositiveInfinitySymbol()
    {
        return "Infinity";
    }

    public String getNegativeInfinitySymbol()
    {
        return "-Infinity";
    }

    public String getListSeparator()
    {
        return listSeparator;
    }
}
