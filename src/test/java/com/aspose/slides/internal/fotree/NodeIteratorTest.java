/*
 * Builds a root whose children are Text "ab", an empty element, an element holding Text "c", and
 * Text "d". Character iteration crosses the children in document order and skips the empty one. A
 * NodeIterator can also start at a given child. Edits made through the iterator reach the current
 * child's own iterator. A clone continues independently, and reading past the end throws
 * NotSupportedException.
 */
package com.aspose.slides.internal.fotree;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.NotSupportedException;
import org.junit.Test;

public class NodeIteratorTest {
    /**
     * A leaf whose iterator edits its StringBuilder directly, so the test can read edits back from
     * sb.
     */
    static class Text extends FoNode {
        final StringBuilder sb;
        Text(String s) { sb = new StringBuilder(s); }
        public CharIterator charIterator() {
            return new CharIterator() {
                int i;
                public boolean hasNext() { return i < sb.length(); }
                public char nextChar() { return sb.charAt(i++); }
                // remove deletes the last returned char and steps back one place; replaceChar
                // overwrites that char. Both need a prior nextChar.
                public void remove() { sb.deleteCharAt(--i); }
                public void replaceChar(char c) { sb.setCharAt(i - 1, c); }
            };
        }
    }

    private final Text first = new Text("ab");
    private final FoElement root = new FoElement();

    public NodeIteratorTest() {
        FoElement inner = new FoElement();
        inner.addChild(new Text("c"));
        root.addChild(first);
        root.addChild(new FoElement());
        root.addChild(inner);
        root.addChild(new Text("d"));
    }

    private static String rest(CharIterator it) {
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) sb.append(it.nextChar());
        return sb.toString();
    }

    @Test public void walksNestedChildrenInOrderSkippingEmpty() {
        assertEquals("abcd", rest(root.charIterator()));
        // Starting from the third child, the inner element, skips "ab" and gives "cd".
        assertEquals("cd", rest(new NodeIterator(root, firstAfter())));
    }

    /**
     * Advances the child iterator three times to reach the inner element.
     */
    private FoNode firstAfter() {
        FoNode.ChildIterator it = root.getChildNodes();
        it.next();
        it.next();
        return it.next();
    }

    @Test public void editsGoToTheCurrentChild() {
        CharIterator it = root.charIterator();
        // 'a' is replaced by 'x', then 'b' is read and removed, leaving "x" in the first child.
        it.nextChar();
        it.replaceChar('x');
        it.nextChar();
        it.remove();
        assertEquals("x", first.sb.toString());
    }

    @Test public void cloneContinuesIndependently() {
        CharIterator it = root.charIterator();
        it.nextChar();
        // Cloned after one char, so both the original and the copy continue from 'b'.
        CharIterator copy = (CharIterator) ((NodeIterator) it).clone();
        assertEquals("bcd", rest(it));
        assertEquals("bcd", rest(copy));
    }

    @Test public void cloneAfterTheEndIsExhausted() {
        CharIterator it = root.charIterator();
        rest(it);
        // A clone of an exhausted iterator is exhausted too.
        assertFalse(((CharIterator) ((NodeIterator) it).clone()).hasNext());
    }

    @Test(expected = NotSupportedException.class) public void nextCharPastEndThrows() {
        CharIterator it = root.charIterator();
        rest(it);
        // Reading past the end throws instead of returning a sentinel char.
        it.nextChar();
    }
}
