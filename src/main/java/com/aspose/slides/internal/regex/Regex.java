/*
 * Compiles a pattern string once into a java.util.regex.Pattern, mapping the option bits to Java
 * flags, and answers match, isMatch and a static replace from it. The constructors and the static
 * callers all go through the private toPattern. It rejects a null pattern with
 * ArgumentNullException and turns a syntax error into ArgumentException. replace first rewrites
 * the replacement text into Java's replacement syntax, where backslash and dollar are special,
 * then runs replaceAll.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A compiled regular expression. Options: 1 ignore case, 2 multiline, 16 single line (. matches
 * a line break), 32 ignore white space in the pattern; others (compiled, culture-invariant...)
 * change nothing here.
 */
public class Regex
{
    private final Pattern pattern;

    public Regex(String pattern)
    {
        this(pattern, 0);
    }

    public Regex(String pattern, int options)
    {
        this.pattern = toPattern(pattern, options);
    }

    public static Pattern toPattern(String pattern)
    {
        return toPattern(pattern, 0);
    }

    private static Pattern toPattern(String pattern, int options)
    {
        if (pattern == null)
            throw new ArgumentNullException("pattern");
        int flags = 0;
        if ((options & 1) != 0)
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        if ((options & 2) != 0)
            flags |= Pattern.MULTILINE;
        if ((options & 16) != 0)
            flags |= Pattern.DOTALL;
        // COMMENTS makes Java ignore unescaped white space, and text from # to the end of a line,
        // in the pattern.
        if ((options & 32) != 0)
            flags |= Pattern.COMMENTS;
        try
        {
            return Pattern.compile(pattern, flags);
        }
        catch (PatternSyntaxException e)
        {
            // Only the description of the syntax error is kept; the Java exception is not
            // attached.
            throw new ArgumentException("Invalid pattern '" + pattern + "': " + e.getDescription());
        }
    }

    /**
     * The first match in input; isSuccess tells whether there is one, nextMatch goes on.
     */
    public Match match(String input)
    {
        if (input == null)
            throw new ArgumentNullException("input");
        return new Match(pattern, input);
    }

    public boolean isMatch(String input)
    {
        return match(input).isSuccess();
    }

    /**
     * Every match of pattern in input replaced. In the replacement, $1, ${name} and $0 or $&
     * stand for groups; other characters, backslashes included, are literal.
     */
    public static String replace(String input, String pattern, String replacement)
    {
        if (input == null || replacement == null)
            throw new ArgumentNullException(input == null ? "input" : "replacement");
        return toPattern(pattern, 0).matcher(input).replaceAll(toJavaReplacement(replacement));
    }

    private static String toJavaReplacement(String replacement)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < replacement.length(); i++)
        {
            char c = replacement.charAt(i);
            if (c == '\\')
            {
                // Java's replaceAll reads a backslash as an escape, so it is doubled to stay
                // literal.
                sb.append("\\\\");
            }
            else if (c == '$' && i + 1 < replacement.length())
            {
                char n = replacement.charAt(i + 1);
                if (n == '$')
                {
                    // $$ becomes an escaped dollar and the second dollar is skipped: $$5 comes out
                    // as \$5, which Java writes as the text $5.
                    sb.append("\\$");
                    i++;
                }
                else if (n == '&')
                {
                    sb.append("$0");
                    i++;
                }
                else if (Character.isDigit(n) || n == '{')
                {
                    // The dollar is kept so Java reads $1 or ${name} as a group reference.
                    sb.append('$');
                }
                else
                {
                    // A dollar before any other character, or last in the string, is escaped, so
                    // $x stays the text $x.
                    sb.append("\\$");
                }
            }
            else if (c == '$')
            {
                sb.append("\\$");
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return pattern.pattern();
    }
}
