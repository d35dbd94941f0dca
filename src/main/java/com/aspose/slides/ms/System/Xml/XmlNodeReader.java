/*
 * Exposes an in-memory node tree as a forward-only XmlReader by driving an XmlNavigator over it,
 * while tracking depth, node type, read state and entity-reference state itself. Both read and
 * skip go through advanceInternal. That method handles the first call specially, then asks
 * readNext to descend into children or tryEndOfElement to step to a sibling or climb to the
 * parent, emitting end-element (15) and end-entity (16) nodes on the way up. Attribute moves sync
 * with the navigator first and call rollBackMove when they fail. Most getters return an empty,
 * null, zero or false value unless readState is 1.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringUtil;

public class XmlNodeReader extends XmlReader implements NamespaceResolver
{
    private boolean hasPendingRead;
    private ParseStateListener stateListener;

    private XmlNavigator navigator;
    /**
     * Depth reported to callers: attributes sit one level below their element, and when reading
     * starts on a document or fragment, its top-level children are at 0.
     */
    private int depth;
    /**
     * Read state: 0 before the first read, 1 while positioned on a node (the only state isReadable
     * accepts), 2 after a failed step, 3 once finish reaches the end, and 4 after close.
     */
    private int readState;
    private boolean eof;
    private int nodeType;
    /**
     * Set by resolveEntity so the next read enters the current entity reference; cleared once that
     * step is taken.
     */
    private boolean inEntityReference;
    /**
     * Set when reading starts on a document or fragment; it lets tryEndOfElement walk siblings at
     * depth 0 instead of ending after the single start node.
     */
    private boolean inDtd;

    /**
     * Starts in read state 0 with no current node; the first read positions on the given node.
     */
    public XmlNodeReader(XmlNode node) {
        if (node == null) {
            throw new ArgumentNullException("node");
        }

        navigator = new XmlNavigator(node);
        depth = 0;
        readState = 0;
        eof = false;
        nodeType = 0;
        inEntityReference = false;
        inDtd = false;
    }

    @Override
    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    /**
     * After close this reports false even if the end had been reached.
     */
    @Override
    public boolean isEof() {
        if (readState != 4) {
            return eof;
        }
        return false;
    }

    /**
     * End-element nodes report no attributes, because the navigator is still on the element they
     * close.
     */
    @Override
    public int getAttributeCount() {
        // 15: end element
        if (isReadable() && nodeType != 15) {
            return navigator.getAttributeCount();
        }
        return 0;
    }

    @Override
    public int getNodeType() {
        // Outside read state 1 a node type of 0 is returned, so callers see no node before the
        // first read, after the end or after close.
        if (!isReadable()) {
            return 0;
        }
        return nodeType;
    }

    @Override
    public String getName() {
        if (!isReadable()) {
            return (StringUtil.EMPTY);
        }
        return navigator.getName();
    }

    @Override
    public String getLocalName() {
        if (!isReadable()) {
            return (StringUtil.EMPTY);
        }
        return navigator.getLocalName();
    }

    @Override
    public String getNamespaceUri() {
        if (!isReadable()) {
            return (StringUtil.EMPTY);
        }
        return navigator.getNamespaceURI();
    }

    @Override
    public String getBaseUri() {
        return navigator.getBaseURI();
    }

    @Override
    public String getValue() {
        if (!isReadable()) {
            return (StringUtil.EMPTY);
        }
        return navigator.getValue();
    }

    @Override
    public String getPrefix() {
        if (!isReadable()) {
            return (StringUtil.EMPTY);
        }
        return navigator.getPrefix();
    }

    @Override
    public AnimationChildNode getChildNode() {
        if (!isReadable()) {
            return (null);
        }
        return super.getChildNode();
    }

    @Override
    public boolean hasValue() {
        if (!isReadable()) {
            return false;
        }
        return navigator.hasValue();
    }

    @Override
    public int getXmlSpace() {
        if (!isReadable()) {
            return 0;
        }
        return navigator.getXmlSpace();
    }

    @Override
    public boolean isDefault() {
        if (!isReadable()) {
            return false;
        }
        return navigator.isDefault();
    }

    @Override
    public boolean isEmptyElement() {
        if (!isReadable()) {
            return false;
        }
        return navigator.isEmptyElement();
    }

    @Override
    public boolean canResolveEntity() {
        return true;
    }

    @Override
    public final String resolveNamespace(String namespaceName) {

        return navigator.lookupPrefix(namespaceName);
    }

    @Override
    public String lookupNamespace(String prefix) {
        if (!isReadable()) {
            return (null);
        }
        final String str = navigator.lookupNamespace(prefix);

        // An empty namespace is reported as null, the same as an unbound prefix.
        if (str != null && str.length() == 0) {
            return (null);
        }
        return str;
    }

    @Override
    public final IGenericDictionary<String, String> getNamespaces(int namespaceScope) {
        return navigator.getNamespacesInScope(namespaceScope);
    }

    @Override
    public int getReadState() {
        return readState;
    }

    @Override
    public NameTable getNameTable() {
        return navigator.getNameTable();
    }

    @Override
    public void close() {
        // Only readState changes; the navigator stays where it is, but every guarded getter now
        // returns its empty value.
        readState = 4;
    }

    /**
     * resetMove first syncs depth and node type with the navigator. On a match, depth rises by one
     * for the attribute level; on a miss, rollBackMove gets the current depth back.
     */
    @Override
    public boolean moveToAttribute(String name) {
        if (!isReadable()) {
            return false;
        }

        final int[] tmpDepth = {depth};
        final int[] tmpNodeType = {nodeType};
        navigator.resetMove(tmpDepth, tmpNodeType);
        this.depth = tmpDepth[0];
        this.nodeType = tmpNodeType[0];

        if (navigator.moveToAttribute(name)) {
            depth++;
            nodeType = navigator.getNodeType();
            if (hasPendingRead) {
                clearPending();
            }
            return true;
        }

        tmpDepth[0] = depth;
        navigator.rollBackMove(tmpDepth);
        this.depth = tmpDepth[0];
        return false;
    }

    @Override
    public String getAttribute(String localName) {
        if (!isReadable()) {
            return (null);
        }
        return navigator.getAttribute(localName);
    }

    /**
     * Throws ArgumentOutOfRangeException when the reader is unreadable or the node has no
     * attributes. Any runtime exception inside the try rolls back the navigator and depth before
     * it is rethrown.
     */
    @Override
    public void moveToAttributeAt(int i) {
        if (!isReadable()) {
            throw new ArgumentOutOfRangeException("attributeIndex");
        }
        final int[] tmpDepth = {depth};
        final int[] tmpNodeType = {nodeType};
        navigator.resetMove(tmpDepth, tmpNodeType);
        this.depth = tmpDepth[0];
        this.nodeType = tmpNodeType[0];

        try {
            if (getAttributeCount() <= 0) {
                throw new ArgumentOutOfRangeException("attributeIndex");
            }

            navigator.moveToAttribute(i);
            if (hasPendingRead) {
                clearPending();
            }
        } catch (RuntimeException ex) {
            tmpDepth[0] = depth;
            navigator.rollBackMove(tmpDepth);
            this.depth = tmpDepth[0];
            throw ex;
        }

        // Depth and node type change only after the move has succeeded.
        depth++;
        nodeType = navigator.getNodeType();
    }

    @Override
    public String getAttributeAt(int i) {
        if (!isReadable()) {
            throw new ArgumentOutOfRangeException("attributeIndex");
        }
        return navigator.getAttribute(i);
    }

    @Override
    public boolean moveToFirstAttribute() {
        if (!isReadable()) {
            return false;
        }

        final int[] tmpDepth = {depth};
        final int[] tmpNodeType = {nodeType};
        navigator.resetMove(tmpDepth, tmpNodeType);
        this.depth = tmpDepth[0];
        this.nodeType = tmpNodeType[0];

        // Same pattern as moveToAttribute, using index 0 when any attribute exists.
        if (getAttributeCount() > 0) {
            navigator.moveToAttribute(0);

            depth++;
            nodeType = navigator.getNodeType();
            if (hasPendingRead) {
                clearPending();
            }
            return true;
        }

        tmpDepth[0] = depth;
        navigator.rollBackMove(tmpDepth);
        this.depth = tmpDepth[0];
        return false;
    }

    @Override
    public boolean moveToNextAttribute() {
        // Not allowed on an end-element node.
        if (!isReadable() || nodeType == 15) {
            return false;
        }

        navigator.logMove(depth);
        final int[] tmpDepth = {depth};
        navigator.resetToAttribute(tmpDepth);
        depth = tmpDepth[0];

        // Here the navigator sets the new depth itself through the array, instead of this method
        // adding one.
        boolean moved = navigator.moveToNextAttribute(tmpDepth);
        depth = tmpDepth[0];
        if (moved) {
            nodeType = navigator.getNodeType();
            if (hasPendingRead) {
                clearPending();
            }
            return true;
        }

        tmpDepth[0] = depth;
        navigator.rollBackMove(tmpDepth);
        this.depth = tmpDepth[0];
        return false;
    }

    @Override
    public boolean moveToElement() {
        if (!isReadable()) {
            return false;
        }

        navigator.logMove(depth);
        final int[] tmpDepth = {depth};
        navigator.resetToAttribute(tmpDepth);
        depth = tmpDepth[0];

        if (navigator.moveToElement()) {
            // Leaving an attribute for its element goes back up one level.
            depth--;
            nodeType = navigator.getNodeType();
            if (hasPendingRead) {
                clearPending();
            }
            return true;
        }

        tmpDepth[0] = depth;
        navigator.rollBackMove(tmpDepth);
        this.depth = tmpDepth[0];
        return false;
    }

    /**
     * Shares advanceInternal with read; with skipSubtree true, readNext does not descend into the
     * current node's children.
     */
    @Override
    public void skip() {
        advanceInternal(true);
    }

    @Override
    public boolean read() {
        return this.advanceInternal(false);
    }

    public boolean moveToAttributeValue() {
        if (!isReadable()) {
            return false;
        }

        final int[] tmpDepth = {depth};
        final boolean[] tmpInEntityRef = {inEntityReference};
        final int[] tmpNodeType = {nodeType};
        // The navigator may update depth, entity state and node type through the arrays; on
        // success hasPendingRead is dropped without notifying stateListener.
        boolean result = navigator.readAttributeValue(tmpDepth, tmpInEntityRef, tmpNodeType);
        depth = tmpDepth[0];
        inEntityReference = tmpInEntityRef[0];
        nodeType = tmpNodeType[0];

        if (result == true) {
            hasPendingRead = false;
            return true;
        }
        return false;
    }

    @Override
    public void resolveEntity() {
        // 5: entity reference
        if (!isReadable() || nodeType != 5) {
            throw new InvalidOperationException(XmlResources.format("The node is not an expandable 'EntityReference' node."));
        }
        // The next read then enters the entity reference's children, or yields an end entity (16)
        // if it has none.
        inEntityReference = true;
    }

    @Override
    public String readString() {
        // On a resolved entity reference, this first reads into its content, and it throws if that
        // read fails instead of reading text.
        if ((getNodeType() == 5) && (inEntityReference) && !(read())) {
            throw new InvalidOperationException(XmlResources.format("Operation is not valid due to the current state of the object."));
        }
        return super.readString();
    }

    public INamespaceManager getDtdInfo() {
        return navigator.getDocument().getDtdSchemaInfo();
    }

    @Override
    public boolean isEmptyContent() {
        return isEmptyElement();
    }

    /**
     * Back to the state before the first read, on the node the reader was created on.
     */
    @Override
    public void resetState() {
        navigator.reset();
        depth = 0;
        readState = 0;
        eof = false;
        nodeType = 0;
        inEntityReference = false;
        inDtd = false;
        hasPendingRead = false;
    }

    @Override
    public boolean supportsNamespaces() {
        return true;
    }

    public final boolean isReadable() {
        return readState == 1;
    }

    /**
     * Lets navigator.resetMove adjust depth and node type through one-element arrays before each
     * read step.
     */
    private void syncWithNavigator() {
        final int[] tmpDepth = {depth};
        final int[] tmpNodeType = {nodeType};
        navigator.resetMove(tmpDepth, tmpNodeType);
        depth = tmpDepth[0];
        nodeType = tmpNodeType[0];
    }

    /**
     * Marks the end of input: isEof turns true, read state becomes 3 and the node type is cleared.
     */
    private void finish() {
        eof = true;
        readState = 3;
        nodeType = 0;
    }

    /**
     * Takes one step from the current node and sets nodeType and depth for it, returning false
     * when the walk cannot continue. Only read states 0 and 1 may step.
     */
    private boolean readNext(boolean skipSubtree) {
        if (!(readState == 1 || readState == 0)) {
            nodeType = 0;
            return false;
        }

        // end element (15) and end entity (16) have no children to descend into
        boolean readDescendants = ((!skipSubtree)
                && (nodeType != 15) && (nodeType != 16));
        int pendingType = navigator.getNodeType();

        // Descends into node type 1, into an entity reference after resolveEntity, and into a
        // document (9) or fragment (11) only on the very first read. For <a></a>, a has no child
        // and is not empty, so the step reports an end element (15) on a itself.
        if (readDescendants
                && (pendingType == 1
                || pendingType == 5
                && inEntityReference || (navigator.getNodeType() == 9 || navigator
                .getNodeType() == 11)
                && (readState == 0))) {

            if (navigator.moveToFirstChild()) {
                this.nodeType = navigator.getNodeType();
                depth++;
                if (inEntityReference) {
                    inEntityReference = false;
                }
                return true;
            }

            if (navigator.getNodeType() == 1 && (!navigator.isEmptyElement())) {
                nodeType = 15;
                return true;
            }

            if (navigator.getNodeType() == 5 && inEntityReference) {
                inEntityReference = false;
                nodeType = 16;
                return true;
            }

            return tryEndOfElement(skipSubtree);
        }

        // Reached when skipping or leaving an end node: a resolved entity reference is still
        // entered, or closed with an end entity if it has no children.
        if (navigator.getNodeType() == 5 && inEntityReference) {
            if (navigator.moveToFirstChild()) {
                nodeType = navigator.getNodeType();
                depth++;
            } else {
                nodeType = 16;
            }
            inEntityReference = false;
            return true;
        }
        return this.tryEndOfElement(skipSubtree);
    }

    /**
     * Gives a non-empty childless element its end-element node once; any other case ends the walk
     * through finish.
     */
    private boolean handleLeafStep(boolean skipSubtree) {
        if ((!skipSubtree) &&
                nodeType != 15 &&
                navigator.getNodeType() == 1 && (!navigator.isEmptyElement())) {
            nodeType = 15;
            return true;
        }

        finish();
        return false;
    }

    /**
     * Moves to the next sibling when one exists; otherwise it climbs to the parent, lowers depth
     * and reports the parent's end node. At depth 0 without inDtd, or with no sibling left at
     * depth 0, the walk ends through handleLeafStep. A parent that is neither type 1 nor 5 returns
     * true and leaves nodeType unchanged.
     */
    private boolean tryEndOfElement(boolean skipSubtree) {
        if (readState == 2)
            return false;

        if (inDtd || depth != 0) {
            int endNodeType;
            if (navigator.moveToNext()) {
                endNodeType = navigator.getNodeType();
            } else {
                if (depth == 0) {
                    return handleLeafStep(skipSubtree);
                }
                if (!(navigator.moveToParent())) {
                    return false;
                }
                if (navigator.getNodeType() == 1) {
                    depth--;
                    endNodeType = 15;
                } else if (navigator.getNodeType() == 5) {
                    depth--;
                    endNodeType = 16;
                } else {
                    return true;
                }
            }

            nodeType = endNodeType;
            return true;
        }
        return this.handleLeafStep(skipSubtree);
    }

    private boolean advanceInternal(boolean skipSubtree) {
        if (eof) {
            return false;
        }
        // The first call positions on the start node: a document or fragment is entered at once
        // and its first child is reported, while any other node is reported as itself.
        if (readState == 0) {
            // starting on a document (9) or document fragment (11)
            if (navigator.getNodeType() == 9
                    || navigator.getNodeType() == 11) {
                inDtd = true;

                if (!readNext(skipSubtree)) {
                    readState = 2;
                    return false;
                }
            }
            this.syncWithNavigator();
            readState = 1;
            nodeType = navigator.getNodeType();
            // Reset to 0 even after readNext raised it, so a document's top-level children read at
            // depth 0.
            depth = 0;
            return true;
        }

        if (hasPendingRead) {
            clearPending();
        }
        // A navigator created on an attribute allows no reads after the first.
        if (navigator.isCreatedOnAttribute()) {
            return false;
        }
        this.syncWithNavigator();

        if (readNext(skipSubtree)) {
            return true;
        }

        // A failed step in states 0 or 1 becomes state 2; if finish already set state 3, that
        // state stays.
        if (readState == 0 || readState == 1) {
            readState = 2;
        }
        if (readState == 3) {
            nodeType = 0;
        }
        return false;
    }

    /**
     * Drops the pending flag and notifies stateListener.
     */
    private void clearPending() {
        hasPendingRead = false;
        stateListener.finish();
    }
}
