/*
 * A checked Exception, not java.lang.OutOfMemoryError, so the JVM never throws it on its own.
 */
package com.aspose.slides.exceptions;

public class OutOfMemoryException extends SystemException
{
    public OutOfMemoryException()
    {
        super();
    }

    public OutOfMemoryException(String message)
    {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's message, or null for a null cause.
     */
    public OutOfMemoryException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
