/*
 * Checked exception directly under Exception, so catching SystemException does not catch it; it
 * carries a message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class ApplicationException extends Exception
{
    public ApplicationException()
    {
        super();
    }

    public ApplicationException(String message)
    {
        super(message);
    }

    public ApplicationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's message, or null when the cause is null.
     */
    public ApplicationException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
