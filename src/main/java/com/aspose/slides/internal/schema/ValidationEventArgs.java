package com.aspose.slides.internal.schema;

/**
 * What a schema validation event reports to its ValidationEventHandler.
 */
public class ValidationEventArgs {
}
