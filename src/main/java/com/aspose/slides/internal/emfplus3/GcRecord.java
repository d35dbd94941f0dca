/*
 * A project entry with the fixed key GC, which VbaProjectInfo treats as the end of its record
 * list.
 */
package com.aspose.slides.internal.emfplus3;

public class GcRecord extends ProjectEntry
{
    public GcRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "GC";
    }

}
