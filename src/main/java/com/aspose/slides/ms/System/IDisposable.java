package com.aspose.slides.ms.System;

/**
 * Something that holds resources until dispose releases them.
 */
public interface IDisposable
{
    void dispose();
}
