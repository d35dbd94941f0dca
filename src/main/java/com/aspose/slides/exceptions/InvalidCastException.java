/*
 * Checked exception under SystemException; failed Java casts raise ClassCastException, never this
 * type.
 */
package com.aspose.slides.exceptions;

public class InvalidCastException extends SystemException
{
    public InvalidCastException()
    {
        super();
    }

    public InvalidCastException(String message)
    {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's message, or null when no cause is given.
     */
    public InvalidCastException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
