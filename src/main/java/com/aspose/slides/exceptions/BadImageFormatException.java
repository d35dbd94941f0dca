/*
 * Exception for unreadable image data that can record the file name. getMessage appends "File
 * name: ..." as a second line when that name is non-null and non-empty; otherwise it returns the
 * inherited message unchanged.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

public class BadImageFormatException extends SystemException
{
    private String fileName;
    
    public BadImageFormatException() 
    { 
    	// Chains to the message-only constructor, leaving fileName null so no file line is added.
    	this("Value does not fall within the expected range"); 
    }

    public BadImageFormatException(String message) 
    { 
    	super(message); 
    }

    public BadImageFormatException(String message, Throwable innerException)
    { 
    	super(message, innerException); 
    }

    public BadImageFormatException(String message, String fileName)
    {
        super(message);
        this.fileName = fileName;
    }

    public BadImageFormatException(String message, String fileName, Throwable innerException)
    {
        super(message, innerException);
        this.fileName = fileName;
    }
    
    /**
	 * Gets wrong image file name.
	 */
    public String getFileName() { return this.fileName; }
    
    @Override
    public String getMessage() 
    { 
    	// Empty names are treated like null: "" yields just the inherited message, while "a.png"
    	// adds "File name: a.png".
    	if (fileName != null && fileName.length() > 0) 
        { 
            return super.getMessage() + '\n' + StringUtil.formatInvariant("File name: {0}", fileName);
        } 
        else 
        { 
            return super.getMessage();
        } 
    }
}
