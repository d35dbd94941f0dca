/*
 * Text value described by a start offset and a length. getValue cuts that range out of value
 * through StringUtil.substring, or gives the empty string when value is null. The one-argument
 * constructor sets start and length to 0. Group overrides getValue and getLength, so only getStart
 * comes from here for plain Groups.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.ms.System.StringUtil;

public class Segment
{
    private String value;
    private int start;
    private int length;

    Segment(String value)
    {
        this(value, 0, 0);
    }

    Segment(String value, int start, int length)
    {
        this.value = value;
        this.start = start;
        this.length = length;
    }

    public int getStart()
    {
        return start;
    }

    public String getValue()
    {
        return value == null ? StringUtil.EMPTY : StringUtil.substring(value, start, length);
    }

    public int getLength()
    {
        return length;
    }

    @Override
    public String toString()
    {
        return getValue();
    }
}
