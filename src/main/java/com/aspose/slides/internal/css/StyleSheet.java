package com.aspose.slides.internal.css;

import java.util.HashMap;
import java.util.Map;

/**
 * A CSS style sheet with the namespace prefixes its @namespace rules declare.
 */
public class StyleSheet {
    private final Namespaces namespaces = new Namespaces();

    public Namespaces getNamespaces() {
        return namespaces;
    }

    /** Namespace prefixes declared by @namespace rules. */
    public static class Namespaces {
        private final Map<String, String> uris = new HashMap<>();

        public void add(String prefix, String namespaceUri) {
            uris.put(prefix, namespaceUri);
        }

        /** Returns the namespace URI bound to prefix, or null when the prefix is not declared. */
        public String lookup(String prefix) {
            return uris.get(prefix);
        }
    }
}
