/*
 * Checked exception under SystemException, separate from Java's UnsupportedOperationException; it
 * holds a message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class NotSupportedException extends SystemException
{
    public NotSupportedException()
    {
        super();
    }

    public NotSupportedException(String message)
    {
        super(message);
    }

    public NotSupportedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's own message, or null when the cause is null.
     */
    public NotSupportedException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
