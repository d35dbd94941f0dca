package com.aspose.slides.internal.opc;

/**
 * Content type of a part that is reached through one fixed relationship type.
 */
public abstract class RelationshipBase extends MediaTypeBase {
}
