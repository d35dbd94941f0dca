/*
 * Checked exception under FormatException, so catching FormatException or SystemException also
 * catches it.
 */
package com.aspose.slides.exceptions;

public class UriFormatException extends FormatException
{
    public UriFormatException()
    {
        super();
    }

    public UriFormatException(String message)
    {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message is the cause's own message, or null when the cause is null.
     */
    public UriFormatException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
