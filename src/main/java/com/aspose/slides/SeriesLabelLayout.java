/*
 * Renders a set of text blocks as a plain-text grid to serve as the text key. The constructor
 * gathers blocks without content from the paragraph-style and character-style levels, plus all
 * blocks from the text holder. getTextKey first drops blocks that tryMatch cannot fill from a
 * same-named block with content, using alt text when the block has no name. It then places the
 * remaining blocks into rows by their height value and columns by their width value. Finally it
 * prints each row, padding with spaces between cells, below a line of 80 underscores.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class SeriesLabelLayout extends TextSegmentBase {
    private List<TextBlockLayout> secondaryItems = null;
    private List<TextBlockLayout> firstItems = null;
    /**
     * Last row index buildGrid creates. It only grows, to the largest height value plus line count
     * among the blocks, and is never lowered, so a later call keeps at least the rows of an
     * earlier one.
     */
    private long maxColumn = 23L;
    /**
     * Blocks to lay out: filled by the constructor, pruned by removeUnmatched and then read by
     * buildGrid and getTextKey.
     */
    private final List<TextBlockLayout> allItems = new List<>();

    public SeriesLabelLayout(Dictionary<Byte, TextStyleContainer> effectStyle, int lastColumn, SlideEffectRegistry effectLookup, TextResultHolder textHolder) {
        super(effectStyle, lastColumn, effectLookup);
        this.firstItems = this.findParagraphStyle().getLevels();
        List.Enumerator enumerator;
        TextBlockLayout item;
        if (this.firstItems != null) {
            enumerator = this.firstItems.iterator();

            try {
                while(enumerator.hasNext()) {
                    item = (TextBlockLayout)enumerator.next();
                    // Only blocks without content are collected; the level lists themselves are
                    // kept and serve as match sources in tryMatch.
                    if (!item.hasContent()) {
                        this.allItems.addItem(item);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }

            }
        }

        this.secondaryItems = this.findCharacterStyle().getLevels();
        if (this.secondaryItems != null) {
            enumerator = this.secondaryItems.iterator();

            try {
                while(enumerator.hasNext()) {
                    item = (TextBlockLayout)enumerator.next();
                    if (!item.hasContent()) {
                        this.allItems.addItem(item);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }

            }
        }

        // Holder items are added without the content filter, after both level lists.
        if (textHolder.getItems() != null) {
            this.allItems.addRange(textHolder.getItems());
        }

    }

    /**
     * Fills an empty block from the first block in groupLayout that has content and the same name,
     * or the same alt text when the block has no name; returns whether the block is non-empty
     * afterwards. A non-empty block returns true without searching, and a null group just reports
     * the block's current state.
     */
    private boolean tryMatch(TextBlockLayout item, List<TextBlockLayout> groupLayout) {
        List.Enumerator enumerator;
        TextBlockLayout secondaryItem;
        if (item.isEmpty() && groupLayout != null) {
            enumerator = groupLayout.iterator();

            try {
                while(enumerator.hasNext()) {
                    secondaryItem = (TextBlockLayout)enumerator.next();
                    if (secondaryItem.hasContent()) {
                        if (item.getName() == null) {
                            if (StringUtil.areEqual(secondaryItem.getAltText(), item.getAltText())) {
                                item.copyFrom(secondaryItem);
                                break;
                            }
                        } else if (StringUtil.areEqual(secondaryItem.getName(), item.getName())) {
                            item.copyFrom(secondaryItem);
                            break;
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }

            }
        }

        return !item.isEmpty();
    }

    // Places every item into rows keyed by line index and columns keyed by horizontal position,
    // shifting items so that they do not overlap within a row.
    private SortedDictionary<Long, SortedDictionary<Long, TextBlockLayout>> buildGrid() {
        SortedDictionary<Long, SortedDictionary<Long, TextBlockLayout>> dictionary = new SortedDictionary();
        List.Enumerator enumerator = this.allItems.iterator();

        try {
            while(enumerator.hasNext()) {
                TextBlockLayout item = (TextBlockLayout)enumerator.next();
                // First pass: raises maxColumn so every row a block occupies exists. Example:
                // height value 30 with 2 lines raises it to 32, giving rows 0 to 32.
                if (this.maxColumn < item.getHeightPt() + (long)item.getLines().size()) {
                    this.maxColumn = item.getHeightPt() + (long)item.getLines().size();
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        for(int i = 0; (long)i <= this.maxColumn; ++i) {
            dictionary.addItem((long)i, new SortedDictionary());
            List.Enumerator rowEnumerator = this.allItems.iterator();

            try {
                while(rowEnumerator.hasNext()) {
                    TextBlockLayout item = (TextBlockLayout)rowEnumerator.next();
                    // A block occupies rows from its height value up to, but not including, height
                    // plus line count. A taken width key is bumped by 1 until free, and the change
                    // is stored on the block, so it keeps the shifted width in later rows.
                    if ((long)i >= item.getHeightPt() && (long)i < item.getHeightPt() + (long)item.getLines().size()) {
                        while(((SortedDictionary)dictionary.get_Item((long)i)).containsKey(item.getWidthPt())) {
                            item.setWidthPt(item.getWidthPt() + 1L);
                        }

                        ((SortedDictionary)dictionary.get_Item((long)i)).addItem(item.getWidthPt(), item);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(rowEnumerator, IDisposable.class)) {
                    rowEnumerator.dispose();
                }

            }
        }

        int previous;
        // Second pass: in each row, a block starting at or before the end of the previous one
        // moves to 2 past that end, and previous starts at 0, so a block at 0 moves to 2. Example:
        // a block at 5 with max line width 10 ends at 15, so a next block at 12 moves to 17.
        // Dictionary keys are not updated, so row order stays as first placed.
        for(int row = 0; row < dictionary.size(); ++row) {
            SortedDictionary.ValueCollection.Enumerator valueEnumerator = ((SortedDictionary)dictionary.get_Item((long)row)).getValues().iterator();

            try {
                previous = 0;

                while(valueEnumerator.hasNext()) {
                    TextBlockLayout cell = (TextBlockLayout)valueEnumerator.next();
                    if ((int)cell.getWidthPt() <= previous) {
                        cell.setWidthPt(previous + 2L);
                    }

                    previous = (int)(cell.getWidthPt() + cell.getMaxLineWidth());
                }
            } finally {
                if (TypeHelper.isInstanceOf(valueEnumerator, IDisposable.class)) {
                    valueEnumerator.dispose();
                }

            }
        }

        return dictionary;
    }

    private void removeUnmatched() {
        // Keeps a block only if tryMatch fills it from the character levels or, failing that, the
        // paragraph levels; the index steps back after removeAt so the following block is not
        // skipped.
        for(int i = 0; i < this.allItems.size(); ++i) {
            if (!this.tryMatch((TextBlockLayout)this.allItems.get_Item(i), this.secondaryItems) && !this.tryMatch((TextBlockLayout)this.allItems.get_Item(i), this.firstItems)) {
                this.allItems.removeAt(i);
                --i;
            }
        }

    }

    @Override
    protected String getTextKey() {
        // Matching runs before buildGrid so the grid holds only blocks that were filled or already
        // had text.
        this.removeUnmatched();
        SortedDictionary<Long, SortedDictionary<Long, TextBlockLayout>> lines = this.buildGrid();
        TextBuilder builder = new TextBuilder();
        builder.appendRepeated('_', 80);
        builder.appendLine();

        for(int i = 0; i < lines.size(); ++i) {
            int column = 0;
            SortedDictionary.ValueCollection.Enumerator enumerator = ((SortedDictionary)lines.get_Item((long)i)).getValues().iterator();

            try {
                while(enumerator.hasNext()) {
                    TextBlockLayout cell = (TextBlockLayout)enumerator.next();
                    // The same push-right rule as buildGrid, but column here tracks the end of the
                    // text actually written in this row.
                    if ((int)cell.getWidthPt() < column) {
                        cell.setWidthPt(column + 2L);
                    }

                    // Pad with spaces up to the cell's column, then write its line for this row
                    builder.appendRepeated(' ', (int)cell.getWidthPt() - column);
                    // Moves the block's start row up to i so the line index below cannot be
                    // negative.
                    if (i < (int)cell.getHeightPt()) {
                        cell.setHeightPt(i);
                    }

                    // Picks the block's line for this row: row i minus the block's starting row.
                    builder.append((String)cell.getLines().get_Item(i - (int)cell.getHeightPt()));
                    column = (int)(cell.getWidthPt() + (long)((String)cell.getLines().get_Item(i - (int)cell.getHeightPt())).length());
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }

            }

            builder.appendLine();
        }

        // Ends the key with a blank line after the last row.
        builder.appendLine();
        return builder.toString();
    }
}
