/*
 * Exercises how BookmarkNode tracks the reference keys it has not resolved yet. A node built from
 * an outline tree gathers the keys of nested entries at the root. Resolving a key at the root
 * removes it wherever it sits in the tree. A parent's resolved state follows the children added to
 * it.
 */
package com.aspose.slides.internal.layout4;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.outline.OutlineEntry;
import com.aspose.slides.internal.outline.OutlineTree;
import com.aspose.slides.internal.pages.Page;
import java.util.Arrays;
import org.junit.Test;

public class BookmarkNodeTest {
    /**
     * Builds a list holding one page, which every resolveReference call here receives as its
     * pages.
     */
    private static List<Page> pages() {
        List<Page> l = new List<Page>();
        l.addItem(new Page());
        return l;
    }

    @Test
    public void keyResolvedAtRootReachesNestedNodeOnce() {
        OutlineTree tree = new OutlineTree();
        OutlineEntry a = new OutlineEntry("A", null, true);
        a.getChildren().addItem(new OutlineEntry("B", null, false));
        tree.getItems().addItem(a);
        BookmarkNode root = new BookmarkNode(tree);
        String[] before = root.getUnresolvedKeys();
        // Sorted so the check does not depend on the order in which the keys come back.
        Arrays.sort(before);
        assertArrayEquals(new String[] {"A", "B"}, before);
        // B sits under A in the outline, yet resolving it at the root removes it and leaves only
        // A.
        root.resolveReference("B", pages());
        assertArrayEquals(new String[] {"A"}, root.getUnresolvedKeys());
        assertEquals(2, before.length);
        root.resolveReference("A", pages());
        assertTrue(root.isResolved());
    }

    @Test
    public void resolvedChildIsNotIndexed() {
        BookmarkNode child = new BookmarkNode(new OutlineEntry("C", null, true));
        child.resolveReference("C", pages());
        // A parent with no entry of its own reports resolved while its only child is resolved. It
        // turns unresolved once an unresolved child is added.
        BookmarkNode parent = new BookmarkNode();
        parent.addChild(child);
        assertTrue(parent.isResolved());
        parent.addChild(new BookmarkNode(new OutlineEntry("D", null, true)));
        assertFalse(parent.isResolved());
    }
}
