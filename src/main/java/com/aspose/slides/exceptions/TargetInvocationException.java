/*
 * Checked exception under ApplicationException rather than SystemException; it carries only a
 * message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class TargetInvocationException extends ApplicationException
{
    public TargetInvocationException()
    {
        super();
    }

    public TargetInvocationException(String message)
    {
        super(message);
    }

    public TargetInvocationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's own message, or null for a null cause, instead of Throwable's default
     * class-name text.
     */
    public TargetInvocationException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
