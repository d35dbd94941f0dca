/*
 * Checked exception under SystemException, unlike its Target siblings, which sit under
 * ApplicationException.
 */
package com.aspose.slides.exceptions;

public class TargetParameterCountException extends SystemException
{
    public TargetParameterCountException()
    {
        super();
    }

    public TargetParameterCountException(String message)
    {
        super(message);
    }

    public TargetParameterCountException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Copies the cause's message, or uses null when there is no cause, rather than Throwable's
     * default text.
     */
    public TargetParameterCountException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
