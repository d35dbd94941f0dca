package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

/**
 * Raised when a thread releases or waits on a lock it does not hold.
 */
public class SynchronizationLockException extends SystemException
{
    public SynchronizationLockException()
    {
        super();
    }

    public SynchronizationLockException(String message)
    {
        super(message);
    }
}
