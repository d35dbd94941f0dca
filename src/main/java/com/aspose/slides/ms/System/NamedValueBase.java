package com.aspose.slides.ms.System;

/**
 * Base of values that carry a name.
 */
public abstract class NamedValueBase
{
    protected String name;

    protected NamedValueBase()
    {
    }
}
