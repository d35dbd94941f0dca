/*
 * An object factory whose create call returns a new EntryPools.ValueEntry each time, through
 * createIfInstance; only this package can construct it.
 */
package com.aspose.slides.ms.System.Xml;

public final class WriterIfFactory extends com.aspose.slides.internal.runtime.ObjectFactory
{
    WriterIfFactory()
    {
    }

    public EntryPools.ValueEntry createIfInstance()
    {
        return new EntryPools.ValueEntry();
    }

    @Override
    public Object create()
    {
        return createIfInstance();
    }
}
