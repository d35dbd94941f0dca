/*
 * Keeps items in an Object array whose first count slots are in use; the array grows by doubling
 * from a first size of 4, and slots past count are set back to null when items leave, so removed
 * items are not held. The add, insert, set, remove, clear, reverse and sort members first check
 * the read-only flag, which only asReadOnly sets, on its copy. Each Enumerator captures the
 * version when it is made. Searches use the searched item's equals, while sort and binarySearch
 * fall back to the generic default Comparer.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.Converter;
import com.aspose.slides.ms.System.Predicate;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Growable array list. Every structural change or overwrite bumps the version; an enumerator
 * throws InvalidOperationException when the list changed under it.
 */
public class List<T> implements IGenericList<T>
{
    /**
     * Size of the first allocation when an empty array has to grow.
     */
    private static final int DEFAULT_CAPACITY = 4;

    /**
     * Slots from count to the end are null.
     */
    private Object[] items;
    /**
     * Number of slots in use; indices are checked against this, not against the array's length.
     */
    private int count;
    private int version;
    /**
     * Set only on the copy that asReadOnly returns.
     */
    private boolean readOnly;

    public List()
    {
        // Starts with no storage; the first add allocates 4 slots.
        items = new Object[0];
    }

    public List(int capacity)
    {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity");
        // Presizes only; count stays 0.
        items = new Object[capacity];
    }

    public List(IGenericEnumerable<? extends T> collection)
    {
        if (collection == null)
            throw new ArgumentNullException("collection");
        items = new Object[0];
        // Goes through insertRange at the end, so a List argument is copied in one step.
        addRange(collection);
    }

    public List(Iterable<? extends T> collection)
    {
        if (collection == null)
            throw new ArgumentNullException("collection");
        items = new Object[0];
        for (T item : collection)
            addItem(item);
    }

    private void checkWritable()
    {
        if (readOnly)
            throw new NotSupportedException("Collection is read-only.");
    }

    private void ensureCapacity(int min)
    {
        if (items.length < min)
        {
            // Doubles, or jumps straight to min if doubling is not enough: length 4 needing 5
            // becomes 8, and an empty array needing 10 becomes 10.
            int newCapacity = items.length == 0 ? DEFAULT_CAPACITY : items.length * 2;
            if (newCapacity < min)
                newCapacity = min;
            items = Arrays.copyOf(items, newCapacity);
        }
    }

    private void checkIndex(int index)
    {
        // Slots past count exist but cannot be reached by index.
        if (index < 0 || index >= count)
            throw new ArgumentOutOfRangeException("index",
                "Index was out of range. Must be non-negative and less than the size of the collection.");
    }

    private void checkRange(int index, int length)
    {
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (length < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        // Written as count - index so it cannot overflow: with count 5, index 3 and length 3, 2 <
        // 3 throws. index == count with length 0 passes.
        if (count - index < length)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
    }

    public int getCapacity()
    {
        return items.length;
    }

    public void setCapacity(int value)
    {
        // The capacity cannot go below count; equal to the current length means no copy is made.
        if (value < count)
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        if (value != items.length)
            items = Arrays.copyOf(items, value);
    }

    @Override
    public int size()
    {
        return count;
    }

    /**
     * Same as size().
     */
    public int getCount()
    {
        return count;
    }

    @Override
    public boolean isReadOnly()
    {
        return readOnly;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get_Item(int index)
    {
        checkIndex(index);
        return (T) items[index];
    }

    public T get(int index)
    {
        return get_Item(index);
    }

    @Override
    public void set_Item(int index, T value)
    {
        checkWritable();
        checkIndex(index);
        items[index] = value;
        // Overwriting also counts as a change for enumerators.
        version++;
    }

    @Override
    public void addItem(T item)
    {
        checkWritable();
        // Grow before storing so that items[count] exists.
        ensureCapacity(count + 1);
        items[count++] = item;
        version++;
    }

    /**
     * Always returns true.
     */
    public boolean add(T item)
    {
        addItem(item);
        return true;
    }

    public void addRange(IGenericEnumerable<? extends T> collection)
    {
        // Uses insertRange, so adding a list to itself works.
        insertRange(count, collection);
    }

    /**
     * A List argument picks the IGenericEnumerable overload, which is more specific; this one
     * takes other Iterables and adds item by item.
     */
    public void addRange(Iterable<? extends T> collection)
    {
        checkWritable();
        if (collection == null)
            throw new ArgumentNullException("collection");
        for (T item : collection)
            addItem(item);
    }

    /**
     * Inserts the items of collection at index, in their order. A list may be inserted into
     * itself: its items are taken before anything moves.
     */
    @SuppressWarnings("unchecked")
    public void insertRange(int index, IGenericEnumerable<? extends T> collection)
    {
        checkWritable();
        if (collection == null)
            throw new ArgumentNullException("collection");
        // index == count is allowed and appends.
        if (index < 0 || index > count)
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        Object[] add;
        if (collection instanceof List)
        {
            List<T> other = (List<T>) collection;
            // Copies the source's used slots before any shifting, so a list inserted into itself
            // stays whole: [a, b] with insertRange(1, itself) gives [a, a, b, b].
            add = Arrays.copyOf(other.items, other.count);
        }
        else
        {
            // Other sequences are drained into a temporary list first so that their length is
            // known before the tail moves.
            List<T> tmp = new List<T>();
            for (T item : collection)
                tmp.addItem(item);
            add = Arrays.copyOf(tmp.items, tmp.count);
        }
        // An empty source changes nothing and leaves the version as it was.
        if (add.length == 0)
            return;
        ensureCapacity(count + add.length);
        // Moves the tail up to open a gap of add.length slots at index, then fills the gap.
        System.arraycopy(items, index, items, index + add.length, count - index);
        System.arraycopy(add, 0, items, index, add.length);
        count += add.length;
        version++;
    }

    @Override
    public void insertItem(int index, T item)
    {
        checkWritable();
        if (index < 0 || index > count)
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        ensureCapacity(count + 1);
        // When index == count nothing moves.
        System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = item;
        count++;
        version++;
    }

    @Override
    public void clear()
    {
        checkWritable();
        // Nulls only the used slots; the capacity stays.
        Arrays.fill(items, 0, count, null);
        count = 0;
        version++;
    }

    @Override
    public boolean containsItem(T item)
    {
        return indexOfItem(item) >= 0;
    }

    public boolean exists(Predicate<T> match)
    {
        return findIndex(match) != -1;
    }

    @Override
    public int indexOfItem(T item)
    {
        return indexOf(item, 0, count);
    }

    public int indexOf(T item)
    {
        return indexOf(item, 0, count);
    }

    public int indexOf(T item, int index)
    {
        // Searches from index to the end; index == count gives length 0 and returns -1, and index
        // > count makes the length negative and throws.
        return indexOf(item, index, count - index);
    }

    public int indexOf(T item, int index, int length)
    {
        checkRange(index, length);
        for (int i = index; i < index + length; i++)
        {
            // Uses the searched item's equals, so a null item matches only null slots.
            if (item == null ? items[i] == null : item.equals(items[i]))
                return i;
        }
        return -1;
    }

    public int lastIndexOf(T item)
    {
        for (int i = count - 1; i >= 0; i--)
        {
            if (item == null ? items[i] == null : item.equals(items[i]))
                return i;
        }
        return -1;
    }

    @Override
    public boolean removeItem(T item)
    {
        // Removes only the first match.
        int index = indexOfItem(item);
        if (index < 0)
            return false;
        removeAt(index);
        return true;
    }

    @Override
    public void removeAt(int index)
    {
        checkWritable();
        checkIndex(index);
        // Shifts the tail down over the gap, then nulls the freed last slot.
        System.arraycopy(items, index + 1, items, index, count - index - 1);
        items[--count] = null;
        version++;
    }

    public void removeRange(int index, int length)
    {
        checkWritable();
        checkRange(index, length);
        if (length == 0)
            return;
        // With count 6, removeRange(1, 2) moves items 3 to 5 down to 1 to 3, nulls slots 4 and 5
        // and leaves count 4.
        System.arraycopy(items, index + length, items, index, count - index - length);
        Arrays.fill(items, count - length, count, null);
        count -= length;
        version++;
    }

    /**
     * Removes every item the predicate matches and returns how many went.
     */
    @SuppressWarnings("unchecked")
    public int removeAll(Predicate<T> match)
    {
        checkWritable();
        if (match == null)
            throw new ArgumentNullException("match");
        int kept = 0;
        // Compacts in a single pass and keeps the order of the survivors: [1, 2, 3, 4] with an
        // even test keeps [1, 3] and returns 2.
        for (int i = 0; i < count; i++)
        {
            if (!match.invoke((T) items[i]))
                items[kept++] = items[i];
        }
        int removed = count - kept;
        Arrays.fill(items, kept, count, null);
        count = kept;
        // The version only moves when something went, so open enumerators survive a call that
        // removed nothing.
        if (removed > 0)
            version++;
        return removed;
    }

    @SuppressWarnings("unchecked")
    public T find(Predicate<T> match)
    {
        if (match == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < count; i++)
        {
            if (match.invoke((T) items[i]))
                return (T) items[i];
        }
        // A null return cannot be told apart from a matched null item.
        return null;
    }

    @SuppressWarnings("unchecked")
    public T findLast(Predicate<T> match)
    {
        if (match == null)
            throw new ArgumentNullException("match");
        for (int i = count - 1; i >= 0; i--)
        {
            if (match.invoke((T) items[i]))
                return (T) items[i];
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public int findIndex(Predicate<T> match)
    {
        if (match == null)
            throw new ArgumentNullException("match");
        for (int i = 0; i < count; i++)
        {
            if (match.invoke((T) items[i]))
                return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public List<T> findAll(Predicate<T> match)
    {
        if (match == null)
            throw new ArgumentNullException("match");
        List<T> result = new List<T>();
        for (int i = 0; i < count; i++)
        {
            if (match.invoke((T) items[i]))
                result.addItem((T) items[i]);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <TOutput> List<TOutput> convertAll(Converter<T, TOutput> converter)
    {
        if (converter == null)
            throw new ArgumentNullException("converter");
        // Presized to count, so adding the results never grows it.
        List<TOutput> result = new List<TOutput>(count);
        for (int i = 0; i < count; i++)
            result.addItem(converter.convert((T) items[i]));
        return result;
    }

    /**
     * A new list holding length items from index (a shallow copy).
     */
    @SuppressWarnings("unchecked")
    public List<T> getRange(int index, int length)
    {
        checkRange(index, length);
        List<T> result = new List<T>(length);
        // Writes straight into the new list's array, whose capacity is exactly length.
        System.arraycopy(items, index, result.items, 0, length);
        result.count = length;
        return result;
    }

    /**
     * A read-only list over a copy of the items.
     */
    public List<T> asReadOnly()
    {
        // The copy does not follow later changes to this list, and this list stays writable.
        List<T> result = getRange(0, count);
        result.readOnly = true;
        return result;
    }

    public void reverse()
    {
        reverse(0, count);
    }

    public void reverse(int index, int length)
    {
        checkWritable();
        checkRange(index, length);
        // Swaps from both ends inward; the version moves even when length is 0 or 1.
        for (int i = index, j = index + length - 1; i < j; i++, j--)
        {
            Object tmp = items[i];
            items[i] = items[j];
            items[j] = tmp;
        }
        version++;
    }

    /**
     * Sorts by the default comparer (Comparable items, null first).
     */
    public void sort()
    {
        sort(0, count, null);
    }

    public void sort(Comparator<? super T> comparer)
    {
        sort(0, count, comparer);
    }

    @SuppressWarnings("unchecked")
    public void sort(int index, int length, Comparator<? super T> comparer)
    {
        checkWritable();
        checkRange(index, length);
        Comparator<Object> c = comparer == null
            ? (Comparator<Object>) (Comparator<?>) Comparer.getDefault()
            : (Comparator<Object>) comparer;
        // Arrays.sort on objects is stable, so equal items keep their order; the version moves
        // even when nothing changes place.
        Arrays.sort(items, index, index + length, c);
        version++;
    }

    /**
     * Binary search by the default comparer over a sorted list: the index of item, or the
     * complement of where it belongs.
     */
    @SuppressWarnings("unchecked")
    public int binarySearch(T item)
    {
        return binarySearch(item, null);
    }

    @SuppressWarnings("unchecked")
    public int binarySearch(T item, Comparator<? super T> comparer)
    {
        // Assumes the list is sorted by the same comparer; each step compares the item at mid
        // against the searched item.
        Comparator<Object> c = comparer == null
            ? (Comparator<Object>) (Comparator<?>) Comparer.getDefault()
            : (Comparator<Object>) comparer;
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi)
        {
            // The unsigned shift halves lo + hi without overflowing.
            int mid = (lo + hi) >>> 1;
            int order = c.compare(items[mid], item);
            if (order == 0)
                return mid;
            if (order < 0)
                lo = mid + 1;
            else
                hi = mid - 1;
        }
        // Not found gives ~insertion point: searching 25 in [10, 20, 30] ends with lo = 2 and
        // returns -3, and ~(-3) = 2 is where 25 belongs.
        return ~lo;
    }

    public void trimExcess()
    {
        // Shrinks only when less than 90% is in use: with capacity 10 the limit is 9, so count 8
        // trims to 8 and count 9 keeps 10.
        if (count < (int) (items.length * 0.9))
            items = Arrays.copyOf(items, count);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex)
    {
        // Same checks as copyTo(array, arrayIndex).
        copyTo(array, arrayIndex);
    }

    public void copyTo(T[] array)
    {
        copyTo(array, 0);
    }

    /** Copies count items from index into array from arrayIndex. */
    public void copyTo(int index, T[] array, int arrayIndex, int count)
    {
        // No range check of its own; System.arraycopy throws IndexOutOfBoundsException when a
        // range passes either array's end.
        System.arraycopy(items, index, array, arrayIndex, count);
    }

    public void copyTo(T[] array, int arrayIndex)
    {
        if (array == null)
            throw new ArgumentNullException("array");
        // The space after arrayIndex has to hold all count items.
        if (arrayIndex < 0 || array.length - arrayIndex < count)
            throw new ArgumentException("Destination array was not long enough.");
        System.arraycopy(items, 0, array, arrayIndex, count);
    }

    /**
     * Copies the items into a runtime array from arrayIndex.
     */
    public void copyTo(com.aspose.slides.ms.System.ArrayBase array, int arrayIndex)
    {
        if (array == null)
            throw new ArgumentNullException("array");
        // Item i goes to arrayIndex + i through the runtime array's own setter.
        for (int i = 0; i < count; i++)
            array.set_Item(arrayIndex + i, items[i]);
    }

    @SuppressWarnings("unchecked")
    public T[] toArray(T[] array)
    {
        // A too-short array is replaced by a new one of the same element type and exactly count
        // long.
        if (array.length < count)
            array = (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), count);
        System.arraycopy(items, 0, array, 0, count);
        // A longer array gets null right after the last item, as java.util.Collection.toArray
        // does.
        if (array.length > count)
            array[count] = null;
        return array;
    }

    @Override
    public Enumerator<T> iterator()
    {
        return new Enumerator<T>(this);
    }

    public Enumerator<T> iteratorJava()
    {
        // Same enumerator as iterator().
        return new Enumerator<T>(this);
    }

    /**
     * Enumerator over a list: hasNext moves on and tells whether there is a current item, next
     * returns it. Fails when the list was changed since it was made.
     */
    public static class Enumerator<T> implements IGenericEnumerator<T>, com.aspose.slides.Collections.IEnumerator<T>
    {
        private final List<T> list;
        private final int version;
        /**
         * Position of the next slot that hasNext will read.
         */
        private int index;
        private T current;
        /**
         * True when hasNext has fetched current and next has not yet returned it.
         */
        private boolean pending;

        public Enumerator(List<T> list)
        {
            this.list = list;
            this.version = list.version;
            this.index = 0;
        }

        private void checkVersion()
        {
            if (version != list.version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }

        /**
         * Moves to the next item; calling it again before next() does not skip an item.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean hasNext()
        {
            checkVersion();
            if (pending)
                return true;
            if (index < list.count)
            {
                // Reads the slot, then moves past it.
                current = (T) list.items[index++];
                pending = true;
                return true;
            }
            current = null;
            // Puts the position past the end so that later calls keep returning false.
            index = list.count + 1;
            return false;
        }

        @Override
        public T next()
        {
            // next works without a prior hasNext, because it fetches the item itself.
            if (!pending && !hasNext())
                throw new NoSuchElementException();
            pending = false;
            return current;
        }

        public T getCurrent()
        {
            // The item last fetched by hasNext; null before the first one and after the end, and
            // no version check is made.
            return current;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void reset()
        {
            // Fails if the list changed; otherwise starts again from slot 0.
            checkVersion();
            index = 0;
            current = null;
            pending = false;
        }

        @Override
        public void dispose()
        {
            // Forgets the current item; the position is kept.
            current = null;
            pending = false;
        }
    }
}
