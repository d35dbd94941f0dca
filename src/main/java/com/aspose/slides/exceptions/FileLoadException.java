/*
 * I/O exception for a file that could not be loaded, optionally naming the file. toString builds
 * its text with a TextBuilder in a fixed order. It writes the fixed class name and ": " plus the
 * message, then " : " plus the file name when present. Next come " ----> " plus only the cause's
 * message rather than its full text, and finally each stack frame after Environment.rootPath.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.Environment;

public class FileLoadException extends IOException
{
    private String fileName;
	public FileLoadException(){
    	// Chains to the message-only constructor, so fileName stays null and toString skips the
    	// file-name part.
    	this("Could not load the specified file.");
    }
    
    public FileLoadException(String message) {
    	super(message);
    }    
        
    public FileLoadException(String message, Throwable innerException){
    	super(message, innerException);    	
    }

    public FileLoadException(String message, String fileName) {
    	super(message);
    	this.fileName = fileName;
    }
    
    public FileLoadException(String message, String fileName, Throwable innerException)	{
    	super(message, innerException);
    	this.fileName = fileName;
    }

    /**
     * Gets wrong assembly file name.
     */
    public String getFileName() { return this.fileName; }
    
    public String toString(){
    	TextBuilder sb = new TextBuilder("com.aspose.slides.exceptions.FileLoadException");    	
    	sb.appendFormat(": {0}", this.getMessage());
        if (fileName != null) 
          sb.appendFormat(" : {0}", fileName);
        if (getCause()!=null)	      
          sb.appendFormat(" ----> {0}", getCause().getMessage());
        if (getStackTrace() != null) {        	          
          for (StackTraceElement ste : getStackTrace()) {
        	sb.append(Environment.rootPath );
        	sb.append(ste.toString());        	
          }	
        }
          
        return sb.toString();
    }
}
