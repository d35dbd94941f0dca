package com.aspose.slides.internal.schema;

import com.aspose.slides.Collections.Hashtable;

/**
 * The schemas a validating reader checks documents against, one entry a namespace.
 */
public class SchemaSource {
    private final Hashtable table = new Hashtable();

    public void add(String ns, SchemaTableEntry entry) {
        entry.setKey(ns);
        table.put(ns, entry);
    }

    public int size() {
        return table.size();
    }

    public SchemaTableEnumerator iterator() {
        return new SchemaTableEnumerator(table);
    }
}
