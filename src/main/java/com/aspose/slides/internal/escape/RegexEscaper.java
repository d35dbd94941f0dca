/*
 * Rewrites a regular-expression pattern in one left-to-right pass with a two-state scanner. State
 * 0 copies characters, a backslash switches to state 1, and the next character decides the output.
 * An escaped backslash stays escaped, \w is widened to a Unicode word-character class, and any
 * other escape is copied unchanged.
 */
package com.aspose.slides.internal.escape;

public class RegexEscaper
{
    public static final String escape(String s)
    {
        // Capacity hint only: each backslash reserves 100 extra chars, which is room for the \w
        // expansion, so the buffer seldom grows; the output does not depend on it.
        int size = s.length();

        for (int i = 0; i < s.length(); i++)
        {
            if (s.charAt(i) == '\\')
                size += 100;
        }

        StringBuffer buffer = new StringBuffer(size);

        int state = 0;

        for (int offset = 0; offset < s.length(); )
        {
            int c = s.codePointAt(offset);

            if (s.codePointAt(offset) > 0xFFFF) // supplementary code points take two chars
                offset++;

            switch (state)
            {
                case 0:
                {
                    if (c == '\\')
                    {
                        state = 1;
                    }
                    else
                    {
                        buffer.append(Character.toChars(c));
                    }
                    break;
                }
                case 1:
                {
                    switch (c)
                    {
                        case '\\':
                            String symbol = "\\\\";
                            buffer.append(symbol);
                            break;
                        case 'w':
                            // Example: input a\w becomes a followed by this class, which matches
                            // letters, marks, decimal digits, letter numbers, connector
                            // punctuation and enclosed alphanumerics that are other symbols.
                            String pattern = "[\\p{L}\\p{M}\\p{Nd}\\p{Nl}\\p{Pc}"
                                    + "[\\p{InEnclosedAlphanumerics}&&\\p{So}]]";
                            buffer.append(pattern);
                            break;
                        default:
                            buffer.append('\\');
                            buffer.append(Character.toChars(c));
                            break;
                    }
                    state = 0;
                    break;
                }
            }

            offset++;
        }

        // A pattern ending in a lone backslash leaves the scanner in state 1, so that backslash is
        // written back as it was.
        if (state != 0)
        {
            buffer.append('\\');
        }
        return buffer.toString();
    }
}
