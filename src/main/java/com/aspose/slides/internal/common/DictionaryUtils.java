/*
 * Static helpers over the generic dictionary types: a lookup that tolerates a null key, a bulk
 * copy that can also fill a value-to-key map, and a bit-flag test.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class DictionaryUtils {
    /**
     * A null key returns null without touching dic. A missing key leaves the slot null, so a
     * missing key and a key stored with a null value give the same result.
     */
    public static <TKey, TValue> TValue getValueOrNull(IGenericDictionary<TKey, TValue> dic, TKey key) {
        if (key == null) {
            return null;
        }
        TValue[] value = (TValue[]) new Object[]{null};
        dic.tryGetValue(key, value);
        return value[0];
    }

    /**
     * Adds the entries in src iteration order to dst and, when rev is not null, adds each pair
     * reversed to rev. The finally block disposes the enumerator even if an addItem call throws
     * part way through.
     */
    public static <TKey, TValue> void copyInto(IGenericDictionary<TKey, TValue> src, IGenericDictionary<TKey, TValue> dst, IGenericDictionary<TValue, TKey> rev) {
        IGenericEnumerator<KeyValuePair<TKey, TValue>> it = src.iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair<TKey, TValue> pair = it.next();
                dst.addItem(pair.getKey(), pair.getValue());
                if (rev != null) {
                    rev.addItem(pair.getValue(), pair.getKey());
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(it, IDisposable.class)) {
                it.dispose();
            }
        }
    }

    /**
     * True only if every bit of flags is set in v. For example, with v = 6, flags 4 gives true and
     * flags 5 gives false; flags 0 always gives true.
     */
    public static boolean hasFlags(int v, int flags) {
        return (v & flags) == flags;
    }
}
