/*
 * Wraps one find() result of a java.util.regex.Matcher as a Group. Each Match owns its matcher, so
 * getStart, getValue and getLength read live matcher state rather than the values given to the
 * Group constructor. The package constructors keep the pattern source in suffix, which
 * parseGroupNames scans on the first getGroups call. GroupCollection then pairs the texts found
 * there with Matcher's group numbers, and nextMatch chains matches through a fresh matcher.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.Collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Match extends Group
{
    public class Bounds
    {
        /**
         * -1 marks a bound not yet set; a closing parenthesis whose group never received a start
         * is skipped.
         */
        private int start = -1;
        private int end = -1;

        private Bounds()
        {
        }
    }

    private GroupCollection groups;
    private Matcher matcher;
    private boolean found;
    private String input;

    /**
     * Requires the previous match to have succeeded, since Matcher.group() and start() throw
     * IllegalStateException when no match is held.
     */
    private Match(Matcher matcher, String input)
    {
        // The value is read from the previous match's matcher. This match searches on with a
        // matcher of its own, set on the previous match again, so earlier Match objects keep
        // reporting their own match.
        super(matcher.group(), false);
        this.input = input;
        this.matcher = matcher.pattern().matcher(input);
        // Re-finds the previous match at its own start, so the find() that follows lands on the
        // next match after it.
        this.matcher.find(matcher.start());
        found = this.matcher.find();
    }

    Match(Pattern pattern, String input)
    {
        super(input, pattern.pattern(), false);
        this.input = input;
        this.matcher = pattern.matcher(input);
        found = matcher.find();
    }

    Match(Pattern pattern, String input, int start)
    {
        super(input, pattern.pattern(), false);
        this.input = input;
        this.matcher = pattern.matcher(input);
        // find(start) resets the matcher and searches from index start; a start outside the input
        // throws IndexOutOfBoundsException.
        found = matcher.find(start);
    }

    /**
     * Entry 0 is the whole pattern, followed by the inner text of each top-level capturing group
     * in order. Example: (ab)(?:c)(d) gives "(ab)(?:c)(d)", "ab", "d", because the non-capturing
     * group never gets a start. Nested groups only move depth, so ((a)) gives "((a))", "(a)".
     */
    private List<String> parseGroupNames()
    {
        String data = suffix;

        List<String> matches = new List<String>();
        List<Bounds> positions = new List<Bounds>();
        Bounds currentBound = new Bounds();

        int classDepth = 0;
        int depth = 0;

        for (int i = 0; i < data.length(); i++)
        {
            // Bracket depth is tracked so that parentheses inside a class, as in [()], are not
            // counted as groups.
            if (data.charAt(i) == '[' && !isEscaped(data, i))
                classDepth++;
            else if (data.charAt(i) == ']' && !isEscaped(data, i))
                classDepth--;
            else if (classDepth <= 0)
            {
                if (data.charAt(i) == '(' && !isEscaped(data, i))
                {
                    depth++;
                    // Inner parentheses only raise depth; only the outermost opening one can set a
                    // start.
                    if (depth > 1)
                        continue;

                    if (i > 0 && data.charAt(i - 1) == '\\')
                        continue;

                    // Non-capturing "(?" groups get no start, so their closing parenthesis is dropped
                    // below; named groups "(?<name>" capture and are recorded.
                    if (data.charAt(i + 1) == '?' && !(data.charAt(i + 2) == '<'
                            && data.charAt(i + 3) != '=' && data.charAt(i + 3) != '!'))
                        continue;

                    if (i > 0 && data.charAt(i - 1) == '\\' && i > 1 && data.charAt(i - 2) != '\\')
                        continue;

                    currentBound.start = i + 1;
                }
                else if (data.charAt(i) == ')' && !isEscaped(data, i))
                {
                    depth--;
                    // Closing an inner group only lowers depth; bounds close when depth returns to
                    // 0.
                    if (depth > 0)
                        continue;

                    if (data.charAt(i - 1) == '\\' && data.charAt(i - 2) != '\\')
                        continue;

                    if (currentBound.start < 0)
                        continue;

                    currentBound.end = i;

                    positions.add(currentBound);
                    currentBound = new Bounds();
                }
            }
        }

        matches.addItem(data);

        for (Bounds bounds : positions)
            matches.add(data.substring(bounds.start, bounds.end));

        return matches;
    }

    public static Matcher getMatcher(Match match)
    {
        if (match == null)
            return null;

        return match.matcher;
    }

    /**
     * Counts the run of backslashes directly before i, where an odd count means escaped. Example:
     * one backslash before ( gives true, while two give false because the second backslash is
     * itself escaped.
     */
    private boolean isEscaped(String data, int i)
    {
        boolean result = false;

        while (--i >= 0)
        {
            if (data.charAt(i) != '\\')
                return result;

            result = !result;
        }

        return result;
    }

    @Override
    public int getStart()
    {
        return matcher.start();
    }

    @Override
    public String getValue()
    {
        return matcher.group();
    }

    @Override
    public int getLength()
    {
        return matcher.end() - matcher.start();
    }

    @Override
    public boolean isSuccess()
    {
        return found;
    }

    public GroupCollection getGroups()
    {
        // Cached after the first call, so the pattern is parsed at most once per Match.
        if (groups == null)
        {
            List<String> groupNames = parseGroupNames();
            groups = new GroupCollection(this, groupNames);
        }

        return groups;
    }

    @Override
    public String toString()
    {
        return getValue();
    }

    /**
     * Continues from where this match stopped; isSuccess is false once no further match exists.
     */
    public Match nextMatch()
    {
        return new Match(matcher, input);
    }
}
