/*
 * Out-of-range argument exception that extends its base's parameter-name message with an optional
 * line reporting the rejected value.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

public class ArgumentOutOfRangeException extends ArgumentException
{
    private Object actualValue;
    
    public ArgumentOutOfRangeException()
    {
        super("Specified argument was out of the range of valid values.");
    }
    
    public ArgumentOutOfRangeException(String paramName)
    {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException(String paramName, String message)
    {
        // The parameter name comes first here, the reverse of the base class constructor's
        // argument order.
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message)
    {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    @Override
    public String getMessage()
    {
    	// With no stored value, the base message, including any parameter-name line, is returned
    	// unchanged.
    	if(actualValue == null)
    	{
    		return super.getMessage();
    	}
    	
        String actualVal = StringUtil.formatInvariant("Actual value was {0}.", actualValue);
        // The value line is appended after the base message, or stands alone when that message is
        // null.
        return super.getMessage() == null ? actualVal : super.getMessage() + "\n" + actualVal;
    }
}
