/*
 * Tests the inline layout nodes. A Group sums its children's lengths and keeps their smallest
 * index. A LayoutGroup moves a child's offset onto itself when attached, and a Repeater copies its
 * children per count. An Interpolator moves its value towards a target, and a TextRun reverses its
 * text and widths for the other direction.
 */
package com.aspose.slides.internal.layout5;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.entries.Entry;
import org.junit.Test;

public class InlineNodesTest {
    /**
     * Makes a two-character TextRun with the given position and index, then sets its depth and
     * length.
     */
    private static TextRun leaf(int position, int index, int depth, int length) {
        TextRun r = new TextRun(position, index, "ab", null, null, null);
        r.setDepth(depth);
        r.setLength(length);
        return r;
    }

    @Test public void groupKeepsOffsetSumAndSmallestIndex() {
        Group g = new Group();
        g.add(leaf(5, 3, 3, 4));
        g.add(leaf(-2, 1, 4, 6));
        // The min size 10 is the lengths 4 + 6, and index 1 is the smaller of the indexes 3 and 1.
        assertEquals(10, g.getMinSize());
        assertEquals(-2, g.getMaxSize());
        assertEquals(1, g.getIndex());
        assertTrue(g.update(1, 0, 0) == false);
        assertEquals(10, g.getLength());
        assertSame(g, g.children.get_Item(0).getParent());
    }

    @Test public void layoutGroupAttachShiftsChildrenBack() {
        LayoutGroup g = new LayoutGroup();
        TextRun c = leaf(-2, 0, 4, 0);
        g.add(c);
        g.attach(new Group());
        // The group takes the child's position -2, and the child is shifted back to 0. The depth 4
        // comes from the child.
        assertEquals(-2, g.getPosition());
        assertEquals(0, c.getPosition());
        assertEquals(4, g.getDepth());
    }

    @Test public void repeaterCopiesChildrenPerCountAndScalesLength() {
        Repeater r = new Repeater();
        r.add(leaf(0, 0, 2, 0));
        r.add(leaf(0, 0, 7, 0));
        r.insertAt(3);
        r.setLength(10);
        // Two children copied for count 3 give 6, and the depth 7 is the larger of 2 and 7.
        assertEquals(6, r.getChildren().size());
        assertEquals(7, r.getDepth());
        r.scaler = new LayoutNode.Extent(0, 0, 4);
        assertFalse(r.update(1.5, 0, 0));
        assertEquals(12, r.getLength());
    }

    @Test public void interpolatorScalesTowardsTarget() {
        Interpolator i = new Interpolator(200, 100, 8) { };
        i.setTarget(10);
        i.insertAt(30);
        i.setAccumulator(7);
        // The value 20 lies halfway from 30 towards the target 10, which matches the factor 0.5.
        i.update(0.5, 0, 0);
        assertEquals(20, i.getValue());
        assertEquals(3, i.getAccumulator());
        Interpolator n = new Interpolator(200, 100, 8) { };
        n.insertAt(-10);
        n.update(-0.5, 400, 400);
        assertEquals(10, n.getValue());
        assertEquals(-16, n.getLength());
    }

    @Test public void textRunReversesSlotsAndMirrors() {
        int[] widths = {1, 2, 3};
        TextRun r = new TextRun(0, 3, "a(b", null, widths, null);
        // Reversing "a(b" gives "b(a", and mirroring the bracket turns it into "b)a". The caller's
        // widths array is reversed in place.
        r.toggleDirection(true);
        assertEquals("b)a", r.getText());
        assertArrayEquals(new int[] {3, 2, 1}, widths);
        assertTrue(r.isReversed());
        // Without widths, each of the two characters gets width 2.
        assertArrayEquals(new int[] {2, 2}, new TextRun(0, 2, "xy", null, null, null).getWidths());
        List<Entry> entries = new List<Entry>();
        new TextRun(0, -1, "xy", null, null, null).collectEntries(entries);
        // An index of -1 is carried into both entry indexes.
        assertArrayEquals(new int[] {-1, -1}, entries.get_Item(0).indexes);
    }
}
