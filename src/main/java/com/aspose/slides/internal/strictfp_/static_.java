package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__23 and if__19 (public_.VisitRecorder records it).
 */
public abstract class static_ {
}
