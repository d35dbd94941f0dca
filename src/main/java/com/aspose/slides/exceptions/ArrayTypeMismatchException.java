/*
 * Checked exception under SystemException that carries only a message and an optional cause,
 * adding no other state.
 */
package com.aspose.slides.exceptions;

public class ArrayTypeMismatchException extends SystemException
{
    public ArrayTypeMismatchException()
    {
        super();
    }

    public ArrayTypeMismatchException(String message)
    {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Copies the cause's own message, or null when there is no cause, rather than Throwable's
     * default cause text.
     */
    public ArrayTypeMismatchException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
