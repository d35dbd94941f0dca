/*
 * Checks that calling nextMatch leaves the earlier match unchanged, so "1" at index 1 survives the
 * search that finds "22".
 */
package com.aspose.slides.internal.regex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatchTest
{
    @Test
    public void anEarlierMatchKeepsItsTextAfterNextMatch()
    {
        Match first = new Regex("\\d+").match("a1 b22");
        Match second = first.nextMatch();
        assertEquals("22", second.getValue());
        assertEquals("1", first.getValue());
        assertEquals(1, first.getStart());
    }
}
