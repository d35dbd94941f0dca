/*
 * Checked exception under this package's ArithmeticException, so catching that type also catches
 * this one.
 */
package com.aspose.slides.exceptions;

public class OverflowException extends ArithmeticException
{
    public OverflowException()
    {
        super();
    }

    public OverflowException(String message)
    {
        super(message);
    }

    public OverflowException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Message comes from the cause, or is null when the cause is null.
     */
    public OverflowException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
