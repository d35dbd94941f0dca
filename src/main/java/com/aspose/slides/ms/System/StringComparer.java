/*
 * Abstract string comparer that serves as both an equality comparer and a Comparator. Subclasses
 * supply compareStrings, equalsString and hashString; the object-typed methods check for or cast
 * to String and route to them. Static accessors return either shared instances created at class
 * load or a new instance on each call.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;

import java.util.Comparator;

public abstract class StringComparer implements IGenericEqualityComparer, Comparator {
    protected StringComparer() {
    }

    /**
     * Shared invariant-culture comparer built with flag true, returned by both
     * cultureCompareDefault and getCultureCompareDefault.
     */
    static StringComparer cultureCompare = new CultureStringComparer(CultureHelper.getInvariantCulture(), true);

    /**
     * Builds a new current-culture comparer with flag false on every call, unlike the accessors
     * that return shared instances.
     */
    public static StringComparer ordinalIgnoreCase() {
        return new CultureStringComparer(CultureHelper.getCurrentCulture(), false);
    }

    static StringComparer cultureCompareIgnoreCase = new CultureStringComparer(CultureHelper.getInvariantCulture(), false);

    public static StringComparer ordinalIgnoreCaseDefault() {
        return cultureCompareIgnoreCase;
    }

    static StringComparer ordinalCompareIgnoreCase = new OrdinalStringComparer(true);

    public static StringComparer ordinal() {
        return new CultureStringComparer(CultureHelper.getCurrentCulture(), true);
    }

    static StringComparer ordinalCompare = new OrdinalStringComparer(false);

    public static StringComparer cultureCompareDefault() {
        return cultureCompare;
    }

    public static StringComparer getCultureCompareDefault() {
        return cultureCompare;
    }

    /**
     * Returns the OrdinalStringComparer created with false.
     */
    public static StringComparer cultureCompareIgnoreCaseDefault() {
        return ordinalCompare;
    }

    /**
     * Returns the OrdinalStringComparer created with true.
     */
    public static StringComparer cultureDefault() {
        return ordinalCompareIgnoreCase;
    }

    @Override
    public int compare(Object a, Object b) {
        // A non-String argument throws ClassCastException, while null passes through to
        // compareStrings.
        return compareStrings((String)a, (String)b);
    }

    public abstract int compareStrings(String a, String b);

    @Override
    public boolean equals(Object a, Object b) {
        // Covers identical references, including two nulls.
        if (a == b)
            return true;

        if (a == null || b == null)
            return false;

        String sa = TypeHelper.as(a, String.class);
        String sb = null;

        if (sa != null
                && (sb = TypeHelper.as(b, String.class)) != null) {
            return equalsString(sa, sb);
        }

        // For non-strings, or a string paired with a non-string such as ("a", 1), it falls back to
        // a.equals(b).
        return a.equals(b);
    }

    @Override
    public boolean equalsT(Object a, Object b) {
        return equalsString((String)a, (String)b);
    }

    @Override
    public int hashCode(Object obj) {
        // Null is rejected here, while equals accepts it.
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }

        String str = TypeHelper.as(obj, String.class);

        if (str != null)
            return hashString(str);
        else
            return obj.hashCode();
    }

    @Override
    public int hashCodeT(Object obj) {
        // Unlike hashCode, this casts directly and has no null check.
        return hashString((String)obj);
    }

    public abstract int hashString(String obj);

    public abstract boolean equalsString(String a, String b);
}
