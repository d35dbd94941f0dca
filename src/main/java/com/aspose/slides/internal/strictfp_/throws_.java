package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__28 and if__24 (public_.VisitRecorder records it).
 */
public abstract class throws_ {
}
