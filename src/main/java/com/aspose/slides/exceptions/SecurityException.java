/*
 * Checked exception; within this package its name shadows the unchecked
 * java.lang.SecurityException.
 */
package com.aspose.slides.exceptions;

public class SecurityException extends SystemException
{
    public SecurityException()
    {
        super();
    }

    public SecurityException(String message)
    {
        super(message);
    }

    public SecurityException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's own message, or null when the cause is null.
     */
    public SecurityException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
