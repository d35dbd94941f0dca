package com.aspose.slides.internal.markup;

import java.util.ArrayList;

/**
 * The elements open at the current point of the text; get(0) is the innermost, get(1) its parent.
 * Namespace prefixes resolve through the declarations of the open elements.
 */
public class ElementStack {
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
    private final ArrayList<ElementInfo> items = new ArrayList<ElementInfo>();

    final void push(ElementInfo element) {
        items.add(element);
    }

    final ElementInfo pop() {
        return items.remove(items.size() - 1);
    }

    final ElementInfo peek() {
        return items.get(items.size() - 1);
    }

    final ElementInfo get(int depth) {
        return items.get(items.size() - 1 - depth);
    }

    final int size() {
        return items.size();
    }

    /**
     * The namespace the prefix is bound to here, or null when it is not declared.
     */
    final String getNamespace(String prefix) {
        if ("xml".equals(prefix)) {
            return XML_NAMESPACE;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            String uri = items.get(i).namespaceOf(prefix);
            if (uri != null) {
                return uri;
            }
        }
        return null;
    }

    /**
     * A prefix named in Requires is understood when it is bound to a namespace the readers know.
     */
    final boolean isUnderstood(String prefix) {
        String uri = getNamespace(prefix);
        return uri != null && OoxmlNamespaces.knownNamespaces.contains(uri);
    }

    /**
     * Elements and attributes of the prefix are dropped when an open element declares its
     * namespace Ignorable and the readers do not understand it.
     */
    final boolean isIgnorablePrefix(String prefix) {
        String uri = getNamespace(prefix);
        if (uri == null || OoxmlNamespaces.knownNamespaces.contains(uri)) {
            return false;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).declaresIgnorable(uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an open element names this ignored element in ProcessContent: its tags go but
     * its content stays.
     */
    final boolean isIgnorableElement(String prefix, String localName) {
        String uri = getNamespace(prefix);
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).processesContent(uri, localName)) {
                return true;
            }
        }
        return false;
    }
}
