package com.aspose.slides.internal.opc;

/**
 * Content type of an XML part describing a control.
 */
public abstract class ControlContentTypeBase extends MarkupNamespaceBase {
}
