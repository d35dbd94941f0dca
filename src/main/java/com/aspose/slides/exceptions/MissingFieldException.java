/*
 * Missing-member exception specialised for fields. When built from a class and field name,
 * getMessage reports "Field 'Class.field' not found." instead of the member wording used by its
 * base.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * System.MissingFieldException class
 */
public class MissingFieldException extends MissingMemberException
{
	public MissingFieldException()
    {
    	this("Attempted to access a non-existing field.");
    }
	
	public MissingFieldException(String message)
    {
    	super(message);
    }

    /**
     * The implicit base no-arg constructor runs first and stores the base default member text,
     * which getMessage then hides because className is non-null.
     */
    public MissingFieldException(String className, String fieldName)
    {
        this.className = className;
        this.memberName = fieldName;
    }
    
    public MissingFieldException(String message, Throwable innerException){
    	super(message, innerException);
    }
	
	@Override
	public String getMessage() 
    {
        if (className == null)
            return super.getMessage();

        Object[] args = (className == null || memberName == null) ? new Object[]{} : new Object[] { className + "." + memberName };
        return StringUtil.format(CultureHelper.getCurrentCulture(), "Field '{0}' not found.", args);
    }
}
