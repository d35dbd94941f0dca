/*
 * I/O exception for a missing file that can carry the file name. When the inherited message is
 * null, getMessage substitutes a generated sentence naming the file. toString reuses getMessage
 * and adds a "File name: '...'" line when the name is non-empty. It then appends the cause's
 * message and each stack frame after Environment.rootPath.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Environment;

/**
 * System.IO.FileNotFoundException class
 */
public class FileNotFoundException extends IOException
{
    private String fileName;
      
    public FileNotFoundException() {
    	// Supplies a non-null message, so getMessage never switches to the generated file text for
    	// this constructor.
    	this("Unable to find the specified file.");
    }
    
    public FileNotFoundException(String message) {
    	super(message);
    }    
        
    public FileNotFoundException(String message, Throwable innerException){
    	super(message, innerException);
    }

    public FileNotFoundException(String message, String fileName)	{
    	super(message);
        this.fileName = fileName;
    }

    public FileNotFoundException(String message, String fileName, Throwable innerException) {
    	super(message, innerException);
    	this.fileName = fileName;
    }
    
    /**
     * Gets wrong assembly file name.
     */
    public String getFileName() { return this.fileName; }
    
    @Override
    public String getMessage() {
    	// Only a null inherited message together with a non-null file name triggers the generated
    	// text. Its three pieces are joined and then formatted with the current culture, e.g. name
    	// "x.dll" gives "Could not load file or assembly 'x.dll' or one of its dependencies. ...".
    	if (super.getMessage() == null && fileName != null) {
    		return StringUtil.format(
                      CultureHelper.getCurrentCulture(),
                      StringUtil.concat("Could not load file or assembly '{0}' or one of", " its dependencies. The system cannot find the", " file specified."),
                      fileName);
        }
    	return super.getMessage();
    }

    @Override
    public String toString() {
    	TextBuilder sb = new TextBuilder("com.aspose.slides.exceptions.FileNotFoundException");    	
    	sb.appendFormat(": {0}", this.getMessage());
    	// Unlike getMessage, this check also skips an empty name.
    	if (fileName != null && fileName.length() > 0) {
    		  sb.append(Environment.rootPath);
    		  sb.appendFormat("File name: '{0}'", fileName);
    	}
        if (getCause()!=null)	      
          sb.appendFormat(" ---> {0}", getCause().getMessage());
        if (getStackTrace() != null) {        	          
          for (StackTraceElement ste : getStackTrace()) {
        	sb.append(Environment.rootPath );
        	sb.append(ste.toString());        	
          }	
        }
          
        return sb.toString();
    }
}
