/*
 * Base for layout nodes whose items can belong to children one level deeper in a layout path.
 * Split, join and needs-split requests read each item's path to find its owner at the next level.
 * They hand each run of consecutive items with the same owner to that owner, one level down. Split
 * and join then re-anchor the elements to this node through resolveAnchor. Cursor advance and path
 * text are forwarded to the owner of the path's inner part, and the other hooks return false or
 * null by default.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.SpacerBox;
import com.aspose.slides.internal.collectionutil.ListHelper;
import com.aspose.slides.internal.elements.BoxElement;
import com.aspose.slides.internal.iteration.ItemIterator;
import com.aspose.slides.internal.iteration.ItemListIterator;
import com.aspose.slides.internal.iteration.LayoutItem;
import com.aspose.slides.internal.layoutcore.LayoutAnchor;
import com.aspose.slides.internal.layoutcore.LayoutComponent;
import com.aspose.slides.internal.layoutcore.LayoutElement;
import com.aspose.slides.internal.layoutcore.LayoutObject;
import com.aspose.slides.internal.layoutcore.LayoutPath;
import com.aspose.slides.internal.layoutcore.Positioned;
import com.aspose.slides.internal.layoutcore.RenderContext;
import com.aspose.slides.internal.nodes.Break;
import com.aspose.slides.internal.spacing.Spacing;
import com.aspose.slides.internal.units.BrushValue;
import com.aspose.slides.internal.runtime.TypeHelper;

public abstract class LayoutNode extends LayoutComponent implements Layoutable {
    protected RenderContext renderContext;
    private BoxElement cachedLayout;
    /**
     * Starts as Spacing.NONE.
     */
    protected Spacing fitMode = Spacing.NONE;

    protected LayoutNode(Break node) {
        super(node);
    }

    @Override
    public int getLevel() {
        LayoutObject parent = this.getParent();
        // The level is taken from the parent without adding one, so every node in a chain without
        // levels of its own reports 0.
        return parent != null ? parent.getLevel() : 0;
    }

    @Override
    public final List<LayoutItem> joinAll(List<LayoutItem> items) {
        // Starts at level 0; joinItems adds one before looking up owners, so owners at level 1 are
        // asked first.
        return this.joinItems(items, 0);
    }

    @Override
    public List<LayoutItem> splitItems(List<LayoutItem> items, int width) {
        return this.getSplitItems(items, width, 0);
    }

    @Override
    public List<LayoutItem> getSplitItems(List<LayoutItem> items, int width, int level) {
        ItemIterator iterator = new ItemListIterator<>(items);
        // Raised before any owner lookup, so children are asked about the level just below the one
        // passed in.
        level += 1;
        List splitItems = new List<>();
        List result = new List<>();
        int start = 0;
        Layoutable current = null;

        // Consecutive items owned by the same child at the next level are split by that child.
        while (iterator.hasNext()) {
            // Each item must wrap a LayoutElement; an element with no path gets a null owner.
            LayoutPath path = ((LayoutElement) ((LayoutItem) iterator.next()).getElement()).getPath();
            Layoutable owner = path == null ? null : (Layoutable) path.getOwnerAt(level);
            if (current == null) {
                current = owner;
            }

            // A group ends when the owner changes or the last item is reached; the items from
            // start up to the iterator's index go to the group's owner.
            if (owner != current || !iterator.hasNext()) {
                if (iterator.hasNext()) {
                    ListHelper.addAll(splitItems, current.getSplitItems(items.getRange(start, iterator.getIndex() - start + 1), width, level));
                    // The next group begins at the index where the owner changed.
                    start = iterator.getIndex();
                    current = owner;
                } else if (owner == current) {
                    // The last item shares the open group's owner, so the whole rest of the list
                    // from start goes to that owner and the loop stops.
                    ListHelper.addAll(splitItems, current.getSplitItems(items.getRange(start, items.size() - start), width, level));
                    break;
                } else {
                    // The last item has a new owner: the open group goes to the old owner, then
                    // the tail from the current index goes to the new owner unless it is null.
                    ListHelper.addAll(splitItems, current.getSplitItems(items.getRange(start, iterator.getIndex() - start + 1), width, level));
                    if (owner == null) {
                        break;
                    }

                    ListHelper.addAll(splitItems, owner.getSplitItems(items.getRange(iterator.getIndex(), items.size() - iterator.getIndex()), width, level));
                }
            }
        }

        ItemIterator splitIterator = new ItemListIterator<>(splitItems);

        while (splitIterator.hasNext()) {
            Positioned element = (LayoutElement) ((LayoutItem) splitIterator.next()).getElement();
            // Every element returned by the children is anchored again to this node with its own
            // path before it is collected.
            element.setAnchor(this.resolveAnchor(new LayoutAnchor(this, element.getPath())));
            result.addItem(element);
        }

        return result;
    }

    @Override
    public final void advanceCursor(LayoutPath path, LayoutCursor cursor) {
        // The inner path's owner handles the cursor, so the path must have an inner part.
        LayoutPath inner = path.getInner();
        ((Layoutable) inner.getOwner()).advanceCursor(inner, cursor);
    }

    protected final void setRenderContext(RenderContext renderContent) {
        this.renderContext = renderContent;
    }

    protected final void applyPadding(BoxElement element, Spacing spacing, double factor) {
        if (spacing != null) {
            // Size is base plus the scaled range on the side of the factor's sign: base 10,
            // positive range 4 and factor 0.5 give 10 + 2 = 12, and a factor of 0 keeps the base.
            int size = spacing.getBase();
            if (factor > 0.0D) {
                size += TypeHelper.roundToInt(spacing.getPositiveRange() * factor, 14);
            } else if (factor < 0.0D) {
                size += TypeHelper.roundToInt(spacing.getNegativeRange() * factor, 14);
            }

            // A total of zero or a null spacing adds no spacer.
            if (size != 0) {
                BoxElement spacer = new SpacerBox();
                spacer.setWidth(size);
                int maxWidth = element.getMaxWidth();
                // The element's max width is copied only when it is zero or more.
                if (maxWidth >= 0) {
                    spacer.setMaxWidth(maxWidth);
                }

                element.addChild(spacer);
            }
        }

    }

    /**
     * Empty hook for subclasses.
     */
    protected void applyBorders(boolean first, boolean last) {
    }

    protected final BoxElement getCachedLayout() {
        return this.cachedLayout;
    }

    protected final void setCachedLayout(BoxElement layout) {
        this.cachedLayout = layout;
    }

    @Override
    public final boolean needsSplit(List<LayoutItem> items, int level) {
        ItemIterator iterator = new ItemListIterator<>(items);
        // As in getSplitItems, owners are looked up one level below the one passed in.
        ++level;
        boolean result = false;
        Layoutable current = null;
        int start = 0;

        while (iterator.hasNext()) {
            // Items here are cast straight to LayoutElement rather than read through getElement.
            LayoutPath path = ((LayoutElement) iterator.next()).getPath();
            Layoutable owner = path == null ? null : (Layoutable) path.getOwnerAt(level);
            if (current == null) {
                current = owner;
            }

            // Items with the same owner accumulate until the owner changes or the list ends.
            if (current == owner && iterator.hasNext()) {
                continue;
            }

            // Groups where this node is the old or new owner are not asked; the answer is true
            // once any child that is asked says a split is needed.
            if (current != this && owner != this) {
                if (iterator.hasNext()) {
                    if (!current.needsSplit(items.getRange(start, iterator.getIndex()), level) && !result) {
                        result = false;
                    } else {
                        result = true;
                    }

                    start = iterator.getIndex();
                } else if (owner == current) {
                    // A null owner at the end of the list adds nothing, and the earlier answer is
                    // kept.
                    if (current != null && current.needsSplit(items.getRange(start, items.size() - start), level) || result) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    if (!current.needsSplit(items.getRange(start, iterator.getIndex()), level) && !result) {
                        result = false;
                    } else {
                        result = true;
                    }

                    if (owner == null) {
                        continue;
                    }

                    if (!owner.needsSplit(items.getRange(iterator.getIndex(), items.size() - iterator.getIndex()), level) && !result) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }

            // The next group's owner becomes the one that ended this group.
            current = owner;
        }

        return result;
    }

    @Override
    public final List<LayoutItem> joinItems(List<LayoutItem> items, int level) {
        // Only the last item's path picks the owner that joins the whole list.
        Positioned last = (LayoutElement) (new ItemListIterator<>(items, items.size())).previous();
        ++level;
        LayoutPath path = last.getPath();
        Layoutable owner = path != null ? (Layoutable) path.getOwnerAt(level) : null;
        // With no owner at the next level, the items come back unchanged.
        if (owner != null) {
            items = owner.joinItems(items, level);
            ItemIterator iterator = new ItemListIterator<>(items);

            while (iterator.hasNext()) {
                Positioned element = (LayoutElement) iterator.next();
                LayoutPath elementPath = element.getPath();
                // After the child's join, only elements whose owner at this node's own level is
                // some other node are re-anchored here.
                if ((elementPath == null ? null : (Layoutable) elementPath.getOwnerAt(level - 1)) != this) {
                    element.setAnchor(this.resolveAnchor(new LayoutAnchor(this, element.getPath())));
                }
            }
        }

        return items;
    }

    @Override
    public final boolean needsSplitAll(List<LayoutItem> items) {
        // Starts at level 0, matching joinAll and splitItems.
        return this.needsSplit(items, 0);
    }

    @Override
    public final String getPathText(LayoutPath path) {
        // The path text comes from the owner of the inner part, one step down per node.
        LayoutPath inner = path.getInner();
        return ((Layoutable) inner.getOwner()).getPathText(inner);
    }

    protected boolean hasSpacing(boolean enabled) {
        // Default is false; subclasses override it.
        return false;
    }

    protected final RenderContext getRenderContext() {
        return this.renderContext;
    }

    protected BrushValue getPrimaryStyle() {
        // Default is null, as is the secondary style below.
        return null;
    }

    protected BrushValue getSecondaryStyle() {
        return null;
    }

    protected boolean allowsWrap(boolean enabled) {
        return false;
    }
}
