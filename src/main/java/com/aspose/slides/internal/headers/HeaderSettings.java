/*
 * Keeps values by name in a table whose keys compare case-insensitively, so "Timeout" and
 * "timeout" are one entry. A new instance can start with the entries of a parent HeaderSettings.
 * Lookups try the exact name, then the "*" entry, then a fixed default.
 */
package com.aspose.slides.internal.headers;

import com.aspose.slides.Collections.CaseInsensitiveComparer;
import com.aspose.slides.Collections.CaseInsensitiveHashCodeProvider;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.internal.runtime.TypeHelper;

public class HeaderSettings {
    private Hashtable table = new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());

    /**
     * A parent that is null or not a HeaderSettings leaves the table empty. Entries are copied
     * into this instance's own table at construction, so later changes to the parent's table are
     * not seen here.
     */
    public HeaderSettings(Object parent) {
        if (parent != null && TypeHelper.isInstanceOf(parent, HeaderSettings.class)) {
            HeaderSettings parentSettings = (HeaderSettings) parent;
            for (Object key : parentSettings.table.getKeys()) {
                table.set_Item(key, parentSettings.table.get_Item(key));
            }
        }
    }

    public long getLongValue(String name) {
        Object obj;
        obj = table.get_Item(name);
        // fall back to the wildcard entry
        if (obj == null) {
            obj = table.get_Item("*");
        }
        if (obj == null) {
            return TypeHelper.castToInt64(2, 9);
        }
        // A stored value must unbox to long. For example, with only "*" set to 30,
        // getLongValue("Port") returns 30.
        return TypeHelper.unbox(obj, long.class).longValue();
    }
}
