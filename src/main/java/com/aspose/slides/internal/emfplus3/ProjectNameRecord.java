/*
 * Gives a PROJECT stream entry the fixed key "Name"; its value comes from the constructor.
 */
package com.aspose.slides.internal.emfplus3;

/**
 * The PROJECT stream's "Name" line.
 */
public class ProjectNameRecord extends ProjectEntry
{
    public ProjectNameRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "Name";
    }
}
