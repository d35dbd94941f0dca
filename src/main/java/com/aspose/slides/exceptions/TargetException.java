/*
 * Checked exception under ApplicationException, so catching SystemException does not catch it.
 */
package com.aspose.slides.exceptions;

public class TargetException extends ApplicationException
{
    public TargetException()
    {
        super();
    }

    public TargetException(String message)
    {
        super(message);
    }

    public TargetException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's message, or null when the cause is null.
     */
    public TargetException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
