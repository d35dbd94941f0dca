/*
 * Holds the style levels read from one style record, at most five, and registers itself under the
 * record's index either in a cache's shape entries or in a holder's slide record array, depending
 * on the constructor. resolveLinks merges levels within the node, linkToParent merges them with a
 * parent node's levels, and applyStyle creates the TextStyle if there is none, hands the node to
 * StyleNodeApplier and marks it applied. initLevels clears the resolved flag, so reloading levels
 * allows resolveLinks to run again.
 */
package com.aspose.slides;

import com.aspose.slides.internal.styles.StyleLevel;
import com.aspose.slides.internal.styles.StyleRecord;

// Holds up to five style levels read from a style record and links them to
// lower levels and to the levels of a parent node.
public final class StyleNode {
    private TextStyle style;
    private StyleLevel[] levelNodes = new StyleLevel[5];
    private boolean resolved = false;
    private boolean applied = false;
    private SlideResourceCache owner;
    private int index;
    private SlideHolder container;

    StyleNode(StyleRecord styleRecord, SlideResourceCache cache) {
        owner = cache;
        index = styleRecord.getHeader().getIndex();
        // Registration happens before the levels load, so the cache can find this node while its
        // levels are still empty.
        owner.getShapeEntries().addItem(index, this);
        initLevels(styleRecord);
    }
    
    StyleNode(StyleRecord styleRecord, SlideHolder holder) {
        container = holder;
        owner = holder.getContext();
        index = styleRecord.getHeader().getIndex();
        container.getSlideRecords()[index] = this;
        initLevels(styleRecord);
    }

    final TextStyle getStyle() {
        return style;
    }

    final int getPlacement() {
        // Index below 5 gives -1, index 6 gives 0, and index 5 or anything above 6 gives 1.
        if (this.index < 5) {
            return -1;
        }
        return this.index == 6 ? 0 : 1;
    }

    public final boolean isApplied() {
        return applied;
    }

    // Merges every defined level with all defined lower levels, starting from the highest level.
    final void resolveLinks() {
        if (resolved) {
            return;
        }

        // Working from level 4 downward, each level merges the lower levels before those levels
        // merge anything themselves, so it receives only their record data; level 0 is never
        // changed.
        int i = 4, j;
        while (i > 0) {
            if (levelNodes[i] != null) {
                for (j = i - 1; j >= 0; j--) {
                    if (levelNodes[j] != null) {
                        levelNodes[i].mergeFrom(levelNodes[j]);
                    }
                }
            }
            i--;
        }

        resolved = true;
    }

    final void setStyle(TextStyle source) {
        this.style = source;
    }

    // Merges each defined level with the nearest defined parent level at the same or a lower index.
    final void linkToParent(StyleNode parent) {
        if (parent == null) {
            return;
        }

        int i = 0, j;
        while (i < 5) {
            if (levelNodes[i] != null) {
                for (j = i; j >= 0; j--) {
                    if (parent.getLevelNodes()[j] != null) {
                        levelNodes[i].mergeFrom(parent.getLevelNodes()[j]);
                        break;
                    }
                }
                // One defined level with no parent level at or below it ends all linking, e.g. if
                // level 0 is defined and the parent lacks level 0, no level is linked.
                if (j < 0) {
                    return;
                }
            }
            i++;
        }
    }

    final void initLevels(StyleRecord styleRecord) {
        if (styleRecord == null) {
            return;
        }

        levelNodes = new StyleLevel[5];
        // Record level i fills slot i; slots past the record's level count stay null and count as
        // undefined.
        for (int i = 0; i < styleRecord.getLevels().size(); i++) {
            levelNodes[i] = new StyleLevel();
            levelNodes[i].mergeFrom((StyleLevel) styleRecord.getLevels().get_Item(i));
        }

        resolved = false;
    }

    final SlideHolder getContainer() {
        return container;
    }

    final void applyStyle() {
        if (style == null) {
            // A missing style is built from the container's slide object, which is set only by the
            // holder constructor.
            style = new TextStyle(container.getSlideObject());
        }
        StyleNodeApplier.apply(this);
        applied = true;
    }

    public final SlideResourceCache getOwner() {
        return owner;
    }

    final StyleLevel[] getLevelNodes() {
        return levelNodes;
    }

    final int getIndex() {
        return index;
    }
}
