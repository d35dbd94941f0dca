/*
 * Checked exception under SystemException that carries only a message and an optional cause, with
 * no state or behavior of its own.
 */
package com.aspose.slides.exceptions;

public class AccessViolationException extends SystemException
{
    public AccessViolationException()
    {
        super();
    }

    public AccessViolationException(String message)
    {
        super(message);
    }

    public AccessViolationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message is the cause's own message, or null for a null cause.
     */
    public AccessViolationException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
