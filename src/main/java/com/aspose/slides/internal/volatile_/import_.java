package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__32 and if__28 (public_.VisitRecorder records it).
 */
public abstract class import_ {
}
