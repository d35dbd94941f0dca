package com.aspose.slides.internal.runtime;

/**
 * Makes new default instances of one value type, registered with TypeHelper.registerFactory so
 * arrays of that type start with an instance in every slot. Factories override the creating
 * method under one of its three names (newInstance, create, createInstance); each of the others
 * hands on to the next, so the overridden one does the work.
 */
public abstract class ObjectFactory
{
    protected ObjectFactory()
    {
    }

    public Object newInstance()
    {
        return create();
    }

    public Object create()
    {
        return createInstance();
    }

    public Object createInstance()
    {
        return newInstance();
    }
}
