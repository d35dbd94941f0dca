package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__17 and if__13 (public_.VisitRecorder records it).
 */
public abstract class extends_ {
}
