package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__29 and if__25 (public_.VisitRecorder records it).
 */
public abstract class catch_ {
}
