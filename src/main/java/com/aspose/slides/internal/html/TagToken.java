package com.aspose.slides.internal.html;

import java.util.ArrayList;
import java.util.List;

/**
 * A start or end tag being read by the tokenizer, with its attributes in source order.
 */
public class TagToken {
    private final boolean startTag;
    private final StringBuilder name = new StringBuilder();
    private final List<String[]> attributes = new ArrayList<>();
    private StringBuilder attributeName;
    private StringBuilder attributeValue;
    // Set by the states that close the tag after its attributes were read.
    private boolean flag;

    public TagToken(boolean startTag) {
        this.startTag = startTag;
    }

    public boolean isStartTag() {
        return startTag;
    }

    public String getName() {
        return name.toString();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    void appendName(char c) {
        // Tag names are matched case-insensitively, so they are kept in lower case.
        name.append(Character.toLowerCase(c));
    }

    /** Starts the next attribute with an empty name and value. */
    void startAttribute() {
        commitAttribute();
        attributeName = new StringBuilder();
        attributeValue = new StringBuilder();
    }

    void appendAttributeName(char c) {
        if (attributeName == null) {
            startAttribute();
        }
        attributeName.append(Character.toLowerCase(c));
    }

    /**
     * Called when the opening quote of a value is read: the attribute named so far gets a new,
     * empty value (an attribute is started when no name was read).
     */
    public void newAttribute() {
        if (attributeName == null) {
            startAttribute();
        }
        attributeValue.setLength(0);
    }

    /** Starts a value that has no name: a new attribute with an empty name. */
    public void startAttributeValue() {
        startAttribute();
    }

    public void appendAttributeValue(char c) {
        if (attributeName == null) {
            startAttribute();
        }
        attributeValue.append(c);
    }

    private void commitAttribute() {
        if (attributeName != null) {
            attributes.add(new String[] {attributeName.toString(), attributeValue.toString()});
            attributeName = null;
            attributeValue = null;
        }
    }

    /** Returns the value of the named attribute, or null when the tag has none of that name. */
    public String getAttribute(String attributeName) {
        commitAttribute();
        for (String[] attribute : attributes) {
            if (attribute[0].equals(attributeName)) {
                return attribute[1];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return (startTag ? "<" : "</") + name + ">";
    }
}
