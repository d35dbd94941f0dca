package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * Raised when a thread's wait is interrupted, or when a thread is asked for something its state
 * does not allow.
 */
public class ThreadInterruptedException extends SystemException
{
    public ThreadInterruptedException()
    {
        super();
    }

    public ThreadInterruptedException(String message)
    {
        super(message);
    }
}
