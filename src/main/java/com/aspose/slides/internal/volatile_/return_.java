package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__34 and if__30 (public_.VisitRecorder records it).
 */
public abstract class return_ {
}
