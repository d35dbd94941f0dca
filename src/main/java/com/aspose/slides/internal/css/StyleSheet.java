package com.aspose.slides.internal.css;

import java.util.HashMap;
import java.util.Map;

/**
 * A CSS style sheet with the namespace prefixes its @namespace rules declare.
 */
public class StyleSheet {
    private final Namespaces namespaces = new Namespaces();
    private final com.aspose.slides.Collections.Generic.List<CssRule> rules = new com.aspose.slides.Collections.Generic.List<CssRule>();

    public com.aspose.slides.Collections.Generic.List<CssRule> getRules() {
        return rules;
    }

    /**
     * Adds the rules of CSS text: style rules and @font-face rules; other at-rules (with their
     * blocks) and comments are skipped.
     */
    public void addRules(String css) {
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        int at = 0;
        while (true) {
            int open = text.indexOf('{', at);
            if (open < 0) {
                return;
            }
            String prelude = text.substring(at, open).trim();
            while (prelude.startsWith("@") && prelude.indexOf(';') >= 0) {
                prelude = prelude.substring(prelude.indexOf(';') + 1).trim();
            }
            int close = open + 1;
            for (int depth = 1; close < text.length() && depth > 0; close++) {
                depth += text.charAt(close) == '{' ? 1 : text.charAt(close) == '}' ? -1 : 0;
            }
            String body = text.substring(open + 1, Math.max(open + 1, close - 1));
            if (prelude.toLowerCase().startsWith("@font-face")) {
                rules.addItem(new FontFaceRule(CssRule.parseDeclarations(body)));
            } else if (!prelude.startsWith("@")) {
                rules.addItem(new StyleRule(prelude, CssRule.parseDeclarations(body)));
            }
            at = close;
        }
    }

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
