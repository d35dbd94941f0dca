/*
 * Checked exception under SystemException and the parent of UriFormatException; it holds a message
 * and an optional cause.
 */
package com.aspose.slides.exceptions;

public class FormatException extends SystemException
{
    public FormatException()
    {
        super();
    }

    public FormatException(String message)
    {
        super(message);
    }

    public FormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message comes from the cause, or is null if the cause is null.
     */
    public FormatException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
