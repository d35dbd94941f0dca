/*
 * An object factory whose create call returns a new XmlReaderCore.PooledNode each time, through
 * createByteInstance; only this package can construct it.
 */
package com.aspose.slides.ms.System.Xml;

public final class WriterByteFactory extends com.aspose.slides.internal.runtime.ObjectFactory
{
    WriterByteFactory()
    {
    }

    public XmlReaderCore.PooledNode createByteInstance()
    {
        return new XmlReaderCore.PooledNode();
    }

    @Override
    public Object create()
    {
        return createByteInstance();
    }
}
