/*
 * Stores non-generic key/value pairs in a LinkedHashMap keyed by the inner Key wrapper. Key fixes
 * each key's hash through getHash and matches keys through keyEquals, so hashProvider, comparer or
 * getEqualityComparer decide equality instead of the keys' own methods. Adds, replaces, removes
 * and clears bump version, and enumerators compare it with the value they captured so they throw
 * once the table changes. The Map and IDictionary methods share one map and one version.
 * Serialization writes parallel key and value arrays, which onDeserialization later replays
 * through addItem.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.serialization.SerializationInfo;
import com.aspose.slides.internal.serialization.StreamingContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DeepCloneable;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Non-generic hash table. A missing key reads as null; null keys are rejected. Enumeration gives
 * DictionaryEntry items in the order keys were added. Keys are matched through getHash and
 * keyEquals, which subclasses may override. It is also a java.util.Map over the same entries.
 */
public class Hashtable implements IDictionary, Map<Object, Object>, DeepCloneable
{
    private final LinkedHashMap<Key, Object> map = new LinkedHashMap<Key, Object>();
    /**
     * Bumped by each add, replace, remove and clear, whether done through IDictionary methods, Map
     * methods or view iterators. Writing a value through an entrySet entry leaves it unchanged.
     */
    private int version;
    /** Kept by the deserialization constructor until onDeserialization fills the table from it. */
    private SerializationInfo serializationInfo;

    public Hashtable()
    {
    }

    /** Keys are hashed by hashProvider and match when comparer orders them equal. */
    private CaseInsensitiveHashCodeProvider hashProvider;
    /**
     * Both this and hashProvider stay null unless the two-argument constructor sets them. They
     * must agree: keys the comparer orders equal need equal hashes, or they fall into different
     * buckets and never match.
     */
    private java.util.Comparator<Object> comparer;

    public Hashtable(CaseInsensitiveHashCodeProvider hashProvider, java.util.Comparator<Object> comparer)
    {
        this.hashProvider = hashProvider;
        this.comparer = comparer;
    }

    /**
     * The deserialization constructor: the entries are added when onDeserialization runs.
     */
    public Hashtable(SerializationInfo info, StreamingContext context)
    {
        // Only the info is kept. context is ignored and hashProvider and comparer stay null, so a
        // rebuilt table matches keys through getEqualityComparer or the keys' own methods.
        this.serializationInfo = info;
    }

    /**
     * A stored key: hashed with getHash and compared with keyEquals of this table.
     */
    private final class Key
    {
        final Object key;
        /**
         * The hash is computed once, so a key whose hash changes after insertion can no longer be
         * found.
         */
        private final int hash;

        Key(Object key)
        {
            this.key = key;
            this.hash = getHash(key);
        }

        @Override
        public int hashCode()
        {
            return hash;
        }

        @Override
        public boolean equals(Object o)
        {
            // Only another Key can match; keyEquals receives the other Key's object first and this
            // one's object second.
            return o instanceof Hashtable.Key && keyEquals(((Hashtable.Key) o).key, key);
        }
    }

    /**
     * Every lookup and store wraps its key, so a null key throws ArgumentNullException here before
     * the map is used, including through get, remove and containsKey.
     */
    private Key wrap(Object key)
    {
        return new Key(checkKey(key));
    }

    /**
     * The comparer keys are matched with; null means the keys' own equals and hashCode.
     */
    protected IGenericEqualityComparer getEqualityComparer()
    {
        return null;
    }

    protected int getHash(Object key)
    {
        // The order of precedence is hashProvider first, then the equality comparer, then the
        // key's own hashCode.
        if (hashProvider != null)
            return hashProvider.getHashCode(key);
        IGenericEqualityComparer comparer = getEqualityComparer();
        return comparer != null ? comparer.hashCode(key) : key.hashCode();
    }

    /**
     * Whether the stored key item matches the key looked up.
     */
    protected boolean keyEquals(Object item, Object key)
    {
        if (item == key)
            return true;
        // comparer takes precedence over the equality comparer, matching the way hashProvider does
        // in getHash; the same object always matches before either is consulted.
        if (comparer != null)
            return comparer.compare(item, key) == 0;
        IGenericEqualityComparer comparer = getEqualityComparer();
        if (comparer != null)
            return comparer.equals(item, key);
        return item != null && item.equals(key);
    }

    private static Object checkKey(Object key)
    {
        if (key == null)
            throw new ArgumentNullException("key", "Key cannot be null.");
        return key;
    }

    @Override
    public Object get_Item(Object key)
    {
        // A missing key and a key stored with a null value both give null; contains tells them
        // apart.
        return map.get(wrap(key));
    }

    @Override
    public void set_Item(Object key, Object value)
    {
        map.put(wrap(key), value);
        // This counts as a change even when the key was already present and only its value is
        // replaced.
        version++;
    }

    @Override
    public void addItem(Object key, Object value)
    {
        Key k = wrap(key);
        // Duplicate detection goes through Key.equals, and so through keyEquals, so two different
        // objects that keyEquals matches count as the same key.
        if (map.containsKey(k))
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        map.put(k, value);
        version++;
    }

    @Override
    public boolean contains(Object key)
    {
        return map.containsKey(wrap(key));
    }

    public boolean containsKey(Object key)
    {
        return contains(key);
    }

    public boolean containsValue(Object value)
    {
        return map.containsValue(value);
    }

    @Override
    public void removeItem(Object key)
    {
        Key k = wrap(key);
        // A missing key is ignored and does not bump version, so open enumerators keep working.
        if (map.containsKey(k))
        {
            map.remove(k);
            version++;
        }
    }

    @Override
    public void clear()
    {
        map.clear();
        version++;
    }

    @Override
    public int size()
    {
        return map.size();
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }

    /**
     * Copies the entries, as DictionaryEntry items, into array from arrayIndex.
     */
    @Override
    public void copyTo(ArrayBase array, int arrayIndex)
    {
        if (array == null)
            throw new ArgumentNullException("array");
        // Fills slots from arrayIndex upward in insertion order; for example, three entries at
        // arrayIndex 2 fill slots 2, 3 and 4.
        int i = arrayIndex;
        for (Map.Entry<Key, Object> e : map.entrySet())
            array.set_Item(i++, new DictionaryEntry(e.getKey().key, e.getValue()));
    }

    @Override
    public ICollection getKeys()
    {
        return new View(true);
    }

    @Override
    public ICollection getValues()
    {
        return new View(false);
    }

    @Override
    public IDictionaryEnumerator iterator()
    {
        return new Enumerator();
    }

    private final class Enumerator implements IDictionaryEnumerator
    {
        /**
         * Captured when the enumerator is created. check throws once version moves past it, so any
         * change to the table ends every open enumeration.
         */
        private final int expected = version;
        private Iterator<Map.Entry<Key, Object>> it = map.entrySet().iterator();
        private Map.Entry<Key, Object> current;
        private boolean pending;

        private void check()
        {
            if (expected != version)
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
        }

        @Override
        public boolean hasNext()
        {
            check();
            // hasNext advances eagerly: it moves onto the next entry and sets pending, so calling
            // hasNext again does not skip entries.
            if (pending)
                return true;
            if (it.hasNext())
            {
                current = it.next();
                pending = true;
                return true;
            }
            // Clearing current at the end makes getEntry, getKey and getValue throw after the last
            // entry.
            current = null;
            return false;
        }

        @Override
        public Object next()
        {
            // next may be called without hasNext. Either way pending is cleared and current stays
            // set, so getEntry keeps returning the entry just taken. Example with entries a and b:
            // hasNext loads a, next returns a, a second next loads and returns b, and a third next
            // throws NoSuchElementException.
            if (!pending && !hasNext())
                throw new NoSuchElementException();
            pending = false;
            return getEntry();
        }

        @Override
        public void reset()
        {
            // reset still checks version against the value captured at creation, so it cannot
            // revive an enumerator after the table has changed.
            check();
            it = map.entrySet().iterator();
            current = null;
            pending = false;
        }

        @Override
        public DictionaryEntry getEntry()
        {
            if (current == null)
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return new DictionaryEntry(current.getKey().key, current.getValue());
        }

        @Override
        public Object getKey()
        {
            return getEntry().getKey();
        }

        @Override
        public Object getValue()
        {
            return getEntry().getValue();
        }
    }

    /**
     * A live view of the keys or the values.
     */
    private final class View implements ICollection
    {
        private final boolean keys;

        View(boolean keys)
        {
            this.keys = keys;
        }

        @Override
        public int size()
        {
            return map.size();
        }

        @Override
        public void copyTo(ArrayBase array, int arrayIndex)
        {
            int i = arrayIndex;
            for (Object o : keys ? keySet() : map.values())
                array.set_Item(i++, o);
        }

        @Override
        public Object getSyncRoot()
        {
            return Hashtable.this;
        }

        @Override
        public boolean isSynchronized()
        {
            return false;
        }

        @Override
        public IEnumerator iterator()
        {
            // The keys or values are copied into a list up front, and a fresh Enumerator is made
            // only for its version check. The walk therefore throws on its next step once the
            // table changes after iterator() was called.
            final Iterator<Object> it = new ArrayList<Object>(keys ? keySet() : map.values()).iterator();
            final Enumerator owner = new Enumerator();
            return new IEnumerator()
            {
                private Iterator<Object> inner = it;

                @Override
                public boolean hasNext()
                {
                    owner.check();
                    return inner.hasNext();
                }

                @Override
                public Object next()
                {
                    owner.check();
                    return inner.next();
                }

                @Override
                public void reset()
                {
                    // Takes a new copy of the current keys or values; the version checked is still
                    // the one captured when iterator() was called.
                    inner = new ArrayList<Object>(keys ? keySet() : map.values()).iterator();
                }
            };
        }
    }

    /**
     * Counts the changes made so far; enumerators compare it to notice changes.
     */
    public int getVersion()
    {
        return version;
    }

    @Override
    public boolean isEmpty()
    {
        return map.isEmpty();
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isReadOnly()
    {
        return false;
    }

    /**
     * Map view: a missing key reads as null, like get_Item.
     */
    @Override
    public Object get(Object key)
    {
        return get_Item(key);
    }

    /**
     * Map view: stores the value and returns the one it replaced (null if none).
     */
    @Override
    public Object put(Object key, Object value)
    {
        Object old = map.put(wrap(key), value);
        // Bumps version even when the key already existed. It returns null both for a new key and
        // for a key whose old value was null.
        version++;
        return old;
    }

    @Override
    public void putAll(Map m)
    {
        // Goes through put, so each entry bumps version. A null key throws ArgumentNullException
        // after the entries before it have already been stored.
        for (Object o : m.entrySet())
        {
            Map.Entry e = (Map.Entry) o;
            put(e.getKey(), e.getValue());
        }
    }

    /**
     * Map view: removes the key and returns its value (null if it was not there).
     */
    @Override
    public Object remove(Object key)
    {
        Key k = wrap(key);
        if (!map.containsKey(k))
            return null;
        // version is bumped only when the key was present; a null key throws in wrap instead of
        // returning null.
        version++;
        return map.remove(k);
    }

    /**
     * Live set of the keys; removing through it removes the entry.
     */
    @Override
    public Set keySet()
    {
        return new AbstractSet<Object>()
        {
            @Override
            public Iterator<Object> iterator()
            {
                final Iterator<Key> it = map.keySet().iterator();
                return new Iterator<Object>()
                {
                    public boolean hasNext() { return it.hasNext(); }
                    public Object next() { return it.next().key; }
                    public void remove() { it.remove(); version++; }
                };
            }

            @Override
            public int size()
            {
                return map.size();
            }
        };
    }

    @Override
    public Collection values()
    {
        return new AbstractCollection<Object>()
        {
            @Override
            public Iterator<Object> iterator()
            {
                final Iterator<Object> it = map.values().iterator();
                return new Iterator<Object>()
                {
                    public boolean hasNext() { return it.hasNext(); }
                    public Object next() { return it.next(); }
                    public void remove() { it.remove(); version++; }
                };
            }

            @Override
            public int size()
            {
                return map.size();
            }
        };
    }

    /**
     * Live set of the entries; setValue on an entry writes through to the table.
     */
    @Override
    public Set entrySet()
    {
        return new AbstractSet<Map.Entry<Object, Object>>()
        {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator()
            {
                final Iterator<Map.Entry<Key, Object>> it = map.entrySet().iterator();
                return new Iterator<Map.Entry<Object, Object>>()
                {
                    public boolean hasNext() { return it.hasNext(); }

                    public Map.Entry<Object, Object> next()
                    {
                        final Map.Entry<Key, Object> e = it.next();
                        // The returned entry holds a copy of the key and value. Its setValue
                        // updates both that copy and the stored entry, and returns the stored
                        // entry's previous value.
                        return new AbstractMap.SimpleEntry<Object, Object>(e.getKey().key, e.getValue())
                        {
                            @Override
                            public Object setValue(Object value)
                            {
                                super.setValue(value);
                                return e.setValue(value);
                            }
                        };
                    }

                    public void remove() { it.remove(); version++; }
                };
            }

            @Override
            public int size()
            {
                return map.size();
            }
        };
    }

    /**
     * A new table with the same keys and values (the values themselves are not copied).
     */
    @Override
    public Object deepClone()
    {
        // The copy is a plain Hashtable with the same hashProvider and comparer, so a subclass's
        // overrides of getHash, keyEquals or getEqualityComparer do not carry over. Its version
        // starts at zero.
        Hashtable copy = new Hashtable(hashProvider, comparer);
        for (Map.Entry<Key, Object> e : map.entrySet())
            copy.map.put(copy.new Key(e.getKey().key), e.getValue());
        return copy;
    }

    /**
     * Stores the keys and the values, as two arrays in the same order, and the version.
     */
    public void getObjectData(SerializationInfo info, StreamingContext context)
    {
        if (info == null)
            throw new ArgumentNullException("info");
        // keys[i] and values[i] come from the same entry, in insertion order, and
        // onDeserialization relies on that order to pair them up.
        Object[] keys = new Object[map.size()];
        Object[] values = new Object[map.size()];
        int i = 0;
        for (Map.Entry<Key, Object> e : map.entrySet())
        {
            keys[i] = e.getKey().key;
            values[i++] = e.getValue();
        }
        info.addValue("Version", version);
        info.addValue("Keys", keys);
        info.addValue("Values", values);
    }

    /**
     * Fills a table made by the deserialization constructor from the data getObjectData stored.
     */
    public void onDeserialization(Object sender)
    {
        // Does nothing on a table that was not made by the deserialization constructor, or once it
        // has already been filled.
        if (serializationInfo == null)
            return;
        Object[] keys = (Object[]) serializationInfo.getValue("Keys");
        Object[] values = (Object[]) serializationInfo.getValue("Values");
        if (keys == null || values == null || keys.length != values.length)
            throw new ArgumentException("The keys and values arrays have different sizes.");
        // addItem rejects null and duplicate keys and bumps version for each entry; the stored
        // version then overwrites that count.
        for (int i = 0; i < keys.length; i++)
            addItem(keys[i], values[i]);
        version = (Integer) serializationInfo.getValue("Version");
        // Dropping the info makes a second call return at once, instead of re-adding the entries
        // and throwing on duplicates.
        serializationInfo = null;
    }
}
