/*
 * Checked exception under SystemException that carries only a message and an optional cause, and
 * nothing more.
 */
package com.aspose.slides.exceptions;

public class RankException extends SystemException
{
    public RankException()
    {
        super();
    }

    public RankException(String message)
    {
        super(message);
    }

    public RankException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Copies the cause's message, or null when there is no cause.
     */
    public RankException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
