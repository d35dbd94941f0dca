package com.aspose.slides.internal.markup;

import java.util.ArrayList;

/**
 * An open element seen by MarkupCompatibility: its name, the span of its start tag, the
 * namespaces it declares (in order), and the markup-compatibility attributes it carries
 * (Ignorable namespaces, ProcessContent names). choiceState tells whether a Choice or Fallback
 * (or, on an AlternateContent, one of its branches) is selected: 0 not selected.
 */
public class ElementInfo {
    final String prefix;
    final String localName;
    int start;
    int end;
    int choiceState;
    boolean indexed;
    IndexedText indexedText;
    boolean processed;

    private final ArrayList<String[]> namespaces = new ArrayList<String[]>();
    private final ArrayList<String> ignorables = new ArrayList<String>();
    private final ArrayList<String[]> processContent = new ArrayList<String[]>();

    ElementInfo(String prefix, String localName) {
        this.prefix = prefix;
        this.localName = localName;
    }

    final void addNamespace(String declaredPrefix, String namespaceUri) {
        namespaces.add(new String[]{declaredPrefix, namespaceUri});
    }

    final void addIgnorable(String namespaceUri) {
        ignorables.add(namespaceUri);
    }

    /**
     * A null name stands for every element of the namespace.
     */
    final void addProcessContent(String namespaceUri, String name) {
        processContent.add(new String[]{namespaceUri, name});
    }

    /**
     * Whether this element itself declares the prefix; version[0] gets the position of the
     * declaration, which getRequiredPrefix turns back into the namespace.
     */
    final boolean supportsVersion(String declaredPrefix, int[] version) {
        for (int i = 0; i < namespaces.size(); i++) {
            if (namespaces.get(i)[0].equals(declaredPrefix)) {
                version[0] = i;
                return true;
            }
        }
        return false;
    }

    /**
     * The namespace URI of the declaration at that position.
     */
    final String getRequiredPrefix(int version) {
        return version >= 0 && version < namespaces.size() ? namespaces.get(version)[1] : null;
    }

    final String namespaceOf(String declaredPrefix) {
        for (int i = namespaces.size() - 1; i >= 0; i--) {
            if (namespaces.get(i)[0].equals(declaredPrefix)) {
                return namespaces.get(i)[1];
            }
        }
        return null;
    }

    final boolean declaresIgnorable(String namespaceUri) {
        return ignorables.contains(namespaceUri);
    }

    final boolean processesContent(String namespaceUri, String name) {
        for (String[] entry : processContent) {
            if (entry[0] != null && entry[0].equals(namespaceUri) && (entry[1] == null || entry[1].equals(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The qualified name, "p:sp".
     */
    @Override
    public String toString() {
        return prefix == null ? localName : prefix + ":" + localName;
    }
}
