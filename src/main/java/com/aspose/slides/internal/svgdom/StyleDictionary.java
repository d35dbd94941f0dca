/*
 * Wraps a string-to-string dictionary of SVG attributes or style properties. It offers both typed
 * string methods and the untyped IGenericDictionary members, which cast their arguments to String
 * and delegate. Several methods are aliases: contains, hasAttribute and hasKey, and also get,
 * getAttribute and getValue. Lookups return null for an absent key instead of throwing, and
 * setValue is the single add, replace or remove path that the element setters use.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.StringComparer;

public class StyleDictionary implements IGenericDictionary {
    private Dictionary<String, String> map;

    public StyleDictionary() {
        // Keys are compared with StringComparer.cultureDefault(), the same comparer the copy
        // constructor applies to the copied entries.
        this.map = new Dictionary<String, String>(StringComparer.cultureDefault());
    }

    public StyleDictionary(Dictionary<String, String> src) {
        this.map = new Dictionary<String, String>(src, StringComparer.cultureDefault());
    }

    public final boolean contains(String key) {
        return hasKey(key);
    }

    public final boolean hasAttribute(String key) {
        return hasKey(key);
    }

    public final String get(String key) {
        return getValue(key);
    }

    public final String getAttribute(String key) {
        return getValue(key);
    }

    public final boolean remove(String key) {
        return removeEntry(key);
    }

    public final void putValue(String key, String value) {
        // Adds through the map's addItem without checking for an existing key. Callers that may
        // already hold the key should use setValue instead.
        map.addItem(key, value);
    }

    public final boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public final void addEntry(String key, String value) {
        map.addItem(key, value);
    }

    public final String getValue(String key) {
        // Checking first makes an absent key yield null instead of relying on how get_Item treats
        // a missing key.
        return map.containsKey(key) ? map.get_Item(key) : null;
    }

    public final boolean removeEntry(String key) {
        return map.removeItemByKey(key);
    }

    // A null value removes the key; otherwise the value is added or replaced.
    public final void setValue(String key, String value) {
        // A null value for an absent key does nothing. A non-null value checks presence first, so
        // an existing key is overwritten in place rather than added a second time.
        if (value == null && hasKey(key)) {
            removeEntry(key);
        }
        else if (value != null) {
            if (!map.containsKey(key)) {
                putValue(key, value);
            }
            else {
                map.set_Item(key, value);
            }
        }
    }

    public final String getFirstValue(String[] keys) {
        // Keys are tried in array order, and the first one present wins even if later keys also
        // exist. An empty array returns null.
        for (String key : keys) {
            if (hasKey(key)) {
                return map.get_Item(key);
            }
        }

        return null;
    }

    public final String getFirstValueOrDefault(String[] keys, String defaultValue) {
        // Only a missing key triggers the default; a present key's value is returned as stored.
        // For example, keys {"fill"} with default "black" on {fill: none} give "none".
        String result = getFirstValue(keys);
        return result != null ? result : defaultValue;
    }

    @Override
    public final IGenericCollection<String> getKeys() {
        return map.getKeys();
    }

    @Override
    public final IGenericCollection<String> getValues() {
        return map.getValues();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<String, String>> iterator() {
        return map.iterator();
    }

    public final boolean removeKey(String key) {
        return map.removeItemByKey(key);
    }

    public final boolean tryGetValueArray(String key, String[] out) {
        return map.tryGetValue(key, out);
    }

    public final boolean tryGetValueAny(String key, Object[] out) {
        // The cast succeeds only when the caller's array really is a String[]; a plain Object[]
        // throws ClassCastException.
        return tryGetValueArray(key, (String[]) out);
    }

    public final String getValueOrDefault(String key, String defaultValue) {
        // Single-key form of getFirstValueOrDefault; the element classes use it for every property
        // that has a default.
        return this.getFirstValueOrDefault(new String[] { key }, defaultValue);
    }

    public final String getValueForKey(String key) {
        return getFirstValue(new String[] { key });
    }

    @Override
    public final boolean isReadOnly() {
        throw new NotImplementedException();
    }

    public final boolean containsPair(KeyValuePair<String, String> pair) {
        throw new NotImplementedException();
    }

    public final void copyPairsTo(KeyValuePair<String, String>[] array, int arrayIndex) {
        throw new NotImplementedException();
    }

    public final boolean removePair(KeyValuePair<String, String> pair) {
        throw new NotImplementedException();
    }

    @Override
    public final int size() {
        return map.size();
    }

    public final void addPair(KeyValuePair<String, String> item) {
        throw new NotImplementedException();
    }
    @Override
    public void addItem(Object item) {
        this.addPair((KeyValuePair<String, String>) item);
    }

    @Override
    public void addItem(Object key, Object value) {
        // Casts the arguments and adds them without a presence check, the same as addEntry.
        addEntry((String) key, (String) value);
    }

    @Override
    public boolean containsItem(Object item) {
        return containsPair((KeyValuePair<String, String>) item);
    }

    @Override
    public boolean containsKey(Object key) {
        return hasKey((String) key);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        copyPairsTo((KeyValuePair<String, String>[])array, arrayIndex);
    }

    @Override
    public Object get_Item(Object key) {
        return getValue((String) key);
    }

    @Override
    public boolean removeItem(Object item) {
        return removePair((KeyValuePair<String, String>) item);
    }

    @Override
    public boolean removeItemByKey(Object key) {
        return removeKey((String) key);
    }

    @Override
    public void set_Item(Object key, Object value) {
        // Goes through setValue, so a null value removes the key.
        setValue((String) key, (String) value);
    }

    @Override
    public boolean tryGetValue(Object key, Object[] out) {
        return tryGetValueAny((String) key, out);
    }

}
