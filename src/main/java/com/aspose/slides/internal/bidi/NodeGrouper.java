/*
 * Rebuilds a nested tree from a flat, ordered list of leaf elements, giving each leaf a copy of
 * the chain of ancestor groups it had in its source tree. For each input element, build collects
 * its non-block Group ancestors and its nearest BlockGroup. It then closes open copies that no
 * longer enclose the element, opens copies for newly entered ancestors, and places the element in
 * a pending block-group copy or straight into the innermost open copy. Two parallel stacks hold
 * the open source groups and their copies. A source group that is opened more than once gets a
 * fresh copy each time, with start or end edge properties cleared by how often it was opened.
 * Finished copies end up in resultItems, which build returns after a final flush.
 */
package com.aspose.slides.internal.bidi;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Stack;
import com.aspose.slides.internal.boxes.BlockGroup;
import com.aspose.slides.internal.boxes.Element;
import com.aspose.slides.internal.layout5.Group;
import com.aspose.slides.internal.layout5.LayoutGroup;
import com.aspose.slides.internal.layout5.Repeater;
import com.aspose.slides.internal.boxes.SharedBlockGroup;
import com.aspose.slides.internal.boxes.Spacer;
import com.aspose.slides.internal.cursors.ItemCursor;
import com.aspose.slides.internal.cursors.ListItemCursor;
import com.aspose.slides.internal.model.Layout;
import com.aspose.slides.internal.model.Node;
import com.aspose.slides.internal.model.PropertyIds;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;

public class NodeGrouper {
    private List<Element> inputItems;
    private List<Element> resultItems;
    /**
     * Source groups currently open, outermost at the bottom; always pushed and popped together
     * with parentStack, which holds their copies at the same depth.
     */
    private Stack visitedStack;
    private Stack parentStack;
    /**
     * How many times each source group has been opened by pushItems; classifyItem compares this
     * against the group's child count.
     */
    private Dictionary<Group, Integer> itemCounts;
    /**
     * Line index of the last placed element, or -1 before any; a change of line flushes the
     * pending block group even when the BlockGroup is the same.
     */
    private int lastCaseFlag;
    /**
     * BlockGroup of the last processed element, or null when that element had none or was skipped
     * as already in the result.
     */
    private BlockGroup currentGroup;
    /**
     * Block-group copy, or a SharedBlockGroup itself, collecting a run of elements; flushGroup
     * attaches it to the innermost open copy or to the result.
     */
    private BlockGroup pendingGroup;

    public NodeGrouper(List<Element> inputItems) {
        this.itemCounts = new Dictionary<>();
        this.inputItems = inputItems;
        this.resultItems = new List<>();
        this.lastCaseFlag = -1;
        this.visitedStack = new Stack();
        this.parentStack = new Stack();
    }

    // 3 for a single child; otherwise 0 on the first occurrence, 1 once every child was counted, 2 in between.
    private int classifyItem(Group item) {
        if (item.children.size() == 1)
            return 3;
        int count = this.itemCounts.get_Item(item);
        if (count == 1)
            return 0;
        // Example: a group with 3 children opened for the second time has count 2, so it gets kind
        // 2; on its third opening, count 3 equals the child count, so it gets kind 1.
        return count == item.children.size() ? 1 : 2;
    }

    /**
     * LayoutGroup is tested before Repeater; any other Group gets a plain Group copy carrying only
     * properties, context and source.
     */
    private static Group copyItem(Group item, int kind) {
        if (TypeChecks.isInstanceOf(item, LayoutGroup.class))
            return copyForItem((LayoutGroup) item, kind);
        if (TypeChecks.isInstanceOf(item, Repeater.class))
            return copyNewItem((Repeater) item, kind);
        return copyElement(item, kind);
    }

    private static LayoutGroup copyForItem(LayoutGroup forItem, int kind) {
        LayoutGroup layoutGroup = new LayoutGroup();
        if (forItem != null) {
            copyProperties(layoutGroup, forItem, kind);
            copyNamedValue(layoutGroup, forItem);
        }
        return layoutGroup;
    }

    private static Repeater copyNewItem(Repeater newItem, int kind) {
        Repeater repeater = new Repeater();
        if (newItem != null) {
            copyProperties(repeater, newItem, kind);
            copyMetrics(repeater, newItem);
        }
        return repeater;
    }

    /**
     * items arrives nearest ancestor first, so the first loop stops at the innermost ancestor that
     * is already open; only the ancestors outside the open chain are counted and opened.
     */
    private void pushItems(List<Group> items) {
        List<Group> reversed = new List<Group>();
        List.Enumerator<Group> enumerator = items.iterator();
        try {
            while (enumerator.hasNext()) {
                Group item = enumerator.next();
                if (this.visitedStack.contains(item))
                    break;
                // Inserting at the front reverses the order, so the outermost new ancestor is
                // pushed first and becomes the parent of the next copy.
                reversed.insertItem(0, item);
                if (this.itemCounts.containsKey(item)) {
                    this.itemCounts.set_Item(item, this.itemCounts.get_Item(item) + 1);
                } else {
                    this.itemCounts.addItem(item, 1);
                }
            }
        } finally {
            if (TypeChecks.implementsType(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        List.Enumerator<Group> reversedEnumerator = reversed.iterator();
        try {
            while (reversedEnumerator.hasNext()) {
                Group item = reversedEnumerator.next();
                this.visitedStack.push(item);
                // Classification runs after the count was raised, so a first opening sees count 1.
                this.parentStack.push(copyItem(item, classifyItem(item)));
            }
        } finally {
            if (TypeChecks.implementsType(reversedEnumerator, IDisposable.class))
                reversedEnumerator.dispose();
        }
    }

    private void processItem(List<Group> items, BlockGroup group, Element element) {
        // group equals pendingGroup only when a SharedBlockGroup was adopted whole, so its later
        // leaves are skipped. Otherwise, flushing comes first, so the pending group lands in the
        // copy that still encloses it before closeStale pops that copy.
        if (this.pendingGroup == null || group != this.pendingGroup) {
            maybeFlush(group, element);
            closeStale(items, group);
            updateGroup(items, group, element);
        }
    }

    private void flushGroup(BlockGroup group) {
        if (this.pendingGroup != null) {
            accumulateSpacing(this.pendingGroup);
            // The pending group becomes a child of the innermost open copy, or a top-level result
            // item when nothing is open.
            if (this.parentStack.size() != 0) {
                ((Group) this.parentStack.peek()).add(this.pendingGroup);
            } else {
                this.resultItems.addItem(this.pendingGroup);
            }
        }
        this.pendingGroup = null;
    }

    private void processCase(Element element) {
        processItem(collectElements(element), findGroup(element), element);
    }

    // Copies the properties and clears the edge properties that do not apply to the given kind.
    private static void copyProperties(Group item, Group other, int kind) {
        item.setProperties(other.getProperties());
        // Kind 3, a group with one child, matches no case, so it keeps every edge property.
        switch (kind) {
            case 0:
                item.setProperty(PropertyIds.END_BORDER, null);
                item.setProperty(PropertyIds.END_MARGIN, null);
                item.setProperty(PropertyIds.END_PADDING, null);
                break;
            case 1:
                item.setProperty(PropertyIds.START_BORDER, null);
                item.setProperty(PropertyIds.START_MARGIN, null);
                item.setProperty(PropertyIds.START_PADDING, null);
                break;
            case 2:
                item.setProperty(PropertyIds.END_MARGIN, null);
                item.setProperty(PropertyIds.START_MARGIN, null);
                item.setProperty(PropertyIds.END_BORDER, null);
                item.setProperty(PropertyIds.START_BORDER, null);
                item.setProperty(PropertyIds.END_PADDING, null);
                item.setProperty(PropertyIds.START_PADDING, null);
                break;
        }
        item.setContext(other.getContext());
        item.setSource(other.getSource());
    }

    /**
     * Only the first name of the source layout is used; the new layout points at the copy and is
     * linked from the source layout.
     */
    private static void copyNamedValue(LayoutGroup target, LayoutGroup source) {
        Layout flags = source.getLayout();
        if (flags != null) {
            String[] names = flags.getNames();
            if (names.length > 0) {
                String name = names[0];
                Layout io = new Layout(name, target);
                target.setLayout(io);
                flags.link(io);
            }
        }
    }

    private static void copyMetrics(Repeater target, Repeater source) {
        target.setHeight(source.getHeight());
        target.insertAt(source.getCount());
    }

    /**
     * Nothing needs closing when the nearest ancestor is the innermost open group or a direct
     * child of it, since the open chain still encloses the element. With no ancestors, anything
     * open must be closed.
     */
    private boolean needsClosing(List<Group> items, BlockGroup group) {
        boolean result = true;
        if (items == null || items.size() == 0) {
            result = this.visitedStack.size() != 0;
        } else if (this.visitedStack.size() != 0) {
            Group top = items.get_Item(0);
            Group topOfVisited = (Group) this.visitedStack.peek();
            if (top != topOfVisited)
                result = !sameClass(top, topOfVisited);
            else
                result = false;
        } else {
            result = false;
        }
        return result;
    }

    private boolean differsFromGroup(BlockGroup group, Element element) {
        if (this.currentGroup != null && group != this.currentGroup)
            return true;
        if (this.lastCaseFlag != -1 && element.getLineIndex() != this.lastCaseFlag)
            return true;
        return false;
    }

    /**
     * True only when item is a direct child of other.
     */
    private static boolean sameClass(Group item, Group other) {
        Node itemClass = item.getParent();
        return itemClass == other;
    }

    private void flushPending() {
        popUntil(null, null);
    }

    private void closeStale(List<Group> items, BlockGroup group) {
        if (needsClosing(items, group))
            popUntil(items, group);
    }

    /**
     * Example: two spacers that add spacing in a group whose getCount is 3 raise its height by 6.
     */
    private static void accumulateSpacing(BlockGroup group) {
        List.Enumerator<Element> enumerator = group.getElements().iterator();
        int count = 0;
        try {
            while (enumerator.hasNext()) {
                Element e = enumerator.next();
                if (TypeChecks.isInstanceOf(e, Spacer.class)) {
                    Spacer ve = (Spacer) e;
                    if (ve.addsSpacing())
                        ++count;
                }
            }
        } finally {
            if (TypeChecks.implementsType(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        if (count > 0)
            group.setHeight(group.getHeight() + count * group.getCount());
    }

    private void startGroup(BlockGroup group, Element element) {
        // A shared block group is used as is and the element is not added to it; other block
        // groups are cloned on the first element of a run, and each element of the run is added to
        // that clone.
        if (TypeChecks.isInstanceOf(group, SharedBlockGroup.class)) {
            this.pendingGroup = group;
        } else {
            if (this.pendingGroup == null) {
                this.pendingGroup = cloneGroup(group);
            }
            this.pendingGroup.add(element);
        }
    }

    /**
     * With nothing open, the element becomes a top-level result item; otherwise it joins the
     * innermost open copy.
     */
    private void addToResult(Element element) {
        if (this.parentStack.size() == 0) {
            this.resultItems.addItem(element);
        } else {
            ((Group) this.parentStack.peek()).add(element);
        }
    }

    /**
     * Builds a fresh BlockGroup with the source's properties, context, source, indent, count and
     * alignment, so the copy holds only the elements later added to it.
     */
    private static BlockGroup cloneGroup(BlockGroup group) {
        BlockGroup repeater = new BlockGroup();
        if (group != null) {
            repeater.setProperties(group.getProperties());
            repeater.setContext(group.getContext());
            repeater.setSource(group.getSource());
            repeater.setIndent(group.getIndent());
            repeater.insertAt(group.getCount());
            repeater.setAlignment(group.getAlignment());
        }
        return repeater;
    }

    private static Group copyElement(Group item, int kind) {
        Group result = new Group();
        if (item != null) {
            copyProperties(result, item, kind);
        }
        return result;
    }

    private void flushPendingGroup() {
        flushGroup(null);
    }

    private void popUntil(List<Group> items, BlockGroup group) {
        // Without ancestors, every open copy is closed, each one attached to the copy below it or,
        // at the bottom, to the result.
        if (items == null || items.size() == 0) {
            while (this.parentStack.size() != 0) {
                this.visitedStack.pop();
                Group completed = (Group) this.parentStack.pop();
                if (this.parentStack.size() == 0) {
                    this.resultItems.addItem(completed);
                } else {
                    ((Group) this.parentStack.peek()).add(completed);
                }
            }
        } else {
            ItemCursor it = new ListItemCursor<>(items);
            // Each ancestor in items allows at most one pop. Popping stops at the first open group
            // that is still an ancestor of the element, or once the new top is the ancestor being
            // visited.
            while (it.moveNext()) {
                Group item = (Group) it.current();
                Group topOfVisited = null;
                if (this.visitedStack.size() == 0) {
                    topOfVisited = null;
                } else {
                    topOfVisited = (Group) this.visitedStack.peek();
                }
                if (topOfVisited != null) {
                    if (items.containsItem(topOfVisited))
                        return;
                    this.visitedStack.pop();
                    Group completed = (Group) this.parentStack.pop();
                    if (this.parentStack.size() == 0) {
                        this.resultItems.addItem(completed);
                    } else {
                        ((Group) this.parentStack.peek()).add(completed);
                    }
                    if (this.visitedStack.size() != 0 && this.visitedStack.peek() == item)
                        return;
                }
            }
        }
    }

    private void updateGroup(List<Group> items, BlockGroup group, Element element) {
        // An element matching a top-level result item is not placed again; instead the pending
        // group is flushed and currentGroup is cleared.
        if (!isInResult(element)) {
            if (items != null && items.size() != 0)
                pushItems(items);
            if (group != null) {
                startGroup(group, element);
            } else {
                addToResult(element);
            }
            // Recorded only for placed elements, so skipped ones do not end a run.
            this.lastCaseFlag = element.getLineIndex();
        } else {
            group = null;
            if (this.pendingGroup != null)
                flushPendingGroup();
        }
        this.currentGroup = group;
    }

    private void maybeFlush(BlockGroup group, Element element) {
        if (differsFromGroup(group, element))
            flushGroup(group);
    }

    /**
     * Only top-level result items are compared with matches; elements nested inside result groups
     * are not scanned.
     */
    private boolean isInResult(Element element) {
        List.Enumerator<Element> enumerator = this.resultItems.iterator();
        try {
            while (enumerator.hasNext()) {
                if (element.matches(enumerator.next()))
                    return true;
            }
        } finally {
            if (TypeChecks.implementsType(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        return false;
    }

    /**
     * Returns the element itself when it is a BlockGroup, otherwise its nearest BlockGroup
     * ancestor, or null once the chain reaches a parent that is not an Element.
     */
    private static BlockGroup findGroup(Element element) {
        BlockGroup group = null;
        Element n = element;
        loop : while (true) {
            if (group != null)
                break loop;
            if (TypeChecks.isInstanceOf(n, BlockGroup.class)) {
                group = (BlockGroup) n;
                continue;
            }
            Node nodeClass = n.getParent();
            if (!TypeChecks.isInstanceOf(nodeClass, Element.class))
                break loop;
            n = (Element) nodeClass;
        }
        return group;
    }

    /**
     * The pending group must be flushed first, so it attaches to the copy that still encloses it
     * before popUntil closes all open copies.
     */
    private void finish() {
        flushPendingGroup();
        flushPending();
    }

    /**
     * Ancestors are listed nearest first; BlockGroups and non-Group elements are skipped, and the
     * walk ends at a null parent or one that is not an Element.
     */
    private static List<Group> collectElements(Element element) {
        List<Group> items = new List<>();
        Element n = element;
        loop : while (true) {
            Node nodeClass = n.getParent();
            if (nodeClass == null) {
                break loop;
            } else if (TypeChecks.isInstanceOf(nodeClass, Element.class)) {
                if (TypeChecks.isInstanceOf(nodeClass, Group.class) && !TypeChecks.isInstanceOf(nodeClass, BlockGroup.class)) {
                    items.addItem((Group) nodeClass);
                }
                n = (Element) nodeClass;
                continue;
            }
            break loop;
        }
        return items;
    }

    /**
     * Elements are processed in input order, and that order decides where groups are split into
     * several copies.
     */
    public final List<Element> build() {
        if (this.inputItems != null) {
            List.Enumerator<Element> enumerator = this.inputItems.iterator();
            try {
                while (enumerator.hasNext()) {
                    processCase(enumerator.next());
                }
            } finally {
                if (TypeChecks.implementsType(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
        finish();
        return this.resultItems;
    }
}
