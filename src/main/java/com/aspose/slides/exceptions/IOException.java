/*
 * Checked exception under SystemException and distinct from java.io.IOException, so catching that
 * type does not catch it.
 */
package com.aspose.slides.exceptions;

public class IOException extends SystemException
{
    public IOException()
    {
        super();
    }

    public IOException(String message)
    {
        super(message);
    }

    public IOException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message comes from the cause, or is null for a null cause.
     */
    public IOException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
