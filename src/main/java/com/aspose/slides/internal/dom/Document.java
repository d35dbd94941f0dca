package com.aspose.slides.internal.dom;

/**
 * The document node (node type 9) that owns the elements created for it.
 */
public class Document extends Node {
    public Document() {
        super(9);
    }
}
