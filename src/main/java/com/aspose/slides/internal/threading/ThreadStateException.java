package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * Raised when a thread's wait is interrupted, or when a thread is asked for something its state
 * does not allow.
 */
public class ThreadStateException extends SystemException
{
    public ThreadStateException()
    {
        super();
    }

    public ThreadStateException(String message)
    {
        super(message);
    }
}
