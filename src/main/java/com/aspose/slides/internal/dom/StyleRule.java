package com.aspose.slides.internal.dom;

/**
 * Character data handed to a style visitor (dom.Text, node type 3, implements it).
 */
public interface StyleRule {
    String getTextContent();
}
