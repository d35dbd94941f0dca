/*
 * Argument-error exception that can carry the name of the offending parameter. When that name is
 * non-empty, getMessage appends it to the stored message as an extra line.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

public class ArgumentException extends SystemException
{
    private String paramName;
    
    public ArgumentException()
    {
        // Chains to the message-only constructor, so paramName stays null and getMessage adds no
        // parameter line.
        this("Value does not fall within the expected range.");
    }
    
    public ArgumentException(String message, String paramName)
    {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
    
    public ArgumentException(String message, String paramName, Throwable innerException)
    {
        super(message, innerException);
        this.paramName = paramName;
    }

    @Override
    public String getMessage()
    { 
    	// A null or empty name yields the plain message; otherwise, e.g., paramName "index" adds a
    	// second line "Parameter name: index".
    	if (paramName != null && paramName.length() > 0) 
        { 
            return super.getMessage() + '\n' + StringUtil.formatInvariant("Parameter name: {0}", paramName);
        } 
        else 
        { 
            return super.getMessage();
        }  
    }
    
    public String getParamName()
    {
    	return this.paramName;
    }

    public ArgumentException(String message)
    {
        super(message);
    }
}
