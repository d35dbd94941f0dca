package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__31 and if__27 (public_.VisitRecorder records it).
 */
public abstract class float_ {
}
