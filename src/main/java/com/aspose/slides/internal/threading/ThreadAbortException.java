package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * Raised in a thread that is being stopped; handlers that catch everything let it pass.
 */
public class ThreadAbortException extends SystemException
{
    public ThreadAbortException()
    {
        super("Thread was being aborted.");
    }

    public ThreadAbortException(String message)
    {
        super(message);
    }
}
