/*
 * A project entry whose key is always the fixed text CMG.
 */
package com.aspose.slides.internal.emfplus3;

public class CmgRecord extends ProjectEntry
{
    public CmgRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "CMG";
    }
}
