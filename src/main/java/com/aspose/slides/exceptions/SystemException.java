/*
 * Checked base class directly under Exception, extended by most exception types here; it holds a
 * message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class SystemException extends Exception
{
    public SystemException()
    {
        super();
    }

    public SystemException(String message)
    {
        super(message);
    }

    public SystemException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message is the cause's message, or null for a null cause.
     */
    public SystemException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
