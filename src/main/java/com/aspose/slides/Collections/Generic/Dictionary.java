/*
 * Keeps entries in a LinkedHashMap whose keys are either the caller's keys, when no comparer is
 * given, or ComparedKey wrappers that route hashCode and equals through the comparer. Each entry
 * also keeps the original key and a mutable value. Every keyed operation first goes through
 * mapKey. The enumerators for pairs, keys and values all extend EntryWalker, which records the
 * version when it is made and checks it again on each hasNext and reset. The key and value
 * collections read the owner's map directly.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Hash map from keys to values. Keys are compared by the given equality comparer (the default
 * one uses equals/hashCode); null keys are rejected. Entries enumerate in the order they were
 * added. Every change bumps the version; enumerators fail when the dictionary changed under them.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>
{
    /**
     * Null means that keys go into the map as they are and rely on their own equals and hashCode.
     */
    private final IGenericEqualityComparer<TKey> comparer;
    /**
     * LinkedHashMap keeps insertion order; because set_Item overwrites the entry in place,
     * overwriting a key does not move it.
     */
    private final LinkedHashMap<Object, Entry<TKey, TValue>> map;
    /**
     * Changes on add, overwrite, successful removal and non-empty clear; enumerators compare it to
     * spot changes.
     */
    private int version;

    /**
     * Holds the caller's key so that enumerators and copies return it and not the ComparedKey
     * wrapper.
     */
    private static final class Entry<K, V>
    {
        final K key;
        V value;

        Entry(K key, V value)
        {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Map key that hashes and compares through the dictionary's comparer.
     */
    private final class ComparedKey
    {
        private final TKey key;

        ComparedKey(TKey key)
        {
            this.key = key;
        }

        @Override
        public int hashCode()
        {
            // Only built when comparer is non-null (see mapKey), so comparer is never null here.
            return comparer.hashCode(key);
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj)
        {
            // A wrapper only equals another wrapper; mapKey wraps every key the same way, so raw
            // keys and wrappers never meet in one map.
            return obj instanceof Dictionary.ComparedKey && comparer.equals(key, ((ComparedKey) obj).key);
        }
    }

    public Dictionary()
    {
        this(0, null);
    }

    public Dictionary(int capacity)
    {
        this(capacity, null);
    }

    public Dictionary(IGenericEqualityComparer<TKey> comparer)
    {
        this(0, comparer);
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer)
    {
        if (capacity < 0)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("capacity");
        this.comparer = comparer;
        // Sized so that capacity entries fit under the map's default 0.75 load factor without a
        // rehash, with a minimum of 16: capacity 30 gives 30 * 4 / 3 + 1 = 41.
        this.map = new LinkedHashMap<Object, Entry<TKey, TValue>>(Math.max(16, capacity * 4 / 3 + 1));
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary)
    {
        this(dictionary, null);
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer)
    {
        // The this(...) call has to come first, so the size is read null-safely here and the null
        // check follows.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null)
            throw new ArgumentNullException("dictionary");
        // Goes through addItem, so two source keys that are equal under the new comparer throw
        // ArgumentException.
        for (KeyValuePair<TKey, TValue> pair : dictionary)
            addItem(pair.getKey(), pair.getValue());
    }

    public IGenericEqualityComparer<TKey> getComparer()
    {
        // Without a comparer the default one is reported, which matches the map's own
        // equals/hashCode lookup.
        return comparer != null ? comparer : EqualityComparer.<TKey>getDefault();
    }

    private Object mapKey(TKey key)
    {
        // Because every keyed lookup calls this, a null key also throws on get, containsKey,
        // tryGetValue and removal, not only on add.
        if (key == null)
            throw new ArgumentNullException("key");
        return comparer == null ? key : new ComparedKey(key);
    }

    @Override
    public int size()
    {
        return map.size();
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public TValue get_Item(TKey key)
    {
        // A missing key throws KeyNotFoundException; use tryGetValue or containsKey to test first.
        Entry<TKey, TValue> e = map.get(mapKey(key));
        if (e == null)
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        return e.value;
    }

    /**
     * Adds the key or overwrites its value.
     */
    @Override
    public void set_Item(TKey key, TValue value)
    {
        Object k = mapKey(key);
        Entry<TKey, TValue> e = map.get(k);
        if (e != null)
            e.value = value;
        else
            map.put(k, new Entry<TKey, TValue>(key, value));
        // The version moves on an overwrite too, so an open enumerator fails even when no key was
        // added or removed.
        version++;
    }

    @Override
    public void addItem(TKey key, TValue value)
    {
        Object k = mapKey(key);
        // Duplicates are judged by the comparer through mapKey, not by reference.
        if (map.containsKey(k))
            throw new ArgumentException("An item with the same key has already been added.");
        map.put(k, new Entry<TKey, TValue>(key, value));
        version++;
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item)
    {
        addItem(item.getKey(), item.getValue());
    }

    @Override
    public boolean containsKey(TKey key)
    {
        return map.containsKey(mapKey(key));
    }

    public boolean containsValue(TValue value)
    {
        for (Entry<TKey, TValue> e : map.values())
        {
            // Values are matched with the default equality, never the key comparer, and this scans
            // every entry in order.
            if (EqualityComparer.<TValue>getDefault().equals(e.value, value))
                return true;
        }
        return false;
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item)
    {
        Entry<TKey, TValue> e = map.get(mapKey(item.getKey()));
        // Needs the key present and its value equal to the pair's value by default equality; a
        // null value matches only null.
        return e != null && EqualityComparer.<TValue>getDefault().equals(e.value, item.getValue());
    }

    @Override
    public boolean tryGetValue(TKey key, Object[] value)
    {
        Entry<TKey, TValue> e = map.get(mapKey(key));
        // value must have at least one slot; it is set to null when the key is missing.
        value[0] = e == null ? null : e.value;
        return e != null;
    }

    @Override
    public boolean removeItemByKey(TKey key)
    {
        // The version only moves when something was actually removed.
        if (map.remove(mapKey(key)) == null)
            return false;
        version++;
        return true;
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item)
    {
        // Removes only when both key and value match, so a key present with a different value
        // stays.
        if (!containsItem(item))
            return false;
        return removeItemByKey(item.getKey());
    }

    @Override
    public void clear()
    {
        // Clearing an empty dictionary keeps the version, so enumerators that are open keep
        // working.
        if (map.isEmpty())
            return;
        map.clear();
        version++;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex)
    {
        if (array == null)
            throw new ArgumentNullException("array");
        // The space after arrayIndex has to hold every entry: an array of length 5 with arrayIndex
        // 3 leaves 2 slots, so 3 entries throw.
        if (arrayIndex < 0 || array.length - arrayIndex < map.size())
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
        int i = arrayIndex;
        // Fresh pairs in insertion order, written from arrayIndex on.
        for (Entry<TKey, TValue> e : map.values())
            array[i++] = new KeyValuePair<TKey, TValue>(e.key, e.value);
    }

    @Override
    public KeyCollection<TKey, TValue> getKeys()
    {
        // A new view each call; it reads the owner's map, so it reflects later changes.
        return new KeyCollection<TKey, TValue>(this);
    }

    @Override
    public ValueCollection<TKey, TValue> getValues()
    {
        return new ValueCollection<TKey, TValue>(this);
    }

    @Override
    public Enumerator<TKey, TValue> iterator()
    {
        // Pairs come in insertion order; each step builds a new KeyValuePair.
        return new Enumerator<TKey, TValue>(this);
    }

    /**
     * Walks the entries; hasNext moves on (repeat calls before next do not skip), next returns
     * the current entry.
     */
    private abstract static class EntryWalker<TKey, TValue, T> implements IGenericEnumerator<T>
    {
        private final Dictionary<TKey, TValue> owner;
        /**
         * Version of the owner when the walker was made; any later change makes hasNext and reset
         * throw.
         */
        private final int version;
        private Iterator<Entry<TKey, TValue>> it;
        private Entry<TKey, TValue> current;
        /**
         * True when hasNext has fetched current and next has not yet returned it.
         */
        private boolean pending;

        EntryWalker(Dictionary<TKey, TValue> owner)
        {
            this.owner = owner;
            this.version = owner.version;
            // Reads the owner's map directly; checkVersion runs before this iterator is advanced.
            this.it = owner.map.values().iterator();
        }

        /**
         * Turns an entry into what the walker hands out: a pair, a key or a value.
         */
        abstract T project(Entry<TKey, TValue> e);

        private void checkVersion()
        {
            if (version != owner.version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }

        @Override
        public boolean hasNext()
        {
            // With two entries: hasNext fetches the first, a second hasNext returns true without
            // moving, next returns the first, and the next hasNext fetches the second.
            checkVersion();
            if (pending)
                return true;
            if (it.hasNext())
            {
                current = it.next();
                pending = true;
                return true;
            }
            // Past the end current is cleared, so later calls to next throw
            // NoSuchElementException.
            current = null;
            return false;
        }

        @Override
        public T next()
        {
            // next works without a prior hasNext, because it fetches the item itself.
            if (!pending && !hasNext())
                throw new NoSuchElementException();
            pending = false;
            return project(current);
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void reset()
        {
            // Fails if the owner changed; otherwise starts a fresh iterator from the first entry.
            checkVersion();
            it = owner.map.values().iterator();
            current = null;
            pending = false;
        }

        @Override
        public void dispose()
        {
            // Forgets the current item; the underlying iterator keeps its place.
            current = null;
            pending = false;
        }
    }

    public static class Enumerator<TKey, TValue> extends EntryWalker<TKey, TValue, KeyValuePair<TKey, TValue>>
    {
        public Enumerator(Dictionary<TKey, TValue> owner)
        {
            super(owner);
        }

        @Override
        KeyValuePair<TKey, TValue> project(Entry<TKey, TValue> e)
        {
            // A new pair on each step, so changing it cannot reach the entry.
            return new KeyValuePair<TKey, TValue>(e.key, e.value);
        }
    }

    /**
     * Live read-only view of the keys.
     */
    public static class KeyCollection<TKey, TValue> implements IGenericCollection<TKey>
    {
        private final Dictionary<TKey, TValue> owner;

        /**
         * Read-only, but live: size, membership and enumeration follow the owner's later changes.
         */
        public KeyCollection(Dictionary<TKey, TValue> owner)
        {
            if (owner == null)
                throw new ArgumentNullException("dictionary");
            this.owner = owner;
        }

        @Override
        public int size()
        {
            return owner.size();
        }

        @Override
        public boolean isReadOnly()
        {
            return true;
        }

        @Override
        public void addItem(TKey item)
        {
            // Keys can only change through the owner dictionary.
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        public void clear()
        {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        public boolean removeItem(TKey item)
        {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        public boolean containsItem(TKey item)
        {
            // Goes through the owner's containsKey, so a null item throws ArgumentNullException.
            return owner.containsKey(item);
        }

        @Override
        public void copyToTArray(TKey[] array, int arrayIndex)
        {
            if (array == null)
                throw new ArgumentNullException("array");
            if (arrayIndex < 0 || array.length - arrayIndex < owner.size())
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
            int i = arrayIndex;
            // Same order as the owner's entries: insertion order.
            for (Entry<TKey, TValue> e : owner.map.values())
                array[i++] = e.key;
        }

        @Override
        public Enumerator<TKey, TValue> iterator()
        {
            // Walks the owner's entries and fails once the owner changes.
            return new Enumerator<TKey, TValue>(owner);
        }

        public static class Enumerator<TKey, TValue> extends EntryWalker<TKey, TValue, TKey>
        {
            public Enumerator(Dictionary<TKey, TValue> owner)
            {
                super(owner);
            }

            @Override
            TKey project(Entry<TKey, TValue> e)
            {
                return e.key;
            }
        }
    }

    /**
     * Live read-only view of the values.
     */
    public static class ValueCollection<TKey, TValue> implements IGenericCollection<TValue>
    {
        private final Dictionary<TKey, TValue> owner;

        /**
         * Read-only, but live, like KeyCollection.
         */
        public ValueCollection(Dictionary<TKey, TValue> owner)
        {
            if (owner == null)
                throw new ArgumentNullException("dictionary");
            this.owner = owner;
        }

        @Override
        public int size()
        {
            return owner.size();
        }

        @Override
        public boolean isReadOnly()
        {
            return true;
        }

        @Override
        public void addItem(TValue item)
        {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        @Override
        public void clear()
        {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        @Override
        public boolean removeItem(TValue item)
        {
            throw new NotSupportedException("Mutating a value collection derived from a dictionary is not allowed.");
        }

        @Override
        public boolean containsItem(TValue item)
        {
            // A linear scan with default equality (see containsValue).
            return owner.containsValue(item);
        }

        @Override
        public void copyToTArray(TValue[] array, int arrayIndex)
        {
            if (array == null)
                throw new ArgumentNullException("array");
            if (arrayIndex < 0 || array.length - arrayIndex < owner.size())
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
            int i = arrayIndex;
            // Values in the owner's insertion order.
            for (Entry<TKey, TValue> e : owner.map.values())
                array[i++] = e.value;
        }

        @Override
        public Enumerator<TKey, TValue> iterator()
        {
            // Walks the owner's entries and fails once the owner changes.
            return new Enumerator<TKey, TValue>(owner);
        }

        public static class Enumerator<TKey, TValue> extends EntryWalker<TKey, TValue, TValue>
        {
            public Enumerator(Dictionary<TKey, TValue> owner)
            {
                super(owner);
            }

            @Override
            TValue project(Entry<TKey, TValue> e)
            {
                return e.value;
            }
        }
    }
}
