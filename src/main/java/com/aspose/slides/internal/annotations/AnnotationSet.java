package com.aspose.slides.internal.annotations;

/**
 * The namespace declarations kept with a schema object; SchemaObject makes one on first access.
 */
public class AnnotationSet {
}
