/*
 * Base for typed markup parts, whose subclasses all share one empty sorted namespace list unless
 * they override getNamespaces.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;

public abstract class TypedPart extends MarkupNamespaceBase {
    public static final SortedList<String, String> namespaces =
            new SortedList<String, String>() {};

    @Override
    public SortedList<String, String> getNamespaces() {
        return namespaces;
    }
}
