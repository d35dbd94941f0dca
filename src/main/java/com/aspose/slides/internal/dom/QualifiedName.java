package com.aspose.slides.internal.dom;

/**
 * The name of an element: namespace prefix (null when none), local name and namespace URI.
 */
public class QualifiedName {
    private final String prefix;
    private final String localName;
    private final String namespaceUri;

    public QualifiedName(String prefix, String localName, String namespaceUri) {
        this.prefix = prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getLocalName() {
        return localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }
}
