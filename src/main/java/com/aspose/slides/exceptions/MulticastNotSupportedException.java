/*
 * Checked exception under SystemException that carries only a message and an optional cause,
 * adding no other members.
 */
package com.aspose.slides.exceptions;

public class MulticastNotSupportedException extends SystemException
{
    public MulticastNotSupportedException()
    {
        super();
    }

    public MulticastNotSupportedException(String message)
    {
        super(message);
    }

    public MulticastNotSupportedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Copies the cause's message, or uses null when the cause is null, instead of Throwable's
     * default text.
     */
    public MulticastNotSupportedException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
