package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__33 and if__29 (public_.VisitRecorder records it).
 */
public abstract class native_ {
}
