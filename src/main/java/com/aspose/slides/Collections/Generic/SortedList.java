/*
 * Keeps key/value pairs in two parallel arrays sorted by a Comparator, so lookups are binary
 * searches and inserts or removals shift the tail of both arrays by one slot. Every structural
 * change goes through insert, removeAt, clear or set_Item, each of which bumps a version counter
 * that each enumerator captures at creation and checks later, throwing InvalidOperationException
 * on a mismatch. Keys and values are exposed through lazily cached read-only KeyList and ValueList
 * views that read the owner's arrays directly, so they always reflect the current contents. Two
 * enumerator styles exist: the plain ones advance inside hasNext and return the cached element
 * from next, while the deprecated Java ones leave hasNext without side effects and advance inside
 * next.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Comparator;

/**
 * Null keys are rejected by every lookup and insert; duplicate keys are rejected by addItem, while
 * set_Item overwrites the value of an existing key instead.
 */
public class SortedList<TKey, TValue>
    implements
    IGenericCollection<KeyValuePair<TKey, TValue>>,
    IGenericDictionary<TKey, TValue>,
    IGenericEnumerable<KeyValuePair<TKey, TValue>>
{
    /**
     * Each method always throws the named exception, which lets the range and null checks in this
     * file stay one statement long.
     */
    public static class ThrowHelper
    {

        public static void throwArgumentException(String message)
        {
            throw new ArgumentException(message);
        }

        public static void throwArgumentNullException(String paramName)
        {
            throw new ArgumentNullException(paramName);
        }

        public static void throwArgumentOutOfRangeException(String paramName, String message)
        {
            throw new ArgumentOutOfRangeException(paramName, message);
        }

        public static void throwInvalidOperationException(String message)
        {
            throw new InvalidOperationException(message);
        }

        public static void throwKeyNotFoundException()
        {
            throw new KeyNotFoundException();
        }

        public static void throwNotSupportedException(String message)
        {
            throw new NotSupportedException(message);
        }
    }


    /**
     * Zero-length arrays shared by all empty instances; because their length is 0, the first
     * insert always goes through ensureCapacity and never writes into them.
     */
    private static Object[] emptyKeys = new Object[]{};
    private static Object[] emptyValues = new Object[]{};
    /**
     * Created on first request by getKeyList and reused afterwards, so repeated getKeys calls
     * return the same view object.
     */
    private SortedList<TKey, TValue>.KeyList<TKey, TValue> keyList;
    private SortedList<TKey, TValue>.ValueList<TKey, TValue> valueList;

    /**
     * Read-only view over the owner's first count keys; it holds no copy, so later additions and
     * removals on the owner show up here immediately.
     */
    public final class KeyList<TKey, TValue> implements
    IGenericCollection<TKey>,
    IGenericEnumerable<TKey>,
    IGenericList<TKey>
    {
        private SortedList<TKey, TValue> owner;

        public KeyList(SortedList<TKey, TValue> list)
        {
            this.owner = list;
        }

        @Override
        public final void addItem(TKey item)
        {
            // Every mutator of this view throws NotSupportedException; keys change only through
            // the owning list, which keeps them sorted.
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final void clear()
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean containsItem(TKey item)
        {
            return this.owner.containsKey(item);
        }

        @Override
        public final void copyToTArray(TKey[] array, int arrayIndex)
        {
            // Copies size() keys starting at slot 0 of the owner's array into the destination at
            // arrayIndex; there are no bounds or null checks here, so the caller must supply
            // enough room.
            ArrayBase.copyRange(com.aspose.slides.internal.runtime.TypeHelper
                .cast(owner.keys, ArrayBase.class), 0,
                com.aspose.slides.internal.runtime.TypeHelper.cast(array, ArrayBase.class), arrayIndex,
                owner.size());
        }

        /**
         * Returns the Java-style enumerator, whose next advances; unlike iterator, hasNext on the
         * returned object does not move the position.
         */
        @Deprecated
        public final IGenericEnumerator<TKey> javaIterator()
        {
            return new SortedListKeyEnumeratorJava<TKey, TValue>(owner);
        }

        @Override
        public final TKey get_Item(int index)
        {
            return owner.keyAt(index);
        }

        @Override
        public final int indexOfItem(TKey item)
        {
            // Null is rejected before searching because the comparer would be asked to compare it
            // with stored keys.
            if (item == null)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwArgumentNullException("key");

            // The search covers only the live range 0..count, not the spare capacity; any negative
            // result, the complement of an insertion point, is reported as -1.
            int i = ArrayBase.binarySearch(ArrayBase.wrapArray(owner.keys), 0, owner.size(), item,
                owner.comparer);
            if (i >= 0)
                return i;
            else
                return -1;
        }

        @Override
        public final void insertItem(int index, TKey item)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean isReadOnly()
        {
            return true;
        }

        @Override
        public final IGenericEnumerator<TKey> iterator()
        {
            return new SortedListKeyEnumerator<TKey, TValue>(this.owner);
        }

        @Override
        public final void removeAt(int index)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean removeItem(TKey item)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
            return false;
        }

        @Override
        public final void set_Item(int index, TKey value)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final int size()
        {
            // Reads the owner's count field directly, so the size tracks every insert and removal
            // without a separate counter.
            return this.owner.count;
        }
    }


    // Keep a version number to determine whether the dictionary has
    // been modified adding or removing an element. Enumerations become invalid
    // if the version number changes.
    private int version;

    /**
     * Lock object handed out by getSyncRoot; nothing in this class locks on it, so callers that
     * share an instance must synchronize on it themselves.
     */
    private final Object syncRoot = new Object();
    /**
     * Parallel to values: the key at slot i owns the value at slot i. Slots 0..count-1 are sorted
     * by comparer; slots from count up to the array length are spare capacity.
     */
    private Object[] keys;
    private Object[] values;
    /**
     * Number of live pairs; always at most keys.length, and it is the upper bound passed to every
     * binary search.
     */
    private int count;
    /**
     * Used for every search; never null after construction, because each constructor path falls
     * back to Comparer.getDefault().
     */
    private Comparator<TKey> comparer;

    /**
     * Starts with the shared empty arrays, so no allocation happens until the first insert.
     */
    public SortedList()
    {
        this.keys = SortedList.emptyKeys;
        this.values = SortedList.emptyValues;
        this.count = 0;
        this.comparer = Comparer.getDefault();
    }

    /**
     * A negative capacity throws; zero allocates fresh zero-length arrays, and count keeps its
     * default of 0.
     */
    public SortedList(int capacity)
    {
        if (capacity < 0)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException("capacity",
                    "capacity is less than zero");

        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.comparer = Comparer.getDefault();
    }

    /**
     * The comparator constructor runs first so the default comparer is in place before
     * setCapacity; a negative capacity then fails in setCapacity because it is below count 0,
     * reported under the parameter name value.
     */
    public SortedList(int capacity, Comparator<TKey> comparator)
    {
        this(comparator);
        this.setCapacity(capacity);
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary)
    {
        this(dictionary, null);
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary, Comparator<TKey> comparator)
    {
        // The ternary runs before the null check below, so a null dictionary first yields capacity
        // 0 and then throws ArgumentNullException.
        this(dictionary != null ? dictionary.size() : 0, comparator);
        if (dictionary == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("dictionary");

        // Keys and values are copied in the dictionary's own enumeration order, so slot i of both
        // arrays still belongs to the same pair before sorting.
        copyElements(dictionary.getKeys(), this.keys, 0);
        copyElements(dictionary.getValues(), this.values, 0);
        // Sorts the key array and moves each value with its key, restoring the sorted invariant;
        // it uses the comparator argument, not this.comparer, and does not check for duplicate
        // keys.
        ArrayBase.sort(ArrayBase.wrapArray(this.keys), ArrayBase.wrapArray(this.values), comparator);
        this.count = dictionary.size();
    }

    public SortedList(Comparator<TKey> comparer)
    {
        this();
        if (comparer != null)
            this.comparer = comparer;
    }

    /**
     * Lazy creation means a SortedList that never asks for its keys never allocates the view.
     */
    private SortedList<TKey, TValue>.KeyList<TKey, TValue> getKeyList()
    {
        if (keyList == null)
        {
            keyList = new KeyList<TKey, TValue>(this);
        }
        return keyList;
    }

    private void ensureCapacity(int min)
    {
        // Grows geometrically from 4: with length 0 the new size is 4, with length 4 it is 8; if
        // min exceeds the doubled size, min is used instead.
        int num = (this.keys.length == 0 ? 4 : (this.keys.length * 2));
        if (num < min)
            num = min;
        this.setCapacity(num);
    }

    private void insert(int index, TKey key, TValue value)
    {
        // Grows only when every slot is full, so an insert into spare capacity costs no
        // allocation.
        if (this.count == this.keys.length)
            this.ensureCapacity(this.count + 1);
        // When inserting before the end, both arrays shift their tail right by one. For keys
        // [10,20,30] and index 1, slots 1..2 move to 2..3, leaving slot 1 free for the new key.
        if (index < this.count)
        {
            ArrayBase.copyRange(
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys, ArrayBase.class), index,
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys, ArrayBase.class),
                index + 1, this.count - index);
            ArrayBase.copyRange(
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.values, ArrayBase.class), index,
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.values, ArrayBase.class),
                index + 1, this.count - index);
        }

        // Key and value land at the same index, which keeps the two arrays paired.
        this.keys[index] = key;
        this.values[index] = value;
        this.count++;
        // Bumped after the write so any enumerator created earlier fails on its next check.
        this.version++;
    }

    /**
     * Writes items consecutively from index without any bounds check; the target array must
     * already have room for the whole source collection.
     */
    private <T> void copyElements(IGenericCollection<T> sourceCollection, Object[] array, int index)
    {
        for (T item : sourceCollection)
        {
            array[index++] = item;
        }
    }

    private TKey keyAt(int index)
    {
        // Valid indexes are 0..count-1; spare-capacity slots beyond count are never returned.
        if (index < 0 || index >= this.count)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException(
                    "index",
                    "index is less than zero or index is equal to or greater than Count");

        // Unchecked cast, because the arrays are Object[]; the value was stored as a TKey by
        // insert.
        return (TKey) this.keys[index];
    }

    /**
     * Same lazy caching as getKeyList: the first call creates the view and later calls return it.
     */
    private SortedList<TKey, TValue>.ValueList<TKey, TValue> getValueList()
    {
        if (valueList == null)
        {
            valueList = new ValueList<TKey, TValue>(this);
        }
        return valueList;
    }

    /**
     * Same 0..count-1 range rule as keyAt, applied to the value array.
     */
    private TValue valueAt(int index)
    {
        if (index < 0 || index >= this.count)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException(
                    "index",
                    "index is less than zero or index is equal to or greater than Count");

        return (TValue) this.values[index];
    }

    @Override
    public final void addItem(KeyValuePair<TKey, TValue> item)
    {
        // Delegates so the pair form gets the same null and duplicate checks as addItem(key,
        // value).
        this.addItem(item.getKey(), item.getValue());
    }

    @Override
    public final void addItem(TKey key, TValue value)
    {
        if (key == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("key");

        int index;
        // Searches only the live range. For keys [10,20,30], adding 25 returns ~2, which is -3, so
        // 25 is inserted at slot 2.
        index = ArrayBase.binarySearch(ArrayBase.wrapArray(keys), 0, this.count, key, this.comparer);
        // A non-negative result means the comparer found an equal key, so adding again is refused
        // rather than overwriting.
        if (index >= 0)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentException("An element with the same key already exists");

        // a missing key yields the complement of its insertion point
        this.insert(~index, key, value);
    }

    @Override
    public final void clear()
    {
        // Bumped even when the list is already empty, so any open enumerator fails afterwards.
        this.version++;
        // Only the live slots are nulled, since slots beyond count are already null; capacity is
        // kept.
        ArrayBase.clearRange(
            com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys, ArrayBase.class), 0,
            this.count);
        ArrayBase.clearRange(
            com.aspose.slides.internal.runtime.TypeHelper.cast(this.values, ArrayBase.class), 0,
            this.count);
        this.count = 0;
    }

    @Override
    public final boolean containsItem(KeyValuePair<TKey, TValue> item)
    {
        // The key is located by binary search, and the pair counts as present only if the stored
        // value is also equal under the default equality comparer.
        int index = this.indexOfKey(item.getKey());
        if (index >= 0)
        {
            return EqualityComparer.getDefault().equals(this.values[index], item.getValue());
        }
        return false;
    }

    @Override
    public final boolean containsKey(TKey key)
    {
        return this.indexOfKey(key) >= 0;
    }

    /**
     * Linear scan over the values, so the cost grows with count, unlike the key lookups.
     */
    public final boolean containsValue(TValue value)
    {
        return this.indexOfValue(value) >= 0;
    }

    public final void copyTo(ArrayBase array, int arrayIndex)
    {
        if (array == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("array");

        // The checks run in order: null, rank, lower bound, index range, then free space, and the
        // first one that fails decides the exception.
        if (array.getRank() != 1)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentException("array is multidimensional");

        if (array.getLowerBound(0) != 0)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentException("array does not have zero-based indexing");

        // arrayIndex may equal the array length, which is only usable when the list is empty.
        if (arrayIndex < 0 || arrayIndex > array.getTotalLength())
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException("arrayIndex",
                    "index is less than zero or index is equal to or greater than size of array");

        // Rejects too little room: a length-5 array with arrayIndex 3 has 2 free slots, so a list
        // of 3 pairs throws.
        if (array.getTotalLength() - arrayIndex < this.size())
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentException(
                    "The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");

        // If the destination is a KeyValuePair array, new pairs are written directly; otherwise
        // the code falls back to a plain Object array below.
        KeyValuePair<TKey, TValue>[] lst = com.aspose.slides.internal.runtime.TypeHelper.asArray(
            ArrayBase.unwrapArray(array), KeyValuePair[].class);
        if (lst != null)
        {
            for (int i = 0; i < this.size(); ++i)
            {
                lst[i + arrayIndex] = new KeyValuePair<TKey, TValue>(
                    (TKey) this.keys[i], (TValue) this.values[i]);
            }
        }
        else
        {
            // A destination that is neither KeyValuePair[] nor Object[] is refused before anything
            // is written.
            Object[] a = com.aspose.slides.internal.runtime.TypeHelper.asArray(
                ArrayBase.unwrapArray(array), Object[].class);
            if (a == null)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwArgumentException("The type of the source collection cannot be cast automatically to the type of the destination array");
            // Any exception raised while storing into the Object array is turned into an
            // ArgumentException, so callers see one exception type for an incompatible
            // destination.
            try
            {
                for (int j = 0; j < this.size(); ++j)
                {
                    a[j + arrayIndex] = new KeyValuePair<TKey, TValue>((TKey) this.keys[j],
                        (TValue) this.values[j]);
                }
            }
            catch (Exception ex)
            {
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwArgumentException("The type of the source collection cannot be cast automatically to the type of the destination array");
            }
        }
    }

    @Override
    public final void copyToTArray(KeyValuePair<TKey, TValue>[] arrayToCopyTo, int arrayIndex)
    {
        if (arrayToCopyTo == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("array");

        // Same bounds rules as copyTo: arrayIndex may be 0..length inclusive, and the room check
        // comes next.
        if (arrayIndex < 0 || arrayIndex > arrayToCopyTo.length)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException("arrayIndex",
                    "index is less than zero or index is equal to or greater than size of array");

        // Needs length - arrayIndex >= size(); with length 4, arrayIndex 2 and 3 pairs, only 2
        // slots are free, so it throws.
        if (arrayToCopyTo.length - arrayIndex < this.size())
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentException(
                    "The number of elements in the source collection is greater than the available space from arrayIndex to the end of the destination array");

        for (int i = 0; i < this.size(); ++i)
        {
            // Does not replace array slots: each pair's fields are copied with CloneTo into the
            // KeyValuePair object already stored at arrayIndex + i.
            new KeyValuePair<TKey, TValue>((TKey) this.keys[i], (TValue) this.values[i])
                .CloneTo(arrayToCopyTo[arrayIndex + i]);
        }
    }

    /**
     * Capacity is the key array's length; the value array is always the same length, since both
     * are reallocated together.
     */
    public final int getCapacity()
    {
        return this.keys.length;
    }

    public final Comparator<TKey> getComparer()
    {
        return this.comparer;
    }

    @Override
    public final IGenericList<TKey> getKeys()
    {
        return this.getKeyList();
    }

    public final Object getSyncRoot()
    {
        return this.syncRoot;
    }

    @Override
    public final IGenericList<TValue> getValues()
    {
        return this.getValueList();
    }

    @Override
    public final TValue get_Item(TKey key)
    {
        // A missing key throws KeyNotFoundException instead of returning null, so callers that
        // expect misses should use tryGetValue.
        int i = this.indexOfKey(key);
        if (i >= 0)
            return (TValue) values[i];
        // The helper always throws, but the compiler cannot see that, so the return below is
        // needed for the method to compile.
        com.aspose.slides.Collections.Generic.SortedList.ThrowHelper.throwKeyNotFoundException();
        return null;
    }

    public final int indexOfKey(TKey key)
    {
        if (key == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("key");

        // Binary search over the live range only; any negative result collapses to -1, so callers
        // cannot recover the insertion point here.
        int i = ArrayBase.binarySearch(ArrayBase.wrapArray(this.keys), 0, this.count, key,
            this.comparer);
        if (i < 0)
            return -1;
        return i;
    }

    public final int indexOfValue(TValue value)
    {
        // Linear search limited to the first count values, so stale slots beyond count never
        // match.
        return ArrayBase.indexOfValueInRange(this.values, value, 0, this.count);
    }

    public final boolean isFixedSize()
    {
        return false;
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    public final boolean isSynchronized()
    {
        return false;
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator()
    {
        // Mode 1 makes the enumerator yield KeyValuePair objects; iterator_IDictionary uses mode 2
        // for DictionaryEntry.
        return new Enumerator<TKey, TValue>(this, 1);
    }

    @Deprecated
    public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iteratorJava()
    {
        return new EnumeratorJava<TKey, TValue>(this, 1);
    }

    /**
     * Mode 2 makes next return DictionaryEntry objects instead of KeyValuePair.
     */
    public final IDictionaryEnumerator iterator_IDictionary()
    {
        return new Enumerator<TKey, TValue>(this, 2);
    }

    @Deprecated
    public final IDictionaryEnumerator iteratorJava_IDictionary()
    {
        return new EnumeratorJava<TKey, TValue>(this, 2);
    }

    @Deprecated
    public final IGenericEnumerator<TKey> iteratorJavaKeys()
    {
        // Casts the cached view to the raw KeyList type to reach its Java-style enumerator.
        return (IGenericEnumerator<TKey>) (((KeyList) this.getKeys()).javaIterator());
    }

    @Deprecated
    public final IGenericEnumerator<TValue> iteratorJavaValues()
    {
        return (IGenericEnumerator<TValue>) (((ValueList) this.getValues()).javaIterator());
    }

    public final void removeAt(int index)
    {
        if (index < 0 || index >= this.count)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException(
                    "index",
                    "index is less than zero or index is equal to or greater than Count");

        // Decrementing first makes count the number of slots that remain, so count - index is the
        // length of the tail to shift.
        this.count--;
        // Removing from keys [10,20,30] at index 0: count becomes 2, slots 1..2 move to 0..1, then
        // slot 2 is nulled.
        if (index < this.count)
        {
            ArrayBase.copyRange(
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys, ArrayBase.class), index
                    + 1,
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys, ArrayBase.class), index,
                this.count - index);
            ArrayBase.copyRange(
                com.aspose.slides.internal.runtime.TypeHelper.cast(this.values, ArrayBase.class),
                index + 1, com.aspose.slides.internal.runtime.TypeHelper.cast(this.values,
                    ArrayBase.class), index, this.count - index);
        }
        // Nulls the now-unused last slot so the arrays do not keep references to the removed key
        // and value.
        this.keys[this.count] = null;
        this.values[this.count] = null;
        // Bumped after the shift so open enumerators fail on their next call.
        this.version++;
    }

    @Override
    public final boolean removeItem(KeyValuePair<TKey, TValue> item)
    {
        int index = this.indexOfKey(item.getKey());
        // Removes only when both the key and its stored value match, so a pair with the right key
        // but a different value stays.
        if (index >= 0 && EqualityComparer.getDefault().equals(this.values[index], item.getValue()))
        {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeItemByKey(TKey key)
    {
        int i = this.indexOfKey(key);
        if (i >= 0)
            this.removeAt(i);
        // The returned flag is the same test used to decide on removal, so it is true only if a
        // pair was actually removed.
        return i >= 0;
    }

    public final void setCapacity(int value)
    {
        // Asking for the current length is a no-op and does not reallocate.
        if (value == this.keys.length)
            return;
        // Shrinking below the live count would drop pairs, so it throws instead.
        if (value < this.count)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentOutOfRangeException("value",
                    "Capacity is set to a value that is less than Count");

        // A positive value allocates new arrays of exactly that length and copies the live pairs;
        // zero switches to the shared empty arrays.
        if (value > 0)
        {
            Object[] objArray = new Object[value];
            Object[] objArray2 = new Object[value];
            if (this.count > 0)
            {
                ArrayBase.copyRange(com.aspose.slides.internal.runtime.TypeHelper.cast(this.keys,
                    ArrayBase.class), 0, com.aspose.slides.internal.runtime.TypeHelper.cast(objArray,
                    ArrayBase.class), 0, this.count);
                ArrayBase.copyRange(com.aspose.slides.internal.runtime.TypeHelper.cast(this.values,
                    ArrayBase.class), 0, com.aspose.slides.internal.runtime.TypeHelper.cast(objArray2,
                    ArrayBase.class), 0, this.count);
            }
            this.keys = objArray;
            this.values = objArray2;
        }
        else
        {
            this.keys = SortedList.emptyKeys;
            this.values = SortedList.emptyValues;
        }
    }

    @Override
    public final void set_Item(TKey key, TValue value)
    {
        if (key == null)
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwArgumentNullException("key");

        // Searching first lets one lookup decide between overwriting and inserting.
        int i = ArrayBase.binarySearch(ArrayBase.wrapArray(this.keys), 0, this.count, key,
            this.comparer);
        // An existing key keeps its slot and only the value changes; a missing key is inserted at
        // the complement of the search result, just as in addItem.
        if (i >= 0)
        {
            this.values[i] = value;
            // Replacing a value also bumps the version, so enumerators fail even though the key
            // order is unchanged.
            this.version++;
        }
        else
            this.insert(~i, key, value);
    }

    @Override
    public final int size()
    {
        return this.count;
    }

    public final void trimExcess()
    {
        // The threshold is 90 percent of capacity converted to int by TypeHelper.toInt; with
        // capacity 10 the product is 9.0, and count 5 falls below it.
        int threshold = com.aspose.slides.internal.runtime.TypeHelper.toInt(this.keys.length * 0.9, 14);
        // At or above the threshold nothing is reallocated, which avoids copying when little space
        // would be freed.
        if (this.count >= threshold)
            return;

        // Shrinks to exactly count, so the next insert grows the arrays again by doubling.
        this.setCapacity(this.count);
    }

    @Override
    public final boolean tryGetValue(TKey key, Object[] value)
    {
        int i = this.indexOfKey(key);
        if (i >= 0)
        {
            // value is a one-element out array; slot 0 receives the found value, and the array
            // must have at least one slot.
            value[0] = this.values[i];
            return true;
        }

        // On a miss, slot 0 is cleared to null so the caller never sees a value left over from an
        // earlier call.
        value[0] = null;
        return false;
    }

    /**
     * Follows the move-then-read protocol: each hasNext call moves to the next key and caches it,
     * and next only returns the cached key, so next must follow a true hasNext.
     */
    public final class SortedListKeyEnumerator<TKey, TValue> implements
        IGenericEnumerator<TKey>, com.aspose.slides.ms.System.IDisposable
    {
        private int index;
        private int version;
        private TKey current;
        private SortedList<TKey, TValue> owner;

        public SortedListKeyEnumerator(SortedList<TKey, TValue> list)
        {
            this.owner = list;
            // Captures the owner's version now; any later insert, removal, clear or value
            // replacement makes every later hasNext or reset throw.
            this.version = list.version;
        }

        @Override
        public final void dispose()
        {
            // Resets the position without re-reading the version, so a disposed enumerator still
            // fails if the list changed.
            this.index = 0;
            this.current = null;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // Masking both sides to long makes this an unsigned comparison, so a negative index
            // would count as past the end. For keys [a,b]: the first call caches a, the second b,
            // and the third returns false.
            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.current = (TKey) this.owner.keys[this.index];
                this.index++;
                return true;
            }
            // Parks the index at size+1 to mark the end, and clears the cached key so next returns
            // null from here on.
            this.index = this.owner.size() + 1;
            this.current = null;
            return false;
        }

        @Override
        public final TKey next()
        {
            // Has no version or range check: it returns whatever the last hasNext cached, which is
            // null before the first call and after the end.
            return this.current;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.current = null;
        }
    }

    /**
     * Java-style counterpart: hasNext only tests the position, and next both advances and returns,
     * so hasNext may be called any number of times.
     */
    @Deprecated
    public final class SortedListKeyEnumeratorJava<TKey, TValue> implements
        IGenericEnumerator<TKey>, com.aspose.slides.ms.System.IDisposable
    {
        private int index;
        private int version;
        private TKey current;
        private SortedList<TKey, TValue> owner;

        public SortedListKeyEnumeratorJava(SortedList<TKey, TValue> list)
        {
            this.owner = list;
            this.version = list.version;
        }

        @Override
        public final void dispose()
        {
            this.index = 0;
            this.current = null;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // Pure test with no side effects; calling it repeatedly does not skip keys.
            return (index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl);
        }

        @Override
        public final TKey next()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // Reads and advances in one step, so each next call returns the following key.
            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.current = (TKey) this.owner.keys[this.index];
                this.index++;
            }
            else
            {
                // Calling next past the end parks the index at size+1 and returns null instead of
                // throwing.
                this.index = this.owner.size() + 1;
                this.current = null;
            }
            return this.current;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.current = null;
        }
    }

    /**
     * Value-side twin of SortedListKeyEnumerator: it advances in hasNext over the owner's values,
     * and next returns the cached value.
     */
    public final class SortedListValueEnumerator<TKey, TValue> implements
        IGenericEnumerator<TValue>, com.aspose.slides.ms.System.IDisposable
    {
        private int index;
        private int version;
        private TValue current;
        private SortedList<TKey, TValue> owner;

        public SortedListValueEnumerator(SortedList<TKey, TValue> list)
        {
            this.owner = list;
            this.version = list.version;
        }

        @Override
        public final void dispose()
        {
            this.index = 0;
            this.current = null;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.current = (TValue) this.owner.values[this.index];
                this.index++;
                return true;
            }
            this.index = this.owner.size() + 1;
            this.current = null;
            return false;
        }

        @Override
        public final TValue next()
        {
            return this.current;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.current = null;
        }
    }

    /**
     * Value-side twin of SortedListKeyEnumeratorJava: hasNext only tests the position and next
     * advances over the owner's values.
     */
    @Deprecated
    public final class SortedListValueEnumeratorJava<TKey, TValue> implements
        IGenericEnumerator<TValue>, com.aspose.slides.ms.System.IDisposable
    {
        private int index;
        private int version;
        private TValue current;
        private SortedList<TKey, TValue> owner;

        public SortedListValueEnumeratorJava(SortedList<TKey, TValue> list)
        {
            this.owner = list;
            this.version = list.version;
        }

        @Override
        public final void dispose()
        {
            this.index = 0;
            this.current = null;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            return (index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl);
        }

        @Override
        public final TValue next()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.current = (TValue) this.owner.values[this.index];
                this.index++;
            }
            else
            {
                this.index = this.owner.size() + 1;
                this.current = null;
            }
            return this.current;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.current = null;
        }
    }

    /**
     * Read-only view over the owner's first count values, in key order; like KeyList it holds no
     * copy, and every mutator throws NotSupportedException.
     */
    public final class ValueList<TKey, TValue> implements
        IGenericCollection<TValue>,
        IGenericEnumerable<TValue>,
        IGenericList<TValue>
    {
        private SortedList<TKey, TValue> owner;

        public ValueList(SortedList<TKey, TValue> list)
        {
            this.owner = list;
        }

        @Override
        public final void addItem(TValue item)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final void clear()
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean containsItem(TValue item)
        {
            // Delegates to the owner's linear value scan, since values are not sorted and cannot
            // be binary searched.
            return this.owner.containsValue(item);
        }

        @Override
        public final void copyToTArray(TValue[] array, int arrayIndex)
        {
            // Copies size() values unchecked, the same way KeyList.copyToTArray copies keys.
            ArrayBase.copyRange(com.aspose.slides.internal.runtime.TypeHelper
                .cast(owner.values, ArrayBase.class), 0,
                com.aspose.slides.internal.runtime.TypeHelper.cast(array, ArrayBase.class), arrayIndex,
                owner.size());
        }

        @Deprecated
        public final IGenericEnumerator<TValue> javaIterator()
        {
            return new SortedListValueEnumeratorJava<TKey, TValue>(owner);
        }

        @Override
        public final TValue get_Item(int index)
        {
            return this.owner.valueAt(index);
        }

        @Override
        public final int indexOfItem(TValue item)
        {
            // Searches only the live range, so spare-capacity nulls never produce a false match
            // when looking for null.
            return ArrayBase.indexOfValueInRange(this.owner.values, item, 0, this.owner.size());
        }

        @Override
        public final void insertItem(int index, TValue item)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean isReadOnly()
        {
            return true;
        }

        @Override
        public final IGenericEnumerator<TValue> iterator()
        {
            return new SortedListValueEnumerator<TKey, TValue>(this.owner);
        }

        @Override
        public final void removeAt(int index)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final boolean removeItem(TValue item)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
            return false;
        }

        @Override
        public final void set_Item(int index, TValue value)
        {
            com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                .throwNotSupportedException("Operation not supported");
        }

        @Override
        public final int size()
        {
            return this.owner.count;
        }
    }

    /**
     * Java-style pair enumerator: hasNext only tests the position, and next advances and returns
     * either a KeyValuePair (mode 1) or a DictionaryEntry (mode 2).
     */
    @Deprecated
    public static class EnumeratorJava<TKey, TValue> extends AnyElementData implements
        IGenericEnumerator,
        IDictionaryEnumerator,
        com.aspose.slides.ms.System.IDisposable
    {
        private SortedList<TKey, TValue> owner;
        private int index;
        private int version;
        private int mode;
        private TKey key;
        private TValue value;

        public EnumeratorJava()
        {
        }

        public EnumeratorJava(SortedList<TKey, TValue> owner, int mode)
        {
            this.owner = owner;
            this.index = 0;
            // The version snapshot is taken here; every hasNext, next and reset compares against
            // it.
            this.version = owner.version;
            this.mode = mode;
            this.key = null;
            this.value = null;
        }

        /**
         * Enumerators are equal when they share owner, position, version, mode and cached pair, so
         * a copy taken mid-walk equals its source until either one moves.
         */
        private boolean equalsFields(EnumeratorJava other)
        {
            return (com.aspose.slides.ms.System.ObjectHelper.equals(other.owner, this.owner))
                && (com.aspose.slides.ms.System.ObjectHelper.equals(other.key, this.key))
                && (com.aspose.slides.ms.System.ObjectHelper.equals(other.value, this.value))
                && (other.index == this.index) && (other.version == this.version)
                && (other.mode == this.mode);
        }

        @Override
        public Object Clone()
        {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            // Fails with a ClassCastException unless target is an EnumeratorJava.
            this.copyInto((EnumeratorJava) target);
        }

        @Override
        public Object clone()
        {
            return this.copy();
        }

        @Override
        public final void dispose()
        {
            this.index = 0;
            this.key = null;
            this.value = null;
        }

        public EnumeratorJava copy()
        {
            EnumeratorJava target = new EnumeratorJava();
            this.copyInto(target);
            return target;
        }

        /**
         * Copies every field, so the copy continues from the same position and is subject to the
         * same version check.
         */
        public void copyInto(EnumeratorJava target)
        {
            if (target == null)
            {
                target = new EnumeratorJava();
            }
            target.owner = this.owner;
            target.key = this.key;
            target.value = this.value;
            target.index = this.index;
            target.version = this.version;
            target.mode = this.mode;
        }

        @Override
        public boolean equals(Object other)
        {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, other))
                return false;

            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, other))
                return true;

            if (!(other instanceof EnumeratorJava))
                return false;

            return this.equalsFields((EnumeratorJava) other);
        }

        @Override
        public final DictionaryEntry getEntry()
        {
            // Index 0 means next has not yet been called and size+1 means the end has been passed;
            // in both states there is no current entry.
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return new DictionaryEntry(this.key, this.value);
        }

        @Override
        public final Object getKey()
        {
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return this.key;
        }

        @Override
        public final Object getValue()
        {
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return this.value;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // Unsigned comparison as in the key enumerators; it has no side effects, so it never
            // skips an element.
            return (index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl);
        }

        @Override
        public final Object next()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // After next has already run past the end once, further calls throw instead of
            // returning empty pairs again.
            if (this.index == this.owner.size() + 1)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            // Past the last element, the first extra next call parks the index at size+1 and
            // returns a pair with null key and value; only the call after that throws.
            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.key = (TKey) this.owner.keys[this.index];
                this.value = (TValue) this.owner.values[this.index];
                this.index++;
            }
            else
            {
                this.index = this.owner.size() + 1;
                this.key = null;
                this.value = null;
            }

            // Mode 2 serves the IDictionaryEnumerator entry point; any other mode yields a
            // KeyValuePair.
            if (this.mode == 2)
                return new DictionaryEntry(this.key, this.value);

            return new KeyValuePair<TKey, TValue>(this.key, this.value);
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.key = null;
            this.value = null;
        }
    }

    /**
     * Move-then-read pair enumerator: hasNext advances and caches the key and value, and next
     * wraps the cached pair, so next is valid only after a true hasNext.
     */
    public static class Enumerator<TKey, TValue> extends AnyElementData implements
        IGenericEnumerator,
        IDictionaryEnumerator,
        com.aspose.slides.ms.System.IDisposable
    {
        private SortedList<TKey, TValue> owner;
        private int index;
        private int version;
        private int mode;
        private TKey key;
        private TValue value;

        public Enumerator()
        {
        }

        /**
         * mode is 1 for KeyValuePair results and 2 for DictionaryEntry results.
         */
        public Enumerator(SortedList<TKey, TValue> owner, int mode)
        {
            this.owner = owner;
            this.index = 0;
            this.version = owner.version;
            this.mode = mode;
            this.key = null;
            this.value = null;
        }

        private boolean equalsFields(Enumerator other)
        {
            return (com.aspose.slides.ms.System.ObjectHelper.equals(other.owner, this.owner))
                && (com.aspose.slides.ms.System.ObjectHelper.equals(other.key, this.key))
                && (com.aspose.slides.ms.System.ObjectHelper.equals(other.value, this.value))
                && (other.index == this.index) && (other.version == this.version)
                && (other.mode == this.mode);
        }

        @Override
        public Object Clone()
        {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            this.copyInto((Enumerator) target);
        }

        @Override
        public Object clone()
        {
            return this.copy();
        }

        @Override
        public final void dispose()
        {
            this.index = 0;
            this.key = null;
            this.value = null;
        }

        public Enumerator copy()
        {
            Enumerator target = new Enumerator();
            this.copyInto(target);
            return target;
        }

        public void copyInto(Enumerator target)
        {
            if (target == null)
            {
                target = new Enumerator();
            }
            target.owner = this.owner;
            target.key = this.key;
            target.value = this.value;
            target.index = this.index;
            target.version = this.version;
            target.mode = this.mode;
        }

        @Override
        public boolean equals(Object other)
        {
            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, other))
                return false;

            if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, other))
                return true;

            if (!(other instanceof Enumerator))
                return false;

            return this.equalsFields((Enumerator) other);
        }

        @Override
        public final DictionaryEntry getEntry()
        {
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return new DictionaryEntry(this.key, this.value);
        }

        @Override
        public final Object getKey()
        {
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return this.key;
        }

        @Override
        public final Object getValue()
        {
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            return this.value;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            // For pairs (1,x),(2,y): the first call caches 1 and x with index 1, the second caches
            // 2 and y with index 2, and the third parks the index at 3 and returns false.
            if ((index & 0xFFFFFFFFl) < (owner.size() & 0xFFFFFFFFl))
            {
                this.key = (TKey) this.owner.keys[this.index];
                this.value = (TValue) this.owner.values[this.index];
                this.index++;
                return true;
            }

            // Parking at size+1 makes getKey, getValue, getEntry and next all throw until reset is
            // called.
            this.index = this.owner.size() + 1;
            this.key = null;
            this.value = null;
            return false;
        }

        @Override
        public final Object next()
        {
            // Unlike the Java variant, next does not check the version; only hasNext and reset
            // detect a modified list.
            if ((this.index == 0) || (this.index == this.owner.size() + 1))
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("Enum operation cant happen");

            // Each call builds a fresh entry object from the cached fields, so calling next twice
            // without hasNext returns two equal entries for the same pair.
            if (this.mode == 2)
                return new DictionaryEntry(this.key, this.value);

            return new KeyValuePair<TKey, TValue>(this.key, this.value);
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void reset()
        {
            if (this.version != this.owner.version)
                com.aspose.slides.Collections.Generic.SortedList.ThrowHelper
                    .throwInvalidOperationException("failed version");

            this.index = 0;
            this.key = null;
            this.value = null;
        }
    }
}
