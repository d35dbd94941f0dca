/*
 * Checked exception under SystemException; array bounds errors in the Java runtime raise Java's
 * own exception type, not this one.
 */
package com.aspose.slides.exceptions;

public class IndexOutOfRangeException extends SystemException
{
    public IndexOutOfRangeException()
    {
        super();
    }

    public IndexOutOfRangeException(String message)
    {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's own message, or null when the cause is null.
     */
    public IndexOutOfRangeException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
