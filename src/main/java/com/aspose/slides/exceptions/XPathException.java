/*
 * XPath error whose message is resolved at construction. Every constructor funnels into one
 * private constructor, which runs a format string and its arguments through XmlRes.getString. It
 * falls back to "UNKNOWN(format)" when no text comes back or the resource lookup fails. The static
 * create methods expose the format-plus-arguments form, while the public constructors wrap plain
 * text as the single argument of "{0}".
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Xml.XmlRes;
import com.aspose.slides.ms.System.StringUtil;

public class XPathException extends SystemException
{
  private String message;
  private String messageFormat;
  private String[] formatArgs;
  
  public XPathException()
  {
    // The null is cast so that the (String, RuntimeException) overload is chosen over the private
    // (String, String[]) one.
    this(StringUtil.empty, (RuntimeException) null);
  }
  
  public XPathException(String message)
  {
    this(message, (RuntimeException) null);
  }

  public XPathException(String message, RuntimeException innerException)
  {
    this("{0}", new String[] { message }, innerException);
  }
  
  private XPathException(String message, String[] args)
  {
    this(message, args, null);
  }
  
  private XPathException(String messageFormat, String[] formatArgs, RuntimeException innerException)
  {
    super(formatMessage(messageFormat, formatArgs), innerException);
    
    // Records a fixed error code, readable through getHResult.
    this.setHResult(-2146231997);
    this.messageFormat = messageFormat;
    this.formatArgs = formatArgs;
  }

  public static XPathException create(String message)
  {
    // castAs types the null as String[], steering the call to the private (String, String[])
    // overload. The message is therefore used as a format with no arguments.
    return new com.aspose.slides.exceptions.XPathException(message, TypeHelper.<String[]>castAs(null, String[].class));
  }
  
  public static XPathException create(String message, String arg0)
  {
    return new com.aspose.slides.exceptions.XPathException(message, new String[] { arg0 });
  }
  
  public static XPathException create(String message, String arg0, RuntimeException innerException)
  {
    return new com.aspose.slides.exceptions.XPathException(message, new String[] { arg0 }, innerException);
  }
  
  public static XPathException create(String message, String arg0, String arg1)
  {
    return new com.aspose.slides.exceptions.XPathException(message, new String[] { arg0, arg1 });
  }

  private static String formatMessage(String messageFormat, String[] formatArgs)
  {
    try
    {
      String msg = XmlRes.getString(messageFormat, formatArgs);
      
      return msg != null ? msg : StringUtil.concat("UNKNOWN(", messageFormat, ")");
    }
    catch (MissingManifestResourceException ex)
    {
    }
    return StringUtil.concat("UNKNOWN(", messageFormat, ")");
  }

  public String getMessage() 
  {
    return message == null ? super.getMessage() : message;
  }
}
