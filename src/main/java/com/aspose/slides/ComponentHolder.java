/*
 * Subclass of ShapeExporterBase that adds no members of its own.
 */
package com.aspose.slides;

public class ComponentHolder extends ShapeExporterBase {
    ComponentHolder() {}
}
