/*
 * A parent container that owns a tab collection and an indent list, both created in the
 * constructor with this holder as their parent, and reports the given parent upward.
 */
package com.aspose.slides;

public class ParentTabHolder implements ParentContainer {
    private ParentContainer parent;
    private FillSource tabs;
    private IndentList indents;

    ParentTabHolder(ParentContainer parent) {
        this.parent = parent;
        this.tabs = new FillSource(this);
        this.indents = new IndentList(this);
    }

    public FillSource getTabs() {
        return tabs;
    }

    @Override
    public ParentContainer getParent_Immediate() {
        return parent;
    }

    public IndentList getIndents() {
        return indents;
    }

}
