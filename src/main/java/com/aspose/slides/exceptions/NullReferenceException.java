/*
 * Checked exception under SystemException; the JVM throws NullPointerException on a null
 * dereference, never this type.
 */
package com.aspose.slides.exceptions;

public class NullReferenceException extends SystemException
{
    public NullReferenceException()
    {
        super();
    }

    public NullReferenceException(String message)
    {
        super(message);
    }

    public NullReferenceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message is the cause's message, or null for a null cause.
     */
    public NullReferenceException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
