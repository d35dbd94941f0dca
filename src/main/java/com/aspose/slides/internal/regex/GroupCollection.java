/*
 * Exposes the capture groups of one Match as an indexed collection, built lazily on first access
 * from that Match's own java.util.regex.Matcher. Group 0 is the whole match and numbering follows
 * Matcher, so the count is groupCount() + 1. Texts from Match's parse of the pattern are attached
 * by position. Groups that did not participate, and every group when the match failed, become the
 * shared Group.EMPTY.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.regex.Matcher;

public class GroupCollection implements ICollection, IEnumerable
{
    private List<Group> groups;

    private Match match;
    private List<String> groupNames;
    private Matcher matcher;

    GroupCollection(Match match, List<String> groupNames)
    {
        this.match = match;
        this.groupNames = groupNames;
        matcher = Match.getMatcher(match);
    }

    private List<Group> getGroups()
    {
        if (groups == null)
            fill();

        return groups;
    }

    /**
     * Reading groups only after a successful match is needed because Matcher.group throws
     * IllegalStateException when find found nothing. Example: (a)(x)? on "a" yields "a", "a", then
     * EMPTY because group 2 returns null.
     */
    private void fill()
    {
        int count = getCount();
        groups = new List<Group>(count);

        for (int i = 0; i < count; i++)
        {
            String value = null;

            if (match.isSuccess())
                value = matcher.group(i);

            if (value == null)
                groups.add(Group.EMPTY);
            else
            {
                // Indexes past the parsed list get an empty suffix; for ((a)) the list has two
                // entries while the matcher has three groups, so group 2 lands here.
                if (i >= groupNames.size())
                    groups.add(new Group(value, "", true));
                else
                {
                    String wholeMatch = matcher.group(0);
                    String name = groupNames.get(i);
                    // The whole match goes into prefix and the parsed group text into suffix.
                    groups.add(new Group(value, wholeMatch, name, true, i));
                }
            }
        }
    }

    @Override
    public void copyTo(ArrayBase array, int index)
    {
        getGroups().copyTo(array, index);
    }

    public int getCount()
    {
        return matcher.groupCount() + 1;
    }

    public Group get(int index)
    {
        return getGroup(index);
    }

    public Group suffix(int index)
    {
        return getGroup(index);
    }

    public Group getGroup(int index)
    {
        // Out-of-range indexes, negative ones included, give EMPTY instead of throwing.
        if (index >= getCount() || index < 0)
            return Group.EMPTY;

        return getGroups().get(index);
    }

    @Override
    public Object getSyncRoot()
    {
        return getGroups();
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }

    @Override
    public IEnumerator iterator()
    {
        return getGroups().iterator();
    }

    @Override
    public int size()
    {
        return getCount();
    }
}
