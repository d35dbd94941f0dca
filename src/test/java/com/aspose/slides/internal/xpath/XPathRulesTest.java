/*
 * Steps the XPath lexer through one expression token by token, then merges sorted node lists with
 * MergedNodeIterator. The Node stub is ordered only by an integer place. Its navigation methods
 * throw, so these tests pass only while the iterator sticks to comparing and cloning nodes.
 */
package com.aspose.slides.internal.xpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.navigation.NodeNavigator;

import org.junit.Test;

public class XPathRulesTest
{
    /** A node of one document known by its place in document order. */
    private static final class Node extends NodeNavigator
    {
        /**
         * Nodes with equal places count as the same node.
         */
        final int place;

        Node(int place)
        {
            this.place = place;
        }

        @Override
        public int comparePosition(NodeNavigator other)
        {
            // The cast expects the other navigator to be a Node as well.
            int o = ((Node) other).place;
            // Two different objects with place 3 compare SAME, and the merge below emits 3 once.
            return place < o ? BEFORE : place > o ? AFTER : SAME;
        }

        /**
         * The clone keeps the place, so it compares SAME to the original.
         */
        @Override public NodeNavigator cloneNavigator() { return new Node(place); }
        @Override public boolean moveTo(NodeNavigator other) { throw new UnsupportedOperationException(); }
        @Override public void moveToRoot() { throw new UnsupportedOperationException(); }
        @Override public boolean moveToFirstNamespace() { throw new UnsupportedOperationException(); }
        @Override public boolean moveToNextNamespace() { throw new UnsupportedOperationException(); }
        @Override public int getNodeType() { return 1; }
        @Override public String getLocalName() { return "n" + place; }
        @Override public String getPrefix() { return ""; }
        @Override public String getValue() { return ""; }
        @Override public String getBaseUri() { return ""; }
    }

    /**
     * The places come back in the order given, so callers pass them in ascending order.
     */
    private static ArrayList nodes(int... places)
    {
        ArrayList list = new ArrayList();
        for (int place : places)
            list.addItem(new Node(place));
        return list;
    }

    @Test
    public void lexerSplitsQualifiedNamesAxesOperatorsAndNumbers()
    {
        // The lexer is already on its first token when built; the prefix and local name are split
        // at the colon.
        XPathLexer lexer = new XPathLexer("p:x/child::y[. != 1.5]");
        assertEquals(110, lexer.getTokenType());
        assertEquals("p", lexer.getPrefix());
        assertEquals("x", lexer.getLocalName());
        assertTrue(lexer.nextToken());
        assertEquals('/', lexer.getTokenType());
        lexer.nextToken();
        // "child::" becomes a single token named child, because the next token read is "y".
        assertEquals(97, lexer.getTokenType());
        assertEquals("child", lexer.getLocalName());
        lexer.nextToken();
        assertEquals("y", lexer.getLocalName());
        // The '[' token is skipped without a check.
        lexer.nextToken();
        lexer.nextToken();
        // Single-character tokens use the character itself as their type.
        assertEquals('.', lexer.getTokenType());
        lexer.nextToken();
        // "!=" is read as one token.
        assertEquals(78, lexer.getTokenType());
        lexer.nextToken();
        assertEquals(100, lexer.getTokenType());
        assertEquals(1.5, lexer.getNumberValue(), 0);
        lexer.nextToken();
        // The last nextToken moves past ']' and returns false at the end of the input.
        assertFalse(lexer.nextToken());
    }

    @Test
    public void mergedListsComeInDocumentOrderWithoutRepeats()
    {
        ArrayList lists = new ArrayList();
        lists.addItem(nodes(1, 3, 5));
        lists.addItem(nodes(2, 3, 6));
        // An empty list adds nothing to the merge.
        lists.addItem(nodes());
        MergedNodeIterator merged = new MergedNodeIterator(lists);
        StringBuilder order = new StringBuilder();
        while (merged.moveNext())
            order.append(((Node) merged.getCurrent()).place);
        // The 3 that both lists contain appears once, so five nodes come out.
        assertEquals("12356", order.toString());
        assertEquals(5, merged.getCurrentPosition());

        // Reset goes back to before the first node, and getCount gives the 5 distinct nodes.
        merged.reset();
        assertTrue(merged.moveNext());
        assertEquals(1, ((Node) merged.getCurrent()).place);
        assertEquals(5, merged.getCount());
    }
}
