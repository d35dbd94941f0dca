package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Digital signatures collection.
 * Provides a means to set up digital signatures for its presentation.
 */
public class DigitalSignatureCollection implements IDigitalSignatureCollection,
        ParentContainer {
    /**
     * Signatures are kept in a list in the order they were added. The presentation is the parent
     * container.
     */
    DigitalSignatureCollection(Presentation parent) {
        this.presentation = parent;
        this.signatures = new List<IDigitalSignature>();
    }

    /**
     * Adds the given IDigitalSignature to the collection.
     *
     * @param signature Signature
     */
    @Override
    public final void add(IDigitalSignature signature) {
        // This method does not check for null or duplicate signatures.
        signatures.addItem(signature);
    }

    /**
     * Removes all of the items from the collection.
     */
    @Override
    public final void clear() {
        signatures.clear();
    }

    /**
     * Copies the elements of the collection to the target array.
     *
     * @param array target array
     * @param index start index
     */
    @Override
    public final void copyTo(ArrayBase array, int index) {
        signatures.copyTo(array, index);
    }

    @Override
    public final ParentContainer getParent_Immediate() {
        return presentation;
    }

    /**
     * The collection is its own sync root and reports itself as unsynchronized. Callers that share
     * it across threads must lock on this object.
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Gets IDigitalSignature at the specified index.
     *
     * @param index Item index
     * @return IDigitalSignature at the specified index
     */
    @Override
    public final IDigitalSignature get_Item(int index) {
        return signatures.get_Item(index);
    }

    /**
     * Always false, since no method here takes a lock.
     */
    @Override
    public final boolean isSynchronized() {
        return false;
    }

    /**
     * Returns the enumerator to iterate the elements.
     *
     * @return Enumerator - IGenericEnumerator.
     */
    @Override
    public final IGenericEnumerator<IDigitalSignature> iterator() {
        return signatures.iterator();
    }

    @Override
    public final IGenericEnumerator<IDigitalSignature> iteratorJava() {
        return signatures.iteratorJava();
    }

    /**
     * Removes the item at the index.
     *
     * @param index Item index
     */
    @Override
    public final void removeAt(int index) {
        signatures.removeAt(index);
    }

    /**
     * Gets the number of elements contained in the collection.
     *
     * @return The number of elements contained in the collection.
     */
    @Override
    public final int size() {
        return signatures.size();
    }

    private final Presentation presentation;
    private final List<IDigitalSignature> signatures;
}
