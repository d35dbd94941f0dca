package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * Raised in a thread that is being stopped; handlers that catch everything let it pass.
 */
public class ThreadStopException extends SystemException
{
    public ThreadStopException()
    {
        super("Thread was being aborted.");
    }

    public ThreadStopException(String message)
    {
        super(message);
    }
}
