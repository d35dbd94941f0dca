package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

/**
 * The text replacements that turn a Strict part's namespaces and relationship types into the
 * transitional ones the readers know: each Strict URI the writer maps to, as a quoted attribute
 * value, to the transitional URI it stands for. Quoted, so a URI that begins another (".../chart",
 * ".../chartStyle") replaces only its own values.
 */
final class NamespaceReplacements {
    static final SortedDictionary<String, String> entries = new SortedDictionary<String, String>();

    static {
        SortedDictionary.Enumerator<String, String> mappings = OoxmlRelationshipWriter.mappedUris();
        while (mappings.hasNext()) {
            KeyValuePair<String, String> mapping = mappings.next();
            for (String quote : new String[] {"\"", "'"}) {
                String strict = quote + mapping.getValue() + quote;
                // The first transitional URI of a Strict one is kept when several map to it.
                if (!entries.containsKey(strict))
                    entries.addItem(strict, quote + mapping.getKey() + quote);
            }
        }
    }

    private NamespaceReplacements() {
    }
}
