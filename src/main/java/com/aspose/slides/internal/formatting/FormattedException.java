/*
 * Exception whose text comes from ErrorMessages by numeric code: getMessage looks up the template,
 * applyReplacements rewrites its printf-like placeholders into java.util.Formatter syntax using an
 * ordered regex list, and formatMessage fills them from the stored arguments with the provider's
 * locale. The result is also printed to Console.out each time the message is built.
 */
package com.aspose.slides.internal.formatting;

import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.internal.console.Console;
import com.aspose.slides.internal.messages.ErrorMessages;
import com.aspose.slides.ms.System.LocaleProvider;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class FormattedException extends ExternalException 
{
    /**
     * Pattern and replacement alternate, so the list must hold an even number of strings; in each
     * replacement \$ gives a literal dollar sign because replaceAll treats a bare $ as a group
     * reference. Rules run in order over the whole string, so earlier rewrites feed later
     * patterns.
     */
    private static List<Replacement> replacements = Replacement.parseReplacements(
            "(\\%\\d+)(!s!|!hs!)" , "$1\\$s",               //  replace: %0!s!, %0!hs! by %0$s, %1!s!, %1!hs! by %1$s
            "(\\%\\d+)(!lx!)"     , "$1\\$x",               //  replace: %0!lx! by %0$x (printing an integer in hex form)
            "(\\%\\d+)(!d!|!ld!)" , "$1\\$d",               //  replace: %0!d!, %0!ld! by %0$d, %1!d!, %1!ld! by %1$d
            "(\\%\\d+)(]|\\))"    , "$1\\$s$2",             //  replace: %1], %1) by %1$s], %1$s)
            "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",             //  replace: %1 , %1, and %1. by %1$s , %1$s, and %1$s.
            "(\\%)(wZ)"           , "$1s",                  //  replace: %wZ by %s
            "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X", //  replace: 0x%0!16lx!, 0x%0!16x! by 0x%0$16X
            "(\\%\\d+)[^d^s^x^]^\\)\\w]"    , "$1\\$s"
        );
    private final int code;
    private Object[] arguments;

    public FormattedException(int code) 
    {
        super();
        this.code = code;
    }
    
    public FormattedException(int code, String message) 
    {
        super(message);
        this.code = code;
    }  

    public FormattedException(int code, Object... arguments) 
    {
        super();
        this.code = code;
        this.arguments = arguments;
    }

    public int getCode() 
    {
        return code;
    }

    String applyReplacements(String msg)
    {
        for (Replacement replacement : replacements) {
            msg = msg.replaceAll(replacement.pattern, replacement.replacement);
        }
        return msg;
    }

    @Override
    public String getMessage()
    {
        // Rebuilt on every call from the code's template, so a message passed to the constructor
        // taking a message does not appear here.
        return formatMessage(ErrorMessages.forCode(code));
    }
    
    String formatMessage(String msg) 
    {
        msg = applyReplacements(msg);
        StringBuilder sb = new StringBuilder();
        Formatter formatter =  new Formatter(sb);
        // The Formatter writes into sb; a template %1!s! becomes %1$s and takes its text from
        // arguments[0].
        formatter.format(LocaleProvider.getLocale(), msg, getArguments());
        formatter.close();
        Console.out.println("result string = " + sb.toString());
        return sb.toString();
    }

    public Object[] getArguments() 
    {
        // Created empty on demand so the formatter always receives a non-null array.
        if (arguments == null)
            arguments = new Object[0];
        
        return arguments;
    }    
	
    public static class Replacement 
    {
        String pattern;
        String replacement;
        
        Replacement(String pattern, String replacement)
        {
            this.pattern = pattern;
            this.replacement = replacement;
        }
        
        static List<Replacement> parseReplacements(String... replacements)
        {
            List<Replacement> parsed = new ArrayList<Replacement>();
            // Steps by two; an odd-length input throws ArrayIndexOutOfBoundsException on the final
            // pattern.
            for(int i = 0; i < replacements.length; i += 2)
            {
                String pattern = replacements[i];
                String replacement = replacements[i + 1];
                parsed.add(new Replacement(pattern, replacement));
            }
            
            return parsed;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
