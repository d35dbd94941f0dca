/*
 * Static string helpers that callers reach through this class or through subclasses that add only
 * names. Most groups are one core method plus one-line aliases that forward to it. Null handling
 * differs by group: equality, join and concatenation accept null, while search, trim, split and
 * substring call methods on s directly. Range-checked methods test their indexes before calling
 * java.lang.String, so callers get ArgumentOutOfRangeException rather than the JDK's index
 * exceptions. Composite formatting is handed to NumberFormatter.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.formatting.NumberFormatter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * String operations of the runtime. Equality is ordinal unless a comparison mode says otherwise
 * (0 culture, 1 culture ignoring case, 2 invariant, 3 invariant ignoring case, 4 ordinal,
 * 5 ordinal ignoring case: odd modes ignore case). Substrings take a start and a length.
 * Concatenation turns null into the empty string. format follows composite format strings:
 * {index[,alignment][:formatString]}, with {{ and }} for braces; without a format provider numbers
 * are written with invariant symbols ('.' point).
 */
public class StringUtil
{
    /**
     * These, and EMPTY_STRING further down, all hold the same empty literal.
     */
    public static final String EMPTY = "";
    public static final String Empty = "";
    public static final String empty = "";
    public static final String EmptyString = "";
    /** The universal selector / wildcard text. */
    public static final String ANY = "*";

    /**
     * Message of the failure raised when delegates that return values are combined.
     */
    public static final String multicastNotSupported = "Delegates that return values cannot be combined.";

    protected StringUtil()
    {
    }

    // ------------------------------------------------------------------ tests

    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s)
    {
        return isNullOrEmpty(s);
    }

    public static boolean isNullOrWhitespace(String s)
    {
        if (s == null)
            return true;
        for (int i = 0; i < s.length(); i++)
        {
            // A character counts as blank when either test holds. isSpaceChar adds no-break spaces
            // such as U+00A0, which isWhitespace rejects. An empty string never enters the loop
            // and counts as blank.
            if (!Character.isWhitespace(s.charAt(i)) && !Character.isSpaceChar(s.charAt(i)))
                return false;
        }
        return true;
    }

    public static boolean isNotEmpty(String s)
    {
        return s != null && s.length() > 0;
    }

    public static boolean isHexDigit(char c)
    {
        // Only ASCII digits and letters qualify; fullwidth and other Unicode digits are not hex
        // digits here.
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /**
     * The byte as two upper-case hex digits.
     */
    public static String toHex(byte b)
    {
        // Masking after the shift undoes the sign extension of negative bytes. For example,
        // (byte)0xA5 is -91: -91 >> 4 is -6, and -6 & 0xF is 10, which gives 'A'; -91 & 0xF is 5,
        // so the result is "A5". The "" between the two chars makes + build a String instead of
        // adding the char codes.
        return "0123456789ABCDEF".charAt((b >> 4) & 0xF) + "" + "0123456789ABCDEF".charAt(b & 0xF);
    }

    public static String nullToEmpty(String s)
    {
        return s == null ? "" : s;
    }

    public static String emptyIfNull(String s)
    {
        return nullToEmpty(s);
    }

    /**
     * Ordinal equality; two nulls are equal.
     */
    public static boolean equals(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b) { return equals(a, b); }
    public static boolean isEqual(String a, String b) { return equals(a, b); }
    public static boolean equal(String a, String b) { return equals(a, b); }
    public static boolean stringEquals(String a, String b) { return equals(a, b); }
    public static boolean equalStrings(String a, String b) { return equals(a, b); }
    public static boolean equalsString(String a, String b) { return equals(a, b); }
    public static boolean isSameName(String a, String b) { return equals(a, b); }
    public static boolean sameName(String a, String b) { return equals(a, b); }
    public static boolean equalsName(String a, String b) { return equals(a, b); }
    public static boolean nameEquals(String a, String b) { return equals(a, b); }
    public static boolean namesEqual(String a, String b) { return equals(a, b); }
    public static boolean matchesName(String a, String b) { return equals(a, b); }
    public static boolean strEquals(String a, String b) { return equals(a, b); }
    public static boolean isSameValue(String a, String b) { return equals(a, b); }
    public static boolean staticEquals(String a, String b) { return equals(a, b); }
    public static boolean matches(String a, String b) { return equals(a, b); }

    /**
     * The text in Unicode normalization form C (composed characters).
     */
    public static String normalize(String s)
    {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
    }

    /**
     * Equality under a comparison mode; odd modes ignore case.
     */
    public static boolean equals(String a, String b, short comparisonType)
    {
        if (a == null || b == null)
            return a == b;
        // Only the low bit of the mode is read, so modes 0, 2 and 4 compare ordinally and 1, 3 and
        // 5 use equalsIgnoreCase; no culture is consulted. Two nulls are equal; one null is not.
        return (comparisonType & 1) == 1 ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }
    public static boolean equalsWithComparison(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }
    public static boolean equalsMode(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }
    public static boolean equalsWith(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }
    public static boolean equalsWithMode(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }
    public static boolean regionMatches(String a, String b, short comparisonType) { return equals(a, b, comparisonType); }

    public static boolean equalsIgnoreCase(String a, String b)
    {
        // Mode 5 is ordinal ignoring case.
        return equals(a, b, (short) 5);
    }

    /**
     * Compares two strings, nulls first; ignoreCase compares case-insensitively.
     */
    public static int compare(String a, String b, boolean ignoreCase)
    {
        if (a == b)
            return 0;
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        // compareToIgnoreCase compares character by character after case folding. The result is
        // folded to -1, 0 or 1, and a null sorts before every string, the empty one included.
        int c = ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
        return c < 0 ? -1 : (c > 0 ? 1 : 0);
    }

    /**
     * Compares length characters of a from indexA with those of b from indexB (fewer where a
     * string ends first).
     */
    public static int compare(String a, int indexA, String b, int indexB, int length, boolean ignoreCase, Object culture)
    {
        // The end is clipped to each string's length, so a length running past the end compares
        // only the remaining tail; the start itself is not clipped, and a start beyond the string
        // throws from substring. culture is accepted but not read.
        String sa = a == null ? null : a.substring(indexA, Math.min(a.length(), indexA + length));
        String sb = b == null ? null : b.substring(indexB, Math.min(b.length(), indexB + length));
        return compare(sa, sb, ignoreCase);
    }

    public static int compare(String a, String b)
    {
        return compare(a, b, false);
    }

    public static boolean startsWith(String s, String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        // Only value is checked up front; a null s fails at the call on s.
        return s.startsWith(value);
    }

    public static boolean startsWith(String s, String value, short comparisonType)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        // Takes the prefix of s as long as value and compares it under the mode, so under mode 1
        // "ABCdef" starts with "abc". The length test comes first so that substring stays in
        // range.
        return s.length() >= value.length() && equals(s.substring(0, value.length()), value, comparisonType);
    }

    public static boolean startsWithMode(String s, String value, short comparisonType) { return startsWith(s, value, comparisonType); }

    public static boolean endsWith(String s, String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        return s.endsWith(value);
    }

    public static boolean endsWith(String s, String value, short comparisonType)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        // Compares the last value.length() characters of s under the mode; an empty value always
        // matches.
        return s.length() >= value.length() && equals(s.substring(s.length() - value.length()), value, comparisonType);
    }

    public static boolean contains(String s, String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        return s.contains(value);
    }

    public static boolean containsValue(String s, String value) { return contains(s, value); }

    // ------------------------------------------------------------------ search

    public static int indexOf(String s, String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        return s.indexOf(value);
    }

    public static int indexOf(String s, char value)
    {
        return s.indexOf(value);
    }

    public static int indexOf(String s, String value, int startIndex)
    {
        // startIndex may equal s.length(); the search then finds only an empty value.
        if (startIndex < 0 || startIndex > s.length())
            throw new ArgumentOutOfRangeException("startIndex");
        return s.indexOf(value, startIndex);
    }

    /**
     * First index of value in s; an odd comparison type ignores case (as equals does).
     */
    public static int indexOf(String s, String value, short comparisonType)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        // Lower-casing both sides with Locale.ROOT makes the search case-insensitive; for example
        // "Hello" searched for "LL" gives 2.
        if ((comparisonType & 1) == 1)
            return s.toLowerCase(java.util.Locale.ROOT).indexOf(value.toLowerCase(java.util.Locale.ROOT));
        return s.indexOf(value);
    }

    public static int indexOf(String s, char value, int startIndex)
    {
        if (startIndex < 0 || startIndex > s.length())
            throw new ArgumentOutOfRangeException("startIndex");
        return s.indexOf(value, startIndex);
    }

    public static int indexOfChar(String s, char value) { return indexOf(s, value); }

    public static int indexOfAny(String s, char[] anyOf)
    {
        // The outer loop runs over s, so the result is the earliest position in s whatever the
        // order of anyOf; an empty anyOf gives -1.
        for (int i = 0; i < s.length(); i++)
        {
            for (char c : anyOf)
            {
                if (s.charAt(i) == c)
                    return i;
            }
        }
        return -1;
    }

    public static int indexOfAny(String s, char[] anyOf, int startIndex)
    {
        if (startIndex < 0 || startIndex > s.length())
            throw new ArgumentOutOfRangeException("startIndex");
        // Searches the tail, then adds startIndex back to turn the tail's index into one in s. For
        // example, "a,b;c" from 2 with ';' finds 1 in "b;c" and returns 3.
        int i = indexOfAny(s.substring(startIndex), anyOf);
        return i < 0 ? -1 : i + startIndex;
    }

    public static int lastIndexOf(String s, char value)
    {
        return s.lastIndexOf(value);
    }

    /**
     * The last value at or before startIndex, searching backwards.
     */
    public static int lastIndexOf(String s, char value, int startIndex)
    {
        // Unlike the forward searches, startIndex must name an existing character, so an empty s
        // always throws.
        if (startIndex < 0 || startIndex >= s.length())
            throw new ArgumentOutOfRangeException("startIndex");
        return s.lastIndexOf(value, startIndex);
    }

    public static int lastIndexOf(String s, String value)
    {
        return s.lastIndexOf(value);
    }

    // ------------------------------------------------------------------ pieces

    /**
     * The rest of s from startIndex.
     */
    public static String substring(String s, int startIndex)
    {
        if (startIndex < 0 || startIndex > s.length())
            throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero or greater than length of string.");
        return s.substring(startIndex);
    }

    /**
     * length characters of s from startIndex.
     */
    public static String substring(String s, int startIndex, int length)
    {
        // Writing the test as startIndex > s.length() - length keeps a large length from
        // overflowing into a sum that passes. For example, with length 5, start 3 and length 3
        // fail because 3 > 2.
        if (startIndex < 0 || length < 0 || startIndex > s.length() - length)
            throw new ArgumentOutOfRangeException("length", "Index and length must refer to a location within the string.");
        return s.substring(startIndex, startIndex + length);
    }

    public static String substringFrom(String s, int startIndex) { return substring(s, startIndex); }

    /**
     * s without the characters from startIndex to its end.
     */
    public static String remove(String s, int startIndex)
    {
        // Keeping the first startIndex characters drops the rest, so substring's checks apply:
        // startIndex must be from 0 to s.length().
        return substring(s, 0, startIndex);
    }

    /**
     * s without count characters from startIndex.
     */
    public static String remove(String s, int startIndex, int count)
    {
        // Uses the same overflow-proof range test as substring; for example remove("abcdef", 1, 2)
        // joins "a" and "def" into "adef".
        if (startIndex < 0 || count < 0 || startIndex > s.length() - count)
            throw new ArgumentOutOfRangeException("count", "Index and count must refer to a location within the string.");
        return s.substring(0, startIndex) + s.substring(startIndex + count);
    }

    public static String removeRange(String s, int startIndex, int count) { return remove(s, startIndex, count); }
    public static String removeFrom(String s, int startIndex) { return remove(s, startIndex); }

    public static String replace(String s, String oldValue, String newValue)
    {
        if (oldValue == null)
            throw new ArgumentNullException("oldValue");
        // An empty oldValue is refused before String.replace, which would otherwise insert
        // newValue between every character. A null newValue deletes each occurrence.
        if (oldValue.length() == 0)
            throw new com.aspose.slides.exceptions.ArgumentException("String cannot be of zero length.", "oldValue");
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String replace(String s, char oldChar, char newChar)
    {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChar(String s, char oldChar, char newChar) { return replace(s, oldChar, newChar); }
    public static String replaceChars(String s, char oldChar, char newChar) { return replace(s, oldChar, newChar); }

    private static boolean isTrimmed(char c, char[] trimChars)
    {
        // With no characters given, white space in either Character sense is trimmed, matching
        // isNullOrWhitespace.
        if (trimChars == null || trimChars.length == 0)
            return Character.isWhitespace(c) || Character.isSpaceChar(c);
        for (char t : trimChars)
        {
            if (t == c)
                return true;
        }
        return false;
    }

    /**
     * Removes leading and trailing white space, or the given characters.
     */
    public static String trim(String s, char... trimChars)
    {
        int start = 0;
        int end = s.length();
        while (start < end && isTrimmed(s.charAt(start), trimChars))
            start++;
        // end stops at start, so a string made only of trimmed characters becomes empty without
        // the indexes crossing.
        while (end > start && isTrimmed(s.charAt(end - 1), trimChars))
            end--;
        return s.substring(start, end);
    }

    public static String trimChar(String s, char c) { return trim(s, c); }

    public static String trimEnd(String s, char... trimChars)
    {
        int end = s.length();
        while (end > 0 && isTrimmed(s.charAt(end - 1), trimChars))
            end--;
        return s.substring(0, end);
    }

    public static String trimStart(String s, char... trimChars)
    {
        int start = 0;
        while (start < s.length() && isTrimmed(s.charAt(start), trimChars))
            start++;
        return s.substring(start);
    }

    public static String padRight(String s, String padding)
    {
        return s + padding;
    }

    public static String padLeft(String s, int totalWidth, char c)
    {
        StringBuilder sb = new StringBuilder();
        // Adds totalWidth minus the current length in pad characters; a string already as wide or
        // wider comes back unchanged, never cut. For example, "7" padded to width 3 with '0' gives
        // "007".
        for (int i = s.length(); i < totalWidth; i++)
            sb.append(c);
        return sb.append(s).toString();
    }

    public static String padRight(String s, int totalWidth, char c)
    {
        StringBuilder sb = new StringBuilder(s);
        for (int i = s.length(); i < totalWidth; i++)
            sb.append(c);
        return sb.toString();
    }

    public static String toLower(String s) { return s.toLowerCase(Locale.ROOT); }
    /**
     * This overload alone uses the locale that CultureHelper.toLocale gives for culture, so that
     * language's case rules apply; the other case mappings use Locale.ROOT.
     */
    public static String toLower(String s, com.aspose.slides.internal.calendars.CultureHelper culture) { return s.toLowerCase(com.aspose.slides.internal.calendars.CultureHelper.toLocale(culture)); }
    public static String toLowerCase(String s) { return toLower(s); }
    public static String toLowerInvariant(String s) { return toLower(s); }
    public static String toUpper(String s) { return s.toUpperCase(Locale.ROOT); }
    public static String toUpperInvariant(String s) { return toUpper(s); }

    public static char toUpperCase(char c)
    {
        return Character.toUpperCase(c);
    }

    public static char[] toCharArray(String s)
    {
        return s.toCharArray();
    }

    public static char[] toCharArray(String s, int startIndex, int length)
    {
        // Goes through the range-checked substring, so bad bounds raise
        // ArgumentOutOfRangeException.
        return substring(s, startIndex, length).toCharArray();
    }

    public static String fromChars(char[] chars)
    {
        return new String(chars);
    }

    public static String fromCharArray(char[] chars) { return fromChars(chars); }
    public static String newString(char[] chars) { return fromChars(chars); }

    public static String fromCharRange(char[] chars, int startIndex, int length)
    {
        return new String(chars, startIndex, length);
    }

    public static String repeatChar(char c, int count)
    {
        // count presizes the builder; a negative count makes the StringBuilder constructor throw.
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++)
            sb.append(c);
        return sb.toString();
    }

    /**
     * Copies count characters of source from sourceIndex into destination at destinationIndex.
     */
    public static void copyTo(String source, int sourceIndex, char[] destination, int destinationIndex, int count)
    {
        // getChars takes an end index, hence sourceIndex + count; out-of-range indexes throw from
        // getChars.
        source.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    public static String copyString(String s)
    {
        return new String(s);
    }

    public static String valueOf(Object value)
    {
        // Unlike String.valueOf, a null value gives "" rather than "null".
        return value == null ? "" : value.toString();
    }

    public static String toString(Object value) { return valueOf(value); }

    // ------------------------------------------------------------------ split and join

    /**
     * Splits at each separator character (white space when none is given); empty pieces are
     * kept.
     */
    public static String[] split(String s, char... separators)
    {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < s.length(); i++)
        {
            // Each separator closes the current piece, so adjacent separators, or separators at
            // either end, give empty strings; for example "a,,b" split on ',' gives "a", "", "b".
            if (isSeparator(s.charAt(i), separators))
            {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        // The piece after the last separator is always added, so the result has one more entry
        // than there are separators, and "" splits into a single empty string.
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    private static boolean isSeparator(char c, char[] separators)
    {
        // With no separators given, only Character.isWhitespace counts here, whereas trimming also
        // accepts isSpaceChar characters.
        if (separators == null || separators.length == 0)
            return Character.isWhitespace(c);
        for (char s : separators)
        {
            if (s == c)
                return true;
        }
        return false;
    }

    public static String[] splitAny(String s, char[] separators) { return split(s, separators); }

    /**
     * Splits at the separators; options 1 drops empty pieces.
     */
    public static String[] split(String s, char[] separators, short options)
    {
        String[] parts = split(s, separators);
        // Any options value other than 1 returns the pieces unchanged.
        if (options != 1)
            return parts;
        ArrayList<String> kept = new ArrayList<String>();
        for (String p : parts)
        {
            if (p.length() > 0)
                kept.add(p);
        }
        return kept.toArray(new String[0]);
    }
    public static String[] splitOnChar(String s, char separator) { return split(s, separator); }

    /**
     * Splits at any of the separator strings (the first listed wins where several match); option
     * 1 drops empty pieces.
     */
    public static String[] splitByAny(String s, String[] separators, int options)
    {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        int i = 0;
        while (i < s.length())
        {
            String hit = null;
            // Separators are tried in array order at each position, and null or empty ones are
            // skipped. With "ab" listed before "a", "xaby" splits into "x" and "y"; with the order
            // reversed it gives "x" and "by".
            for (String sep : separators)
            {
                if (sep != null && sep.length() > 0 && s.startsWith(sep, i))
                {
                    hit = sep;
                    break;
                }
            }
            if (hit != null)
            {
                parts.add(s.substring(start, i));
                // After a match the scan jumps past the separator, so matches never overlap.
                i += hit.length();
                start = i;
            }
            else
            {
                i++;
            }
        }
        parts.add(s.substring(start));
        // Empty pieces are dropped only after all splitting is done.
        if (options == 1)
            parts.removeIf(String::isEmpty);
        return parts.toArray(new String[0]);
    }

    public static String join(String separator, String... values)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            // A separator goes before every element but the first, null elements included, while
            // null itself adds nothing; so join(",", "a", null) is "a,". A null separator adds
            // nothing.
            if (i > 0 && separator != null)
                sb.append(separator);
            if (values[i] != null)
                sb.append(values[i]);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ concatenation

    /**
     * Joins the string forms of the values; null counts as empty.
     */
    public static String concat(Object... values)
    {
        StringBuilder sb = new StringBuilder();
        // A null array yields "", and null elements add nothing; other values go through
        // StringBuilder.append(Object), which uses their toString.
        if (values != null)
        {
            for (Object v : values)
            {
                if (v != null)
                    sb.append(v);
            }
        }
        return sb.toString();
    }

    /**
     * Whether the regular expression pattern matches somewhere in input.
     */
    public static boolean matchesPattern(String input, String pattern)
    {
        if (input == null)
            throw new ArgumentNullException("input");
        if (pattern == null)
            throw new ArgumentNullException("pattern");
        // find succeeds on a match anywhere in input, not only on a whole-string match; the
        // pattern is compiled again on each call.
        return java.util.regex.Pattern.compile(pattern).matcher(input).find();
    }

    public static String concat(String a, String b)
    {
        // Each null side becomes empty, so concat(null, null) is "".
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static String concatAll(Object... values) { return concat(values); }
    public static String concatValues(Object... values) { return concat(values); }
    public static String concatStrings(Object... values) { return concat(values); }
    public static String concatObjects(Object... values) { return concat(values); }
    public static String concatenate(Object... values) { return concat(values); }
    public static String combine(Object... values) { return concat(values); }
    public static String append(Object... values) { return concat(values); }
    public static String appendString(Object... values) { return concat(values); }
    public static String appendValue(Object... values) { return concat(values); }
    public static String wrap(Object... values) { return concat(values); }
    public static String withSuffix(Object... values) { return concat(values); }
    public static String concatWithInt(String s, int value) { return concat(s, Integer.toString(value)); }

    // ------------------------------------------------------------------ format

    public static String format(String format, Object... args)
    {
        return NumberFormatter.formatComposite(format, args);
    }

    /**
     * Composite formatting with a culture's number symbols.
     */
    public static String format(IFormatProvider provider, String format, Object... args)
    {
        return NumberFormatter.formatComposite(provider, format, args);
    }

    public static String formatInvariant(String format, Object... args) { return format(format, args); }
    public static String formatString(String format, Object... args) { return format(format, args); }

    public static final String EMPTY_STRING = "";

    /**
     * True when the text holds something other than white space.
     */
    public static boolean hasText(String s) { return !isNullOrWhitespace(s); }
    public static boolean isBlank(String s) { return isNullOrWhitespace(s); }
    public static String repeat(char c, int count) { return repeatChar(c, count); }
    public static String trimTrailing(String s, char c) { return trimEnd(s, c); }
    /**
     * A null s becomes empty before the char is added, so appendChar(null, 'x') is "x".
     */
    public static String appendChar(String s, char c) { return nullToEmpty(s) + c; }
    public static String appendCharTo(String s, char c) { return appendChar(s, c); }
    public static String concatChar(String s, Character c) { return nullToEmpty(s) + (c == null ? "" : c.toString()); }
    public static String toStringValue(int value) { return Integer.toString(value); }
    public static String[] splitByChar(String s, char separator) { return split(s, separator); }
    public static String[] splitByStrings(String s, String[] separators, int options) { return splitByAny(s, separators, options); }
    public static String[] split(String s, String[] separators, int options) { return splitByAny(s, separators, options); }

    /**
     * The last index of any of the characters, or -1.
     */
    public static int lastIndexOfAny(String s, char[] anyOf)
    {
        // Scans from the end, so the first hit is the highest index; an empty anyOf gives -1.
        for (int i = s.length() - 1; i >= 0; i--)
        {
            for (char c : anyOf)
            {
                if (s.charAt(i) == c)
                    return i;
            }
        }
        return -1;
    }

    /**
     * a divided by b, rounded up (for positive numbers).
     */
    public static int divideRoundUp(int a, int b)
    {
        // Adding b - 1 before the integer division rounds any remainder up; for example 7 and 3
        // give (7 + 2) / 3 = 3, while 6 and 3 give 8 / 3 = 2. A zero b throws ArithmeticException.
        return (a + b - 1) / b;
    }

    /**
     * The extension of the last path segment, with its dot ("" when there is none).
     */
    public static String getExtension(String path)
    {
        return com.aspose.slides.internal.io.PathNormalizer.getExtension(path);
    }
}
