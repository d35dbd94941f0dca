/*
 * Concrete NamedValueBase whose optional constructor argument sets the inherited name field.
 */
package com.aspose.slides.ms.System;

public class NamedValue extends NamedValueBase {
    public NamedValue() {
    }

    public NamedValue(String name) {
        this.name = name;
    }
}
