/*
 * Merges several node lists into one sequence ordered by Query.compareNodes. Each list is wrapped
 * in a ListNodeIterator. Slots from firstNonEmpty onward hold the iterators that still have a
 * node, kept sorted by their current node, and exhausted iterators are parked in the slots below
 * it. init sorts the iterators, moveNext advances the head and sifts it back into place, and
 * getCurrent reads the head.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.Collections.ArrayList;

public class MergedNodeIterator extends ResettableNodeIterator {
    protected ResettableNodeIterator[] iterators;
    protected int firstNonEmpty;
    /**
     * Counts the moveNext calls that succeeded; 0 means the head set up by init has not been
     * reported yet.
     */
    protected int position;

    public MergedNodeIterator(ArrayList arrayList) {
        this.iterators = new ResettableNodeIterator[arrayList.size()];
        for (int i = 0; i < this.iterators.length; i++) {
            this.iterators[i] = new ListNodeIterator((ArrayList) arrayList.get_Item(i));
        }
        init();
    }

    public MergedNodeIterator(MergedNodeIterator other) {
        this.iterators = com.aspose.slides.internal.runtime.TypeHelper.cast(com.aspose.slides.ms.System.ArrayBase.wrapArray(other.iterators).deepClone(), ResettableNodeIterator[].class);
        this.firstNonEmpty = other.firstNonEmpty;
        this.position = other.position;
    }

    // Moves the iterator at i forward; an exhausted iterator is shifted to the start of the array and skipped from then on.
    private boolean advanceIterator(int i) {
        if (this.iterators[i].moveNext()) {
            return true;
        }
        if (this.firstNonEmpty != i) {
            ResettableNodeIterator iterator = this.iterators[i];
            ResettableNodeIterator[] array = this.iterators;
            // Shifts the live slots before i up by one to free slot firstNonEmpty. With
            // firstNonEmpty 1 and i 3, slots 1 and 2 move to 2 and 3, so the live iterators keep
            // their order.
            com.aspose.slides.ms.System.ArrayBase.copyRange(com.aspose.slides.ms.System.ArrayBase.wrapArray(array), this.firstNonEmpty, com.aspose.slides.ms.System.ArrayBase.wrapArray(this.iterators), this.firstNonEmpty + 1, i - this.firstNonEmpty);
            array[this.firstNonEmpty] = iterator;
        }
        this.firstNonEmpty++;
        return false;
    }

    // Sifts the iterator at i into place among the following iterators; returns false if an iterator ran out on the way.
    private boolean siftItem(int i) {
        int nextIndex;
        ResettableNodeIterator iterator = this.iterators[i];
        while (true) {
            nextIndex = i + 1;
            if (nextIndex >= this.iterators.length) {
                break;
            }
            int order = Query.compareNodes(iterator.getCurrent(), this.iterators[nextIndex].getCurrent());
            // A result of 0 ends the sift, and 1 moves the neighbour down a slot and continues.
            // Any other result advances this iterator past its current node and compares again.
            if (order == 0) {
                break;
            }
            if (order == 1) {
                ResettableNodeIterator[] array = this.iterators;
                array[i] = array[nextIndex];
                i = nextIndex;
                continue;
            }
            this.iterators[i] = iterator;
            // If the iterator runs out, the sift ends with false, because advanceIterator has
            // already parked it below firstNonEmpty.
            if (!advanceIterator(i)) {
                return false;
            }
            iterator = this.iterators[i];
        }
        this.iterators[i] = iterator;
        return true;
    }

    private void init() {
        for (int i = 0; i < this.iterators.length; i++) {
            advanceIterator(i);
        }
        // Sifts from the second-to-last slot back to firstNonEmpty, so the sorted tail grows by
        // one iterator each time.
        int length = this.iterators.length - 2;
        while (this.firstNonEmpty <= length) {
            // A failed sift shifted the slots up, so this index holds an unsorted iterator again
            // and is tried again.
            if (siftItem(length)) {
                length--;
            }
        }
    }

    @Override
    public void reset() {
        this.firstNonEmpty = 0;
        this.position = 0;
        for (int i = 0; i < this.iterators.length; i++) {
            this.iterators[i].reset();
        }
        init();
    }

    @Override
    public Object deepClone() {
        return cloneInstance();
    }

    @Override
    public com.aspose.slides.internal.navigation.AnyElementData cloneInstance() {
        return new MergedNodeIterator(this);
    }

    @Override
    public com.aspose.slides.internal.navigation.NodeNavigator getCurrent() {
        return this.iterators[this.firstNonEmpty].getCurrent();
    }

    @Override
    public boolean moveNext() {
        if (this.firstNonEmpty >= this.iterators.length) {
            return false;
        }
        // The first call only reports the head that init set up; later calls advance the head and
        // sift it back into order.
        if (this.position != 0) {
            if (advanceIterator(this.firstNonEmpty)) {
                siftItem(this.firstNonEmpty);
            }
            if (this.firstNonEmpty >= this.iterators.length) {
                return false;
            }
        }
        this.position++;
        return true;
    }

    @Override
    public int getCurrentPosition() {
        return this.position;
    }
}
