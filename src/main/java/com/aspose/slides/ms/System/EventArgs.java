package com.aspose.slides.ms.System;

/**
 * Base of the data an event hands to its handlers.
 */
public class EventArgs
{
    public EventArgs()
    {
    }
}
