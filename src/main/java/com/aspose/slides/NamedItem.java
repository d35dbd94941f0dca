/*
 * Chart node that carries one mutable name, which is null until setName is called.
 */
package com.aspose.slides;

public class NamedItem extends ChartNodeBase {
    private String name;

    NamedItem() {
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
