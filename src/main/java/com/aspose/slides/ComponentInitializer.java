/*
 * Forwards a shape record to ShapeExporter2.readShape and does nothing else.
 */
package com.aspose.slides;

public class ComponentInitializer extends ShapeExporter2 {
    static void initialize(ShapeRecord shapeRecord) {
        ShapeExporter2.readShape(shapeRecord);
    }
}
