package com.aspose.slides.internal.schema;

/**
 * What a schema of a collection is: its kind (action) 0 none, 1 DTD, 2 XDR, 3 XML Schema.
 */
public class ContentRule {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int value) {
        action = value;
    }
}
