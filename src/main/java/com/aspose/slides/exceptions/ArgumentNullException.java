/*
 * Argument exception that fills in the fixed text "Value cannot be null." when a caller gives no
 * message.
 */
package com.aspose.slides.exceptions;

public class ArgumentNullException extends ArgumentException
{
    public ArgumentNullException()
    {
        super("Value cannot be null.");
    }

    /**
     * Unlike the sibling exceptions, a lone string here is the parameter name, not the message.
     */
    public ArgumentNullException(String paramName)
    {
        super("Value cannot be null.", paramName);
    }

    /**
     * Parameter name first, then message, as in ArgumentOutOfRangeException.
     */
    public ArgumentNullException(String paramName, String message)
    {
        super(message, paramName);
    }

    public ArgumentNullException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
