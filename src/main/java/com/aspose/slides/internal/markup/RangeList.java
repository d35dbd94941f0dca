package com.aspose.slides.internal.markup;

import java.util.ArrayList;

/**
 * Edits MarkupCompatibility finds in a part's text, by character offset: ranges to leave out and
 * markers (text to put in at an offset). XmlReader applies them while reading.
 */
public class RangeList {
    private final ArrayList<int[]> ranges = new ArrayList<int[]>();
    private final ArrayList<Object[]> markers = new ArrayList<Object[]>();

    /**
     * Leaves out length characters from start.
     */
    public final void addRange(int start, int length) {
        if (length > 0) {
            ranges.add(new int[]{start, start + length});
        }
    }

    public final void add(int start, int length) {
        addRange(start, length);
    }

    /**
     * Puts the text in before the character at position.
     */
    public final void addMarker(char[] text, int position) {
        markers.add(new Object[]{text, position});
    }

    /**
     * Keeps the element text from start to end after all: a range left out for exactly that span
     * is dropped. A text, when given, is put in at position.
     */
    public final void addElement(char[] text, int start, int end, int position) {
        for (int i = ranges.size() - 1; i >= 0; i--) {
            if (ranges.get(i)[0] == start && ranges.get(i)[1] == end) {
                ranges.remove(i);
            }
        }
        if (text != null) {
            addMarker(text, position);
        }
    }

    /**
     * The ranges as sorted, merged [start, end) pairs.
     */
    final int[][] mergedRanges() {
        ArrayList<int[]> sorted = new ArrayList<int[]>(ranges);
        sorted.sort((a, b) -> Integer.compare(a[0], b[0]));
        ArrayList<int[]> merged = new ArrayList<int[]>();
        for (int[] r : sorted) {
            if (!merged.isEmpty() && r[0] <= merged.get(merged.size() - 1)[1]) {
                int[] last = merged.get(merged.size() - 1);
                last[1] = Math.max(last[1], r[1]);
            } else {
                merged.add(new int[]{r[0], r[1]});
            }
        }
        return merged.toArray(new int[0][]);
    }

    /**
     * The markers by position, in the order added for one position.
     */
    final Object[][] sortedMarkers() {
        ArrayList<Object[]> sorted = new ArrayList<Object[]>(markers);
        sorted.sort((a, b) -> Integer.compare((Integer) a[1], (Integer) b[1]));
        return sorted.toArray(new Object[0][]);
    }
}
