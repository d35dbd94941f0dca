package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Non-generic hash table. A missing key reads as null; null keys are rejected. Enumeration gives
 * DictionaryEntry items in the order keys were added.
 */
public class Hashtable implements IDictionary
{
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
    private int version;

    public Hashtable()
    {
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
        return map.get(checkKey(key));
    }

    @Override
    public void set_Item(Object key, Object value)
    {
        map.put(checkKey(key), value);
        version++;
    }

    @Override
    public void addItem(Object key, Object value)
    {
        if (map.containsKey(checkKey(key)))
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        map.put(key, value);
        version++;
    }

    @Override
    public boolean contains(Object key)
    {
        return map.containsKey(checkKey(key));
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
        checkKey(key);
        if (map.containsKey(key))
        {
            map.remove(key);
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
        int i = arrayIndex;
        for (Map.Entry<Object, Object> e : map.entrySet())
            array.set_Item(i++, new DictionaryEntry(e.getKey(), e.getValue()));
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
        private final int expected = version;
        private Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        private Map.Entry<Object, Object> current;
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
            if (pending)
                return true;
            if (it.hasNext())
            {
                current = it.next();
                pending = true;
                return true;
            }
            current = null;
            return false;
        }

        @Override
        public Object next()
        {
            if (!pending && !hasNext())
                throw new NoSuchElementException();
            pending = false;
            return getEntry();
        }

        @Override
        public void reset()
        {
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
            return new DictionaryEntry(current.getKey(), current.getValue());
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
            for (Object o : keys ? map.keySet() : map.values())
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
            final Iterator<Object> it = new ArrayList<Object>(keys ? map.keySet() : map.values()).iterator();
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
                    inner = new ArrayList<Object>(keys ? map.keySet() : map.values()).iterator();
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
}
