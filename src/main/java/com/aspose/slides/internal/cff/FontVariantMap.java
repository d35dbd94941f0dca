/*
 * Holds one family's font entries keyed by a style bit mask and resolves a requested style to the
 * closest stored entry. addEntry overwrites any entry that has the same style.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeOperators;
import com.aspose.slides.ms.System.IDisposable;

public class FontVariantMap {
    private final String familyName;
    private final Dictionary<Integer, FontEntry> entries;

    public FontVariantMap(String familyName) {
        this.familyName = familyName;
        entries = new Dictionary<Integer, FontEntry>();
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final FontEntry findVariant(int style, boolean exact) {
        // The one-element array acts as the out parameter of tryGetValue.
        FontEntry[] result = {null};

        if (entries.tryGetValue( style, result)) {
            return result[0];
        }

        // When exact is set, only the requested style can match.
        if (exact) {
            return null;
        }

        // fall back by clearing single style bits, then style 0
        if (entries.tryGetValue( style & ~4, result)) {
            return result[0];
        }

        if (entries.tryGetValue( style & ~8, result)) {
            return result[0];
        }

        if (entries.tryGetValue( style & ~2, result)) {
            return result[0];
        }

        if (entries.tryGetValue( style & ~1, result)) {
            return result[0];
        }

        if (entries.tryGetValue( 0, result)) {
            return result[0];
        }

        // otherwise take the first available entry
        Dictionary.ValueCollection.Enumerator<Integer, FontEntry> enumerator = entries.getValues().iterator();
        try {
            if (!enumerator.hasNext()) {
                return null;
            }
            return enumerator.next();
        } finally {
            // Disposal runs in finally, so it happens on both return paths.
            if (TypeOperators.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public final void addEntry(FontEntry entry) {
        entries.set_Item(entry.getStyle(), entry);
    }
}
