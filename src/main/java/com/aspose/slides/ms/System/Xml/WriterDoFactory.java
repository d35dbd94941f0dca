package com.aspose.slides.ms.System.Xml;

/**
 * Each call creates a new NameEntry. create() returns the same object untyped.
 */
public final class WriterDoFactory implements com.aspose.slides.internal.mb.ObjectFactory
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
