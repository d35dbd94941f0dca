/*
 * Holds the matched text of one regex group with its success flag. getValue and getLength report
 * the stored text instead of Segment's substring, while getStart stays Segment's and is 0 for
 * these constructors. Match and GroupCollection build these and reuse suffix for the pattern or a
 * group's parsed text.
 */
package com.aspose.slides.internal.regex;

public class Group extends Segment
{
    /**
     * Shared unsuccessful empty group, returned for out-of-range indexes and for groups that took
     * no part in a match.
     */
    static Group EMPTY = new Group("", false);

    protected int index = 0;

    private String value3;
    private boolean success;
    private String prefix;
    protected String suffix;

    public Group(String value, String prefix, String suffix, boolean success, int index)
    {
        super(value);
        this.value3 = value;
        this.success = success;
        this.prefix = prefix;
        this.suffix = suffix;
        this.index = index;

    }

    Group(String value, String suffix, boolean success)
    {
        super(value);
        this.value3 = value;
        this.suffix = suffix;
        this.success = success;
    }

    public Group(String value, boolean success)
    {
        this(value, "", success);
    }

    @Override
    public String getValue()
    {
        return value3;
    }

    @Override
    public int getLength()
    {
        return value3.length();
    }

    public boolean isSuccess()
    {
        return success;
    }
}
