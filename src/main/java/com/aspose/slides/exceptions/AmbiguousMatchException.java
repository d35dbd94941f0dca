/*
 * Checked exception under SystemException that carries only a message and an optional cause; it
 * adds nothing else.
 */
package com.aspose.slides.exceptions;

public class AmbiguousMatchException extends SystemException
{
    public AmbiguousMatchException()
    {
        super();
    }

    public AmbiguousMatchException(String message)
    {
        super(message);
    }

    public AmbiguousMatchException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's own message, not Throwable's default text of class name plus message.
     */
    public AmbiguousMatchException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
