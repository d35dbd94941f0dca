/*
 * Wraps one StringBuilder that every method edits in place, returning this so calls can be
 * chained. Appends skip null strings, objects and arrays, while the constructor and insert turn
 * null into empty text. The alias methods (appendChar, appendRange, appendRepeat and the others)
 * only forward to the matching append overload. remove, replace and setLength check their
 * arguments and throw the library's argument exceptions before any text changes, and clear goes
 * through setLength, so the two share one length rule.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.ms.System.StringUtil;

/**
 * A growable run of text.
 */
public class TextBuilder
{
    /**
     * Holds all of the text; being final, it is never swapped, so the object's content is always
     * this builder's content.
     */
    private final StringBuilder sb;

    public TextBuilder()
    {
        sb = new StringBuilder();
    }

    public TextBuilder(int capacity)
    {
        sb = new StringBuilder(capacity);
    }

    public TextBuilder(String value)
    {
        // Null becomes empty text here, because StringBuilder(String) would throw on null.
        sb = new StringBuilder(value == null ? "" : value);
    }

    /**
     * Appends the value's text; null appends nothing.
     */
    public TextBuilder append(Object value)
    {
        // Skipping null keeps the word "null" out of the text, which StringBuilder.append(Object)
        // would otherwise write.
        if (value != null)
            sb.append(value);
        return this;
    }

    public TextBuilder append(String value)
    {
        if (value != null)
            sb.append(value);
        return this;
    }

    public TextBuilder append(char value)
    {
        sb.append(value);
        return this;
    }

    public TextBuilder append(int value)
    {
        sb.append(value);
        return this;
    }

    public TextBuilder append(char[] value)
    {
        if (value != null)
            sb.append(value);
        return this;
    }

    /**
     * count characters of value from start.
     */
    public TextBuilder append(String value, int start, int count)
    {
        // StringBuilder.append(CharSequence, int, int) takes an end index, so start + count turns
        // the count into one; e.g. start 2, count 3 copies characters 2, 3 and 4.
        if (value != null)
            sb.append(value, start, start + count);
        return this;
    }

    public TextBuilder append(char c, int repeatCount)
    {
        // A repeatCount of zero or less appends nothing.
        for (int i = 0; i < repeatCount; i++)
            sb.append(c);
        return this;
    }

    public TextBuilder appendChar(char value) { return append(value); }
    public TextBuilder appendInt(int value) { return append(value); }
    public TextBuilder appendString(String value) { return append(value); }
    public TextBuilder appendText(String value) { return append(value); }
    public TextBuilder appendObject(Object value) { return append(value); }
    public TextBuilder appendRange(String value, int start, int count) { return append(value, start, count); }
    public TextBuilder appendRepeated(char c, int count) { return append(c, count); }
    public TextBuilder appendRepeat(char c, int count) { return append(c, count); }

    /**
     * Appends a composite format ({0}, {1:F2}...) filled with args.
     */
    public TextBuilder appendFormat(String format, Object... args)
    {
        // StringUtil.format expands the whole format first, and the result is appended in one
        // step.
        sb.append(StringUtil.format(format, args));
        return this;
    }

    /**
     * Appends a composite format filled with args, numbers written with the provider's symbols.
     */
    public TextBuilder appendFormat(com.aspose.slides.ms.System.IFormatProvider provider, String format, Object... args)
    {
        sb.append(StringUtil.format(provider, format, args));
        return this;
    }

    public TextBuilder appendLine()
    {
        // Uses the platform's line separator, so the text differs by system, e.g. "\r\n" on
        // Windows and "\n" elsewhere.
        sb.append(System.lineSeparator());
        return this;
    }

    public TextBuilder appendLine(String value)
    {
        // A null value appends nothing, but the line break is still added.
        return append(value).appendLine();
    }

    public TextBuilder insert(int index, String value)
    {
        sb.insert(index, value == null ? "" : value);
        return this;
    }

    public TextBuilder insert(int index, char value)
    {
        sb.insert(index, value);
        return this;
    }

    /**
     * Removes length characters from startIndex.
     */
    public TextBuilder remove(int startIndex, int length)
    {
        // Checks the whole range first, because StringBuilder.delete would quietly clip an end
        // past the text; e.g. with text length 5, startIndex 3 and length 3 give 6 > 5 and throw.
        if (startIndex < 0 || length < 0 || startIndex + length > sb.length())
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("length", "Index was out of range.");
        sb.delete(startIndex, startIndex + length);
        return this;
    }

    /**
     * Replaces every occurrence of oldValue with newValue (null removes them).
     */
    public TextBuilder replace(String oldValue, String newValue)
    {
        if (oldValue == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("oldValue");
        // An empty oldValue is rejected: indexOf would find it at every position, and with an
        // empty replacement the loop would never move forward.
        if (oldValue.length() == 0)
            throw new com.aspose.slides.exceptions.ArgumentException("String cannot be of zero length.", "oldValue");
        String replacement = newValue == null ? "" : newValue;
        int i = sb.indexOf(oldValue);
        while (i >= 0)
        {
            sb.replace(i, i + oldValue.length(), replacement);
            // The search resumes after the inserted replacement, so the replacement's own text is
            // never matched again; e.g. replacing "a" with "aa" in "a" gives "aa" and stops.
            i = sb.indexOf(oldValue, i + replacement.length());
        }
        return this;
    }

    public TextBuilder replace(char oldChar, char newChar)
    {
        for (int i = 0; i < sb.length(); i++)
        {
            if (sb.charAt(i) == oldChar)
                sb.setCharAt(i, newChar);
        }
        return this;
    }

    /**
     * Cuts the text to length characters (clear(0) empties it).
     */
    public TextBuilder clear(int length)
    {
        // A negative length throws in setLength, and a length above the current one pads the text
        // instead of cutting it.
        setLength(length);
        return this;
    }

    public TextBuilder clear()
    {
        return clear(0);
    }

    public int length()
    {
        return sb.length();
    }

    public int getLength()
    {
        return sb.length();
    }

    /**
     * Cuts the text, or pads it with '\0'.
     */
    public void setLength(int length)
    {
        if (length < 0)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value", "Non-negative number required.");
        // A larger length pads with '\0' characters; e.g. "ab" set to 4 becomes "ab" followed by
        // two '\0'.
        sb.setLength(length);
    }

    public char charAt(int index)
    {
        return sb.charAt(index);
    }

    public void setCharAt(int index, char c)
    {
        sb.setCharAt(index, c);
    }

    @Override
    public String toString()
    {
        return sb.toString();
    }

    public String toString(int startIndex, int length)
    {
        // Converts length into substring's end index, so startIndex 1 and length 2 return
        // characters 1 and 2.
        return sb.substring(startIndex, startIndex + length);
    }

    /**
     * Appends the other builder's text as it stands now; null reaches append(String) and adds
     * nothing.
     */
    public TextBuilder appendBuilder(TextBuilder other) { return append(other == null ? null : other.toString()); }
    public TextBuilder merge(TextBuilder other) { return appendBuilder(other); }
}
