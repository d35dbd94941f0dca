package com.aspose.slides.internal.html;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.ElementList;
import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.dom.QualifiedName;
import com.aspose.slides.internal.rendering.ElementContext;
import java.util.Locale;

/**
 * Base of the HTML element classes: an element of its owner document whose typed properties are
 * kept as string attributes.
 */
public class HtmlElement extends GeometryFormulas implements ElementContext {
    private final Document ownerDocument;

    public HtmlElement(Document ownerDocument, QualifiedName name) {
        super(name.getPrefix(), name.getLocalName(), name.getNamespaceUri());
        this.ownerDocument = ownerDocument;
    }

    public Document getOwnerDocument() {
        return ownerDocument;
    }

    @Override
    public ComputedStyle getStyle() {
        return new ComputedStyle(this);
    }

    /** The qualified name in upper case, as HTML documents give tag names. */
    public String getTagName() {
        return getNodeName().toUpperCase(Locale.ROOT);
    }

    /** The descendant elements of that tag name (case-insensitive), in document order. */
    public ElementList getElementsByTagName(String tagName) {
        ElementList result = new ElementList();
        collectByTagName(this, tagName, result);
        return result;
    }

    private static void collectByTagName(Node node, String tagName, ElementList result) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof HtmlElement && ((HtmlElement) child).getTagName().equalsIgnoreCase(tagName)) {
                result.addItem((HtmlElement) child);
            }
            collectByTagName(child, tagName, result);
        }
    }

    /** Visits this element; elements without their own step just pass the context to the children. */
    public void accept(StyleContext styleContext) {
        acceptChildren(styleContext);
    }

    protected void acceptChildren(StyleContext styleContext) {
        for (Node child = getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof HtmlElement) {
                ((HtmlElement) child).accept(styleContext);
            }
        }
    }

    /** HTML attribute names are case-insensitive: they are kept and looked up in lower case. */
    @Override
    public String getAttribute(String name) {
        return super.getAttribute(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean hasAttribute(String name) {
        return super.hasAttribute(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public void removeAttribute(String name) {
        super.removeAttribute(name.toLowerCase(Locale.ROOT));
    }

    /** Returns the attribute's value, or defaultValue when the element has no such attribute. */
    public String getAttribute(String name, String defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : value;
    }

    public String getAttributeOrDefault(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    /**
     * Reads an attribute as an Integer or Boolean. A missing or unreadable value gives
     * defaultValue; a boolean attribute is true when present (HTML boolean attributes).
     */
    public <T> T getAttributeAs(String name, T defaultValue, Class<T> type) {
        String value = getAttribute(name);
        if (value == null) {
            return defaultValue;
        }
        if (type == Boolean.class) {
            return type.cast(Boolean.TRUE);
        }
        try {
            return type.cast(Integer.valueOf(value.trim()));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setIntAttribute(String name, int value) {
        setAttribute(name, Integer.toString(value));
    }

    /**
     * Reads an attribute holding a typed value (Boolean, Integer, Short or Float). A missing value
     * or one that does not parse as the type gives defaultValue; unlike getAttributeAs, a boolean
     * is read from its text ("true"/"false"), not from the attribute's presence.
     */
    public <T> T getTypedAttribute(String name, T defaultValue, Class<T> type) {
        String value = getAttribute(name);
        if (value == null) {
            return defaultValue;
        }
        value = value.trim();
        try {
            if (type == Boolean.class) {
                if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                    return type.cast(Boolean.valueOf(value));
                }
                return defaultValue;
            }
            if (type == Short.class) {
                return type.cast(Short.valueOf(value));
            }
            if (type == Float.class) {
                return type.cast(Float.valueOf(value));
            }
            return type.cast(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Writes a boolean as its text, to be read back with getTypedAttribute. */
    public void setBooleanAttribute(String name, boolean value) {
        setAttribute(name, Boolean.toString(value));
    }

    /**
     * As getTypedAttribute, but a value that does not wholly match pattern (a regular expression)
     * also gives defaultValue; "50%" against a digits pattern, for example.
     */
    public <T> T getTypedAttributeMatching(String name, T defaultValue, Class<T> type, String pattern) {
        String value = getAttribute(name);
        if (value == null || !value.trim().matches(pattern)) {
            return defaultValue;
        }
        return getTypedAttribute(name, defaultValue, type);
    }

    /** Writes a number as its text, to be read back with getTypedAttribute. */
    public void setFloatAttribute(String name, float value) {
        setAttribute(name, Float.toString(value));
    }

    /** A boolean attribute known by presence: true adds it (empty value), false removes it. */
    public void toggleAttribute(String name, boolean value) {
        if (value) {
            if (!hasAttribute(name)) {
                setAttribute(name, "");
            }
        } else {
            removeAttribute(name);
        }
    }

    /** The nearest ancestor element of the given class, or null when there is none. */
    public <T> T findAncestor(Class<T> type) {
        for (Node node = getParent(); node != null; node = node.getParent()) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
        }
        return null;
    }

    /** The first direct child of the given class, or null when there is none. */
    public <T> T findChild(Class<T> type) {
        for (Node node = getFirstChild(); node != null; node = node.getNextSibling()) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
        }
        return null;
    }

    /** The position of this element in the list, or -1 when the list does not hold it. */
    protected int indexIn(NodeList list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getItem(i) == this) {
                return i;
            }
        }
        return -1;
    }
}
