/*
 * Gives the entry the key DPB, so write emits "DPB=", the value and CRLF.
 */
package com.aspose.slides.internal.emfplus3;

/**
 * The PROJECT stream's "DPB" line.
 */
public class ProjectDpbRecord extends ProjectEntry
{
    public ProjectDpbRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "DPB";
    }
}
