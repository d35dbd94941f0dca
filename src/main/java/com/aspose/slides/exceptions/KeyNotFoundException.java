/*
 * Checked exception under SystemException that carries only a message and an optional cause, with
 * no key data of its own.
 */
package com.aspose.slides.exceptions;

public class KeyNotFoundException extends SystemException
{
    public KeyNotFoundException()
    {
        super();
    }

    public KeyNotFoundException(String message)
    {
        super(message);
    }

    public KeyNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's message, or null for a null cause.
     */
    public KeyNotFoundException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
