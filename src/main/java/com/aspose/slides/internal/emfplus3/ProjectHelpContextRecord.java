/*
 * Gives the entry the key HelpContextID, so write emits "HelpContextID=", then the value and CRLF.
 */
package com.aspose.slides.internal.emfplus3;

/**
 * The PROJECT stream's "HelpContextID" line.
 */
public class ProjectHelpContextRecord extends ProjectEntry
{
    public ProjectHelpContextRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "HelpContextID";
    }
}
