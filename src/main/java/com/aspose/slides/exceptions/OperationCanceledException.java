/*
 * Checked exception under SystemException that carries only a message and an optional cause, with
 * no cancellation state.
 */
package com.aspose.slides.exceptions;

public class OperationCanceledException extends SystemException
{
    public OperationCanceledException()
    {
        super();
    }

    public OperationCanceledException(String message)
    {
        super(message);
    }

    public OperationCanceledException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's own message, or null when the cause is null, rather than Throwable's
     * default text.
     */
    public OperationCanceledException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
