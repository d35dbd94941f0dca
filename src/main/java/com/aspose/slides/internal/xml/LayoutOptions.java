package com.aspose.slides.internal.xml;

/**
 * Options of the HTML table layout, handed to each LayoutWriter; the tree reads none.
 */
public class LayoutOptions {
}
