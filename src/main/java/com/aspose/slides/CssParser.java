/*
 * Splits CSS text into rules made of selectors and name/value declarations, and splits inline
 * style text into a single rule that has no selectors. Both entry points wrap the text in one
 * StringCursor, and its position is the state the helpers share. Each helper starts at the current
 * position and leaves the cursor on the delimiter where it stopped, so parseRules itself steps
 * over every '{' and '}'. Selectors are split on ',', and declarations on ';' and then on the
 * first ':', with surrounding whitespace and quotes removed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 Parses CSS rules and inline style declarations.
*/
public class CssParser
{
    /**
     * Reads from the current position up to the next '}' or the end, and leaves the cursor on that
     * '}'.
     */
    private static NameValuePair[] parseDeclarations(StringCursor input, boolean areNested)
    {
        List<NameValuePair> declarations = new List<NameValuePair>();
        int startPos = input.getPosition();
        input.skipTo('}');
        // In nested mode a block with no closing '}' gives no declarations, while inline mode
        // takes everything up to the end.
        if (areNested == true && input.isAtEnd() == true)
           return declarations.toArray(new NameValuePair[0]);
        // StringCursor.substring throws ArgumentException for an empty range, so the span up to
        // '}' must hold at least one character, which the block in "a{}" does not.
        String[] array = StringExtensions.split(input.substring(startPos, input.getPosition()), ';');
        String name;
        String value;
        int pos;
            String text;
        for (String item : array)
        {
            text = StringExtensions.trim(item);
            if (StringExtensions.isNullOrEmpty(text)) continue;
            pos = StringExtensions.indexOf(text, ':');
            // pos is the first ':', so "a:b:c" gives name "a" and value "b:c"; without any ':' the
            // name is empty and the whole text becomes the value, so "bold" gives "" and "bold".
            name = StringExtensions.trim(StringExtensions.substring(text, 0, pos == -1 ? 0 : pos));
            name = unquote(name);
            value = StringExtensions.trim(StringExtensions.substring(text, (pos == -1 ? 0 : pos + 1)));
            value = unquote(value);
            declarations.addItem(new NameValuePair(name, value));
        }
        return declarations.toArray(new NameValuePair[0]);
    }

    /** 
     Parses CSS rules
     
     @param css Source CSS string
     @return Array of CSS rules
    */
    public static CssRule[] parseRules(String css)
    {
        List<CssRule> rules = new List<CssRule>();
        StringCursor input = new StringCursor(css);
        if (input.isEmpty())
            return rules.toArray(new CssRule[0]);

        while (!input.isAtEnd())
        {
            input.skipWhitespace();
            String[] selectors = parseSelectors(input);
            // With no '{' left, any text after the last complete rule is ignored.
            if (selectors.length == 0)
            {
                break;
            }
            // Steps over '{' so the declaration block starts after it; the second advance below
            // steps over the closing '}'.
            input.advance();
            NameValuePair[] decls = parseNestedDeclarations(input);
            input.advance();
            // For example, "h1, h2 { color: red; }" yields one rule with selectors "h1" and "h2"
            // and the single pair color/red.
            rules.addItem(new CssRule(selectors, decls));
            }
        return rules.toArray(new CssRule[0]);
    }

    private static String[] parseSelectors(StringCursor input)
    {
        List<String> selectors = new List<String>();
        int startPosition = input.getPosition();
        input.skipTo('{');
        if (input.isAtEnd())
        {
            return selectors.toArray(new String[0]);
        }
        String[] array = StringExtensions.split(input.substring(startPosition,input.getPosition()),',');
        for (String item : array)
        {
            String selector = StringExtensions.trim(item);
            selector = unquote(selector);
            // Empty entries, such as the one between the commas of "a,,b", are dropped.
            if (!StringExtensions.isNullOrEmpty(selector))
            {
                selectors.addItem(selector);
            }
        }
        return selectors.toArray(new String[0]);
    }

    private static String unquote(String selector)
    {
        // Strips single quotes first and then double quotes, from the ends only, so "'Arial'"
        // becomes Arial.
        return StringExtensions.trim(StringExtensions.trim(selector, '\''), '"');
    }

    /** 
     Parses inline CSS declarations
     
     @param css Source CSS declarations
     @return CSS rule
    */
    public static CssRule parseInline(String css)
    {
        StringCursor input = new StringCursor(css);
        // The cursor trims its text, so a whitespace-only string also returns null here.
        if (input.isAtEnd()) return null;
        input.skipWhitespace();
        NameValuePair[] declarations = parseDeclarations(input, false);
        // Inline rules carry null selectors, not an empty array.
        return new CssRule(null, declarations);
    }

    private static NameValuePair[] parseNestedDeclarations(StringCursor input)
    {
        return parseDeclarations(input, true);
    }
}
