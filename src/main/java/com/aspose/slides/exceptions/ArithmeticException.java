/*
 * Checked exception, parent of DivideByZeroException and OverflowException; within this package
 * its name shadows java.lang.ArithmeticException.
 */
package com.aspose.slides.exceptions;

public class ArithmeticException extends SystemException
{
    public ArithmeticException()
    {
        super();
    }

    public ArithmeticException(String message)
    {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * The message comes from the cause's own message, or is null for a null cause.
     */
    public ArithmeticException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
