/*
 * A project entry with the fixed key Module, whose value names one module in VbaProjectInfo.
 */
package com.aspose.slides.internal.emfplus3;

public class ModuleRecord extends ProjectEntry
{
    public ModuleRecord(String value)
    {
        super(value);
    }

    @Override
    public String getKey()
    {
        return "Module";
    }

}
