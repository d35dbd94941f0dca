/*
 * Missing-member exception for methods. When built from a class and method name, getMessage
 * reports "Method 'Class.method' not found." using the current culture; otherwise it returns the
 * stored message.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.StringUtil;

public class MissingMethodException  extends MissingMemberException
{
	public MissingMethodException()
    {
    	this("Attempted to access a missing method.");
    }
	
	public MissingMethodException(String message)
    {
    	super(message);
    }

    /**
     * The second argument is stored as the member name. The base fields are assigned after the
     * base default constructor has set its message.
     */
    public MissingMethodException(String className, String fieldName)
    {
        this.className = className;
        this.memberName = fieldName;
    }
    
    public MissingMethodException(String message, Throwable innerException){
    	super(message, innerException);
    }        

    public String getMessage() {
        if (className == null)
            return super.getMessage();

        Object[] args = (className == null || memberName == null) ? new Object[]{} : new Object[] { className + "." + memberName };
        return StringUtil.format(CultureHelper.getCurrentCulture(), "Method '{0}' not found.", args);
    }
}
