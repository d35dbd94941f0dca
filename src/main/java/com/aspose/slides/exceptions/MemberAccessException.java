/*
 * Checked exception under SystemException that carries only a message and an optional cause, and
 * no member details.
 */
package com.aspose.slides.exceptions;

public class MemberAccessException extends SystemException
{
    public MemberAccessException()
    {
        super();
    }

    public MemberAccessException(String message)
    {
        super(message);
    }

    public MemberAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message comes from the cause's own message, or is null when the cause is null.
     */
    public MemberAccessException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
