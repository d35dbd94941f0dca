/*
 * Checked exception under SystemException, so a method that throws it must declare it; it holds a
 * message and cause.
 */
package com.aspose.slides.exceptions;

public class NotImplementedException extends SystemException
{
    public NotImplementedException()
    {
        super();
    }

    public NotImplementedException(String message)
    {
        super(message);
    }

    public NotImplementedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message taken from the cause, or null for a null cause.
     */
    public NotImplementedException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
