/*
 * Checked exception under SystemException that carries only a message and an optional cause, with
 * no extra state.
 */
package com.aspose.slides.exceptions;

public class ExternalException extends SystemException
{
    public ExternalException()
    {
        super();
    }

    public ExternalException(String message)
    {
        super(message);
    }

    public ExternalException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's message rather than Throwable's default class-name text.
     */
    public ExternalException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
