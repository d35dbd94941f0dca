package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__27 and if__23 (public_.VisitRecorder records it).
 */
public abstract class throw_ {
}
