package com.aspose.slides.internal.dom;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element node (node type 1) as the CSS selectors see it: a qualified name and attributes.
 */
public class GeometryFormulas extends Node {
    private final String prefix;
    private final String localName;
    private final String namespaceUri;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public GeometryFormulas(String prefix, String localName, String namespaceUri) {
        super(1);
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

    /** The qualified name: prefix:localName, or the local name when there is no prefix. */
    public String getNodeName() {
        return prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
    }

    public String getName() {
        return getNodeName();
    }

    /**
     * What hosts this element while styles are matched: the element itself, so an html.HtmlElement
     * is reached as the rendering.ElementContext that holds its style.
     */
    public Object getHost() {
        return this;
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    /** Returns the attribute's value, or null when the element has no such attribute. */
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    /** The attributes as nodes, looked up through getAttribute. */
    @Override
    public NamedNodeMap getAttributes() {
        return name -> hasAttribute(name) ? new Attribute(getAttribute(name)) : null;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }
}
