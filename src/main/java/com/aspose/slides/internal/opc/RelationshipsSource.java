package com.aspose.slides.internal.opc;

/**
 * What a part parser takes its relationships from while it reads or writes a part
 * (RelationshipsHolder keeps a swappable collection).
 */
public abstract class RelationshipsSource {
}
