/*
 * Checked exception under this package's IOException, not java.io's, so a java.io.IOException
 * catch misses it.
 */
package com.aspose.slides.exceptions;

public class EndOfStreamException extends IOException
{
    public EndOfStreamException()
    {
        super();
    }

    public EndOfStreamException(String message)
    {
        super(message);
    }

    public EndOfStreamException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message is the cause's own message, or null when the cause is null.
     */
    public EndOfStreamException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
