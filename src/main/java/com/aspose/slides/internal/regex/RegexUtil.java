package com.aspose.slides.internal.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static regular-expression calls: replace every match, or list every match.
 */
public final class RegexUtil
{
    private RegexUtil()
    {
    }

    public static String replace(String input, String pattern, String replacement)
    {
        return Regex.replace(input, pattern, replacement);
    }

    /**
     * Every non-overlapping match of pattern in input, left to right; each match keeps its own
     * position.
     */
    public static MatchCollection matches(String input, String pattern)
    {
        if (input == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("input");
        Pattern p = Regex.toPattern(pattern);
        MatchCollection result = new MatchCollection();
        Matcher m = p.matcher(input);
        while (m.find())
            result.add(new Match(p, input, m.start()));
        return result;
    }
}
