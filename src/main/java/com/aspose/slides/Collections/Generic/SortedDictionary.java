/*
 * Keeps key/value entries in a TreeMap ordered by the given comparer, or by Comparer.getDefault()
 * when none is given. Every method that takes a key passes it through checkKey first, so a null
 * key throws ArgumentNullException before the map is touched. addItem refuses a key that is
 * already present, while set_Item overwrites it. Enumerator yields the entries as KeyValuePair
 * items and ValueCollection yields the values, both in ascending key order and both reading the
 * live map through map().
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

/**
 * Dictionary kept in key order (the default comparer, or the one given). Null keys are
 * rejected.
 */
public class SortedDictionary<TKey, TValue> implements Iterable<KeyValuePair<TKey, TValue>>
{
    private final TreeMap<TKey, TValue> map;

    public SortedDictionary()
    {
        this((Comparator<? super TKey>) null);
    }

    @SuppressWarnings("unchecked")
    public SortedDictionary(Comparator<? super TKey> comparer)
    {
        // The double cast through Comparator<?> lets the default comparer be passed as a
        // Comparator on TKey. The cast is unchecked, which the annotation silences.
        map = new TreeMap<TKey, TValue>(comparer != null ? comparer
            : (Comparator<? super TKey>) (Comparator<?>) Comparer.getDefault());
    }

    public SortedDictionary(IGenericDictionary<TKey, TValue> dictionary)
    {
        // Java requires this(...) to come first, so the null check runs after the empty map is
        // built. Copying through addItem means a null key, or two keys the comparer orders equal,
        // makes the constructor throw.
        this((Comparator<? super TKey>) null);
        if (dictionary == null)
            throw new ArgumentNullException("dictionary");
        for (KeyValuePair<TKey, TValue> pair : dictionary)
            addItem(pair.getKey(), pair.getValue());
    }

    /**
     * A copy of the given dictionary that keeps its key order (its comparer).
     */
    public SortedDictionary(SortedDictionary<TKey, TValue> dictionary)
    {
        if (dictionary == null)
            throw new ArgumentNullException("dictionary");
        // TreeMap's SortedMap constructor takes over the source's comparator, so the copy sorts
        // the same way. The values are shared, not cloned.
        map = new TreeMap<TKey, TValue>(dictionary.map());
    }

    private TreeMap<TKey, TValue> map()
    {
        return map;
    }

    private static <K> K checkKey(K key)
    {
        if (key == null)
            throw new ArgumentNullException("key");
        return key;
    }

    public int size()
    {
        return map().size();
    }

    public void addItem(TKey key, TValue value)
    {
        if (map().containsKey(checkKey(key)))
            throw new ArgumentException("An entry with the same key already exists.");
        map().put(key, value);
    }

    public TValue get_Item(TKey key)
    {
        // Unlike TreeMap.get, a missing key throws KeyNotFoundException, so a null returned here
        // is always a stored null.
        if (!map().containsKey(checkKey(key)))
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        return map().get(key);
    }

    public void set_Item(TKey key, TValue value)
    {
        map().put(checkKey(key), value);
    }

    public boolean containsKey(TKey key)
    {
        return map().containsKey(checkKey(key));
    }

    /**
     * value works as an out parameter: value[0] receives the stored value or null, so callers pass
     * an array of length at least one. The boolean tells a stored null apart from a missing key.
     */
    public boolean tryGetValue(TKey key, Object[] value)
    {
        boolean found = map().containsKey(checkKey(key));
        value[0] = found ? map().get(key) : null;
        return found;
    }

    public boolean removeItemByKey(TKey key)
    {
        // The containsKey test is needed because remove returns null both for a missing key and
        // for a stored null value.
        if (!map().containsKey(checkKey(key)))
            return false;
        map().remove(key);
        return true;
    }

    public void clear()
    {
        map().clear();
    }

    public ValueCollection<TKey, TValue> getValues()
    {
        return new ValueCollection<TKey, TValue>(this);
    }

    @Override
    public Enumerator<TKey, TValue> iterator()
    {
        return new Enumerator<TKey, TValue>(this);
    }

    /**
     * The entries in key order as key/value pairs.
     */
    public static class Enumerator<TKey, TValue> implements IGenericEnumerator<KeyValuePair<TKey, TValue>>
    {
        private final SortedDictionary<TKey, TValue> owner;
        /**
         * Not final, because reset and dispose replace it.
         */
        private Iterator<Map.Entry<TKey, TValue>> it;

        public Enumerator(SortedDictionary<TKey, TValue> owner)
        {
            this.owner = owner;
            // Each walk comes from a new entrySet iterator over the live map. TreeMap iterators
            // are fail-fast, so changing the dictionary mid-walk usually makes the next step throw
            // ConcurrentModificationException.
            this.it = owner.map().entrySet().iterator();
        }

        /**
         * Starts the walk again from the first entry.
         */
        @Override
        public void reset()
        {
            it = owner.map().entrySet().iterator();
        }

        @Override
        public boolean hasNext()
        {
            return it.hasNext();
        }

        @Override
        public KeyValuePair<TKey, TValue> next()
        {
            Map.Entry<TKey, TValue> e = it.next();
            // Copies the key and value into a new KeyValuePair on each step. Once the walk is
            // over, including after dispose, it.next throws NoSuchElementException.
            return new KeyValuePair<TKey, TValue>(e.getKey(), e.getValue());
        }

        /**
         * Ends the walk: no entries follow.
         */
        @Override
        public void dispose()
        {
            it = java.util.Collections.emptyIterator();
        }
    }

    /**
     * The values in key order.
     */
    public static class ValueCollection<TKey, TValue> implements Iterable<TValue>
    {
        private final SortedDictionary<TKey, TValue> owner;

        public ValueCollection(SortedDictionary<TKey, TValue> owner)
        {
            this.owner = owner;
        }

        public int size()
        {
            // The size is read from the owner on each call, so the collection follows later
            // changes to the dictionary.
            return owner.size();
        }

        @Override
        public Enumerator<TKey, TValue> iterator()
        {
            return new Enumerator<TKey, TValue>(owner);
        }

        public static class Enumerator<TKey, TValue> implements Iterator<TValue>
        {
            private final Iterator<TValue> it;

            public Enumerator(SortedDictionary<TKey, TValue> owner)
            {
                this.it = owner.map().values().iterator();
            }

            @Override
            public boolean hasNext()
            {
                return it.hasNext();
            }

            @Override
            public TValue next()
            {
                if (!it.hasNext())
                    throw new NoSuchElementException();
                return it.next();
            }
        }
    }
}
