/*
 * An object factory whose create call returns a new EntryPools.NameEntry each time, through
 * createDoInstance; only this package can construct it.
 */
package com.aspose.slides.ms.System.Xml;

public final class WriterDoFactory extends com.aspose.slides.internal.runtime.ObjectFactory
{
    WriterDoFactory()
    {
    }

    public EntryPools.NameEntry createDoInstance()
    {
        return new EntryPools.NameEntry();
    }

    @Override
    public Object create()
    {
        return createDoInstance();
    }
}
