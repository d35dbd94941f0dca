package com.aspose.slides.internal.fobase;

/**
 * A formatting-object element name, as ElementRegistry.matches takes it. No member is read by its callers.
 */
public class QualifiedName
{
}
