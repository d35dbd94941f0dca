package com.aspose.slides.internal.opc;

/**
 * Content type of a DrawingML part.
 */
public abstract class DrawingPartBase extends MarkupNamespaceBase {
}
