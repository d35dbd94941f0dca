/*
 * Wraps a single CurrentUserAtom as the only child of a container record: replaceItem swaps it and
 * getItem reads it back from index 0.
 */
package com.aspose.slides.internal.binaryrecords;

public class PublicItemList extends ContainerBase {
    PublicItemList() {
    }

    public PublicItemList(CurrentUserAtom item) {
        getChildren().addItem(item);
    }

    public final void replaceItem(CurrentUserAtom item) {
        getChildren().clear();
        getChildren().addItem(item);
    }

    @Override
    protected int[] getIdArray() {
        return limits;
    }

    private static final int[] limits = new int[]{4086, Integer.MAX_VALUE};

    public final CurrentUserAtom getItem() {
        // Assumes a first child exists and is a CurrentUserAtom, and the no-argument constructor
        // adds none.
        return (CurrentUserAtom) getChildren().get_Item(0);
    }

}
