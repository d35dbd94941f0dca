/*
 * A tab stop with a position and an alignment that counts its changes. Each setter, and attaching
 * an owner, increments the version and calls the owner's onTabChanged when an owner exists, so the
 * collection can react to edits.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleUtil;

public class TabImpl implements ITab, IVersionedComponent {
    /**
     * A shared instance at position 0 with alignment 0 that starts with no owner.
     */
    static final TabImpl DEFAULT = new TabImpl();

    private TabImpl() {
        position = 0;
        alignment = 0;
    }

    TabImpl(double position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    private void incrementVersion() {
        version++;
        TabCollection owner = this.owner;
        if (owner != null) {
            owner.onTabChanged();
        }
    }

    /**
     * Orders by position only; the argument must be a Tab, or the cast throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        return DoubleUtil.compareDoubles(getPosition(), ((Tab) other).getPosition());
    }

    final void setOwner(TabCollection owner) {
        this.owner = owner;
        incrementVersion();
    }

    private TabCollection owner;
    private IPresentationComponent parent;
    private long version;
    private double position;
    private int alignment;

    @Override
    public final int getAlignment() {
        return alignment;
    }

    /**
     * Looks up the presentation component through the owner on first use and caches it; while the
     * lookup yields null, it is repeated on every call.
     */
    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parent == null) {
            IPresentationComponent[] parent = { this.parent };
            ParentLookup.findParent(IPresentationComponent.class, owner, parent);
            this.parent = parent[0];
        }

        return parent;
    }

    @Override
    public final ParentContainer getParent_Immediate() {
        return owner;
    }

    @Override
    public final double getPosition() {
        return position;
    }

    @Override
    public final long getVersion() {
        return version;
    }

    @Override
    public final void setAlignment(int value) {
        alignment = value;
        incrementVersion();
    }

    @Override
    public final void setPosition(double value) {
        position = value;
        incrementVersion();
    }
}
