/*
 * Checked exception under SystemException that carries only a message and an optional cause, with
 * no other behavior.
 */
package com.aspose.slides.exceptions;

public class InvalidDataException extends SystemException
{
    public InvalidDataException()
    {
        super();
    }

    public InvalidDataException(String message)
    {
        super(message);
    }

    public InvalidDataException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Copies the cause's own message, or null for a null cause.
     */
    public InvalidDataException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
