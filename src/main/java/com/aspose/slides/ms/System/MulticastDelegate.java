package com.aspose.slides.ms.System;

/**
 * Base of the delegates these callers declare (factories and setters with their own invoke
 * methods).
 */
public abstract class MulticastDelegate extends Delegate
{
    protected MulticastDelegate()
    {
    }
}
