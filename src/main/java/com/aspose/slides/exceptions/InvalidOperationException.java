/*
 * Checked exception under SystemException, separate from Java's IllegalStateException; it holds a
 * message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class InvalidOperationException extends SystemException
{
    public InvalidOperationException()
    {
        super();
    }

    public InvalidOperationException(String message)
    {
        super(message);
    }

    public InvalidOperationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message is the cause's message, or null when the cause is null.
     */
    public InvalidOperationException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
