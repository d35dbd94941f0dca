package com.aspose.slides.internal.runtime;

/**
 * Base of objects that release what they hold in finalize when nobody disposed them.
 */
public abstract class FinalizableObject
{
    protected FinalizableObject()
    {
    }
}
