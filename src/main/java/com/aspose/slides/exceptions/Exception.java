/*
 * Runtime-exception base type that adds an inner-exception accessor over getCause, a settable
 * integer error code and a type descriptor. toString joins the class, the message and, when there
 * is a cause, the cause's own text plus an end marker. It then adds every stack frame, each
 * prefixed by Environment.rootPath.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Environment;

/**
 * System.Exception class
 */
public class Exception extends RuntimeException
{
	private static final String defaultMessage = "Exception of type System.Exception was thrown.";

    public Exception()
    {
    	super(defaultMessage);
    }

    public Exception(String message)
    {
        super(message);
    }

    public Exception(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public Exception(Throwable innerException)
    {
        super(innerException);
    }
    
    /**
     * Package-private error code, written only through setHResult or setErrorCode and read back by
     * getHResult; it defaults to 0.
     */
    int hResult;

    protected int getHResult()
    {
        return hResult;
    }

    public Throwable getInnerException()
    {
        return getCause();
    }
    
    public TypeDescriptor getType()
    {
        return TypeHelper.typeOf(this.getClass());
    }

    protected void setErrorCode(int value)
    {
        setHResult(value);
    }

    protected void setHResult(int value)
    {
        hResult = value;
    }   
    
    public String toString()
    {
        String msgStr = this.getMessage();
        // A null or empty message leaves just the class description, with no ": " separator.
        String exceptionString = (msgStr == null || msgStr.length() <= 0)
            ? this.getClass().toString()
            : this.getClass().toString() + ": " + msgStr;

        if (getCause()!=null)
        {
        	// The cause is rendered through its own toString, so a nested Exception contributes
        	// its full text, including its own frames, before the end marker.
        	exceptionString += " ---> " + getCause().toString() + Environment.rootPath + "   --- End of inner exception stack trace ---";
        }

        if (getStackTrace() != null && getStackTrace().length > 0)
        {       	
            for (StackTraceElement ste : getStackTrace())
            {
                exceptionString += Environment.rootPath + ste.toString();
            }
        }

        return exceptionString;
    }
}
