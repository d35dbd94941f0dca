/*
 * Invalid-operation exception for use of an object after disposal, optionally naming that object.
 * A non-empty name is appended to the message on its own line as "Object name: '...'.".
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

public class ObjectDisposedException extends InvalidOperationException
{

	private String objectName;
	
	public ObjectDisposedException(String objectName, String message)
    {
        super(message);
        this.objectName = objectName;
    }

	/**
	 * Leaves objectName null, so getMessage adds no name line.
	 */
	public ObjectDisposedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

	/**
	 * Private, so outside code cannot create the exception without passing a name or a message.
	 */
	private ObjectDisposedException()
    {
        this(null, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName)
    {
        this(objectName, "Cannot access a disposed object.");
    }

    @Override
    public String getMessage()
    {
    	if (objectName != null && objectName.length()>0)
    	{
    		return super.getMessage() + '\n' + StringUtil.formatInvariant("Object name: '{0}'.", objectName);
    	}
    	else
    		return super.getMessage();
    	
    }
    
    /// <summary>
    /// Gets the object's name.
    /// </summary>
    public String getObjectName() { return objectName == null ? "" : this.objectName; }
    
}
