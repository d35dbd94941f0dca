/*
 * XML error exception that records a resource string with its arguments, an optional source URI,
 * and a line number and position. It builds the final message once, at construction. One
 * constructor chain treats the message as literal text and the other treats it as a format for its
 * arguments. Both pass through XmlRes.getString, which adds " Line n, position m." when the line
 * number is non-zero. Static helpers prepare the two arguments used to report an invalid
 * character, and isCatchableException separates certain runtime failures from the rest.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.threading.ThreadStopException;
import com.aspose.slides.internal.threading.ThreadAbortException;
import com.aspose.slides.ms.System.Xml.XmlCharUtil;
import com.aspose.slides.ms.System.Xml.XmlLineInfo;
import com.aspose.slides.ms.System.Xml.XmlRes;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Char;

public class XmlException extends SystemException
{
  private String message;
  private String resString;
  private String args[];
  private String sourceUri;
  private int lineNumber;
  private int linePosition;
  private static final NameIndex reservedAttributes = new NameIndex("sourceUri", "version");
  
  /**
   * Returns the offending character as text and its code in hexadecimal, e.g. 'A' gives {"A",
   * "0x41"}; the X2 format pads the code to at least two digits.
   */
  public static String[] buildCharExceptionArgs(char ch, char nextChar)
  {
    String charArg = "";
      
      // A high surrogate followed by a real character is reported as the whole pair.
      // combineSurrogateChar receives the following char first.
      if (XmlCharUtil.isHighSurrogate(ch) && nextChar != '\0')
    {
          int h = XmlCharUtil.combineSurrogateChar(nextChar, ch);
      
      charArg = StringUtil.newString(new char[] { ch, nextChar });
      return new String[] { charArg, StringUtil.format(CultureHelper.getInvariantCulture(), "0x{0:X2}", h) };
    }
    else
    {
      if (ch == '\0')
      {
        // A null character is shown as "." in the text slot, while its code still becomes "0x00".
        charArg = ".";
      }
      else
      {
        charArg = Char.toString(ch, CultureHelper.getInvariantCulture());
      }
      return new String[] { charArg, StringUtil.format(CultureHelper.getInvariantCulture(), "0x{0:X2}", (int) ch) };
    }
  }
  
  public static String[] buildCharExceptionArgs(String data, int invCharIndex)
  {
    // The next character defaults to '\0' at the end of the string, so a high surrogate in the
    // last position is reported alone.
    return buildCharExceptionArgs(data.charAt(invCharIndex), (invCharIndex + 1) < data.length() ? data.charAt(invCharIndex + 1) : '\0');
  }
  
  public static String[] buildCharExceptionArgs(char[] date, int invCharIndex)
  {
    return buildCharExceptionArgs(date, date.length, invCharIndex);
  }

  public static String[] buildCharExceptionArgs(char[] data, int length, int invCharIndex)
  {
    // length, not the array size, bounds the look-ahead, so no character at or past length is read
    // as the surrogate partner.
    return buildCharExceptionArgs(data[invCharIndex], (invCharIndex + 1) < length ? data[invCharIndex + 1] : '\0');
  }

  public XmlException()
  {
    this(null);
  }

  public XmlException(String message)
  {
    // The cast picks the literal-text chain with line and position 0, so the message is returned
    // verbatim with no location suffix.
    this(message, (RuntimeException) null, 0, 0);
  }

  public XmlException(String message, int lineNumber, int linePosition)
  {
    // The typed null picks the format chain with no arguments, so the message is looked up and
    // formatted by XmlRes rather than used verbatim.
    this(message, TypeHelper.<String[]>castAs(null, String[].class), null, lineNumber, linePosition);
  }

  public XmlException(String message, String arg)
  {
    this(message, new String[] { arg }, null, 0, 0, null);
  }
  
  public XmlException(String message, String arg, String sourceUri)
  {
    this(message, new String[] { arg }, null, 0, 0, sourceUri);
  }

  public XmlException(String message, RuntimeException innerException)
  {
    this(message, innerException, 0, 0);
  }

  public XmlException(String message, RuntimeException innerException, int lineNumber, int linePosition)
  {
    this(message, innerException, lineNumber, linePosition, null);
  }

  public XmlException(String message, RuntimeException innerException, int lineNumber, int linePosition, String sourceUri)
  {
    // Literal-text chain: buildMessage decides the shown text. resString and args hold the same
    // content in format form: "{0}" with the message, or the default text when message is null.
    super(buildMessage(message, lineNumber, linePosition), innerException);
    
    // Both chains record the same fixed error code, readable through getHResult.
    this.setHResult(-2146232000);
    this.resString = (message == null) ? "An XML error has occurred." : "{0}";
    this.args = new String[] { message };
    this.sourceUri = sourceUri;
    this.lineNumber = lineNumber;
    this.linePosition = linePosition;
  }

  public XmlException(String message, String[] args)
  {
    this(message, args, null, 0, 0, null);
  }
  
  public XmlException(String message, String[] args, XmlLineInfo lineInfo)
  {
    this(message, args, lineInfo, null);
  }
  
  public XmlException(String message, String[] args, String sourceUri)
  {
    this(message, args, null, 0, 0, sourceUri);
  }

  public XmlException(String message, String[] args, XmlLineInfo lineInfo, String sourceUri)
  {
    this(message, args, null, (lineInfo == null) ? 0 : lineInfo.getLineNumber(), (lineInfo != null) ? lineInfo.getLinePosition() : 0, sourceUri);
  }

  public XmlException(String message, String[] args, int lineNumber, int linePosition)
  {
    this(message, args, null, lineNumber, linePosition, null);
  }
  
  public XmlException(String message, String[] args, int lineNumber, int linePosition, String sourceUri)
  {
    this(message, args, null, lineNumber, linePosition, sourceUri);
  }

  public XmlException(String message, String arg, XmlLineInfo lineInfo)
  {
    this(message, new String[] { arg }, lineInfo, null);
  }
  
  public XmlException(String message, String arg, XmlLineInfo lineInfo, String sourceUri)
  {
    this(message, new String[] { arg }, lineInfo, sourceUri);
  }

  public XmlException(String message, String arg, int lineNumber, int linePosition)
  {
    this(message, new String[] { arg }, null, lineNumber, linePosition, null);
  }
  
  public XmlException(String message, String arg, int lineNumber, int linePosition, String sourceUri)
  {
    this(message, new String[] { arg }, null, lineNumber, linePosition, sourceUri);
  }

  public XmlException(String message, String arg, RuntimeException innerException, XmlLineInfo lineInfo)
  {
    this(message, new String[] { arg }, innerException, (lineInfo == null) ? 0 : lineInfo.getLineNumber(),
        (lineInfo == null) ? 0 : lineInfo.getLinePosition(), null);
  }

  public XmlException(String message, String[] args, RuntimeException innerException, int lineNumber, int linePosition)
  {
    this(message, args, innerException, lineNumber, linePosition, null);
  }  
  
  public XmlException(String message, String[] args, RuntimeException innerException, int lineNumber, int linePosition, String sourceUri)
  {
    // Format chain: the message is the resource string, looked up with args, and is stored
    // unchanged as resString.
    super(buildLocalizedMessage(message, args, lineNumber, linePosition), innerException);
    
    this.setHResult(-2146232000);
    this.resString = message;
    this.args = args;
    this.sourceUri = sourceUri;
    this.lineNumber = lineNumber;
    this.linePosition = linePosition;
  }

  public static boolean isCatchableException(RuntimeException e)
  {
    // Returns false for overflow, out-of-memory, thread abort or stop, null-reference and
    // access-violation exceptions; other exception types yield true.
    return !(TypeHelper.<OverflowException> isInstance(e, OverflowException.class))
        && !(TypeHelper.<OutOfMemoryException> isInstance(e, OutOfMemoryException.class))
        && !(TypeHelper.<ThreadAbortException> isInstance(e, ThreadAbortException.class))
        && !(TypeHelper.<ThreadStopException> isInstance(e, ThreadStopException.class))
        && !(TypeHelper.<NullReferenceException> isInstance(e, NullReferenceException.class))
        && !(TypeHelper.<AccessViolationException> isInstance(e, AccessViolationException.class));
  }

  private static String buildMessage(String message, int lineNumber, int linePosition)
  {
    // A null message falls back to the default resource text, still with the location added.
    if (message == null)
    {
      return buildLocalizedMessage("An XML error has occurred.", null, lineNumber, linePosition);
    }
    // With no location, the message is returned verbatim and the resource lookup is skipped.
    if ((lineNumber == 0) && (linePosition == 0))
    {
      return message;
    }
    return buildLocalizedMessage("{0}", new String[] { message }, lineNumber, linePosition);
  }

  private static String buildLocalizedMessage(String message, String[] args, int lineNumber, int linePosition)
  {
    try
    {
      // A zero line number suppresses the location even when the position is non-zero.
      if (lineNumber == 0)
      {
        return XmlRes.getString(message, args);
      }

      String lnStr = Int32Helper.toString(lineNumber, CultureHelper.getInvariantCulture());
      String lpStr = Int32Helper.toString(linePosition, CultureHelper.getInvariantCulture());
      
      return XmlRes.getString("{0} Line {1}, position {2}.", new String[] { XmlRes.getString(message, args), lnStr, lpStr });
    }
    catch (MissingManifestResourceException ex)
    {
    }
    // Reached only when a lookup throws MissingManifestResourceException; the raw message is then
    // wrapped in "UNKNOWN(...)".
    return StringUtil.concat("UNKNOWN(", message, ")");
  }



  public final int getLineNumber()
  {
    return this.lineNumber;
  }

  public final int getLinePosition()
  {
    return this.linePosition;
  }

  public String getMessage() 
  {
    // Falls back to the message built at construction while the message field is null.
    return message == null ? super.getMessage() : message;
  }

  public final String getResString()
  {
    return this.resString;
  }

  public final String getSourceUri()
  {
    return this.sourceUri;
  }

}
