/*
 * Checked exception under this package's ArithmeticException, so catching that type also catches
 * this one.
 */
package com.aspose.slides.exceptions;

public class DivideByZeroException extends ArithmeticException
{
    public DivideByZeroException()
    {
        super();
    }

    public DivideByZeroException(String message)
    {
        super(message);
    }

    public DivideByZeroException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Takes the cause's message, or null for a null cause.
     */
    public DivideByZeroException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
